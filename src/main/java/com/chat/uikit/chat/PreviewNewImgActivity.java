package com.chat.uikit.chat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chat.base.base.SimpleScreenActivity;
import com.chat.uikit.R;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;

import app.chat2.ClickActionHandler;
import app.media2.PhotoLoadTarget;
import app.media2.PhotoPreviewer;
import popup.DownloadTarget;
import transition.ResourceTransition;

/**
 * Preview of a picture ("url" extra: an url or a local path): the image loader fetches the file and
 * {@link PhotoLoadTarget} shows it full size; Send returns the saved file as the "path" result
 * ({@link ClickActionHandler#returnFirstImage}), which the chat sends as a picture.
 */
public class PreviewNewImgActivity extends SimpleScreenActivity {
    public PhotoView photoView;
    public ProgressBar progressBar;
    /** The fetched file, once there. */
    public File file;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.media_preview_title);
    }

    @Override
    public void initView() {
        progressBar = new ProgressBar(this);
        content.addView(progressBar);
        photoView = new PhotoView(this);
        content.addView(photoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(320)));
        View send = addButton(R.string.media_send, v -> {
            ArrayList<File> paths = new ArrayList<>();
            if (file != null) {
                paths.add(file);
            }
            new ClickActionHandler(this, 5).returnFirstImage(paths);
        });
        PhotoLoadTarget shown = new PhotoLoadTarget(new PhotoPreviewer(), progressBar, photoView, this);
        Glide.with(this).downloadOnly().load(getIntent().getStringExtra("url")).Q(new DownloadTarget() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                shown.onLoadFailed(errorDrawable);
                send.setEnabled(false);
            }

            @Override
            public void onResourceReady(Object resource, ResourceTransition transition) {
                file = (File) resource;
                shown.onResourceReady(resource, transition);
            }
        }, null, null, null);
    }
}
