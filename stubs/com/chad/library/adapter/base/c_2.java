package com.chad.library.adapter.base;

import android.util.SparseArray;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseProviderMultiAdapter (obfuscated name as the app calls it): m holds
 * the item providers by view type.
 */
public abstract class c_2<T> extends e<T, BaseViewHolder> {
    /** mItemProviders. */
    public final Lazy<SparseArray<Object>> m = LazyKt.lazy(SparseArray::new);

    public c_2(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
