package app.endpoints;

/** A registered callback: its name, priority and callback; entries sort by priority, highest first. */
public class CallbackEntry implements Comparable<CallbackEntry> {
    public String name;
    public int priority;
    public Callback2 callback;

    @Override
    public int compareTo(CallbackEntry other) {
        return Integer.compare(other.priority, priority);
    }
}
