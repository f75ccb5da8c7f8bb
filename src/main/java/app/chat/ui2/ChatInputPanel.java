package app.chat.ui2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * The chat screen's input area as the message menu drives it: the text field, the menu and toolbar rows, the bar
 * shown over the input while a message is edited, and the panel switcher (keyboard / emoji / more panels).
 */
public class ChatInputPanel {
    public final Context context;
    public final EditText editText;
    public final View inputView;
    public final View menuView;
    public final View toolbarView;
    public final View editTopView;
    public final PanelController panelController = new PanelController();
    /** Multi-select mode: the input is replaced by the selection bar. */
    public boolean chooseMode;

    public ChatInputPanel(Context context, EditText editText, View menuView, View toolbarView, View editTopView) {
        this.context = context;
        this.editText = editText;
        this.inputView = editText;
        this.menuView = menuView;
        this.toolbarView = toolbarView;
        this.editTopView = editTopView;
    }

    public void setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
        editText.setEnabled(!chooseMode);
    }

    /** Switches between the keyboard and the input's panels. */
    public static final class PanelController {
        public final SwitchLayout switchLayout = new SwitchLayout();
    }

    /** The panel switcher: i(panelId, hideKeyboard) shows a panel (-1: none). */
    public static final class SwitchLayout {
        public int current = -1;

        public void i(int panelId, boolean hideKeyboard) {
            current = panelId;
        }
    }
}
