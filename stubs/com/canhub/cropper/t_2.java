package com.canhub.cropper;

import androidx.activity.result.ActivityResultCallback;

/** Stand-in for an R8-merged activity-result callback under the cropper library's package (plain: ignores the result). */
public final class t_2 implements ActivityResultCallback {
    public final Object a;
    public final int b;

    public t_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
