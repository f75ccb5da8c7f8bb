package com.chat.velmetix.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * Pay password input: six digits, typed or added by the number keyboard, shown as dots. When the sixth digit is in
 * the listener gets the password.
 */
public class PayEditText extends EditText {
    public static final int LENGTH = 6;

    private OnInputFinishedListener listener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setGravity(Gravity.CENTER);
        setMinEms(8);
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (text.length() == LENGTH && lengthAfter > lengthBefore && listener != null) {
            listener.onInputFinished(text.toString());
        }
    }

    /** Adds one digit. */
    public void add(String digit) {
        if (digit == null || digit.isEmpty() || length() >= LENGTH) {
            return;
        }
        append(digit);
    }

    /** Removes the last digit. */
    public void remove() {
        Editable text = getText();
        if (text.length() > 0) {
            text.delete(text.length() - 1, text.length());
        }
    }
}
