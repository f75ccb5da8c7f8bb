/*
 * Verifies a six-digit chat password as it is typed into a NumPwdView. When a field receives one
 * character, the fields are joined into pwdText, and the entered password is salted, hashed to
 * lowercase hex and compared with the stored chat_pwd. A match resets the attempt counter to 3 and
 * opens the chat. A mismatch shows an error dialog and counts down; once the counter is at 0, the
 * channel's messages are cleared instead. The dialog held in the dispatcher is dismissed after
 * either outcome.
 */
package app.passcode;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.util.Preconditions$zzc;

import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;
import com.chat.base.views.pwdview.NumPwdView;
import com.chat.uikit.R;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import java.security.MessageDigest;
import java.text.MessageFormat;

import app.callback.ActionDispatcher;

import app.call.ChatEventDispatcher;

import app.chat.action2.ChatAction;

import app.media.DialogHelper;
import app.media.DialogHolder;
import app.media.ToastHelper;

import app.message.MessageNavigator;

import app.paint.PaintHolder;

import app.util.EmoticonCodeUtil;

import top.zibin.luban.io.a_2;

/**
 * Text watcher for password verification input
 */
public final class PasswordTextWatcher implements TextWatcher {
    public final NumPwdView pwdView;
    public final PwdVerifyState holder;

    public PasswordTextWatcher(NumPwdView pwdView, PwdVerifyState holder) {
        this.pwdView = pwdView;
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only a field holding exactly one character triggers this. Clearing a field on delete
        // leaves it empty, so it does not start a verification.
        if (s.toString().length() == 1) {
            this.pwdView.pwdText = "";
            // pwdText is reset and rebuilt from all six fields on every call, so it never keeps
            // digits from an earlier entry.
            for (int i = 0; i < 6; i++) {
                Object[] params = {this.pwdView.pwdText, this.pwdView.editTexts[i].getText().toString().trim()};
                this.pwdView.pwdText = MessageFormat.format(Preconditions$zzc.b(""), params);
            }

            ActionDispatcher dispatcher = (ActionDispatcher) this.holder;
            NumPwdView numPwdView = (NumPwdView) dispatcher.receiver;
            String numPwd = numPwdView.getNumPwd();
            // An empty password returns without any check, leaving the dialog open and the counter
            // unchanged.
            if (!TextUtils.isEmpty(numPwd)) {
                a_2 request = (a_2) dispatcher.arg1;

                // Hash password for verification
                String salted = EmoticonCodeUtil.builderOf(numPwd).append(AppConfig.getPwdSalt()).toString();
                String hash = "";
                byte[] digest;
                // If getting the digest or hashing throws, hash keeps its empty initial value and
                // the comparison below runs with it.
                try {
                    digest = MessageDigest.getInstance("").digest(salted.getBytes());
                    StringBuilder sb = new StringBuilder();
                    for (byte b : digest) {
                        // Masking with 255 maps the signed byte to 0 to 255, so -1 becomes ff.
                        // Values below 16 get a leading 0, so 10 becomes 0a, which keeps two hex
                        // digits per byte.
                        String hexString = Integer.toHexString(b & 255);
                        if (hexString.length() < 2) {
                            sb.append(0);
                        }
                        sb.append(hexString);
                    }
                    hash = sb.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String chatPwd = AppConfig.getUserInfo().chat_pwd;
                ChatAction chatAction = (ChatAction) request.b;
                if (!hash.equals(chatPwd)) {
                    // With the default of 3, successive wrong entries show the dialog with 3, 2
                    // and 1 and store 2, 1 and 0. The fourth wrong entry in a row finds 0 and
                    // clears the chat's messages.
                    int remaining = ConfigStore.getInstance().preferences.getInt("wk_chat_pwd_count", 3);
                    if (remaining == 0) {
                        ConfigStore.getInstance().putInt(0, "wk_chat_pwd_count");
                        WKChannel channel = (WKChannel) request.a;
                        WKIM.getInstance().getMsgManager().clearWithChannel(channel.channelID, channel.channelType);
                        ToastHelper.INSTANCE.show(3, chatAction.context.getString(R.string.chat_msg_is_cleard));
                    } else {
                        String message = String.format(chatAction.context.getString(R.string.forget_chat_pwd), Integer.valueOf(remaining), Integer.valueOf(remaining));
                        DialogHelper dialogHelper = DialogHolder.INSTANCE;
                        Context context = chatAction.context;
                        String title = context.getString(R.string.chat_pwd_error);
                        String cancelText = context.getString(R.string.cancel);
                        String resetText = context.getString(R.string.chat_pwd_reset_pwd);
                        Paint paint = PaintHolder.PAINT;
                        DialogHelper.showDialog(context, title, message, false, cancelText, resetText, new ChatEventDispatcher(27));
                        ConfigStore.getInstance().putInt(remaining - 1, "wk_chat_pwd_count");
                    }
                } else {
                    // A correct entry restores the full count of 3, so earlier failures do not
                    // carry over to the next prompt.
                    ConfigStore.getInstance().putInt(3, "wk_chat_pwd_count");
                    ((MessageNavigator) request.c).getClass();
                    MessageNavigator.openChat(chatAction);
                }
                ((Dialog) dispatcher.arg2).dismiss();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
