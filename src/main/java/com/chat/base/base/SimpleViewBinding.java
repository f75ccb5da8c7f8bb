package com.chat.base.base;

import android.view.View;

/**
 * View binding of screens that build their views in code: just the root view.
 */
public class SimpleViewBinding implements b2.a_2 {
    private final View root;

    public SimpleViewBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
