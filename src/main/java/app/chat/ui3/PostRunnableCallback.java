/*
 * Callback whose invoke ignores its argument and posts a ClearTouchRunnable onto the panel's
 * anchor view. Kind 0 posts kind 1 and any other kind posts kind 2, and invoke always returns
 * null.
 */
package app.chat.ui3;

import app.endpoints.Callback2;

public final class PostRunnableCallback implements Callback2 {

    public final int kind;
    public final ChatPanel target;

    public PostRunnableCallback(ChatPanel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0 -> {
                ChatPanel panel = target;
                // Posting defers the reset until the anchor's message queue runs it, instead of
                // doing it inside the callback.
                panel.anchor.post(new ClearTouchRunnable(panel, 1));
                return null;
            }
            default -> { // 1
                ChatPanel panel = target;
                panel.anchor.post(new ClearTouchRunnable(panel, 2));
                return null;
            }
        }
    }
}
