package countdown;

/** Stand-in for a library's countdown of pending parts (R8-renamed): completes when the count reaches zero. */
public class CountdownTask {
    public final Object lock = new Object();
    public boolean finished;
    public long remaining;
    public Throwable failure;

    public void complete() {
        finished = true;
    }

    public void fail(Throwable error) {
        failure = error;
        finished = true;
    }
}
