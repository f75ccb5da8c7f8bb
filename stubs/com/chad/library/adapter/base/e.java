package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import app.adapter.module.AdapterModuleProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (obfuscated name as the app calls it): a
 * RecyclerView adapter over the list b that inflates the item layout and hands each holder and item to j().
 */
public abstract class e<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    /** The adapter's data (BaseQuickAdapter.data). */
    public List<T> b;
    protected final int layoutResId;
    private Context context;
    private BaseLoadMoreModule loadMoreModule;

    public e(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.b = data == null ? new ArrayList<>() : data;
    }

    public e(int layoutResId) {
        this(layoutResId, null);
    }

    private RecyclerView recyclerView;
    private Object onItemClickListener;
    private Object onItemLongClickListener;
    private Object onItemChildClickListener;

    /** The adapter's data (BaseQuickAdapter.data). */
    public List<T> getData() {
        return b;
    }

    /** hasHeaderLayout: this stand-in has no header rows. */
    public boolean hasHeaderLayout() {
        return t();
    }

    /** The RecyclerView the adapter is attached to. */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public Object getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(Object listener) {
        onItemClickListener = listener;
    }

    public Object getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(Object listener) {
        onItemLongClickListener = listener;
    }

    public Object getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemChildClickListener(Object listener) {
        onItemChildClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        super.onAttachedToRecyclerView(view);
        recyclerView = view;
        attachContext(view.getContext());
    }

    /** convert: fills one item's views. */
    protected abstract void j(VH holder, T item);

    /** convert with payloads: updates one item's views for a partial change (a full convert by default). */
    protected void k(VH holder, T item, List<Object> payloads) {
        j(holder, item);
    }

    /** removeAt: drops the item at the position and shows the change. */
    public void x(int position) {
        if (position < 0 || position >= b.size()) {
            return;
        }
        b.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, b.size() - position);
    }

    /** The context of the RecyclerView the adapter is attached to. */
    public Context m() {
        return context;
    }

    /** getLoadMoreModule. */
    /** hasHeaderLayout: this stand-in has no header rows. */
    public boolean t() {
        return false;
    }

    public BaseLoadMoreModule p() {
        if (loadMoreModule == null) {
            loadMoreModule = this instanceof AdapterModuleProvider
                    ? ((AdapterModuleProvider) this).createModule(this) : new BaseLoadMoreModule();
        }
        return loadMoreModule;
    }

    /** addData: appends the items and shows them. */
    public void e(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = b.size();
        b.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    /** Layout of the items of one view type; the single item layout unless a subclass maps types. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        return (VH) new BaseViewHolder(view);
    }

    void attachContext(Context parentContext) {
        if (context == null) {
            context = parentContext;
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        attachContext(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        j(holder, b.get(position));
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            j(holder, b.get(position));
        } else {
            k(holder, b.get(position), payloads);
        }
    }

    @Override
    public int getItemCount() {
        return b.size();
    }
}
