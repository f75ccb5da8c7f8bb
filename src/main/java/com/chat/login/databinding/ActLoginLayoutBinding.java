package com.chat.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * View binding of the login form: the scrolling form, its inputs and the bottom view kept above the keyboard.
 */
public final class ActLoginLayoutBinding implements b2.a_2 {
    public final ScrollView scrollView;
    public final EditText nameEt;
    public final EditText pwdEt;
    public final Button loginBtn;
    public final TextView errorTv;
    /** Lowest view of the form (kept above the soft keyboard). */
    public final View bottomView;

    public ActLoginLayoutBinding(ScrollView scrollView, EditText nameEt, EditText pwdEt, Button loginBtn,
                                 TextView errorTv, View bottomView) {
        this.scrollView = scrollView;
        this.nameEt = nameEt;
        this.pwdEt = pwdEt;
        this.loginBtn = loginBtn;
        this.errorTv = errorTv;
        this.bottomView = bottomView;
    }

    @Override
    public View getRoot() {
        return scrollView;
    }
}
