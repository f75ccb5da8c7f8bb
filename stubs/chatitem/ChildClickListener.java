package chatitem;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Stand-in for BaseRecyclerViewAdapterHelper's child-view click lambda of a provider adapter (plain). */
public final class ChildClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final Object adapter;
    public final BaseItemProvider provider;

    public ChildClickListener(BaseViewHolder holder, Object adapter, BaseItemProvider provider) {
        this.holder = holder;
        this.adapter = adapter;
        this.provider = provider;
    }

    /**
     * Does nothing here, while BRVAH passes the click to the provider's onChildClick.
     */
    @Override
    public void onClick(View v) {
    }
}
