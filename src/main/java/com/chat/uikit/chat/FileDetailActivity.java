package com.chat.uikit.chat;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.msg.model.WKFileContent;
import com.chat.uikit.R;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;

import java.io.File;

import app.chat.DownloadManager2;
import app.chat.MultiCallback;
import app.chat.ProgressListener;
import app.chat.callback3.MultiTargetCallback;
import app.file.FileEvent;
import app.file.FileEventDispatcher;
import app.file.FileEventListener;

/**
 * A file message's details ("client_msg_no" extra): its name and size, and Download: confirmed
 * ({@link MultiTargetCallback#onResult(boolean)}: the app's own folder needs no storage permission), the file comes
 * through {@link DownloadManager2} (its OkHttp callback, DataHelper); its progress and end come back as
 * {@link FileEvent}s through {@link FileEventDispatcher} to {@link #onFileEvent}, which shows them, a failure straight
 * to the state line; a downloaded file opens in the device's viewer, handed over by its content uri.
 */
public class FileDetailActivity extends SimpleScreenActivity implements FileEventListener {
    /** File event states: downloading, downloaded. */
    public static final int DOWNLOADING = 1;
    public static final int DONE = 2;

    public WKFileContent file;
    public String clientMsgNo;
    public TextView stateView;
    public Button openButton;
    public final FileEventDispatcher fileEvents = new FileEventDispatcher();
    /** Hands the download's events to the screens listening ({@link MultiCallback}, the events' consumer). */
    public final MultiCallback eventConsumer = new MultiCallback(fileEvents, 1);
    public File downloaded;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.media_file_title);
    }

    @Override
    public void initView() {
        clientMsgNo = getIntent().getStringExtra("client_msg_no");
        for (WKMsg msg : WKIM.getInstance().getMsgManager().getAll()) {
            if (msg.clientMsgNO != null && msg.clientMsgNO.equals(clientMsgNo)
                    && msg.baseContentMsgModel instanceof WKFileContent) {
                file = (WKFileContent) msg.baseContentMsgModel;
            }
        }
        if (file == null) {
            finish();
            return;
        }
        TextView name = new TextView(this);
        name.setText(getString(R.string.media_file_line, file.fileName, file.fileSize));
        content.addView(name);
        stateView = new TextView(this);
        content.addView(stateView);
        fileEvents.addListener(this);
        addButton(R.string.media_file_download, v -> new MultiTargetCallback(this, 26).onResult(true));
        openButton = addButton(R.string.media_file_open, v -> open());
        openButton.setVisibility(View.GONE);
    }

    /** The download was confirmed: it starts, into the app's download folder. */
    public void onConfirmed() {
        File folder = new File(getFilesDir(), "download");
        folder.mkdirs();
        File target = new File(folder, new File(file.fileName == null || file.fileName.isEmpty()
                ? "file" : file.fileName).getName());
        stateView.setText(getString(R.string.media_file_downloading, 0L, file.fileSize));
        DownloadManager2.startDownload(AppConfig.getShowUrl(file.url), target.getPath(), new ProgressListener() {
            @Override
            public void onProgress(long done, long total) {
                eventConsumer.accept(event(DOWNLOADING, done, total, null));
            }

            @Override
            public void onFinish() {
                eventConsumer.accept(event(DONE, target.length(), target.length(), target.getPath()));
            }

            @Override
            public void onFail(String msg) {
                stateView.setText(R.string.media_download_failed);
            }
        });
    }

    private FileEvent event(int status, long progress, long total, String path) {
        FileEvent event = new FileEvent();
        event.clientMsgNo = clientMsgNo;
        event.status = status;
        event.progress = progress;
        event.total = total;
        event.path = path;
        return event;
    }

    @Override
    public void onFileEvent(FileEvent event) {
        if (event.status == DONE) {
            downloaded = new File(event.path);
            stateView.setText(getString(R.string.media_file_done, event.path));
            openButton.setVisibility(View.VISIBLE);
        } else {
            stateView.setText(getString(R.string.media_file_downloading, event.progress, event.total));
        }
    }

    private void open() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", downloaded), "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            showToast(getString(R.string.media_file_no_viewer));
        }
    }

    @Override
    protected void onDestroy() {
        fileEvents.removeListener(this);
        super.onDestroy();
    }
}
