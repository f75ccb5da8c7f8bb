package app.collect;

/** Marks a callback that collects the results of several sources. */
public interface Collector {
}
