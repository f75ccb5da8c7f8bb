/*
 * Holds the views of a resizable web window: six ImageView controls, a ProgressBar, a drag hint
 * text and the FrameLayout that hosts the web content. All are final and set once by the
 * constructor, and getRoot returns the outer LinearLayout. The binding only keeps references; it
 * sets up no listeners.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** View binding of the web container window (layout window_resize_shared_web). */
public final class WindowResizeSharedWebBinding implements b2.a_2 {
    public final LinearLayout rootView;
    public final ImageView ivWindowWebBack;
    public final ImageView ivWindowWebClose;
    public final ImageView ivWindowWebForward;
    public final ImageView ivWindowWebLager;
    public final ImageView ivWindowWebMinimize;
    public final ImageView ivWindowWebSmaller;
    public final ProgressBar progress;
    public final TextView tvWindowDragTip;
    /**
     * Container for the web content; the binding adds no children to it.
     */
    public final FrameLayout windowWebContent;

    /**
     * Six ImageView parameters come in a row; their order must match the fields, or the back,
     * close, forward, resize and minimize controls end up bound to the wrong views.
     */
    public WindowResizeSharedWebBinding(LinearLayout rootView, ImageView ivWindowWebBack, ImageView ivWindowWebClose,
                                        ImageView ivWindowWebForward, ImageView ivWindowWebLager,
                                        ImageView ivWindowWebMinimize, ImageView ivWindowWebSmaller,
                                        ProgressBar progress, TextView tvWindowDragTip, FrameLayout windowWebContent) {
        this.rootView = rootView;
        this.ivWindowWebBack = ivWindowWebBack;
        this.ivWindowWebClose = ivWindowWebClose;
        this.ivWindowWebForward = ivWindowWebForward;
        this.ivWindowWebLager = ivWindowWebLager;
        this.ivWindowWebMinimize = ivWindowWebMinimize;
        this.ivWindowWebSmaller = ivWindowWebSmaller;
        this.progress = progress;
        this.tvWindowDragTip = tvWindowDragTip;
        this.windowWebContent = windowWebContent;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed in as rootView.
        return rootView;
    }
}
