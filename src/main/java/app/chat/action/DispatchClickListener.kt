/*
 * Routes one click to one of seventeen actions, chosen by kind and acting on target and arg, which
 * each branch casts to the types that kind expects. The actions dismiss popups and dialogs before
 * running menu callbacks, forward list clicks to item providers or item listeners, open previews
 * of videos and pinned media, and start the user detail or multi-forward detail screens. Kinds
 * outside 0 to 15 fall through to the multi-forward branch.
 */
package app.chat.action

import app.chat.action.ChatMessageAdapter
import adapters.ContextHolder
import adapters.ContextProvider
import app.analytics.AnalyticsLogger
import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import app.chat.callback2.MultiCallback
import app.chat.ui3.ContextSource
import app.chat.ui3.MultiForwardSource
import app.chat2.ChatBubbleHolder
import app.media.DialogHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.config.AppConfig
import com.chat.base.entity.AppVersion
import com.chat.base.entity.PopupMenuItem
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.chat.ChatMultiForwardDetailActivity
import com.chat.uikit.chat.msgmodel.WKCardContent
import com.chat.uikit.enity.WKPinnedMsg
import com.chat.uikit.setting.TestActivity
import com.chat.uikit.user.UserDetailActivity
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.qcloud.tuikit.tuicallkit.state.UserState
import com.tencent.qcloud.tuikit.tuicallkit.view.component.inviteuser.GroupMemberInfo
import com.tencent.qcloud.tuikit.tuicallkit.view.component.inviteuser.SelectGroupMemberAdapter
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.MultiCallVideoLayout
import com.lorvevan.wukongim.msgmodel.WKVideoContent
import java.io.File
import java.util.Random
import media.parser.Refreshable
import snackbar.ToggleListener
import widget.ChatPresenter

