/*
 * Unlike Glide, loads start at once on a fixed pool of three threads, with no tie to any
 * lifecycle. Decoded bitmaps sit in a 16 MB in-memory LruCache keyed by model, size and corner
 * radius, not one sized from device memory.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.h_2;
import com.bumptech.glide.load.resource.bitmap.y;
import com.bumptech.glide.request.a_2;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Glide's RequestBuilder (obfuscated name as the app calls it). P(imageView) really loads the model (a
 * drawable resource id, a file path, a file/content Uri or an http(s) url) on a background thread, scales it down to
 * the requested or view size, applies center crop and rounded corners and sets it on the view on the main thread;
 * the placeholder shows meanwhile and the error drawable when loading fails. A GIF goes through the app's GIF decoder
 * and plays ({@link #decodeGif}).
 */
public class i_2 extends a_2<i_2> {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "glide-stand-in-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private static final Map<ImageView, i_2> CURRENT = new WeakHashMap<>();

    private final Context context;
    private Object model;
    private int cornerRadius;

    public i_2(Context context) {
        this.context = context;
    }

    /** load(model). */
    public i_2 V(Object model) {
        this.model = model;
        return this;
    }

    /** load(model), as the app names it directly. */
    public i_2 load(Object model) {
        return V(model);
    }

    /** load(model) of a frame source (a GIF decoder's next frame). */
    public i_2 U(Object model) {
        this.model = model;
        return this;
    }

    /** into(imageView), as the app names it directly. */
    public ImageView into(ImageView view) {
        return P(view);
    }

    /** transform(transformations...): center crop and rounded corners are applied. */
    public i_2 J(Object... transformations) {
        if (transformations != null) {
            for (Object transformation : transformations) {
                if (transformation instanceof h_2) {
                    centerCrop = true;
                } else if (transformation instanceof y) {
                    cornerRadius = ((y) transformation).a;
                }
            }
        }
        return this;
    }

    /**
     * into(target, listener, options, executor): an ImageView target is loaded like P(view); a download target gets
     * the model's file (fetched into the cache when it is an url); a GIF frame target gets the decoder's current frame.
     */
    public Object Q(Object target, Object listener, Object options, Object executor) {
        // The listener, options and executor are ignored here, unlike Glide. Callbacks always run
        // on the main thread and no RequestListener is called. Any other target, or a GIF frame
        // target without a decoder model, gets nothing loaded.
        if (target instanceof ImageView) {
            return P((ImageView) target);
        }
        if (target instanceof popup.DownloadTarget) {
            popup.DownloadTarget download = (popup.DownloadTarget) target;
            LOADER.execute(() -> {
                File file = null;
                try {
                    file = toFile(context, model);
                } catch (Exception e) {
                    file = null;
                }
                File result = file;
                MAIN.post(() -> {
                    if (result != null) {
                        download.onResourceReady(result, null);
                    } else {
                        download.onLoadFailed(null);
                    }
                });
            });
        } else if (target instanceof gif.DelayTarget && model instanceof gifdecoder.GifDecoder) {
            gifdecoder.GifDecoder decoder = (gifdecoder.GifDecoder) model;
            LOADER.execute(() -> {
                Bitmap frame = decoder.getNextFrame();
                MAIN.post(() -> ((gif.DelayTarget) target).onResourceReady(frame, null));
            });
        }
        return target;
    }

    /** The model as a file: a local one as it is, an url's data saved in the cache. */
    private static File toFile(Context context, Object model) throws Exception {
        if (model instanceof File) {
            return (File) model;
        }
        String text = model == null ? "" : model.toString();
        if (text.startsWith("http://") || text.startsWith("https://")) {
            byte[] data = download(text);
            if (data == null) {
                return null;
            }
            File file = new File(context.getCacheDir(), "glide_" + Integer.toHexString(text.hashCode()));
            java.nio.file.Files.write(file.toPath(), data);
            return file;
        }
        if (text.startsWith("file://")) {
            text = Uri.parse(text).getPath();
        }
        File file = new File(text);
        return file.isFile() ? file : null;
    }

    /**
     * The data as an animated GIF through the app's GIF decoder ({@link gif.StreamGifDecoder}, which hands it to
     * {@link gif.ByteBufferGifDecoder}), or null when it is no GIF or cannot be drawn.
     */
    private static android.graphics.drawable.Drawable decodeGif(Context context, byte[] data, int width, int height)
            throws java.io.IOException {
        gif.StreamGifDecoder decoder = new gif.StreamGifDecoder(new java.util.ArrayList<>(),
                new gif.ByteBufferGifDecoder(new Glide(context, POOL)),
                new com.bumptech.glide.load.engine.bitmap_recycle.f_2());
        load.Options options = new load.Options();
        if (!decoder.handles(new java.io.ByteArrayInputStream(data), options)) {
            return null;
        }
        com.bumptech.glide.load.engine.x_2 resource = decoder.decode(new java.io.ByteArrayInputStream(data),
                width, height, options);
        return resource == null ? null : (android.graphics.drawable.Drawable) resource.get();
    }

