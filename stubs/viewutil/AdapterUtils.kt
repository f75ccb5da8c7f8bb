package viewutil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Stand-in for BaseRecyclerViewAdapterHelper's AdapterUtils.getItemView: inflates an item layout into this parent. */
fun ViewGroup.inflateItemView(layoutResId: Int): View =
    LayoutInflater.from(context).inflate(layoutResId, this, false)
