package auth;

import android.view.View;

import com.chat.base.entity.AppInfo;

import sheet.ChatCallback;
import web.AppAuthCallback;

/** "Allow" button of the web app's authorisation sheet: the app, the page's callback and the sheet. */
public final class AuthConfirmListener implements View.OnClickListener {
    public final AppInfo info;
    public final AppAuthCallback callback;
    public final ChatCallback sheet;

    public AuthConfirmListener(AppInfo info, AppAuthCallback callback, ChatCallback sheet) {
        this.info = info;
        this.callback = callback;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
    }
}
