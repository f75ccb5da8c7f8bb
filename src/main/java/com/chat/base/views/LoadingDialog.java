package com.chat.base.views;

import android.widget.ImageView;

/**
 * Image load target of an ImageView; kind 2 shows the loaded drawable.
 */
public class LoadingDialog {
    public final ImageView view;
    public final int kind;

    public LoadingDialog(ImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    /** The ImageView the image goes into. */
    public ImageView getView() {
        return view;
    }
}
