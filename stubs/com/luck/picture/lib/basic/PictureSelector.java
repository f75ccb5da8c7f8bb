package com.luck.picture.lib.basic;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for PictureSelector's entry. The device's gallery is not here: the files of the folder that the setting
 * {@code app.picker.dir} names (default stubs/standin/gallery) stand in for it, listed in a dialog to pick from.
 * Taking a photo with the device camera is a device that is not here either: the camera request is accepted and no
 * result comes back.
 */
public final class PictureSelector {
    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(context, chooseMode);
    }

    public PictureSelectionCameraModel openCamera(int chooseMode) {
        return new PictureSelectionCameraModel(chooseMode);
    }

    public PictureSelectionPreviewModel openPreview() {
        return new PictureSelectionPreviewModel(context);
    }

    /**
     * Stand-in for PictureSelector's external preview: the media at the position in a dialog; a video plays in the
     * view of the video player engine the app gives, which is destroyed when the dialog closes.
     */
    public static final class PictureSelectionPreviewModel {
        private final Context context;
        private com.luck.picture.lib.engine.VideoPlayerEngine videoPlayerEngine;

        PictureSelectionPreviewModel(Context context) {
            this.context = context;
        }

        public PictureSelectionPreviewModel setVideoPlayerEngine(com.luck.picture.lib.engine.VideoPlayerEngine engine) {
            this.videoPlayerEngine = engine;
            return this;
        }

        public void startActivityPreview(int position, boolean isDisplayDelete, java.util.List<LocalMedia> list) {
            LocalMedia media = list.get(position);
            Dialog dialog = new Dialog(context);
            if (media.getMimeType() != null && media.getMimeType().startsWith("video/") && videoPlayerEngine != null) {
                android.view.View player = videoPlayerEngine.onCreateVideoPlayer(context);
                dialog.setContentView(player);
                dialog.setOnDismissListener(d -> videoPlayerEngine.destroy(player));
                dialog.show();
                videoPlayerEngine.onStarPlayer(player, media);
            } else {
                android.widget.ImageView image = new android.widget.ImageView(context);
                dialog.setContentView(image);
                dialog.show();
                com.bumptech.glide.b_2.d(context).j(media.getPath()).P(image);
            }
        }
    }

    /** Stand-in for PictureSelector's camera request. */
    public static final class PictureSelectionCameraModel {
        private final int chooseMode;

        PictureSelectionCameraModel(int chooseMode) {
            this.chooseMode = chooseMode;
        }

        /** forResult(listener): no camera here, the listener is not called. */
        public void forResult(Object listener) {
        }
    }

    /** Stand-in for PictureSelector's gallery request: the folder's pictures and/or videos, in a dialog. */
    public static final class PictureSelectionModel {
        private final Context context;
        private final int chooseMode;
        private int maxSelectNum = 1;

        PictureSelectionModel(Context context, int chooseMode) {
            this.context = context;
            this.chooseMode = chooseMode;
        }

        public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
            this.maxSelectNum = Math.max(1, maxSelectNum);
            return this;
        }

        /** One file picked ends a single pick; a pick of several ends with OK. Closing the dialog cancels. */
        public void forResult(OnResultCallbackListener<LocalMedia> listener) {
            File[] files = new File(System.getProperty("app.picker.dir", "stubs/standin/gallery")).listFiles();
            ArrayList<LocalMedia> picked = new ArrayList<>();
            Dialog dialog = new Dialog(context);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    LocalMedia media = LocalMedia.generateLocalMedia(context, file.getAbsolutePath());
                    String mime = media.getMimeType();
                    if (file.isDirectory() || (chooseMode != SelectMimeType.TYPE_VIDEO && !mime.startsWith("image/")
                            && (chooseMode == SelectMimeType.TYPE_IMAGE || !mime.startsWith("video/")))
                            || (chooseMode == SelectMimeType.TYPE_VIDEO && !mime.startsWith("video/"))) {
                        continue;
                    }
                    TextView row = new TextView(context);
                    row.setText(file.getName());
                    row.setPadding(32, 24, 32, 24);
                    row.setOnClickListener(v -> {
                        if (!picked.remove(media) && picked.size() < maxSelectNum) {
                            picked.add(media);
                        }
                        row.setText((picked.contains(media) ? "\u2713 " : "") + file.getName());
                        if (maxSelectNum == 1 && !picked.isEmpty()) {
                            dialog.setOnDismissListener(null);
                            dialog.dismiss();
                            listener.onResult(picked);
                        }
                    });
                    list.addView(row);
                }
            }
            if (maxSelectNum > 1) {
                Button ok = new Button(context);
                ok.setText(android.R.string.ok);
                ok.setOnClickListener(v -> {
                    dialog.setOnDismissListener(null);
                    dialog.dismiss();
                    listener.onResult(picked);
                });
                list.addView(ok);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            dialog.setContentView(scroll);
            dialog.setOnDismissListener(d -> listener.onCancel());
            dialog.show();
        }
    }
}
