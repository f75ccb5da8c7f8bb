package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter as the library's own multi-type adapters extend it
 * (untyped items, BaseViewHolder): the item view type comes from getDefItemViewType, holders from
 * onCreateDefViewHolder, and each holder is filled by convert.
 */
public abstract class BaseQuickAdapter extends c_2<Object> {
    public BaseQuickAdapter(int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }

    protected abstract void convert(BaseViewHolder holder, Object item);

    protected void convert(BaseViewHolder holder, Object item, List<Object> payloads) {
        convert(holder, item);
    }

    @Override
    protected final void j(BaseViewHolder holder, Object item) {
        convert(holder, item);
    }

    @Override
    protected void k(BaseViewHolder holder, Object item, List<Object> payloads) {
        convert(holder, item, payloads);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createBaseViewHolder(view);
    }

    /** Hooks the click listeners of a new holder; subclasses add theirs. */
    protected void bindViewClickListener(BaseViewHolder viewHolder, int viewType) {
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        attachContext(parent.getContext());
        BaseViewHolder holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder, viewType);
        return holder;
    }
}
