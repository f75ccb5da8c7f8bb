package dispatch;

import android.view.Display;

/** R8-merged relay of a result to its target; {@code kind} selects the target's role. */
public final class ResultRelay {
    public final Object target;
    public final int kind;
    public Display display;

    public ResultRelay(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onDisplay(Display display) {
        this.display = display;
    }
}
