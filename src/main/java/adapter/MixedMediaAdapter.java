/*
 * Binds the image and video-cover cells of a mixed-media message: each bind sizes the cover,
 * clears it, then either decodes a local file directly or downloads the remote source on a new
 * thread and posts the bitmap to the main thread. A tag set on the cover view before the download
 * lets a late result be dropped once the cell has been rebound. Clicks and long-clicks go to the
 * listener objects in h and g, read when the event happens.
 */
package adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.e;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.R;
import com.chat.base.config.AppConfig;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The cells of a mixed-media message: each image or video cover at the size MediaGridLayout gave it. {@code g} is the
 * long-click listener, {@code h} the click listener of a cell.
 */
public class MixedMediaAdapter extends e<WKMixedMessageContent.MediaItem, BaseViewHolder> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Long-click listener of a cell (h4.c_2). */
    public Object g;
    /** Click listener of a cell (h4.b_2 or h4.a_2). */
    public Object h;

    public MixedMediaAdapter(List<WKMixedMessageContent.MediaItem> items) {
        super(R.layout.item_chat_mixed_media, new ArrayList<>(items));
    }

    /** Shows a new list of items. */
    public void B(List<WKMixedMessageContent.MediaItem> items) {
        b = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    protected void j(BaseViewHolder holder, WKMixedMessageContent.MediaItem item) {
        ImageView cover = holder.getView(R.id.coverView);
        ViewGroup.LayoutParams lp = cover.getLayoutParams();
        // Only a positive width and height replace the size; otherwise the cover keeps the size
        // from its layout.
        if (item.displayWidth > 0 && item.displayHeight > 0) {
            lp.width = item.displayWidth;
            lp.height = item.displayHeight;
            cover.setLayoutParams(lp);
        }
        boolean video = "video".equals(item.mediaType);
        TextView durationTv = holder.getView(R.id.durationTv);
        // Images, and videos with no positive duration, show no duration text.
        durationTv.setText(video && item.duration > 0 ? formatSeconds(item.duration) : "");
        // Clearing first keeps a recycled cell from showing the previous item's picture while the
        // new one loads.
        cover.setImageBitmap(null);
        String local = video ? item.localCoverPath : item.localPath;
        String remote = video ? item.cover : item.url;
        load(cover, local, remote, lp.width, lp.height);

        View view = holder.itemView;
        view.setOnClickListener(v -> {
            // The position is read at click time, so a cell that moved after binding reports its
            // current position.
            if (h instanceof h4.b_2) {
                ((h4.b_2) h).g(this, v, holder.getBindingAdapterPosition());
            } else if (h instanceof h4.a_2) {
                ((h4.a_2) h).d(this, v, holder.getBindingAdapterPosition());
            }
        });
        view.setOnLongClickListener(v -> {
            if (g instanceof h4.c_2) {
                ((h4.c_2) g).b(this, v, holder.getBindingAdapterPosition());
                return true;
            }
            return false;
        });
    }

    private static String formatSeconds(long duration) {
        // Values above 10000 are taken as milliseconds: 125000 gives 125 seconds, and 125 stays
        // 125, both shown as 02:05.
        long seconds = duration > 10000 ? duration / 1000 : duration;
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static void load(ImageView view, String localPath, String url, int width, int height) {
        // The tag marks which source this binding wants; a later binding of the same view sets a
        // new tag.
        view.setTag(R.id.coverView, url != null ? url : localPath);
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            view.setImageBitmap(decode(localPath, width, height));
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A relative path gets AppConfig.baseUrl in front; if the result still doesn't start with
        // http, nothing is loaded.
        String full = url.startsWith("http") ? url : (AppConfig.baseUrl == null ? "" : AppConfig.baseUrl) + url;
        if (!full.startsWith("http")) {
            return;
        }
        Object tag = view.getTag(R.id.coverView);
        new Thread(() -> {
            Bitmap bitmap = null;
            try (Response response = CLIENT.newCall(new Request.Builder().url(full).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    try (InputStream in = response.body().byteStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
            } catch (Exception ignored) {
                // the cell stays empty
            }
            Bitmap result = bitmap;
            if (result != null) {
                MAIN.post(() -> {
                    // The bitmap is set only if the view still carries the tag captured when the
                    // download started, so a cell rebound to another item keeps its new picture.
                    if (tag == view.getTag(R.id.coverView)) {
                        view.setImageBitmap(result);
                    }
                });
            }
        }, "mixed-media-image").start();
    }

    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        int targetW = Math.max(1, width);
        int targetH = Math.max(1, height);
        // Doubles the sample size while the halved image still covers the target on both sides: a
        // 4000×3000 file for a 500×400 cover gives sample 4, decoded at 1000×750.
        while (bounds.outWidth / (sample * 2) >= targetW && bounds.outHeight / (sample * 2) >= targetH) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
