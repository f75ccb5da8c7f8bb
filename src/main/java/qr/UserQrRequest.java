package qr;

import com.chat.uikit.user.UserQrActivity;

/** A request for the user's QR code made by the QR screen; the answer is handed back to that screen. */
public final class UserQrRequest {
    public final UserQrActivity activity;

    public UserQrRequest(UserQrActivity activity) {
        this.activity = activity;
    }
}
