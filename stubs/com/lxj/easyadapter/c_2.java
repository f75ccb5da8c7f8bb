package com.lxj.easyadapter;

import android.util.SparseArray;

/**
 * Stand-in for easyadapter's MultiItemTypeAdapter (obfuscated name as the app calls it): b holds the header views,
 * e the item click listener.
 */
public class c_2<T> {
    /** Header views by view type. */
    public final SparseArray<Object> b = new SparseArray<>();
    /** The item click listener. */
    public OnItemClickListener e;

    /** Item click listener. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
