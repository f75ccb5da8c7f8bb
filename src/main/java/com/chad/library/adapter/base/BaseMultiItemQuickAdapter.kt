package com.chad.library.adapter.base

import android.util.SparseIntArray
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.util.Preconditions

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import entity.ItemTypeProvider

import kotlin.LazyThreadSafetyMode

import viewutil.inflateItemView

/**
 * RecyclerView Base Adapter
 *
 * Note:
 *  you should implement [ItemTypeProvider] and add the relationship
 *  between the layout and viewType in your [addItemType] method
 */
public abstract class BaseMultiItemQuickAdapter(list: MutableList<Any>?) :
    BaseQuickAdapter(0, list) {

    private val layouts: SparseIntArray by lazy(LazyThreadSafetyMode.NONE) { SparseIntArray() }

    fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }
    //endregion BaseMultiItemQuickAdapter
    //region BaseQuickAdapter
    override fun getDefItemViewType(position: Int): Int {
        return (data[position] as ItemTypeProvider).getItemType()
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutResId: Int = layouts.get(viewType)
        require(layoutResId != 0) {
            android.support.v4.media.session.f_2.v(viewType, Preconditions.zzc.b(""), Preconditions.zzc.b(""))
        }
        return createBaseViewHolder(parent.inflateItemView(layoutResId))
    }
    //endregion BaseQuickAdapter
}
