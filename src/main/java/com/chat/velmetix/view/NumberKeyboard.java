/*
 * Number keyboard view whose constructors only keep the context. The grid is inflated from
 * view_keyboard, and given the adapter and an item-click handler (both built with this view), only
 * when setKeyboardKeys is called. The listener from setOnClickKeyboardListener is simply stored
 * here.
 */
package com.chat.velmetix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import app.text.mask.KeyboardAdapter;
import app.text.mask.OnKeyboardClickListener;

import com.chat.velmetix.R;
import com.google.android.material.textfield.r;

public class NumberKeyboard extends RelativeLayout {

    public String[] keys;
    public final Context context;
    public OnKeyboardClickListener keyListener;
    public GridView keyboardGrid;
    public final KeyboardAdapter adapter = new KeyboardAdapter(this, 0);

    public NumberKeyboard(Context context) {
        this(context, null);
    }

    public NumberKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;


    }


    /**
     * Inflates with this layout as root, which attaches the grid as a child. Until this runs,
     * keyboardGrid is null and keys is unset.
     */
    public void setKeyboardKeys(String[] key) {
        this.keys = key;
        View view = View.inflate(context, R.layout.view_keyboard, this);
        keyboardGrid = view.findViewById(R.id.gv_keyboard);
        keyboardGrid.setAdapter(adapter);
        keyboardGrid.setOnItemClickListener(new r(this, 1));

    }

    public void setOnClickKeyboardListener(OnKeyboardClickListener listener) {
        this.keyListener = listener;
    }

}
