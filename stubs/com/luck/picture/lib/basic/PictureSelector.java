package com.luck.picture.lib.basic;

import android.content.Context;

/**
 * Stand-in for PictureSelector's entry. Taking a photo with the device camera is a device that is not here: the
 * camera request is accepted and no result comes back.
 */
public final class PictureSelector {
    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public PictureSelectionCameraModel openCamera(int chooseMode) {
        return new PictureSelectionCameraModel(chooseMode);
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
}
