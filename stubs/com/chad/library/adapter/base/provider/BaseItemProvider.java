package com.chad.library.adapter.base.provider;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseItemProvider: one view type of a provider-based multi-type
 * adapter. d() is the view type (itemViewType), c() the context (as the app calls them).
 */
public abstract class BaseItemProvider extends a_2<Object> {
    private Context context;
    private Object adapter;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The context of the list this provider draws into. */
    public Context c() {
        return context;
    }

    /** itemViewType. */
    public abstract int d();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, Object item);

    public Object getAdapter() {
        return adapter;
    }

    public void setAdapter(Object adapter) {
        this.adapter = adapter;
    }

    public List<Integer> getChildClickViewIds() {
        return new ArrayList<>();
    }

    public List<Integer> getChildLongClickViewIds() {
        return new ArrayList<>();
    }

    /** A tap on a row of this view type, when the adapter has no item click listener. */
    public void onClick(BaseViewHolder helper, View view, Object data, int position) {
    }

    /** A long press on one of the child views of getChildLongClickViewIds(); true when it was handled. */
    public boolean onChildLongClick(BaseViewHolder helper, View view, Object data, int position) {
        return false;
    }
}
