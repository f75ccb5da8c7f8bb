package app.media2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.chat.base.glide.ChooseMimeType;

/**
 * Opens the system picker for pictures or videos (the app's media picker): d(activity, max count, show camera, type,
 * crop, max size, callback). The pick's answer arrives in the activity's result (request code {@value #REQUEST_CODE});
 * the callback is kept in {@link #pending}.
 */
public final class MediaPickers {
    public static final int REQUEST_CODE = 0x3e8;
    public static final MediaPickers picker = new MediaPickers();

    /** The callback of the last pick that was opened. */
    public volatile Object pending;

    public void d(Activity activity, int maxCount, boolean showCamera, ChooseMimeType type, boolean crop, long maxSize,
            Object callback) {
        pending = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type == ChooseMimeType.img ? "image/*" : "*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            pending = null;
        }
    }
}
