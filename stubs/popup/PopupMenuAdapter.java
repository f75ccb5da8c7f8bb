package popup;

import com.chad.library.adapter.base.e;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.entity.PopupMenuItem;

import java.util.List;

/** Stand-in for the menu list adapter of an attach popup: its data are the menu items (plain rows). */
public class PopupMenuAdapter extends e<PopupMenuItem, BaseViewHolder> {
    public PopupMenuAdapter(int layoutResId, List<PopupMenuItem> items) {
        super(layoutResId, items);
    }

    @Override
    protected void j(BaseViewHolder holder, PopupMenuItem item) {
    }
}
