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
 * RecyclerView adapter over the list b that inflates the item layout and hands each holder and item to j(). Taps on
 * an item, long presses and taps on the child views named by addChildClickViewIds go to the listeners set, under
 * whichever of the app's listener names they implement.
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
    private final java.util.LinkedHashSet<Integer> childClickViewIds = new java.util.LinkedHashSet<>();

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

    /** addChildClickViewIds: taps on these child views of an item go to the child click listener. */
    public void addChildClickViewIds(int... ids) {
        for (int id : ids) {
            childClickViewIds.add(id);
        }
    }

    /** Hooks a new holder's views to the click listeners set. */
    @SuppressWarnings("unchecked")
    protected void bindViewClickListener(VH holder, int viewType) {
        e<T, VH> adapter = this;
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onItemClickListener instanceof h4.b_2) {
                    ((h4.b_2) onItemClickListener).g(adapter, v, position);
                } else if (onItemClickListener instanceof listener.ItemClickListener) {
                    ((listener.ItemClickListener) onItemClickListener).onItemClick(adapter, v, position);
                }
            });
        }
        if (onItemLongClickListener instanceof h4.c_2) {
            holder.itemView.setOnLongClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    ((h4.c_2) onItemLongClickListener).b(adapter, v, position);
                }
                return position != RecyclerView.NO_POSITION;
            });
        }
        if (onItemChildClickListener == null) {
            return;
        }
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            child.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onItemChildClickListener instanceof h4.a_2) {
                    ((h4.a_2) onItemChildClickListener).d(adapter, v, position);
                } else if (onItemChildClickListener instanceof listener.ItemChildClickListener) {
                    ((listener.ItemChildClickListener) onItemChildClickListener).onAgreeClick(adapter, v, position);
                } else if (onItemChildClickListener instanceof listener.ItemClickListener) {
                    ((listener.ItemClickListener) onItemChildClickListener).onItemChildClick(adapter, v, position);
                }
            });
        }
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
        VH holder = createBaseViewHolder(view);
        bindViewClickListener(holder, viewType);
        return holder;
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
