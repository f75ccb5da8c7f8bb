/*
 * Handles long presses in two ways, chosen by kind. Kind 0 treats its arguments as holder, adapter
 * and provider, and forwards a child long press to the provider with the data index. Any other
 * kind treats them as a UserDetailActivity, a TextView and a location array, and shows a copy
 * popup over the text.
 */
package com.chad.library.adapter.base

import android.view.View
import android.widget.TextView

import androidx.camera.core.impl.utils.executor.j_2
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.entity.PopupMenuItem
import com.chat.uikit.R
import com.chat.uikit.user.UserDetailActivity

import app.callback.ActionDispatcher
import app.callback.CallbackDispatcher
import app.media.DialogHolder

class LongClickListener(private val owner: Any, private val kind: Int, private val payload: Any, private val extra: Any) :
    View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = when (kind) {
        0 -> {
            val holder = owner as BaseViewHolder
            val adapter = payload as BaseProviderMultiAdapter
            val provider = extra as BaseItemProvider
            val position = holder.bindingAdapterPosition
            // Without a valid adapter position, the press returns false and is not consumed.
            // Otherwise the header slot is subtracted to get the data index.
            if (position != RecyclerView.NO_POSITION) {
                val index = position - (if (adapter.hasHeaderLayout()) 1 else 0)
                provider.onChildLongClick(holder, view, adapter.data[index], index)
            } else false
        }
        else -> {
            val activity = owner as UserDetailActivity
            // The first FloatArray in extra is passed to the popup as its location.
            val loc = (extra as Array<FloatArray>)[0]
            val tvPre = payload as TextView
            val text = tvPre.text.toString()
            val menuItemList: MutableList<PopupMenuItem> = ArrayList()
            menuItemList.add(PopupMenuItem(R.string.copy, R.mipmap.msg_copy, ActionDispatcher(activity, 10, tvPre, text)))
            tvPre.setBackgroundColor(j_2.g(
                activity,
                R.color.color999
            ))
            // The popup gets one copy item carrying the text, plus a dispatcher callback. The
            // press always returns true.
            DialogHolder.instance.showPopupMenu(tvPre, loc, menuItemList, CallbackDispatcher(29, activity, tvPre))
            true
        }
    }
}
