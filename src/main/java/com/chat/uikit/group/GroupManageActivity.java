package com.chat.uikit.group;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.ui.components.SwitchView;

/** Group management screen (plain): a setting switch that the server refused goes back. */
public class GroupManageActivity extends SimpleScreenActivity {
    /** The server refused a setting: the switch goes back and the message shows. */
    public void onSettingFailed(SwitchView switchView, String msg) {
        if (switchView != null) {
            switchView.setChecked(!switchView.isChecked());
        }
        showToast(msg);
    }

    @Override
    protected CharSequence screenTitle() {
        return "Group management";
    }
}
