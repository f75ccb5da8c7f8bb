package h4;

import android.view.View;

/** Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener (obfuscated name as the app calls it). */
public interface a_2 {
    void d(com.chad.library.adapter.base.e adapter, View view, int position);
}
