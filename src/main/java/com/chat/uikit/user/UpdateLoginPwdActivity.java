package com.chat.uikit.user;

import android.widget.Button;
import android.widget.EditText;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;

import java.util.HashMap;
import java.util.Map;

import app.chat.callback2.CallbackDispatcher;
import userapi.UserModelHolder;
import userapi.UserService;

/**
 * Changes the login password (old and new, PUT user/updatepassword): the answer goes through CallbackDispatcher kind
 * 7 to the screen's CallbackDispatcher, which ends the session (the login screen opens) or shows the refusal.
 */
public class UpdateLoginPwdActivity extends SimpleScreenActivity {
    public EditText oldPwdEt;
    public EditText newPwdEt;
    public Button saveBtn;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.me_login_pwd);
    }

    @Override
    public void initView() {
        oldPwdEt = addField(R.string.me_old_pwd_hint, true);
        newPwdEt = addField(R.string.me_new_pwd_hint, true);
        saveBtn = addButton(R.string.me_change_pwd, v -> {
            Map<String, Object> body = new HashMap<>();
            body.put("password", oldPwdEt.getText().toString());
            body.put("new_password", newPwdEt.getText().toString());
            // the result listener's onResult takes no kind
            UserModelHolder.model.request(WKBaseModel.createService(UserService.class).updateLoginPwd(body),
                    new CallbackDispatcher(new CallbackDispatcher(this, 0), 7));
        });
    }
}
