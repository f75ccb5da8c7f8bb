/*
 * Handles clicks on the PC login view, with the action chosen by the mode passed in. Modes 0 and 3
 * finish the screen. Mode 3 then passes ChatViewOptions for the personal "fileHelper" channel to
 * the logger under "chat_show_chat_view". Mode 1 sends a toggled app mute value to the server,
 * mode 2 asks the server to end the PC login, and any other mode goes to the activity's option
 * handler. The two request modes go through ModelHolder.model and a LoginService created on each
 * click.
 */
package app.login.listener;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;
import com.chat.base.views.ResultAction;
import com.chat.login.ui.PCLoginViewActivity;
import com.google.android.material.internal.c_2;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lxj.easyadapter.b_2;

import app.analytics.AnalyticsLogger;
import app.callback.ResultCallback;
import app.chat.action2.ChatViewOptions;
import app.login.model.LoginService;
import app.login.model.ModelHolder;

public final class PCLoginClickListener implements View.OnClickListener {
    public final int mode;
    public final PCLoginViewActivity activity;

    public PCLoginClickListener(PCLoginViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        PCLoginViewActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.finish();
                return;
            case 1: {
                // The key is built from the current uid, so each account reads its own mute flag.
                int muteOfApp = ConfigStore.getInstance().getInt(AppConfig.getUid() + "_mute_of_app");
                WKBaseModel model = ModelHolder.model;
                // Toggle the stored mute flag
                int newValue = muteOfApp == 1 ? 0 : 1;
                // The action is given the value read before the toggle, not newValue.
                ResultAction action = new ResultAction(muteOfApp, 4, activity);
                JSONObject object = new JSONObject();
                object.put("mute_of_app", Integer.valueOf(newValue));
                model.request(WKBaseModel.createService(LoginService.class).updateMuteOfApp(object),
                        new b_2(action, 6));
                return;
            }
            case 2: {
                WKBaseModel model = ModelHolder.model;
                ResultCallback callback = new ResultCallback(activity, 25);
                model.request(WKBaseModel.createService(LoginService.class).quitPcLogin(),
                        new c_2(callback, 7));
                return;
            }
            case 3:
                // The screen is finished before the chat view is requested.
                activity.finish();
                AnalyticsLogger.instance.invokeFirst(new ChatViewOptions(activity, "fileHelper", WKChannelType.PERSONAL, 0L, false),
                        "chat_show_chat_view");
                return;
            default:
                PCLoginViewActivity.onOptionClick(activity);
                return;
        }
    }
}
