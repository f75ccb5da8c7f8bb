package h4;

import android.view.View;

/** Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener (obfuscated name as the app calls it). */
public interface b_2 {
    void g(com.chad.library.adapter.base.e adapter, View view, int position);
}
