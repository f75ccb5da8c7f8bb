/*
 * Routes each chat list row to an item provider registered for its view type, and updates chat
 * state when rows come on screen. getDefItemViewType maps every ChatItemModel to a type,
 * onCreateDefViewHolder inflates the matching provider's layout, and convert hands binding to that
 * provider, with a payload path for partial refreshes. When a row attaches, the adapter updates
 * state held on the hosting ChatActivity: read-receipt ids, burn-after-reading timers, reminders,
 * the highest read and visible sequence numbers and the unread count. It then asks the activity to
 * refresh. Providers must be added before views are created, and the concrete adapter must be a
 * ChatMessageAdapter.
 */
package com.chad.library.adapter.base

import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.util.Preconditions
import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.AnalyticsLogger

import app.chat.action.ChatMessageAdapter

import app.chat.action.BaseMsgItemProvider
import app.chat.action.ChatItemModel
import chatitem.ChildClickListener
import app.chat.action.DispatchClickListener
import chatitem.DispatchLongClickListener

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.R
import com.chat.base.msgitem.WKChatIteMsgFromType
import com.chat.base.ui.components.AvatarView
import com.chat.base.ui.components.CheckBox
import com.chat.base.ui.components.RoundTextView
import com.chat.base.ui.components.SecretDeleteTimer
import com.chat.base.views.ChatItemView
import com.chat.uikit.chat.ChatActivity
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKMsg
import com.lorvevan.wukongim.entity.WKMsgSetting
import com.lorvevan.wukongim.entity.WKReminder

import kotlin.LazyThreadSafetyMode

import reaction.ReactionViewData

import util.ListUtils

import viewutil.inflateItemView

/**
 * RecyclerView Base Adapter
 */
public abstract class BaseProviderMultiAdapter : BaseQuickAdapter(0, null) {

    /**
     * Providers are keyed by view type. LazyThreadSafetyMode.NONE does no synchronization, so the
     * first access must not race across threads.
     */
    private val mItemProviders by lazy(LazyThreadSafetyMode.NONE) { SparseArray<BaseItemProvider>() }

    /**
     * Returns null when no provider is registered for viewType. Callers either check for null or
     * assert non-null.
     */
    fun getItemProvider(viewType: Int): BaseItemProvider? {
        return mItemProviders.get(viewType)
    }

    /**
     * The adapter is handed to the provider before it is stored. The key is whatever provider.d()
     * returns, and a later provider with the same key replaces the earlier one.
     */
    fun addItemProvider(provider: BaseItemProvider) {
        provider.setAdapter(this)
        mItemProviders.put(provider.d(), provider)
    }
    //endregion BaseProviderMultiAdapter
    //region BaseQuickAdapter
    override fun getDefItemViewType(position: Int): Int {
        // Chooses the view type in a fixed order. A revoked message is -5 whatever its type. A
        // type the adapter has a provider for keeps its own value. An unregistered type from 1000
        // to 2000 becomes 0, for example 1500 gives 0. Anything else, such as 2500, gives -3.
        val list = data
        // This cast throws unless the concrete subclass is a ChatMessageAdapter.
        val chatAdapter = this as ChatMessageAdapter
        val msg = (list[position] as ChatItemModel).wkMsg
        return if (msg.remoteExtra != null && msg.remoteExtra.revoke == 1) {
            -5
        } else if (chatAdapter.getProviderMap().containsKey(msg.type)) {
            msg.type
        } else if (msg.type >= 1000 && msg.type <= 2000) {
            0
        } else {
            -3
        }
    }

