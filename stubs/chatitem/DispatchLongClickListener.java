package chatitem;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Stand-in for BaseRecyclerViewAdapterHelper's item long-click lambda of a provider adapter (plain). */
public final class DispatchLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final BaseViewHolder holder;
    public final Object adapter;

    public DispatchLongClickListener(int kind, BaseViewHolder holder, Object adapter) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * Always false here, while BRVAH returns the provider's onLongClick result.
     */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
