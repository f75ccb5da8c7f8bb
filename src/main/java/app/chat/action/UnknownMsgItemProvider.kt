/*
 * Renders chat messages of an unrecognised type as a single text bubble. The view is inflated from
 * one layout, then each bind styles the bubble from the neighbouring messages and sets alignment,
 * text size and colour by whether the message was sent, received or neither. Checked items get
 * extra styling at the end of the bind.
 */
package app.chat.action

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Preconditions
import com.chat.base.R
import com.chat.base.msgitem.WKChatIteMsgFromType
import com.chat.base.views.BubbleLayout

class UnknownMsgItemProvider : BaseMsgItemProvider() {

    override fun d(): Int {
        // The same -3 is passed to applyStyle when binding.
        return -3
    }

    override fun createContentView(
        parentView: LinearLayout?,
        from: WKChatIteMsgFromType,
    ): View {
        // attachToRoot is false, so the inflated view is returned unattached and the caller adds
        // it to the parent.
        return LayoutInflater.from(c()).inflate(R.layout.chat_unknown_msg, parentView, false)
    }

    override fun bindContentView(
        position: Int,
        contentView: View,
        uiChatMsgItemEntity: ChatItemModel,
        type: WKChatIteMsgFromType,
    ) {
        // The layout must contain both ids; a missing view throws here.
        val bubbleLayout = contentView.findViewById<BubbleLayout>(R.id.bubbleLayout)!!
        val contentTv = contentView.findViewById<TextView>(R.id.contentTv)!!
        // The bubble shape depends on the previous, current and next messages, so neighbouring
        // bubbles are styled as a group.
        bubbleLayout.applyStyle(
            BaseMsgItemProvider.getMsgBgType(
                uiChatMsgItemEntity.previousMsg,
                uiChatMsgItemEntity.wkMsg,
                uiChatMsgItemEntity.nextMsg
            ),
            type,
            -3
        )
        // Sent messages are end-aligned at 16sp in black, received ones start-aligned at 16sp in
        // colorDark, and any other type is centred at 12sp with a rounded background.
        when (type) {
            WKChatIteMsgFromType.SEND -> {
                bubbleLayout.setGravity(Gravity.END)
                contentTv.setTextSize(16.0f)
                contentTv.setTextColor(
                    androidx.camera.core.impl.utils.executor.j_2.g(
                        c(),
                        R.color.black
                    )
                )
            }

            WKChatIteMsgFromType.RECEIVED -> {
                bubbleLayout.setGravity(Gravity.START)
                contentTv.setTextSize(16.0f)
                contentTv.setTextColor(
                    androidx.camera.core.impl.utils.executor.j_2.g(
                        c(),
                        R.color.colorDark
                    )
                )
            }

            else -> {
                bubbleLayout.setGravity(Gravity.CENTER)
                contentTv.setTextSize(12.0f)
                contentTv.setTextColor(Color.parseColor(Preconditions.zzc.b("")))
                contentTv.setBackgroundResource(R.drawable.radian_normal_layout)
            }
        }
        // Only checked items get the extra styling.
        if (uiChatMsgItemEntity.isChecked) {
            applyCheckedState(bubbleLayout, uiChatMsgItemEntity)
        }
    }
}