    /**
     * Throws IllegalStateException from checkNotNull when no provider is registered for viewType.
     * The provider's context is set from the parent before its layout is inflated.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemProvider = getItemProvider(viewType)
        checkNotNull(itemProvider) {
            android.support.v4.media.session.f_2.v(viewType, Preconditions.zzc.b(""), Preconditions.zzc.b(""))
        }
        itemProvider.context = parent.context
        return BaseViewHolder(
            parent.inflateItemView(itemProvider.layoutId)
        )
    }

    /**
     * Does all read, timer, reminder and unread bookkeeping each time a row becomes visible. It
     * requires the provider to be a BaseMsgItemProvider, its adapter to be a ChatMessageAdapter,
     * and that adapter's conversationContext to be a ChatActivity.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        var unreadChanged = false
        super.onViewAttachedToWindow(holder)
        val provider = getItemProvider(holder.itemViewType)
        if (provider != null) {
            val adapter = (provider as BaseMsgItemProvider).getAdapter() as ChatMessageAdapter
            // Converts the holder position to a data index by removing the header slot. With a
            // header, position 5 maps to data index 4. Out-of-range results skip all work.
            val position = holder.bindingAdapterPosition - (if (adapter.hasHeaderLayout()) 1 else 0)
            if (position >= 0 && position < adapter.data.size) {
                val msg: WKMsg? = (adapter.data[position] as ChatItemModel).wkMsg
                val activity = adapter.conversationContext as ChatActivity
                if (msg != null) {
                    if (!TextUtils.isEmpty(msg.messageID) && !activity.hidePinnedTip) {
                        AnalyticsLogger.instance.invokeFirst(msg.messageID, "tip_pinned_message")
                    }
                    val readed = msg.remoteExtra.readed
                    val setting: WKMsgSetting? = msg.setting
                    val receipt: Any = if (setting != null) setting.receipt else Preconditions.zzc.b("")
                    val fromEmpty = TextUtils.isEmpty(msg.fromUID)
                    val loginUid = activity.loginUid
                    Log.d(
                        "ReportRead",
                        String.format(
                            Preconditions.zzc.b(""),
                            readed,
                            receipt,
                            if (fromEmpty) Preconditions.zzc.b("") else msg.fromUID == loginUid
                        )
                    )
                    // A message is queued for a read report only when it is unread, asks for a
                    // receipt, and has a sender other than the logged-in user.
                    if (msg.remoteExtra.readed == 0) {
                        val receiptSetting: WKMsgSetting? = msg.setting
                        if (receiptSetting != null && receiptSetting.receipt == 1 && !TextUtils.isEmpty(msg.fromUID)
                            && msg.fromUID != loginUid
                        ) {
                            Log.d("ReportRead", Preconditions.zzc.b(""))
                            val readMsgIds = activity.readMsgIds
                            val size = readMsgIds.size
                            var index = 0
                            // Scans readMsgIds linearly and appends the id only if no entry
                            // matches, so the same message is never queued twice.
                            while (true) {
                                if (index >= size) {
                                    Log.d("ReportRead", Preconditions.zzc.b(""))
                                    readMsgIds.add(msg.messageID)
                                    break
                                }
                                if ((readMsgIds[index] as String) == msg.messageID) {
                                    break
                                }
                                index++
                            }
                        }
                    }
                    // Burn-after-reading messages start their delete timer once they are shown
                    if (msg.flame == 1 && msg.viewed == 0) {
                        val type = msg.type
                        // Types 2, 5 and 4 are left out of this branch, so they are not marked
                        // viewed and get no timer here.
                        if (type != 2 && type != 5 && type != 4) {
                            msg.viewed = 1
                            msg.viewedAt = System.currentTimeMillis()
                            val chatAdapter = activity.chatAdapter
                            val itemModel = chatAdapter.data[position] as ChatItemModel
                            val layoutManager = chatAdapter.recyclerView.layoutManager as LinearLayoutManager?
                            if (layoutManager != null) {
                                // Looks the view up by the holder's adapter position, which still
                                // includes the header slot, not by the data index.
                                val view = layoutManager.findViewByPosition(holder.bindingAdapterPosition)
                                var timer: SecretDeleteTimer? = null
                                val group: ViewGroup? = if (view != null) {
                                    view.findViewById<LinearLayout>(R.id.wkBaseContentLayout)
                                } else {
                                    null
                                }
                                if (group != null && chatAdapter.getProviderMap()[itemModel.wkMsg.type] != null) {
                                    val fromType = BaseMsgItemProvider.getMsgFromType(itemModel.wkMsg)
                                    // The timer is searched for only when the content layout has
                                    // more than one child. It is taken from child 0 for sent
                                    // messages and child 1 for received ones, and used only if
                                    // that child is a SecretDeleteTimer.
                                    if (group.childCount > 1) {
                                        if (fromType == WKChatIteMsgFromType.SEND) {
                                            val childAt = group.getChildAt(0)
                                            if (childAt is SecretDeleteTimer) {
                                                timer = childAt
                                            }
                                        } else if (fromType == WKChatIteMsgFromType.RECEIVED) {
                                            val childAt = group.getChildAt(1)
                                            if (childAt is SecretDeleteTimer) {
                                                timer = childAt
                                            }
                                        }
                                    }
                                    if (timer != null) {
                                        timer.visibility = View.VISIBLE
                                        val itemMsg = itemModel.wkMsg
                                        val clientMsgNO = itemMsg.clientMsgNO
                                        timer.startTimer(itemMsg.flameSecond, itemMsg.viewedAt, clientMsgNO)
                                    }
                                }
                            }
                            // Stores the viewed flag and time through the message manager. This
                            // runs even when no timer view was found.
                            WKIM.getInstance().msgManager.updateViewedAt(1, msg.viewedAt, msg.clientMsgNO)
                        }
                    }
                    // Type 1 messages are marked viewed on the object here, without the
                    // updateViewedAt call used above.
                    if (msg.viewed == 0 && msg.type == 1) {
                        msg.viewed = 1
                    }
                    val reminderList = activity.reminderList
                    val hasReminders = ListUtils.isNotEmpty(reminderList)
                    val doneReminderIds = activity.doneReminderIds
                    var remindersChanged = false
                    // Removes every reminder for this message. Each one that is not yet done has
                    // its id added to doneReminderIds.
                    if (hasReminders && !TextUtils.isEmpty(msg.messageID)) {
                        var index = 0
                        while (index < reminderList.size) {
                            if ((reminderList[index] as WKReminder).messageID == msg.messageID) {
                                if ((reminderList[index] as WKReminder).done == 0) {
                                    doneReminderIds.add((reminderList[index] as WKReminder).reminderID)
                                }
                                reminderList.removeAt(index)
                                // Steps back after removeAt so the element that moved into this
                                // slot is checked next. For [A, B, C] with A and B matching, index
                                // goes 0, then -1, then 0 again, so B is checked.
                                index--
                                remindersChanged = true
                            }
                            index++
                        }
                    }
                    val undoneReminderList = activity.undoneReminderList
                    var undoneRemindersChanged = false
                    // Removes only the first undone reminder for this message. The break stops the
                    // loop before the shifted indices or the shrunken list can be read with the
                    // stale size.
                    if (ListUtils.isNotEmpty(undoneReminderList) && !TextUtils.isEmpty(msg.messageID)) {
                        val size = undoneReminderList.size
                        for (index in 0 until size) {
                            val reminder = undoneReminderList[index] as WKReminder
                            if (reminder.messageID == msg.messageID && reminder.done == 0) {
                                doneReminderIds.add(reminder.reminderID)
                                undoneReminderList.removeAt(index)
                                undoneRemindersChanged = true
                                break
                            }
                        }
                    }
                    // Both maxima only ever grow. maxReadMsgSeq is compared as a Long and
                    // maxVisibleMsgSeq as an Int.
                    val messageSeq = msg.messageSeq
                    val seq = messageSeq.toLong()
                    if (seq > activity.maxReadMsgSeq) {
                        activity.maxReadMsgSeq = seq
                    }
                    if (messageSeq > activity.maxVisibleMsgSeq) {
                        activity.maxVisibleMsgSeq = messageSeq
                    }
                    // When the visible sequence orders before minOrderSeq, it is pulled back to
                    // one below the reliable sequence for minOrderSeq. If that reliable sequence
                    // is 80, the result is 79.
                    if (activity.maxVisibleMsgSeq != 0 && WKIM.getInstance().msgManager.getMessageOrderSeq(
                            activity.maxVisibleMsgSeq,
                            activity.channelId,
                            activity.channelType
                        ) < activity.minOrderSeq
                    ) {
                        activity.maxVisibleMsgSeq =
                            WKIM.getInstance().msgManager.getReliableMessageSeq(activity.minOrderSeq).toInt() - 1
                    }
                    // unreadCount becomes lastMsgSeq minus the visible sequence, with a floor of
                    // 0. For example, 120 − 115 gives 5, and 120 − 125 gives 0. A refresh is
                    // flagged whenever the count started above 0, even if it did not change.
                    if (activity.unreadCount > 0) {
                        val visibleSeq = activity.maxVisibleMsgSeq
                        if (visibleSeq != 0) {
                            activity.unreadCount = activity.lastMsgSeq - visibleSeq
                        }
                        if (activity.unreadCount < 0) {
                            activity.unreadCount = 0
                        }
                        unreadChanged = true
                    }
                    // Refreshes happen after all state is updated, in this order: undone
                    // reminders, unread count, reminders.
                    if (undoneRemindersChanged) {
                        activity.refreshUndoneReminders()
                    }
                    if (unreadChanged) {
                        activity.refreshUnreadCount()
                    }
                    if (remindersChanged) {
                        activity.refreshReminders()
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val type = holder.itemViewType
        getItemProvider(type)
    }

    /**
     * Item click and long-click dispatchers are installed only when no custom listener is set.
     * Child views are made clickable and wired to the provider only without a custom child
     * listener. Child long-click views are always wired for registered providers.
     */
    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        if (getOnItemClickListener() == null) {
            viewHolder.itemView.setOnClickListener(
                DispatchClickListener(2, viewHolder, this)
            )
        }
        if (getOnItemLongClickListener() == null) {
            viewHolder.itemView.setOnLongClickListener(
                DispatchLongClickListener(1, viewHolder, this)
            )
        }
        // Without a provider for this type, the method returns here, which also skips the child
        // long-click wiring below.
        if (getOnItemChildClickListener() == null) {
            //如果没有自定义点击子控件监听器，在此处理。
            val provider = getItemProvider(viewType) ?: return
            for (id in provider.getChildClickViewIds()) {
                val view = viewHolder.itemView.findViewById<View>(id)
                if (view != null) {
                    if (!view.isClickable) {
                        view.isClickable = true
                    }
                    view.setOnClickListener(
                        ChildClickListener(viewHolder, this, provider)
                    )
                }
            }
        }
        // Each listed child becomes long-clickable and reports through LongClickListener kind 0,
        // which passes the data index to the provider.
        if (getItemProvider(viewType) != null) {
            for (id in getItemProvider(viewType)!!.getChildLongClickViewIds()) {
                val view = viewHolder.itemView.findViewById<View>(id)
                if (view != null) {
                    if (!view.isLongClickable) {
                        view.isLongClickable = true
                    }
                    view.setOnLongClickListener(
                        LongClickListener(viewHolder, 0, this, getItemProvider(viewType)!!)
                    )
                }
            }
        }
    }

    /**
     * Asserts a provider exists for the holder's type, which holds when the holder was created by
     * onCreateDefViewHolder.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        getItemProvider(holder.itemViewType)!!.convert(holder, item)
    }

    /**
     * Partial refresh. It reads only payloads[0], which must exist and be a ChatItemModel. The
     * item itself must also be a ChatItemModel, or the cast throws.
     */
    override fun convert(holder: BaseViewHolder, item: Any, payloads: MutableList<Any>) {
        val provider: BaseMsgItemProvider = getItemProvider(holder.itemViewType)!! as BaseMsgItemProvider
        item as ChatItemModel
        val payloadModel = payloads[0] as ChatItemModel
        val showType = BaseMsgItemProvider.getMsgFromType(payloadModel.wkMsg)
        // The flag is cleared before the avatar layout and reaction view are rebuilt, so the same
        // payload does not trigger a second rebuild.
        if (payloadModel.isRefreshReaction) {
            if (holder.getViewOrNull<View>(R.id.avatarView) != null) {
                payloadModel.isRefreshReaction = false
                provider.updateAvatarLayout(payloadModel, showType, holder.getView<AvatarView>(R.id.avatarView))
                AnalyticsLogger.instance.invokeFirst(
                    ReactionViewData(
                        holder.getView<FrameLayout>(R.id.reactionsView),
                        showType,
                        provider.getAdapter() as ChatMessageAdapter,
                        payloadModel.wkMsg.reactionList
                    ),
                    "show_msg_reaction"
                )
            }
        }
        if (payloadModel.isRefreshAvatarAndName) {
            if (holder.getViewOrNull<View>(R.id.avatarView) != null) {
                BaseMsgItemProvider.setAvatar(payloadModel, holder.getView<AvatarView>(R.id.avatarView))
                // The sender name is set only when the name view exists and the type is not 1, -4
                // or 14. Otherwise the content layout is updated, if present.
                if (holder.getViewOrNull<View>(R.id.receivedNameTv) != null && payloadModel.wkMsg.type != 1 && payloadModel.wkMsg.type != -4 && payloadModel.wkMsg.type != 14) {
                    BaseMsgItemProvider.setFromName(
                        payloadModel,
                        showType,
                        holder.getView<TextView>(R.id.receivedNameTv),
                        holder.getView<RoundTextView>(R.id.categoryTv)
                    )
                } else if (holder.getViewOrNull<View>(R.id.wkBaseContentLayout) != null) {
                    val contentLayout = holder.getView<LinearLayout>(R.id.wkBaseContentLayout)
                    holder.bindingAdapterPosition
                    provider.updateContentLayout(
                        contentLayout,
                        payloadModel,
                        showType
                    )
                }
                payloadModel.isRefreshReaction = false
            }
        }
        // Checkbox state is applied on every payload bind. When the row has a group layout, that
        // layout's selection callback is set to forward to provider.onClick with this payload and
        // holder.
        if (holder.getViewOrNull<View>(R.id.checkBox) != null) {
            provider.setCheckBox(
                payloadModel,
                showType,
                holder.getView<CheckBox>(R.id.checkBox),
                holder.getView<View>(R.id.viewContentLayout)
            )
            if (holder.getViewOrNull<View>(R.id.viewGroupLayout) != null) {
                val groupLayout = holder.getView<ChatItemView>(R.id.viewGroupLayout)
                groupLayout.checkBoxVisible = !payloadModel.checkBoxHidden
                groupLayout.listener = { isAll -> provider.onClick(isAll, payloadModel, holder) }
            }
        }
    }
    //endregion BaseQuickAdapter

}
