package com.chat.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * View binding of the register and reset-password forms: phone, code (with the get-code button), password, the
 * submit button and the bottom view kept above the keyboard.
 */
public final class ActRegisterLayoutBinding implements b2.a_2 {
    public final ScrollView scrollView;
    public final EditText phoneEt;
    public final EditText codeEt;
    /** Get-code button: enabled once a phone number is typed. */
    public final Button actionBtn;
    public final EditText pwdEt;
    public final Button submitBtn;
    public final TextView errorTv;
    public final View bottomView;

    public ActRegisterLayoutBinding(ScrollView scrollView, EditText phoneEt, EditText codeEt, Button actionBtn,
                                    EditText pwdEt, Button submitBtn, TextView errorTv, View bottomView) {
        this.scrollView = scrollView;
        this.phoneEt = phoneEt;
        this.codeEt = codeEt;
        this.actionBtn = actionBtn;
        this.pwdEt = pwdEt;
        this.submitBtn = submitBtn;
        this.errorTv = errorTv;
        this.bottomView = bottomView;
    }

    @Override
    public View getRoot() {
        return scrollView;
    }
}
