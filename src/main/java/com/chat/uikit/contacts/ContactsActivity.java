package com.chat.uikit.contacts;

import com.chat.base.base.SimpleScreenActivity;

/** Contacts picker screen (plain). */
public class ContactsActivity extends SimpleScreenActivity {


    @Override
    protected CharSequence screenTitle() {
        return "Contacts";
    }
}
