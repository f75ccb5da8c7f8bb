package com.chat.login.ui;

import com.chat.base.base.SimpleScreenActivity;

/** Screen for the verification code of a login on a new device (plain); it finishes with RESULT_OK. */
public class InputLoginAuthVerifCodeActivity extends SimpleScreenActivity {


    @Override
    protected CharSequence screenTitle() {
        return "Verification";
    }
}
