package com.luck.picture.lib.interfaces;

/** Stand-in for PictureSelector's OnCallbackListener. */
public interface OnCallbackListener<T> {
    void onCall(T data);
}
