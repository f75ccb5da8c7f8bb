/*
 * Handles two clicks on a message item, selected by which public constructor was used. Mode 0
 * dismisses the item's popup, logs a touch event and asks the analytics dispatcher to show read
 * details for the message. Mode 1 checks whether the current user may resend in the channel, then
 * shows a send-failure dialog whose text depends on the message status and whose confirm action is
 * a ResendListener.
 */
package app.chat.action

import app.chat.action.ChatMessageAdapter
import app.chat.adapter.ResendListener
import app.analytics.AnalyticsLogger
import android.view.View
import app.media.DialogHelper
import app.media.ToastHelper
import callbacks.ActionCallback
import com.chat.base.R
import com.chat.base.config.AppConfig
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKMsg

/**
 * Mode 0 opens the read details of a message, mode 1 offers to resend a message
 * that failed to send.
 */
class MessageResendClickListener private constructor(
    val mode: Int,
    val provider: BaseMsgItemProvider,
    val message: WKMsg,
) : View.OnClickListener {

    /**
     * Both constructors take the same two types; only their order picks the mode: (provider,
     * message) gives mode 0 and (message, provider) gives mode 1.
     */
    constructor(provider: BaseMsgItemProvider, message: WKMsg) : this(0, provider, message)

    constructor(message: WKMsg, provider: BaseMsgItemProvider) : this(1, provider, message)

    override fun onClick(view: View) {
        val provider = provider
        val wkMsg = message
        when (mode) {
            0 -> {
                // Mode 0 requires the provider's popup to be non-null and the adapter to be a
                // ChatMessageAdapter.
                provider.popup!!.dismiss()
                val dispatcher = AnalyticsLogger.dispatcher
                dispatcher.invokeFirst(null, "chat_activity_touch")
                val messageID = wkMsg.messageID
                val adapter = provider.b()!! as ChatMessageAdapter
                dispatcher.invokeFirst(ActionCallback(27, messageID, adapter), "show_msg_read_detail")
            }

            else -> if (wkMsg.status != 1) {
                // Reached only when the status is not 1; for status 1 the click does nothing.
                val channelID = wkMsg.channelID
                val channelType = wkMsg.channelType
                // Muted members of a group may not resend
                if (channelType.toInt() != 1) {
                    val channel = WKIM.getInstance().channelManager.getChannel(channelID, channelType)
                    val member = WKIM.getInstance().channelMembersManager
                        .getMember(channelID, channelType, AppConfig.getUid())
                    if (member != null) {
                        if (channel != null && channel.forbidden == 1) {
                            val role = member.role
                            // In a forbidden channel only role 1 and role 2 without an expiration
                            // time may resend: role 2 with an expiration of 0 passes, role 2 with
                            // a positive expiration is blocked, and role 0 is always blocked.
                            if (role != 1 && (role != 2 || member.forbiddenExpirationTime > 0L)) {
                                ToastHelper.INSTANCE.show(3, provider.c().getString(R.string.forbidden_can_not_resend))
                                return
                            }
                        } else if (member.forbiddenExpirationTime > 0L) {
                            ToastHelper.INSTANCE.show(3, provider.c().getString(R.string.forbidden_can_not_resend))
                            return
                        }
                    }
                }
                val context = provider.c()
                val resendTipsRes = R.string.str_resend_msg_tips
                var content: String = context.getString(resendTipsRes)
                // Statuses other than 3, 4 and 13 keep the generic resend prompt; status 4 picks
                // the group or user blacklist text by whether the channel type is 2.
                when (wkMsg.status) {
                    2 -> content = provider.c().getString(resendTipsRes)
                    3 -> content = provider.c().getString(R.string.no_relation_group)
                    4 -> content = provider.c().getString(
                        if (wkMsg.channelType.toInt() == 2) R.string.blacklist_group else R.string.blacklist_user
                    )

                    13 -> content = provider.c().getString(R.string.no_relation_user)
                }
                val dialogContext = provider.c()
                val title = provider.c().getString(R.string.msg_send_fail)
                val confirmText = provider.c().getString(R.string.msg_send_fail_resend)
                // Only the dialog is shown here; the resend itself happens in ResendListener if
                // the user confirms.
                DialogHelper.showDialog(dialogContext, title, content, true, "", confirmText, ResendListener(wkMsg, 1))
            }
        }
    }
}
