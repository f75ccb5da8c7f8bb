package popup;

import android.graphics.drawable.Drawable;

import transition.ResourceTransition;

/** Stand-in for XPopup's image download target (a Glide target of the downloaded file). */
public abstract class DownloadTarget {
    public abstract void onLoadFailed(Drawable errorDrawable);

    public abstract void onResourceReady(Object resource, ResourceTransition transition);
}
