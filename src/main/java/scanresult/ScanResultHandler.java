package scanresult;

import android.app.Activity;

/** Routes the text read from a QR code; plain stand-in that takes no action. */
public final class ScanResultHandler {
    public static final ScanResultHandler instance = new ScanResultHandler();

    public void handle(Activity activity, String result, Object action) {
    }
}
