package scanresult;

import android.app.Activity;

import actions.ActivityAction;
import app.base.ActivityContext;
import app.chat.core.ModelHolder;
import app.chat.support.ChatHelper;

/** Routes the text read from a QR code on the screen that read it, through the group model's scan routing. */
public final class ScanResultHandler {
    public static final ScanResultHandler instance = new ScanResultHandler();

    /** {@code action}: the screen's action (its kind says which screen: 27 the scanner) the routing finishes with. */
    public void handle(Activity activity, String result, Object action) {
        ActivityAction screen = (ActivityAction) action;
        ModelHolder.groupModel.handleScanResult((ActivityContext) activity, result,
                new ChatHelper(screen.target, screen.kind));
    }
}
