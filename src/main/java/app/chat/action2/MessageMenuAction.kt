/*
 * Handles a tap on one entry of a chat message's popup menu, choosing the behavior from the
 * integer actionType fixed at construction. Every branch first requires target.adapter to be
 * non-null, and most read target.message and the hosting ChatActivity through
 * adapter.conversationContext. Results leave this class in three ways: direct changes to the
 * activity and its input panel (multi-select, edit, reply, copy), named events sent through
 * AnalyticsLogger.dispatcher (sticker, withdraw, forward, pinned view), and JSON requests through
 * ChannelStateRegistry.baseModel, whose reply goes to a callback object. The locals view and s are
 * shared by the edit and copy branches to carry the text being shown.
 */
package app.chat.action2

import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.AnalyticsLogger
import app.chat.action.AnimationUpdateDispatcher
import app.chat.action.ChatItemModel
import app.chat.adapter.ResendListener
import app.chat.state.ChannelApi
import app.chat.state.ChannelStateRegistry
import app.chat2.BubbleTask
import app.chat2.TaskRunner
import app.choose.ChooseChatCallback
import jsons.JsonHelper
import app.media.DialogUtils
import app.media.DisplayUtils
import app.media.ToastHelper
import app.media2.ChatCallbackHandler
import app.scan.ScanResultHandler
import com.chat.base.R
import com.chat.base.base.WKBaseModel
import com.chat.base.entity.PopupMenuItem
import com.chat.base.views.AnimatorEndListener
import com.chat.uikit.chat.ChatActivity
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.db.MsgDbManager
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent
import com.lorvevan.wukongim.msgmodel.WKTextContent

/**
 * Each instance binds one menu entry: target supplies the adapter and message, and actionType
 * picks the branch in onClick. The values 0 to 8 have their own branches, and every other value
 * falls to the else branch.
 */
class MessageMenuAction(@JvmField val target: MessageMenuTarget, @JvmField val actionType: Int) : PopupMenuItem.IClick {

