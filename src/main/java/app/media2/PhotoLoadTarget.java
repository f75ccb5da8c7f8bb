/*
 * Shows a downloaded image file in a PhotoView once its download completes. On failure it hides
 * the progress bar, clears the view and leaves it zoomable. On success it hides the progress bar,
 * enables zoom and hands the file back to Glide with request options sized to twice the screen
 * dimensions, drawing into the same PhotoView.
 */
package app.media2;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.request.g_2;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

import popup.DownloadTarget;
import popup.KeyboardState;

import transition.ResourceTransition;

/**
 * Glide target that shows a downloaded image file in a PhotoView.
 */
public final class PhotoLoadTarget extends DownloadTarget {
    public final PhotoPreviewer previewer;
    public final ProgressBar progressBar;
    public final PhotoView photoView;
    public final Context context;

    public PhotoLoadTarget(PhotoPreviewer previewer, ProgressBar progressBar, PhotoView photoView, Context context) {
        this.previewer = previewer;
        this.progressBar = progressBar;
        this.photoView = photoView;
        this.context = context;
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        progressBar.setVisibility(View.GONE);
        this.previewer.getClass();
        // Resource id 0 leaves the view without a drawable, so no image from an earlier load stays
        // visible after a failure.
        this.photoView.setImageResource(0);
        this.photoView.setZoomable(true);
    }

    @Override
    public final void onResourceReady(Object resource, ResourceTransition transition) {
        File file = (File) resource;
        // Both dimensions are doubled; for a 1080 by 2340 screen, the size passed to t below is
        // 2160 by 4680.
        int screenWidth = KeyboardState.getScreenWidth(this.context) * 2;
        int screenHeight = KeyboardState.getScreenHeight(this.context) * 2;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        try {
            new ExifInterface(file.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        this.progressBar.setVisibility(View.GONE);
        this.photoView.setZoomable(true);

        g_2 requestOptions = new g_2();
        this.previewer.getClass();
        g_2 baseOptions = requestOptions.j(0);

        g_2 sizedOptions = baseOptions.t(screenWidth, screenHeight);

        // The file from the finished download is loaded again through Glide with the sized
        // options, and the result goes into the PhotoView this target was built with.
        com.bumptech.glide.b_2.e(this.photoView).h(file).M_2(sizedOptions).P(this.photoView);
    }
}
