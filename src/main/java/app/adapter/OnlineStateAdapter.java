package app.adapter;

import android.view.View;

import com.chat.base.entity.UserLimit;

/** List state that shows friends' online state unless the user's limits hide it. */
public class OnlineStateAdapter {
    public UserLimit userLimit;
    public boolean showOnlineState = true;
    public View recyclerView;
    /** Draws the list again with the current state. */
    public Runnable redraw;

    public View getRecyclerView() {
        return recyclerView;
    }
}
