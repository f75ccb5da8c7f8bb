package com.chat.base.act;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.canhub.cropper.CropImageView;
import com.chat.base.R;
import com.chat.base.base.WKBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.callback2.LoadingDialog;
import app.chat.MultiCallback;

/**
 * Image crop screen: the picture of the "path" extra in a CropImageView (the view binding is LoadingDialog's, whose
 * root is the crop view); Done saves the cropped picture and hands its "path" back as the result (MultiCallback).
 */
public class WKCropImageActivity extends WKBaseActivity<LoadingDialog> {
    public CropImageView cropImageView;
    public Button doneBtn;

    @Override
    protected LoadingDialog getViewBinding() {
        cropImageView = new CropImageView(this);
        doneBtn = new Button(this);
        doneBtn.setText(R.string.chat_profile_done);
        cropImageView.addView(doneBtn, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // the binding's getRoot() takes no kind: any kind holds the crop view
        return new LoadingDialog(0, cropImageView, null);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        cropImageView.setImageUriAsync(path == null ? null : Uri.fromFile(new File(path)));
    }

    @Override
    public void initListener() {
        doneBtn.setOnClickListener(v -> {
            Bitmap cropped = cropImageView.getCroppedImage();
            if (cropped == null) {
                return;
            }
            File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                showToast(e.getMessage());
                return;
            }
            new MultiCallback(this, 0).onResult(file.getPath());
        });
    }
}
