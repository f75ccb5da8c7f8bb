package app.chat2;

/** A step that runs after an animation of the chat input (kind 14: the edit bar finished opening). */
public final class BubbleTask implements Runnable {
    public final Object target;
    public final int kind;

    public BubbleTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
