/*
 * Builds one content layout per media row and binds a message into it. The layout is a vertical
 * stack: an image only for types 2, 3 and 5, then a text line, then a progress line. Binding finds
 * these children by counting from the end, so the same code serves rows with and without the
 * image. Taps route through onTap by type. Voices that are not on the device are downloaded into
 * the cache by the static HTTP client, then played from there on the main thread.
 */
package app.chat.action;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chat.base.config.AppConfig;
import com.chat.base.msg.model.WKFileContent;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.FileDetailActivity;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent;
import com.lorvevan.wukongim.msgmodel.WKVideoContent;
import com.lorvevan.wukongim.msgmodel.WKVoiceContent;

import java.io.File;

import adapters.ContextProvider;
import app.callback2.TypedHolder;
import app.chat.ListenerRegistry;
import app.media.ToastHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The row of a media message that has no provider of its own: pictures (2) and GIFs (3) as their image (the image
 * loader), videos (5) as their cover with the length, voices (4) and files (8) as a line. While the message's file
 * uploads, its progress shows under it ({@link ListenerRegistry}, by the file's path). A tap: a picture opens its
 * preview, a video plays ({@link DispatchClickListener} 12), a voice is fetched ({@link TypedHolder}) and played
 * (the platform's MediaPlayer), a file opens its details ({@link FileDetailActivity}).
 */
public class MediaMsgItemProvider extends BaseMsgItemProvider implements ContextProvider {
    /**
     * One client is shared by every provider instance, so all voice downloads go through the same
     * OkHttp connection pool and dispatcher.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * The message type decides the layout in createContentView, the text and image in bindContent,
     * and the branch in onTap; any type other than 2, 3, 4 or 5 takes the file-details branch.
     */
    private final int type;

    public MediaMsgItemProvider(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * The provider passes itself as a ContextProvider to DispatchClickListener for videos, which
     * reaches the adapter's context through this.
     */
    @Override
    public Context m() {
        return context;
    }

    @Override
    public View createContentView(LinearLayout parentLayout, WKChatIteMsgFromType fromType) {
        Context ctx = parentLayout.getContext();
        float density = ctx.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 6 dp of padding; at density 2.0 this is 12 px on each side.
        int pad = Math.round(6 * density);
        layout.setPadding(pad, pad, pad, pad);
        // Only visual types get an ImageView, placed at index 0, so the text line and progress are
        // always the last two children.
        if (type == 2 || type == 3 || type == 5) {
            ImageView image = new ImageView(ctx);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setContentDescription(ctx.getString(type == 2 ? R.string.media_desc_picture
                    : type == 3 ? R.string.media_desc_gif : R.string.media_desc_video));
            // A 120 dp square; at density 3.0 that is 360 by 360 px.
            int size = Math.round(120 * density);
            layout.addView(image, new LinearLayout.LayoutParams(size, size));
        }
        TextView line = new TextView(ctx);
        layout.addView(line);
        TextView progress = new TextView(ctx);
        progress.setTextColor(Color.GRAY);
        layout.addView(progress);
        return layout;
    }

    @Override
    public void bindContent(int position, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
        LinearLayout layout = (LinearLayout) itemView;
        WKMsg msg = data.msg;
        WKMediaMessageContent content = (WKMediaMessageContent) msg.baseContentMsgModel;
        layout.setBackgroundColor(fromType == WKChatIteMsgFromType.SEND ? Color.parseColor("#FF95EC69")
                : layout.getContext().getColor(R.color.white));
        // With an image the children are image, line and progress (count 3, line at index 1);
        // without one they are line and progress (count 2, line at index 0).
        TextView line = (TextView) layout.getChildAt(layout.getChildCount() - 2);
        line.setTextColor(fromType == WKChatIteMsgFromType.SEND ? Color.BLACK
                : layout.getContext().getColor(R.color.black));
        TextView progress = (TextView) layout.getChildAt(layout.getChildCount() - 1);
        if (type == 2 || type == 3 || type == 5) {
            ImageView image = (ImageView) layout.getChildAt(0);
            // A video shows its cover, while a picture or GIF shows itself; each prefers its local
            // copy when that file still exists.
            String shown = type == 5 ? source(((WKVideoContent) content).coverLocalPath, ((WKVideoContent) content).cover)
                    : source(content.localPath, content.url);
            Glide.with(context).load(shown).into(image);
        }
        String text = "";
        // Types 2 and 3 leave the text empty, so the line is hidden below.
        if (type == 5) {
            text = context.getString(R.string.media_video_seconds, ((WKVideoContent) content).second);
        } else if (type == 4) {
            text = context.getString(R.string.media_voice_seconds, ((WKVoiceContent) content).timeTrad);
        } else if (type == 8) {
            WKFileContent file = (WKFileContent) content;
            text = context.getString(R.string.media_file_line, file.fileName, file.fileSize);
        }
        line.setText(text);
        line.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        // Hidden on every bind so a recycled row does not keep another message's progress; it
        // reappears only when the registered listener reports.
        progress.setVisibility(View.GONE);
        // The listener is registered only while the message status is 0 and it has a local path,
        // keyed by that path.
        if (msg.status == 0 && !TextUtils.isEmpty(content.localPath)) {
            // the upload's progress, told by its request body under the file's path
            ListenerRegistry.getInstance().addListener(content.localPath, (percent, key) -> {
                progress.setVisibility(View.VISIBLE);
                progress.setText(context.getString(R.string.media_upload_progress, percent));
            });
        }
        // One listener is set on the layout and on every child, so a tap on the image or text
        // lands in onTap too.
        View.OnClickListener tap = v -> onTap(v, msg, content);
        layout.setOnClickListener(tap);
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setOnClickListener(tap);
        }
    }

    /** The local file when it is there, else the url (relative ones on the API). */
    private static String source(String localPath, String url) {
        // A stored path whose file is gone falls back to the URL instead of failing to load.
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            return localPath;
        }
        return AppConfig.getShowUrl(url);
    }

    private void onTap(View view, WKMsg msg, WKMediaMessageContent content) {
        // Type 8 and any unexpected type fall through to default, which opens the file details
        // screen.
        switch (type) {
            case 2:
            case 3:
                ((ChatActivity) context).previewImage(source(content.localPath, content.url));
                break;
            case 5:
                new DispatchClickListener(12, content, this).onClick(view);
                break;
            case 4:
                playVoice(content);
                break;
            default:
                Intent intent = new Intent(context, FileDetailActivity.class);
                // The details screen receives only the client message number, under the key
                // "client_msg_no".
                intent.putExtra("client_msg_no", msg.clientMsgNO);
                context.startActivity(intent);
                break;
        }
    }

    /** A voice of this device plays from its file; another's is fetched first ({@link TypedHolder}). */
    private void playVoice(WKMediaMessageContent content) {
        if (!TextUtils.isEmpty(content.localPath) && new File(content.localPath).exists()) {
            play(content.localPath);
            return;
        }
        // The name comes from the URL's hash in hex, so the same URL always maps to the same file;
        // a hashCode of 255 gives "voice_ff.wav".
        File file = new File(context.getCacheDir(), "voice_" + Integer.toHexString(content.url.hashCode()) + ".wav");
        // Download progress can be reported off the UI thread; the handler moves the toast and
        // playback onto the main looper.
        Handler main = new Handler(Looper.getMainLooper());
        download.ProgressListener listener = new download.ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // Only the final report acts: a negative byte count there shows a failure toast,
                // and anything else plays the saved file.
                if (!done) {
                    return;
                }
                main.post(() -> {
                    if (bytesRead < 0) {
                        ToastHelper.instance.show(context.getString(R.string.media_download_failed));
                    } else {
                        play(file.getPath());
                    }
                });
            }

            @Override
            public void onError(String message) {
            }
        };
        Request request = new Request.Builder().url(AppConfig.getShowUrl(content.url)).build();
        // The request runs asynchronously; TypedHolder receives the target file and listener along
        // with the response.
        HTTP.newCall(request).enqueue(new TypedHolder(file, 14, listener, false));
    }

    private void play(String path) {
        // A new player is used for each playback, and it is released both when playback completes
        // and when setup fails.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(MediaPlayer::release);
            // prepare is synchronous and blocks the calling thread, which is acceptable here since
            // the path is a local file.
            player.prepare();
            player.start();
            ToastHelper.instance.show(context.getString(R.string.media_voice_playing));
        } catch (java.io.IOException | RuntimeException e) {
            player.release();
            ToastHelper.instance.show(context.getString(R.string.media_voice_cannot_play));
        }
    }
}
