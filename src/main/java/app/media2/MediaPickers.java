/*
 * Opens the gallery picker and turns its result into ChooseResults for one of three callback
 * kinds. The requested type picks the picker's mime mode, the picker is limited to maxCount items,
 * and each picked LocalMedia becomes a ChooseResult holding its path and a video or image model.
 * The callback is tested by type when the result arrives, not when the picker opens.
 */
package app.media2;

import android.app.Activity;

import com.chat.base.glide.ChooseMimeType;
import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.ChooseResultModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import app.events.EventCallback;
import db.Observer2;
import picker.MediaPickedListener;

/**
 * Opens the gallery picker for pictures, videos or both (the app's media picker): d(activity, max count, show
 * camera, type, crop, max size, callback). The picked files go to the callback as {@link ChooseResult}s (the callback
 * being an Observer2, a MediaPickedListener or an EventCallback).
 */
public final class MediaPickers {
    public static final MediaPickers picker = new MediaPickers();

    public void d(Activity activity, int maxCount, boolean showCamera, ChooseMimeType type, boolean crop, long maxSize,
            Object callback) {
        // img gives ofImage, video gives ofVideo, and any other value, null included, gives ofAll.
        int mode = type == ChooseMimeType.img ? SelectMimeType.ofImage()
                : type == ChooseMimeType.video ? SelectMimeType.ofVideo() : SelectMimeType.ofAll();
        PictureSelector.create(activity).openGallery(mode).setMaxSelectNum(maxCount)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        ArrayList<ChooseResult> chosen = new ArrayList<>();
                        for (LocalMedia media : result) {
                            // Only a mime type starting with "video/" counts as video; "image/gif"
                            // or "audio/mpeg" is reported as an image.
                            chosen.add(new ChooseResult(media.getPath(), media.getMimeType().startsWith("video/")
                                    ? ChooseResultModel.video : ChooseResultModel.image));
                        }
                        // Tested in this order, so an object of several of these types gets only
                        // the first matching call; any other object, or null, gets nothing.
                        if (callback instanceof Observer2) {
                            ((Observer2) callback).onImagesChosen(chosen);
                        } else if (callback instanceof MediaPickedListener) {
                            ((MediaPickedListener) callback).onMediaPicked(chosen);
                        } else if (callback instanceof EventCallback) {
                            ((EventCallback) callback).onSelected(chosen);
                        }
                    }

                    // A cancelled pick reports nothing to the callback.
                    @Override
                    public void onCancel() {
                    }
                });
    }
}
