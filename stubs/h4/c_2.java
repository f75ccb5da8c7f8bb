package h4;

import android.view.View;

/** Stand-in for BaseRecyclerViewAdapterHelper's OnItemLongClickListener (obfuscated name as the app calls it). */
public interface c_2 {
    void b(com.chad.library.adapter.base.e adapter, View view, int position);
}