/** Click listener whose action on [target] and [arg] is selected by [kind]. */
class DispatchClickListener(
    val kind: Int,
    val target: Any,
    val arg: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = target
        val arg = arg
        when (kind) {
            0 -> {
                // The popup, when present, is dismissed before the menu item's action runs, and
                // the touch event is logged after it.
                val popup = (target as BaseMsgItemProvider).popup
                if (popup != null) {
                    popup.dismiss()
                }
                (arg as PopupMenuItem).iClick.onClick()
                AnalyticsLogger.dispatcher.invokeFirst(null, "chat_activity_touch")
            }

            1 -> {
                // The provider's adapter must be a ChatMessageAdapter whose chat context is a
                // ChatActivity; the avatar click is reported with the sender's uid.
                val adapter = (target as BaseMsgItemProvider).b() as ChatMessageAdapter
                val fromUID = (arg as ChatItemModel).wkMsg.fromUID
                (adapter.chatContext as ChatActivity).onAvatarClick(fromUID, false)
            }

            2 -> {
                val viewHolder = target as BaseViewHolder
                val adapter = arg as com.chad.library.adapter.base.BaseProviderMultiAdapter
                val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                // -1 is RecyclerView.NO_POSITION, meaning the holder is not bound to an item, so
                // the click is ignored.
                if (bindingAdapterPosition != -1) {
                    // Positions are shifted by one when a header is shown
                    val position = bindingAdapterPosition - (if (adapter.t()) 1 else 0)
                    val itemViewType = viewHolder.itemViewType
                    val itemProvider = adapter.getItemProvider(itemViewType)
                    // A view type with no registered provider makes the click do nothing.
                    itemProvider?.onClick(viewHolder, view, adapter.b[position], position)
                }
            }

            3 -> {
                val adapter = target as com.lxj.easyadapter.c_2<*>
                val holder = arg as com.lxj.easyadapter.d_2
                // Without a listener the click is ignored.
                if (adapter.e != null) {
                    // The size of adapter.b is subtracted from the adapter position: position 3
                    // with a size of 1 is reported as item 2.
                    val position = holder.adapterPosition - adapter.b.size()
                    adapter.e!!.onItemClick(position)
                }
            }

            4 -> SelectGroupMemberAdapter.b(
                target as SelectGroupMemberAdapter.GroupMemberViewHolder,
                arg as GroupMemberInfo,
                view
            )

            5 -> MultiCallVideoLayout.g(target as MultiCallVideoLayout, arg as UserState.User, view)

            6 -> {
                val random = arg as Random
                TestActivity.onRandomClick(target as TestActivity, random)
            }

            // A forced version (is_force equal to 1) keeps the dialog open; any other value
            // dismisses it.
            7 -> if ((target as AppVersion).is_force != 1) {
                (arg as AlertDialog).dismiss()
            }

            8 -> {
                val bar = target as ToggleListener
                (arg as View.OnClickListener).onClick(view)
                bar.notifyDismiss(1)
            }

            9 -> {
                val popup = (target as DialogHelper).popup
                // Unlike kind 0, the menu action runs only when a popup exists.
                if (popup != null) {
                    popup.dismiss()
                    (arg as PopupMenuItem).iClick.onClick()
                }
            }

            10 -> {
                ((target as MultiCallback).target as ChatPresenter).closeAction.run()
                (arg as Refreshable).refresh()
            }

            11 -> {
                val holder = target as ChatBubbleHolder
                // The selection is reported before the panel is hidden, and a null panel is
                // tolerated.
                holder.onSelect.invoke(arg as String)
                val panelView = holder.panelView
                if (panelView != null) {
                    panelView.visibility = View.GONE
                }
            }

            12 -> {
                val videoContent = target as WKVideoContent
                val showUrl: String = if (!TextUtils.isEmpty(videoContent.localPath)) {
                    if (!File(videoContent.localPath).exists()) AppConfig.getFullUrl(videoContent.url)
                    else videoContent.localPath
                } else {
                    AppConfig.getFullUrl(videoContent.url)
                }
                val context = (arg as ContextProvider).m()
                // Prefer the downloaded file, fall back to the remote url
                val media: LocalMedia = if (!TextUtils.isEmpty(videoContent.localPath)) {
                    // A local path whose file no longer exists falls back to the remote url, as
                    // does an empty path; the result is shown as a one-item list.
                    if (!File(videoContent.localPath).exists()) {
                        LocalMedia.generateHttpAsLocalMedia(AppConfig.getFullUrl(videoContent.url))
                    } else {
                        LocalMedia.generateLocalMedia(context, videoContent.localPath)
                    }
                } else {
                    LocalMedia.generateHttpAsLocalMedia(AppConfig.getFullUrl(videoContent.url))
                }
                val list = ArrayList<LocalMedia>()
                list.add(media)
                androidx.core.util.c_2.i(context, 0, list, null)
            }

            13 -> {
                val adapter = target as ContextProvider
                val intent = Intent(adapter.m(), UserDetailActivity::class.java)
                val card = arg as WKCardContent
                // The card's uid, vercode and name become extras for the user detail screen; kind
                // 15 does the same with a context from a ContextSource.
                intent.putExtra("uid", card.uid)
                intent.putExtra("vercode", card.vercode)
                intent.putExtra("name", card.name)
                adapter.m().startActivity(intent)
            }

            14 -> {
                val context = (target as ContextHolder).m()
                val payload = (arg as WKPinnedMsg.MessagesDTO).payload
                // A pinned message with no payload opens nothing.
                if (payload != null) {
                    val media = LocalMedia.generateHttpAsLocalMedia(AppConfig.getFullUrl(payload.url))
                    val list = ArrayList<LocalMedia>()
                    list.add(media)
                    androidx.core.util.c_2.i(context, 0, list, null)
                }
            }

            15 -> {
                val source = target as ContextSource
                val intent = Intent(source.c(), UserDetailActivity::class.java)
                val card = arg as WKCardContent
                intent.putExtra("uid", card.uid)
                intent.putExtra("vercode", card.vercode)
                intent.putExtra("name", card.name)
                source.c().startActivity(intent)
            }

            else -> {
                // Every remaining kind, negative ones included, opens the forwarded-messages
                // detail for the message's client message number.
                val source = target as MultiForwardSource
                val intent = Intent(source.c(), ChatMultiForwardDetailActivity::class.java)
                intent.putExtra("client_msg_no", (arg as ChatItemModel).wkMsg.clientMsgNO)
                source.c().startActivity(intent)
            }
        }
    }
}