    /** The bitmap pool of the GIF frames (plain: bitmaps are made as asked and left to the collector). */
    private static final com.bumptech.glide.load.engine.bitmap_recycle.a_2 POOL =
            new com.bumptech.glide.load.engine.bitmap_recycle.a_2() {
                @Override
                public Bitmap a(int width, int height, Bitmap.Config config) {
                    return Bitmap.createBitmap(width, height, config);
                }

                @Override
                public void c(Bitmap bitmap) {
                }

                @Override
                public Bitmap j(int width, int height, Bitmap.Config config) {
                    return Bitmap.createBitmap(width, height, config);
                }
            };

    /** into(imageView). */
    public ImageView P(ImageView view) {
        if (view == null) {
            return null;
        }
        synchronized (CURRENT) {
            CURRENT.put(view, this);
        }
        // Center crop only sets the view's scale type. The bitmap is not cropped to the target
        // size as Glide's CenterCrop does, so rounded corners are drawn on the uncropped image.
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // A resource id is set directly, so neither sizing nor rounded corners apply to it, unlike
        // Glide, which decodes and transforms resource ids like other models.
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return view;
        }
        // Glide would show a fallback drawable for a null model ahead of the error drawable, but
        // this stub has none.
        if (model == null || (model instanceof String && ((String) model).isEmpty())) {
            showError(view);
            return view;
        }
        // Nothing waits for layout. A view not yet measured gives 0, so sampleSize keeps 1 and the
        // image decodes at full size, whereas Glide's view target waits for the view's size.
        int width = overrideWidth > 0 ? overrideWidth : view.getWidth();
        int height = overrideHeight > 0 ? overrideHeight : view.getHeight();
        String key = model + "@" + width + "x" + height + "r" + cornerRadius;
        Bitmap cached = CACHE.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return view;
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        Context appContext = context != null ? context : view.getContext();
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try {
                android.graphics.drawable.Drawable gif = model instanceof Bitmap ? null
                        : decodeGif(appContext, bytesOf(appContext, model), width, height);
                if (gif != null) {
                    MAIN.post(() -> {
                        synchronized (CURRENT) {
                            if (CURRENT.get(view) != this) {
                                return;
                            }
                            CURRENT.remove(view);
                        }
                        view.setImageDrawable(gif);
                        ((android.graphics.drawable.Animatable) gif).start();
                    });
                    return;
                }
                bitmap = decode(appContext, model, width, height);
                if (bitmap != null && cornerRadius > 0) {
                    bitmap = round(bitmap, cornerRadius);
                }
            } catch (Exception | OutOfMemoryError e) {
                bitmap = null;
            }
            Bitmap result = bitmap;
            if (result != null) {
                CACHE.put(key, result);
            }
            // The previous request on a view is not cancelled as Glide does. A stale load still
            // runs and caches its bitmap, and only this check drops its result.
            MAIN.post(() -> {
                synchronized (CURRENT) {
                    if (CURRENT.get(view) != this) {
                        return;
                    }
                    CURRENT.remove(view);
                }
                if (result != null) {
                    view.setImageBitmap(result);
                } else {
                    showError(view);
                }
            });
        });
        return view;
    }

    private void showError(ImageView view) {
        if (errorId != 0) {
            view.setImageResource(errorId);
        } else if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
    }

    private static Bitmap decode(Context context, Object model, int width, int height) throws Exception {
        if (model instanceof Bitmap) {
            return (Bitmap) model;
        }
        if (model instanceof File) {
            return decodeFile(((File) model).getAbsolutePath(), width, height);
        }
        String text = model.toString();
        if (text.startsWith("http://") || text.startsWith("https://")) {
            byte[] data = download(text);
            return data == null ? null : decodeBytes(data, width, height);
        }
        if (text.startsWith("content://") || text.startsWith("android.resource://")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(text))) {
                if (in == null) {
                    return null;
                }
                return decodeBytes(readAll(in), width, height);
            }
        }
        if (text.startsWith("file://")) {
            text = Uri.parse(text).getPath();
        }
        return text == null ? null : decodeFile(text, width, height);
    }

    /** The data of a file, url or content model (empty when there is none). */
    private static byte[] bytesOf(Context context, Object model) throws Exception {
        File file = model instanceof File ? (File) model : null;
        String text = model.toString();
        if (file == null && (text.startsWith("http://") || text.startsWith("https://"))) {
            byte[] data = download(text);
            return data == null ? new byte[0] : data;
        }
        if (file == null && (text.startsWith("content://") || text.startsWith("android.resource://"))) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(text))) {
                return in == null ? new byte[0] : readAll(in);
            }
        }
        if (file == null) {
            file = new File(text.startsWith("file://") ? Uri.parse(text).getPath() : text);
        }
        return file.isFile() ? java.nio.file.Files.readAllBytes(file.toPath()) : new byte[0];
    }

    private static byte[] download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Bitmap decodeFile(String path, int width, int height) throws java.io.IOException {
        try (InputStream in = new java.io.FileInputStream(path)) {
            return decodeBytes(readAll(in), width, height);
        }
    }

    private static Bitmap decodeBytes(byte[] data, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, width, height);
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private static int sampleSize(int srcWidth, int srcHeight, int width, int height) {
        int sample = 1;
        if (width > 0 && height > 0 && srcWidth > 0 && srcHeight > 0) {
            while (srcWidth / (sample * 2) >= width && srcHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        return sample;
    }

    private static Bitmap round(Bitmap source, int radius) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return output;
    }
}
