package com.chat.login.ui;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.login.R;
import com.lorvevan.wukongim.message.timer.DeferredActionRunner;

import java.util.HashMap;
import java.util.Map;

import app.login.model.LoginService;
import app.net.RequestCallback;

/**
 * Confirms a login on a new device (extras uid and phone of the account): "Get code" sends a code to the account's
 * phone, Confirm checks it; once the device is trusted the screen finishes with RESULT_OK (DeferredActionRunner
 * kind 4) and the login is sent again.
 */
public class InputLoginAuthVerifCodeActivity extends SimpleScreenActivity {
    private final WKBaseModel model = new WKBaseModel();
    public EditText codeEt;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.chat_login_verify_title);
    }

    @Override
    public void initView() {
        TextView infoTv = new TextView(this);
        infoTv.setText(getString(R.string.chat_login_verify_info, getIntent().getStringExtra("phone")));
        content.addView(infoTv);
        codeEt = new EditText(this);
        codeEt.setHint(R.string.chat_register_code_hint);
        codeEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        content.addView(codeEt);
        Button sendBtn = new Button(this);
        sendBtn.setText(R.string.chat_register_get_code);
        sendBtn.setOnClickListener(v -> request(
                WKBaseModel.createService(LoginService.class).sendLoginCheckCode(body()), false));
        content.addView(sendBtn);
        Button confirmBtn = new Button(this);
        confirmBtn.setText(R.string.chat_id_confirm);
        confirmBtn.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(codeEt.getText())) {
                Map<String, Object> body = body();
                body.put("code", codeEt.getText().toString().trim());
                body.put("device_id", WKLoginActivity.device(this).get("device_id"));
                request(WKBaseModel.createService(LoginService.class).checkLoginCode(body), true);
            }
        });
        content.addView(confirmBtn);
    }

    private Map<String, Object> body() {
        Map<String, Object> body = new HashMap<>();
        body.put("uid", getIntent().getStringExtra("uid"));
        return body;
    }

    private void request(Object call, boolean confirm) {
        loadingPopup.show();
        model.request(call, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                loadingPopup.dismiss();
                if (confirm) {
                    new DeferredActionRunner(InputLoginAuthVerifCodeActivity.this, 4).run();
                } else {
                    showToast(getString(R.string.chat_register_code_sent));
                }
            }

            @Override
            public void onResult(int code, String msg) {
                loadingPopup.dismiss();
                showToast(msg);
            }
        });
    }
}
