/*
 * Lets the user change their display name on a one-field screen. initView fills the field with the
 * stored name and sets Save to send a PUT with the field text, whose answer goes to a
 * MultiCallback of kind 2 wrapped in a RequestCallback of kind 7. onUpdateResult applies a result
 * code and message to the screen. On success it stores the field's current text, so the field must
 * still hold what was sent.
 */
package com.chat.uikit.user;

import android.widget.Button;
import android.widget.EditText;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.R;

import java.util.HashMap;
import java.util.Map;

import app.chat.MultiCallback;
import app.login.model.LoginService;
import listener.RequestCallback;
import login.LoginModels;

/** Edits the user's name: Save sends it (PUT user/current), the answer comes back through MultiCallback. */
public class UpdateUserInfoActivity extends SimpleScreenActivity {
    public EditText nameEt;
    public Button saveBtn;

    /** Saved: the name is kept and the screen closes; refused: the message shows. */
    public static void onUpdateResult(UpdateUserInfoActivity activity, int code, String msg) {
        // Only code 200 counts as saved; any other code shows msg and leaves the screen open to
        // try again.
        if (code == 200) {
            UserInfoEntity info = AppConfig.getUserInfo();
            // The stored name is the trimmed field text, while the request body carries it
            // untrimmed; e.g. " Ann " is sent as is but saved as "Ann".
            info.name = activity.nameEt.getText().toString().trim();
            AppConfig.saveUserInfo(info);
            // RESULT_OK tells a screen that started this one for a result that the name changed;
            // the stored info is saved before finish.
            activity.setResult(RESULT_OK);
            activity.finish();
        } else {
            activity.showToast(msg);
        }
    }

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.me_name);
    }

    @Override
    public void initView() {
        nameEt = addField(R.string.chat_profile_name_hint, false);
        // Prefilled with the stored name, so Save without edits sends the same name again.
        nameEt.setText(AppConfig.getUserInfo().name);
        saveBtn = addButton(R.string.me_save, v -> {
            Map<String, Object> body = new HashMap<>();
            // The body holds only the name key, with the text as typed.
            body.put("name", nameEt.getText().toString());
            LoginModels.instance.request(WKBaseModel.createService(LoginService.class).updateUserInfo(body),
                    new RequestCallback(new MultiCallback(this, 2), 7));
        });
    }
}
