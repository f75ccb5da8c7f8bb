package widget;

import com.chat.base.ui.components.SwitchView;

/** Told when a switch view is turned on or off. */
public interface SwitchChangeListener {
    void onCheckedChanged(SwitchView view, boolean checked);
}
