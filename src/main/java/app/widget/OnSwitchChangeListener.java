package app.widget;

import com.chat.base.ui.components.SwitchView;

/** Told when a switch is turned on or off. */
public interface OnSwitchChangeListener {
    void onCheckedChanged(SwitchView view, boolean isChecked);
}
