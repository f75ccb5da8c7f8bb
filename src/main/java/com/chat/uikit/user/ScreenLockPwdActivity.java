/*
 * Builds one of two forms, depending on whether the saved user info already has a lock_screen_pwd.
 * With none, it asks for the password and a confirmation and sends both to setLockScreenPwd. With
 * one, it asks for the current password and sends it to deleteLockScreenPwd. Both requests use
 * RequestCallback kind 7, wrapped around either a LoadingDialog given the typed password or a
 * MultiCallback with kind 20.
 */
package com.chat.uikit.user;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.uikit.R;

import java.util.HashMap;
import java.util.Map;

import app.callback2.LoadingDialog;
import app.chat.callback2.MultiCallback;
import listener.RequestCallback;
import userapi.UserModelHolder;
import userapi.UserService;

/**
 * Sets the screen lock password (typed twice; the answer goes to LoadingDialog, which keeps it with the user) or,
 * once one is set, turns the lock off with it (MultiCallback kind 20 clears it).
 */
public class ScreenLockPwdActivity extends SimpleScreenActivity {
    public EditText pwdEt;
    public EditText confirmEt;
    public Button saveBtn;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.me_screen_lock);
    }

    @Override
    public void initView() {
        pwdEt = addField(R.string.me_lock_pwd_hint, true);
        UserService service = WKBaseModel.createService(UserService.class);
        // One body map is shared by every tap of the button, so each tap overwrites the same keys
        // before sending.
        Map<String, Object> body = new HashMap<>();
        // The choice is made once in initView, so the form does not switch until the screen is
        // built again.
        if (TextUtils.isEmpty(AppConfig.getUserInfo().lock_screen_pwd)) {
            confirmEt = addField(R.string.me_lock_pwd_confirm_hint, true);
            saveBtn = addButton(R.string.me_lock_set, v -> {
                String pwd = pwdEt.getText().toString();
                body.put("lock_screen_pwd", pwd);
                body.put("lock_screen_pwd_confirmation", confirmEt.getText().toString());
                // LoadingDialog's onResult takes no kind
                UserModelHolder.model.request(service.setLockScreenPwd(body),
                        new RequestCallback(new LoadingDialog(0, pwd, this), 7));
            });
        } else {
            saveBtn = addButton(R.string.me_lock_off, v -> {
                body.put("lock_screen_pwd", pwdEt.getText().toString());
                UserModelHolder.model.request(service.deleteLockScreenPwd(body),
                        new RequestCallback(new MultiCallback(this, 20), 7));
            });
        }
    }
}
