package tab;

import com.chat.uikit.TabActivity;

/** Item-selection listener of the home screen's bottom navigation; the home screen handles the selection. */
public class TabSelectedListener {
    public final TabActivity activity;

    public TabSelectedListener(TabActivity activity) {
        this.activity = activity;
    }
}
