package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Text field of the contact input (a contact's name, number or mail). */
public class ContactEditText extends EditText {
    public ContactEditText(Context context) {
        this(context, null);
    }

    public ContactEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
