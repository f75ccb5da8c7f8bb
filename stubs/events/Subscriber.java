package events;

/** Stand-in for an R8-merged library role with a buffer flush (obfuscated name as the app names it). */
public interface Subscriber {
    void flushBuffer();
}
