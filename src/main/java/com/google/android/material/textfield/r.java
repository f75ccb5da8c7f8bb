package com.google.android.material.textfield;

import android.view.View;
import android.widget.AdapterView;

import com.chat.velmetix.view.NumberKeyboard;

import app.text.mask.KeyboardAdapter;

/**
 * R8-merged item click listener under material's package (the app's own code). Kind 1: a key of the number
 * keyboard: the delete key tells the keyboard listener to delete, a digit key hands it the digit, the empty cell
 * does nothing.
 */
public final class r implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public r(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind != 1) {
            return;
        }
        NumberKeyboard keyboard = (NumberKeyboard) target;
        if (keyboard.keyListener == null) {
            return;
        }
        if (position == KeyboardAdapter.DELETE_POSITION) {
            keyboard.keyListener.onDeleteClick();
            return;
        }
        String key = keyboard.adapter.keyAt(position);
        if (!key.isEmpty()) {
            keyboard.keyListener.onKeyClick(key);
        }
    }
}
