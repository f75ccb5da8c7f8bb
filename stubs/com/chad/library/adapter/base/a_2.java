package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import entity.ItemTypeProvider;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter (obfuscated name as the app calls it): each
 * item (an ItemTypeProvider) is shown with the layout added for its type by C(type, layout) (addItemType).
 */
public abstract class a_2<T, VH extends BaseViewHolder> extends e<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public a_2(List<T> data) {
        super(0, data);
    }

    /** addItemType. */
    public final void C(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = b.get(position);
        return item instanceof ItemTypeProvider ? ((ItemTypeProvider) item).getItemType() : 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        int layout = layouts.get(viewType);
        if (layout == 0) {
            throw new IllegalArgumentException("no layout for view type " + viewType);
        }
        return layout;
    }
}
