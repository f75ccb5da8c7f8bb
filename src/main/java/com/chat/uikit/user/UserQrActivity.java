/*
 * Shows the current user's QR card: the name above a 220dp square image, centered on the screen.
 * initData asks for the QR payload and passes the answer to a UserQrRequest wrapped in
 * MultiCallback kind 25. handleQrResult either shows the error message or turns qr.data into the
 * bitmap for the image. It reads qrIv, so initView must have run first.
 */
package com.chat.uikit.user;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.UserConfig;
import com.chat.uikit.R;
import com.chat.uikit.contacts.ContactRows;
import com.chat.uikit.contacts.ContactsService;
import com.chat.uikit.enity.UserQr;

import app.chat.callback2.MultiCallback;
import bundle.MultiTypeHandler;
import qr.UserQrRequest;

/**
 * The user's QR card: what the code holds is asked for (app.chat.callback2.MultiCallback kind 25 with a
 * {@link UserQrRequest}) and drawn by MultiTypeHandler kind 25, in the middle of the screen.
 */
public class UserQrActivity extends SimpleScreenActivity {
    private ImageView qrIv;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.contacts_my_qr);
    }

    @Override
    public void initView() {
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // The minimum height is the screen height less 96dp, so the centered content sits near the
        // middle of what remains.
        content.setMinimumHeight(getResources().getDisplayMetrics().heightPixels - ContactRows.dp(this, 96));
        TextView name = ContactRows.row(content, UserConfig.getUserInfo().name, null);
        name.setGravity(Gravity.CENTER);
        qrIv = new ImageView(this);
        content.addView(qrIv, new LinearLayout.LayoutParams(ContactRows.dp(this, 220), ContactRows.dp(this, 220)));
        // Replaces the CENTER_HORIZONTAL set above with CENTER, so the children are centered both
        // ways within the minimum height.
        content.setGravity(Gravity.CENTER);
    }

    @Override
    public void initData() {
        new WKBaseModel().request(WKBaseModel.createService(ContactsService.class).userQr(),
                new MultiCallback(new UserQrRequest(this), 25));
    }

    /** The QR data arrived (null on failure). */
    public static void handleQrResult(UserQrActivity activity, int code, String msg, UserQr qr) {
        // Any code other than 200 returns here, before qr is read, so qr may be null on failure.
        if (code != 200) {
            activity.showToast(msg);
            return;
        }
        // The cast expects MultiTypeHandler kind 25 to return a Bitmap built from qr.data.
        activity.qrIv.setImageBitmap((Bitmap) new MultiTypeHandler(25).transform(qr.data));
    }
}
