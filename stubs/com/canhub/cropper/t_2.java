package com.canhub.cropper;

import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResultCallback;

import app.vallavio.FloatWindowHolder;
import floatwindow.FloatWindowController;

/**
 * Stand-in for an R8-merged activity-result callback under the cropper library's package. Kind 10 (the web
 * container's file pick): the picked Uri (null when cancelled) answers the page's pending file chooser, which the
 * floating window controller keeps; the other kinds ignore the result.
 */
public final class t_2 implements ActivityResultCallback {
    public final Object a;
    public final int b;

    public t_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(Object result) {
        FloatWindowController controller = FloatWindowHolder.controller;
        if (b != 10 || controller.uploadCallback == null) {
            return;
        }
        ((ValueCallback<Uri[]>) controller.uploadCallback).onReceiveValue(result == null ? null : new Uri[]{(Uri) result});
        controller.uploadCallback = null;
    }
}
