package com.chat.base.views;

import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;

import app.media.ToastHelper;

/**
 * What happens after a settings request answers. Kind 4: the PC login's "mute the phone" switch (value: the flag
 * before the change; target: the PC login screen): on success the flag is flipped and kept, and the screen redrawn.
 */
public class ResultAction {
    public final int value;
    public final int kind;
    public final Object target;

    public ResultAction(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    public void onResult(int code, String msg) {
        if (code != 200) {
            if (msg != null && !msg.isEmpty()) {
                ToastHelper.instance.show(msg);
            }
            return;
        }
        run();
    }

    public void run() {
        if (kind == 4) {
            int newValue = value == 1 ? 0 : 1;
            ConfigStore.getInstance().putInt(newValue, AppConfig.getUid() + "_mute_of_app");
            if (target instanceof Refreshable) {
                ((Refreshable) target).refresh();
            }
        }
    }

    /** A screen that redraws itself after the action. */
    public interface Refreshable {
        void refresh();
    }
}
