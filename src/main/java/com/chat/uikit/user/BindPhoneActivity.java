/*
 * Binds a phone in zone 0086 with two requests built by the same body() helper. The code request
 * carries zone and phone, and the bind request adds the typed code. onCodeResult turns a code
 * answer into a toast. A successful bind stores the zone and the typed phone in the saved user
 * info and closes the screen, while a refusal shows its message.
 */
package com.chat.uikit.user;

import android.widget.EditText;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.login.entity.VerfiCodeResult;
import com.chat.uikit.R;

import java.util.HashMap;
import java.util.Map;

import account.BindPhoneTask;
import app.chat.util.ChatCallbackAdapter;
import app.net.RequestCallback;
import userapi.UserModelHolder;
import userapi.UserService;

/**
 * Binds a phone number to the account: the code sent to it (its answer through ChatCallbackAdapter kind 0), then
 * Bind with the code makes it the account's phone.
 */
public class BindPhoneActivity extends SimpleScreenActivity {
    private static final String ZONE = "0086";
    public EditText phoneEt;
    public EditText codeEt;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.me_bind_phone);
    }

    @Override
    public void initView() {
        phoneEt = addField(R.string.chat_register_phone_hint, false);
        codeEt = addField(R.string.chat_register_code_hint, false);
        UserService service = WKBaseModel.createService(UserService.class);
        addButton(R.string.chat_register_get_code, v -> UserModelHolder.model.request(
                service.sendBindPhoneCode(body(false)), new ChatCallbackAdapter(new BindPhoneTask(this), 0)));
        addButton(R.string.me_bind, v -> {
            // The phone is captured when Bind is tapped, so later edits to the field do not change
            // what onSuccess saves.
            String phone = phoneEt.getText().toString().trim();
            UserModelHolder.model.request(service.bindPhone(body(true)), new RequestCallback() {
                @Override
                public void onSuccess(Object result) {
                    UserInfoEntity info = AppConfig.getUserInfo();
                    info.zone = ZONE;
                    info.phone = phone;
                    AppConfig.saveUserInfo(info);
                    finish();
                }

                @Override
                public void onResult(int code, String msg) {
                    showToast(msg);
                }
            });
        });
    }

    /**
     * Builds a fresh map on each call. withCode false gives only zone and phone; true also adds
     * the trimmed code.
     */
    private Map<String, Object> body(boolean withCode) {
        Map<String, Object> body = new HashMap<>();
        body.put("zone", ZONE);
        body.put("phone", phoneEt.getText().toString().trim());
        if (withCode) {
            body.put("code", codeEt.getText().toString().trim());
        }
        return body;
    }

    /** Result of the verification code request: sent, or the refusal's message. */
    public static void onCodeResult(BindPhoneActivity activity, int code, String msg, VerfiCodeResult result) {
        // Only code 200 counts as sent; any other code shows the server's message.
        activity.showToast(code == 200 ? activity.getString(R.string.chat_register_code_sent) : msg);
    }
}
