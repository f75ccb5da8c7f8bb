package androidx.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Stand-in for an R8-merged class under this obfuscated name: a two-value holder (b an object, the load error as the
 * media code reads it; a a count), the app's image engine (p loads a url into a view) and its media preview (i: a
 * video in the picker's preview with the app's player, anything else in the system's viewer).
 */
public class c_2 {
    public final int a;
    public final Object b;

    public c_2(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    /** Loads the image at the url into the view. */
    public void p(Context context, String url, ImageView imageView) {
        com.bumptech.glide.b_2.d(context).j(url).P(imageView);
    }

    /** Previews the media at the position of the list: a video with the app's player, anything else in the system viewer. */
    @SuppressWarnings("unchecked")
    public static void i(Context context, int position, List<?> media, Object options) {
        if (context == null || media == null || position < 0 || position >= media.size()) {
            return;
        }
        LocalMedia item = (LocalMedia) media.get(position);
        String path = item.getPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (item.getMimeType() != null && item.getMimeType().startsWith("video/")) {
            // a video plays in the picker's preview, in the app's player (its data source reads the server's file)
            com.luck.picture.lib.basic.PictureSelector.create(context).openPreview()
                    .setVideoPlayerEngine(new app.media2.ChatVideoPlayerEngine())
                    .startActivityPreview(position, false, (List<LocalMedia>) media);
            return;
        }
        Uri uri = path.startsWith("/") ? Uri.fromFile(new java.io.File(path)) : Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, TextUtils.isEmpty(item.getMimeType()) ? "*/*" : item.getMimeType());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no viewer for this media on the device
        }
    }
}
