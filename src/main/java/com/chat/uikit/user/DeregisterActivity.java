package com.chat.uikit.user;

import android.widget.EditText;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;

import app.callback.CallbackDispatcher;
import app.media.DialogHelper;
import app.net.RequestCallback;
import userapi.UserModelHolder;
import userapi.UserService;

/**
 * Deletes the account: a code is sent to the account's phone; Delete asks for confirmation, whose button
 * (CallbackDispatcher) sends the deletion with the code typed; MultiCallback kind 19 logs out or shows the refusal.
 */
public class DeregisterActivity extends SimpleScreenActivity {
    public EditText codeEt;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.me_deregister);
    }

    @Override
    public void initView() {
        codeEt = addField(R.string.chat_register_code_hint, false);
        addButton(R.string.chat_register_get_code, v -> UserModelHolder.model.request(
                WKBaseModel.createService(UserService.class).sendDeregisterCode(), new RequestCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        showToast(R.string.chat_register_code_sent);
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        showToast(msg);
                    }
                }));
        // the dialog's confirm button is index 1; onClick's deletion is its default mode (any but 6)
        addButton(R.string.base_delete, v -> DialogHelper.showDialog(this, getString(R.string.me_deregister),
                getString(R.string.me_deregister_tip), true, getString(R.string.cancel),
                getString(R.string.base_delete), new CallbackDispatcher(0, this, codeEt.getText().toString())));
    }
}