    /**
     * Returns nothing, so results reach the user only through UI changes, dispatched events or
     * request callbacks; a null adapter makes every branch a no-op.
     */
    override fun onClick() {
        var view: TextView? = null
        // s carries the text to edit or copy; it starts empty and stays so in the edit branch for
        // mixed messages without text.
        var s: String? = ""
        // Read once so the multi-select, sticker, withdraw and forward branches share the same
        // dispatcher.
        val dispatcher = AnalyticsLogger.dispatcher
        when (actionType) {
            // 多选
            0 -> {
                val adapter = target.adapter
                if (adapter != null) {
                    val message = target.message
                    // Every index is put into choose mode, but only the entry whose clientMsgNO
                    // equals the pressed message's is pre-checked; with 20 entries and the pressed
                    // message at index 7, all 20 get isChoose and only index 7 gets isChecked.
                    val itemCount = adapter.b.size
                    for (i in 0 until itemCount) {
                        (adapter.b[i] as ChatItemModel).isChoose = true
                        if ((adapter.b[i] as ChatItemModel).wkMsg.clientMsgNO.equals(message.clientMsgNO)) {
                            (adapter.b[i] as ChatItemModel).isChecked = true
                        }
                        // The entry itself is passed as payload, with one notify call per index.
                        adapter.notifyItemChanged(i, adapter.b[i])
                    }
                    adapter.updateChooseState("1")
                    // Assumes the adapter is hosted by a ChatActivity; the cast throws otherwise,
                    // and the later branches make the same assumption.
                    val activity = adapter.conversationContext as ChatActivity
                    val inputPanel = activity.inputPanel
                    inputPanel.menuView.visibility = View.GONE
                    // The input area is swapped for the selection bar: the menu, toolbar, input
                    // layout, floating views and title-bar right views are hidden, and
                    // chooseBottomView is shown.
                    inputPanel.setChooseMode(true)
                    inputPanel.toolbarView.visibility = View.GONE
                    val panelController = inputPanel.panelController
                    panelController.switchLayout.i(-1, true)
                    com.bumptech.glide.c_2.y(inputPanel.inputView)
                    com.bumptech.glide.c_2.v(activity.binding.titleBar.backIv, com.chat.uikit.R.mipmap.ic_close_white)
                    activity.chooseBottomView.visibility = View.VISIBLE
                    activity.inputLayout.visibility = View.GONE
                    activity.topFloatView.visibility = View.GONE
                    activity.bottomFloatView.visibility = View.GONE
                    activity.binding.titleBar.rightIv.visibility = View.GONE
                    activity.binding.titleBar.rightView.visibility = View.GONE
                    // The pinned view is not touched directly; a "hide_pinned_view" event with a
                    // null payload is sent instead.
                    dispatcher.invokeFirst(null, "hide_pinned_view")
                }
            }

            // 添加表情
            1 -> {
                if (target.adapter != null) {
                    // This branch only forwards the message under "add_favorite_sticker"; the
                    // sticker handling belongs to whatever listens for that event.
                    dispatcher.invokeFirst(target.message, "add_favorite_sticker")
                }
            }

            2 -> {
                val adapter = target.adapter
                if (adapter != null) {
                    val message = target.message
                    adapter.conversationContext as ChatActivity
                    // A null message sends no request.
                    if (message != null) {
                        val baseModel = ChannelStateRegistry.baseModel
                        val channelID = message.channelID
                        val channelType = message.channelType
                        val messageID = message.messageID
                        val messageSeq = message.messageSeq
                        val callback = ChatCallbackHandler(24)
                        // The body uses the message's own channel. channelType is a Byte, so it is
                        // widened to Int before boxing (2 becomes Integer 2), and messageSeq is
                        // boxed the same way.
                        val jsonObject = JsonHelper.newObject("channel_id", channelID)
                        jsonObject["channel_type"] = Integer.valueOf(channelType.toInt())
                        jsonObject["message_id"] = messageID
                        jsonObject["message_seq"] = Integer.valueOf(messageSeq)
                        // The service comes from WKBaseModel.createService and is run by the
                        // shared baseModel, which hands the reply to ChatCallbackHandler(24).
                        baseModel.request(
                            WKBaseModel.createService(ChannelApi::class.java).requestMessageAction(jsonObject),
                            callback
                        )
                    }
                }
            }

            // 删除消息
            3 -> {
                val adapter = target.adapter
                if (adapter != null) {
                    val message = target.message
                    val context = adapter.m()
                    // All four dialog strings are loaded from the same context that is passed to
                    // the dialog.
                    val title = adapter.m().getString(R.string.str_delete_message)
                    val content = adapter.m().getString(R.string.str_delete_message_tip)
                    val cancel = adapter.m().getString(R.string.cancel)
                    val delete = adapter.m().getString(R.string.base_delete)
                    androidx.camera.core.impl.utils.executor.j_2.g(adapter.m(), R.color.red)
                    // Nothing is deleted here; the outcome is left to the ResendListener(message,
                    // 0) handed to the dialog.
                    DialogUtils.showDialog(
                        context,
                        title,
                        content,
                        true,
                        cancel,
                        delete,
                        ResendListener(
                            message,
                            0
                        )
                    )
                }
            }

            // 编辑消息
            4 -> {
                val adapter = target.adapter
                if (adapter != null) {
                    val message = target.message
                    val activity = adapter.conversationContext as ChatActivity
                    // Looks up the current user's membership and the channel for the activity's
                    // channel; either lookup may return null.
                    val member = WKIM.getInstance().channelMembersManager
                        .getMember(activity.channelId, activity.channelType, activity.loginUid)
                    val channel = WKIM.getInstance().channelManager.getChannel(activity.channelId, activity.channelType)
                    // 被禁言时不能编辑
                    if (channel != null && member != null
                        && (channel.forbidden == 1 && member.role == 0 || member.forbiddenExpirationTime > 0L)
                    ) {
                        DialogUtils.showSingleBtnDialog(
                            activity,
                            activity.getString(com.chat.uikit.R.string.str_base_tips),
                            activity.getString(com.chat.uikit.R.string.cannot_edit_msg),
                            activity.getString(com.chat.uikit.R.string.sure),
                            null
                        )
                    } else {
                        // Clearing replyMsg keeps reply and edit from being active at the same
                        // time.
                        activity.replyMsg = null
                        if (message != null) {
                            // editMsg is set for any non-null message, but only types 1 and 17 go
                            // on to fill the input panel.
                            activity.editMsg = message
                            val inputPanel = activity.inputPanel
                            val type = message.type
                            if (type == 1 || type == 17) {
                                // Text messages start from displayContent and mixed messages from
                                // their content's title, with "" when the content or the title is
                                // null.
                                var displayContent: String?
                                if (type == 1) {
                                    displayContent = (message.baseContentMsgModel as WKTextContent).displayContent
                                } else if (type == 17) {
                                    val content = (message.baseContentMsgModel as WKMixedMessageContent).content
                                    displayContent = if (content != null) {
                                        content.title ?: ""
                                    } else {
                                        ""
                                    }
                                } else {
                                    displayContent = ""
                                }
                                // A non-empty contentEdit JSON overrides the original text with
                                // its "content" field. optString yields an empty string when the
                                // field is missing, and a parse failure keeps the earlier text.
                                if (!TextUtils.isEmpty(message.remoteExtra.contentEdit)) {
                                    try {
                                        val contentEdit = message.remoteExtra.contentEdit
                                        displayContent = org.json.JSONObject(contentEdit).optString("content")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                val messageType = message.type
                                val context = inputPanel.context
                                // For a mixed message with no text, the preview shows a
                                // placeholder string while s is left unassigned, so the edit box
                                // gets s's initial value; otherwise both show displayContent.
                                if (messageType == 17 && TextUtils.isEmpty(displayContent)) {
                                    displayContent = context.getString(com.chat.uikit.R.string.mix_msg_display)
                                } else {
                                    s = displayContent
                                }
                                // The three preview views are found by tag inside editTopView and
                                // stay null when that view is absent, which is why the later
                                // setters use safe calls.
                                val topView = inputPanel.editTopView
                                val topLeftIv: AppCompatImageView? = if (topView != null) {
                                    topView.findViewWithTag<AppCompatImageView>("topLeftIv")
                                } else {
                                    null
                                }
                                val titleParent = inputPanel.editTopView
                                val topTitleTv: TextView? = if (titleParent != null) {
                                    titleParent.findViewWithTag<AppCompatTextView>("topTitleTv")
                                } else {
                                    null
                                }
                                val contentParent = inputPanel.editTopView
                                if (contentParent != null) {
                                    view = contentParent.findViewWithTag<AppCompatTextView>("contentTv")
                                }
                                topTitleTv?.setText(context.getString(com.chat.uikit.R.string.edit_msg))
                                view?.setText(displayContent)
                                val editText = inputPanel.editText
                                // The text goes in, focus is taken, and the cursor moves to the
                                // end ("hello" puts the selection at 5); an empty s skips
                                // setSelection.
                                editText.setText(s)
                                editText.requestFocus()
                                if (!TextUtils.isEmpty(s)) {
                                    editText.setSelection(s!!.length)
                                }
                                val editTopView = inputPanel.editTopView
                                // The slide-in runs only while editTopView is GONE, so starting an
                                // edit while the bar is already shown does not replay it.
                                if (editTopView != null && editTopView.visibility == View.GONE) {
                                    val animatedView = inputPanel.editTopView
                                    // Animates an int from 0 to 55dp converted to pixels, and
                                    // AnimationUpdateDispatcher(animatedView, 1) receives each
                                    // value.
                                    val values = intArrayOf(0, DisplayUtils.dipToPx(55.0f))
                                    val task = BubbleTask(inputPanel, 14)
                                    animatedView.visibility = View.VISIBLE
                                    val animator = ValueAnimator.ofInt(*values)
                                    animator.addUpdateListener(AnimationUpdateDispatcher(animatedView, 1))
                                    animator.start()
                                    // When the animation ends, AnimatorEndListener runs
                                    // BubbleTask(inputPanel, 14).
                                    animator.addListener(AnimatorEndListener(task, 0))
                                }
                                // The edit icon is set whether or not the animation ran.
                                topLeftIv?.setImageResource(com.chat.uikit.R.mipmap.msg_edit)
                            }
                        }
                    }
                }
            }

            5 -> {
                val adapter = target.adapter
                if (adapter != null) {
                    val message = target.message
                    (adapter.conversationContext as ChatActivity).replyMessage(message)
                }
            }

            // 复制消息
            6 -> {
                val adapter = target.adapter
                if (adapter != null) {
                    val message = target.message
                    if (message != null) {
                        val type = message.type
                        // Only type 1 and type 17 messages are copied; other types do nothing and
                        // show no toast.
                        if (type == 17 || type == 1) {
                            if (type == 17) {
                                // Mixed messages copy the content title. s stays empty when the
                                // content is missing and becomes null when the title is null.
                                val mixedContent = message.baseContentMsgModel as WKMixedMessageContent?
                                if (mixedContent != null) {
                                    val content = mixedContent.content
                                    if (content != null) {
                                        s = content.title
                                    }
                                }
                            } else {
                                // Text messages copy their content, which is replaced by the
                                // edited displayContent when remoteExtra holds an edit model.
                                s = (message.baseContentMsgModel as WKTextContent).content
                                val contentEditMsgModel = message.remoteExtra.contentEditMsgModel
                                if (contentEditMsgModel != null) {
                                    s = contentEditMsgModel.displayContent
                                }
                            }
                            val context: Context = adapter.conversationContext as ChatActivity
                            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // The clip is set first, and the toast follows as confirmation.
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", s))
                            ToastHelper.instance.show(
                                3,
                                context.getString(R.string.copyed)
                            )
                        }
                    }
                }
            }

            // 撤回消息
            7 -> {
                if (target.adapter != null) {
                    val message = target.message
                    // Falls back to clientMsgNO when messageID is empty or "0"; a message with
                    // messageID "0" and clientMsgNO "abc" is withdrawn under "abc". If both are
                    // empty, nothing is sent.
                    var messageID = message.messageID
                    if (TextUtils.isEmpty(messageID) || messageID == "0") {
                        messageID = message.clientMsgNO
                    }
                    if (!TextUtils.isEmpty(messageID)) {
                        val channelID = message.channelID
                        val clientMsgNO = message.clientMsgNO
                        val channelType = message.channelType
                        // WithdrawMessage carries the chosen ID, clientMsgNO and the channel, and
                        // the withdrawal itself is left to the "chat_withdraw_msg" listener.
                        val withdrawMessage = WithdrawMessage()
                        withdrawMessage.messageID = messageID
                        withdrawMessage.channelID = channelID
                        withdrawMessage.clientMsgNO = clientMsgNO
                        withdrawMessage.channelType = channelType
                        dispatcher.invokeFirst(withdrawMessage, "chat_withdraw_msg")
                    }
                }
            }

            // 转发消息
            8 -> {
                val adapter = target.adapter
                if (adapter != null) {
                    val message = target.message
                    var baseContentMsgModel = message.baseContentMsgModel
                    // For text messages, an edited version, when present, is forwarded instead of
                    // the original content.
                    if (message.type == 1) {
                        val remoteExtra = message.remoteExtra
                        if (remoteExtra != null) {
                            val contentEditMsgModel = remoteExtra.contentEditMsgModel
                            if (contentEditMsgModel != null) {
                                baseContentMsgModel = contentEditMsgModel
                            }
                        }
                    }
                    // ChooseChatCallback is wrapped in TaskRunner(chooseCallback, 5) and sent
                    // together with the content inside a ChooseChatRequest under
                    // "chat_show_choose_chat".
                    val chooseCallback = ChooseChatCallback(1, adapter, message)
                    val taskRunner = TaskRunner(chooseCallback, 5)
                    dispatcher.invokeFirst(ChooseChatRequest(taskRunner, baseContentMsgModel), "chat_show_choose_chat")
                }
            }

            else -> {
                // Any actionType outside 0 to 8 lands here, for example 9 or -1.
                val adapter = target.adapter
                if (adapter != null) {
                    val message = target.message
                    val activity = adapter.conversationContext as ChatActivity
                    if (message != null) {
                        // The message is re-read from the local database by clientMsgNO, and the
                        // request is sent only if that stored copy exists and has remoteExtra.
                        val msg = MsgDbManager.getInstance().queryWithClientMsgNo(message.clientMsgNO)
                        if (msg != null && msg.remoteExtra != null) {
                            val baseModel = ChannelStateRegistry.baseModel
                            // Unlike branch 2, the channel ID and type come from the activity
                            // rather than the message, while message_id and message_seq still come
                            // from the pressed message.
                            val channelID = activity.channelId
                            val channelType = activity.channelType
                            val messageID = message.messageID
                            val messageSeq = message.messageSeq
                            // The stored copy msg, not target.message, is passed to
                            // ScanResultHandler together with the activity.
                            val callback = ScanResultHandler(activity, 14, msg, false)
                            val jsonObject = JsonHelper.newObject("channel_id", channelID)
                            jsonObject["channel_type"] = Integer.valueOf(channelType.toInt())
                            jsonObject["message_id"] = messageID
                            jsonObject["message_seq"] = Integer.valueOf(messageSeq)
                            baseModel.request(
                                WKBaseModel.createService(ChannelApi::class.java).requestMessageExtraAction(jsonObject),
                                callback
                            )
                        }
                    }
                }
            }
        }
    }
}
