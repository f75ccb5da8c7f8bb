/*
 * Runnable posted onto a ChatPanel's anchor view to clear touch-related UI, with the work chosen
 * by the kind given at construction. PostRunnableCallback posts kinds 1 and 2, and those two
 * branches run the same steps.
 */
package app.chat.ui3;

public final class ClearTouchRunnable implements Runnable {

    // 0 hides the popup and overlays; other kinds reset state and clear the root touch listener
    public final int kind;
    public final ChatPanel target;

    public ClearTouchRunnable(ChatPanel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                ChatPanel self = target;
                // The whole branch is skipped once the panel is destroyed, because a posted
                // runnable runs later and may arrive after teardown.
                if (!self.destroyed) {
                    if (self.popup != null) {
                        self.dismissPopup();
                    }
                    OverlayView first = self.first;
                    if (first != null) {
                        self.hideOverlay(first);
                    }
                    OverlayView second = self.second;
                    if (second != null) {
                        self.hideOverlay(second);
                    }
                }
            }
            case 1 -> {
                ChatPanel panel = target;
                panel.resetState();
                // Removing the root view's listener after the reset stops it from intercepting
                // further touches.
                panel.anchor.getRootView().setOnTouchListener(null);
            }
            default -> { // 2
                ChatPanel panel = target;
                panel.resetState();
                panel.anchor.getRootView().setOnTouchListener(null);
            }
        }
    }
}
