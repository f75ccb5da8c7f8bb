/*
 * Carries a kind number, an owner and a callback for a deferred tunnel step, in a form an executor
 * can run.
 */
package app.tunnel;

/** A deferred tunnel step (plain). */
public final class TunnelTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object callback;

    public TunnelTask(int kind, Object owner, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
