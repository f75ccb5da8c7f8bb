package com.chat.scan;

import android.view.Gravity;
import android.widget.TextView;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.glide.ChooseMimeType;
import com.chat.uikit.contacts.ContactRows;
import com.google.zxing.Result;

import app.barcode.BarcodeDecoder;
import app.chat.util.ChatCallbackAdapter;
import app.media2.MediaPickers;
import app.server.DeferredTask;
import camera.ScanCamera;
import decoding.DecodeConfig;

/**
 * QR code scan screen: the camera's frames go through {@link BarcodeDecoder}; a picture of the album through
 * ChatCallbackAdapter kind 20 (read off the main thread, DeferredTask kind 19). The text read (of the album's
 * picture, also none) goes on through DeferredTask kind 20: routed by ScanResultHandler on this screen (ActivityAction kind 27), or "nothing
 * recognised".
 */
public class WKScanActivity extends SimpleScreenActivity {
    public final BarcodeDecoder decoder = new BarcodeDecoder(new DecodeConfig());
    private ScanCamera camera;

    @Override
    protected CharSequence screenTitle() {
        return getString(com.chat.uikit.R.string.contacts_scan);
    }

    @Override
    public void initView() {
        TextView hint = ContactRows.row(content, getString(com.chat.uikit.R.string.contacts_scan_hint), null);
        hint.setGravity(Gravity.CENTER);
        ContactRows.button(content, com.chat.uikit.R.string.contacts_album, v -> MediaPickers.picker.d(this, 1, false,
                ChooseMimeType.img, false, 0L, new ChatCallbackAdapter(this, 20)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = ScanCamera.open((width, height, luminance) -> {
            Result result = decoder.decode(width, height, luminance);
            if (result == null) {
                return false;
            }
            // the text read is routed (DeferredTask kind 20)
            runOnUiThread(new DeferredTask(20, new ChatCallbackAdapter(this, 20), result.getText()));
            return true;
        });
    }

    @Override
    protected void onPause() {
        camera.stop();
        super.onPause();
    }
}
