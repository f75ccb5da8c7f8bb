/*
 * Routes callbacks from camera preview, futures, permission results, menu clicks, thread checks
 * and channel pickers to the objects held in receiver, arg1 and arg2. Each instance is built with
 * a kind code, and methods shared by several uses branch on it. The fields are cast to whatever
 * type the chosen branch expects, so a kind paired with the wrong argument set fails with a
 * ClassCastException when the callback runs. Forwarding branches build message and channel pairs
 * and hand them either to MixedMediaUploader directly or to a repeating timer task, then reset
 * selection state in the adapters and restore the chat panels.
 */
package app.callback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.camera.core.a1_2
import androidx.camera.core.y1_2
import androidx.camera.core.z1_2
import androidx.camera.view.PreviewView
import androidx.core.util.Preconditions
import app.call.CallListener
import app.completion.CompletionListener
import app.chat.action.ChatMessageAdapter
import app.chat.action2.ChatActionListener
import app.chat.action2.ChatSelectItem
import app.chat.action.ChatItemModel
import app.chat2.ChatBubbleHolder
import app.future.ResultForwarder
import app.graphics.PaintCache
import listener.ItemClickListener
import app.media.ClickListener2
import app.media.DialogHelper
import app.media.DialogHolder
import app.media.ToastHelper
import app.message.MessageChannelPair
import app.message.MixedMediaUploader
import app.message.SendTimerTask
import app.passcode.PwdVerifyState
import app.preview.TexturePreviewSurface
import app.session.SessionController
import executor.Executors
import bundle.ContactsRefreshTask
import com.chat.base.R
import com.chat.base.entity.PopupMenuItem
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.chat.msgmodel.WKCardContent
import com.chat.uikit.chat.msgmodel.WKMultiForwardContent
import com.chat.uikit.user.UserDetailActivity
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.entity.WKMsg
import com.lorvevan.wukongim.entity.WKSendOptions
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener
import com.lorvevan.wukongim.manager.BaseManager
import com.lorvevan.wukongim.manager.ConnectionManager
import com.lorvevan.wukongim.manager.MsgManager
import com.lorvevan.wukongim.msgmodel.WKMessageContent
import io.reactivex.rxjava3.functions.Consumer
import java.util.Timer

/** Callback implementing several listener interfaces; [kind] selects the body where one method serves several uses. */
class ActionDispatcher(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : androidx.concurrent.futures.i_2, CompletionListener, BaseManager.ICheckThreadBack, y1_2, CallListener,
    PopupMenuItem.IClick, Consumer<Any?>, ChatActionListener, PwdVerifyState {

    /**
     * Detaches the observer in arg1 from the stream state of the controller in receiver, cancels
     * that observer's pending future if it has one, then passes the observer to the value returned
     * by arg2's f(), in that order.
     */
    override fun a() {
        val streamState = (receiver as androidx.camera.view.d_2).a.g
        var observer: androidx.camera.view.a_2
        // Clear the observer only while it is still the registered one.
        do {
            observer = arg1 as androidx.camera.view.a_2
            // compareAndSet compares by reference, so it succeeds only while arg1 itself is
            // stored; on success the observer is told IDLE once and the loop ends, and if another
            // thread stored a different value the identity check fails and the loop exits with no
            // IDLE report.
            if (streamState.compareAndSet(observer, null)) {
                observer.a(PreviewView.StreamState.IDLE)
                break
            }
        } while (streamState.get() === observer)
        // The future is cancelled and cleared even when the compare-and-set never succeeded, so
        // the observer holds no pending future afterwards; cancel(false) does not interrupt a task
        // that is already running.
        val pendingFuture = observer.e
        if (pendingFuture != null) {
            pendingFuture.cancel(false)
            observer.e = null
        }
        (arg2 as androidx.camera.core.impl.v_2).f().a(observer)
    }

    /**
     * Handles a permission result: t must be a Boolean, and arg2 must be a ClickListener2.
     */
    override fun accept(t: Any?) {
        val granted = t as Boolean
        val listener = arg2 as ClickListener2
        // On denial a dialog is built from receiver's string resources, with arg1 as its message
        // and a ContactsRefreshTask of kind 3 as the confirm action.
        if (!granted) {
            val dialogHelper = DialogHolder.instance
            val authorizationRequest = R.string.authorization_request
            val context: Context = receiver as androidx.fragment.app.f0_2
            val title = context.getString(authorizationRequest)
            val cancelText = context.getString(R.string.cancel)
            val settingText = context.getString(R.string.to_set)
            val paint = PaintCache.paint
            val onConfirm = ContactsRefreshTask(3, context, listener)
            DialogHelper.showDialog(context, title, arg1 as String, true, cancelText, settingText, onConfirm)
        }
        // Runs on both paths with the same granted value, so a denied request still reports false
        // to the listener.
        listener.onResult(granted)
    }

    /**
     * Copies the fields of k_ into the preview view's transform, together with the resolution from
     * arg2 and a front-facing flag, then recomputes the view.
     */
    override fun b(k_: androidx.camera.core.k_2) {
        val previewController = receiver as androidx.camera.view.d_2
        a1_2.a("PreviewView", StringBuilder(Preconditions.zzc.b("")).append(k_).toString())
        // isFront is true only when the value read from arg1's n().g() equals 0.
        val isFront = (arg1 as androidx.camera.core.impl.v_2).n().g() == 0
        val previewView = previewController.a
        val transform = previewView.d
        val resolution = (arg2 as z1_2).b
        a1_2.a(
            "PreviewTransform",
            StringBuilder(Preconditions.zzc.b("")).append(k_)
                .append(" ").append(resolution).append(" ").append(isFront).toString()
        )
        // All transform fields are written before previewView.a() runs, so that call sees one
        // complete set of values.
        transform.b = k_.a
        transform.c = k_.b
        val rotation = k_.c
        transform.e_3 = rotation
        transform.a = resolution
        transform.f = isFront
        transform.g = k_.d
        transform.d = k_.e
        // previewView.e_3 ends up false only when rotation is not -1 and the implementation is
        // null or not a TexturePreviewSurface: rotation 90 with a TexturePreviewSurface gives
        // true, rotation 90 with a null implementation gives false, and rotation -1 always gives
        // true.
        if (rotation != -1) {
            val implementation = previewView.b
            if (implementation == null || implementation !is TexturePreviewSurface) {
                previewView.e_3 = false
            } else {
                previewView.e_3 = true
            }
        } else {
            previewView.e_3 = true
        }
        previewView.a()
    }

    /**
     * Picker callback whose branches send the content held in arg1 to the channel held in arg2.
     */
    override fun d(t: ArrayList<Any?>) {
        when (kind) {
            // Kind 9 sends one card message; the channel's ID, type and info are copied onto a new
            // WKMsg before it goes to the uploader.
            9 -> {
                val flag = UserDetailActivity.requestCode
                val msg = WKMsg()
                val channel = arg2 as WKChannel
                msg.channelID = channel.channelID
                msg.channelType = channel.channelType
                val content: WKMessageContent = arg1 as WKCardContent
                msg.type = content.type
                msg.baseContentMsgModel = content
                msg.setChannelInfo(channel)
                MixedMediaUploader.instance.sendMessage(msg)
            }
            else -> {
                val flag = ChatActivity.requestCode
                val activity = receiver as ChatActivity
                val items = ArrayList<MessageChannelPair>()
                WKSendOptions().setting.receipt = activity.currentChannel().receipt
                val contents = arg1 as List<*>
                val size = contents.size
                for (i in 0 until size) {
                    items.add(MessageChannelPair(contents[i] as WKMessageContent, arg2 as WKChannel))
                }
                val sender = MixedMediaUploader.instance
                // Send the queued messages from a timer every 150 ms.
                val timers = arrayOf(Timer())
                // The counter and timer are wrapped in one-element arrays so the task receives
                // references it can update or cancel from inside its run.
                val counter = intArrayOf(0)
                timers[0].schedule(SendTimerTask(sender, counter, items, timers), 0L, 150L)
            }
        }
    }

    /**
     * Completer callback for a future: kind selects which work is started, and the returned value
     * is that future's tag.
     */
    override fun n(h_: androidx.concurrent.futures.h_2): Any {
        when (kind) {
            // Kinds 0 and 2 follow one pattern on different receivers: a SwitchRunnable of kind 0
            // or 4 carrying arg1, arg2 and the completer is passed to the receiver's execute
            // together with a j_2 built from 0.
            0 -> {
                val dispatcher = receiver as ChatDispatcher
                dispatcher.execute(
                    SwitchRunnable(0, dispatcher, arg1 as androidx.camera.core.w, arg2 as Map<*, *>, h_),
                    androidx.camera.camera2.internal.j_2(0)
                )
                return Preconditions.zzc.b("")
            }
            // Kind 1 links the future in receiver to the new one: a CancelRunnable is registered
            // on h_.c when it is not null, and a ResultForwarder attached to the future sends its
            // outcome to the completer; both run on the executor from arg1.
            1 -> {
                val future = receiver as androidx.concurrent.futures.k_2<*>
                val cancelTask = CancelRunnable(future, 12)
                val executor = arg1 as androidx.camera.core.impl.utils.executor.l_2
                val cancellationFuture = h_.c
                if (cancellationFuture != null) {
                    cancellationFuture.b(cancelTask, executor)
                }
                val completer = androidx.camera.core.impl.j0_2(h_, 0)
                future.b(ResultForwarder(0, future, completer), executor)
                // The tag text includes arg2's list, so arg2 must be a List here.
                return StringBuilder(Preconditions.zzc.b("")).append(arg2 as List<*>)
                    .append("").toString()
            }
            2 -> {
                val session = receiver as SessionController
                session.execute(
                    SwitchRunnable(4, session, arg1 as androidx.camera.core.w, arg2 as Map<*, *>, h_),
                    androidx.camera.camera2.internal.j_2(0)
                )
                return Preconditions.zzc.b("")
            }
            else -> {
                // Any other kind registers a capture callback on the camera in arg1 using the
                // shared executor and adds it to arg2's list, which keeps a reference to it for
                // whoever owns that list.
                val camera = arg1 as androidx.camera.core.p_2
                val captureCallback = androidx.camera.camera2.internal.m_2(h_, camera)
                (arg2 as ArrayList<Any?>).add(captureCallback)
                (camera as androidx.camera.core.impl.u_2).b(Executors.executor(), captureCallback)
                return "waitForCaptureResult"
            }
        }
    }

    /**
     * Copies arg2's text to the clipboard under the label "Label", resets arg1's background to the
     * transparent color, and shows the copied toast using the UserDetailActivity in receiver.
     */
    override fun onClick() {
        val flag = UserDetailActivity.requestCode
        val context: Context = receiver as UserDetailActivity
        val color = androidx.camera.core.impl.utils.executor.j_2.g(context, com.chat.uikit.R.color.transparent)
        (arg1 as View).setBackgroundColor(color)
        (context.getSystemService("clipboard") as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("Label", arg2 as String))
        ToastHelper.instance.show(3, context.getString(com.chat.uikit.R.string.copyed))
    }

    /**
     * Both branches pass arg1 and arg2 as strings to onItemClick; kind 3 takes the listener from a
     * ChatItemModel, while other kinds use receiver itself and do nothing when it is null.
     */
    override fun onClick(view: View) {
        when (kind) {
            3 -> (receiver as ChatItemModel).listener.onItemClick(arg1 as String, arg2 as String)
            else -> {
                val listener = receiver as ItemClickListener?
                listener?.onItemClick(arg1 as String, arg2 as String)
            }
        }
    }

    /**
     * Body for the thread-check callback: kind 4 continues the IP request in ConnectionManager
     * with arg2 as the address, and other kinds continue handling arg1's message in MsgManager
     * with arg2's result listener.
     */
    override fun onMainThread() {
        when (kind) {
            4 -> {
                val ip = arg2 as String
                ConnectionManager.b(receiver as ConnectionManager, arg1 as ConnectionManager.IRequestIP, ip)
            }
            else -> {
                val resultListener = arg2 as IUploadAttacResultListener
                MsgManager.k(receiver as MsgManager, arg1 as WKMsg, resultListener)
            }
        }
    }

    fun dispatch() {
    }

    /**
     * Called with the channels chosen for forwarding; an empty list does nothing in either branch
     * and leaves the selection as it was.
     */
    override fun onResult(t: ArrayList<Any?>) {
        when (kind) {
            // Kind 14 clears the checked and highlighted flags in receiver's adapter, then sends
            // the combined forward content in arg1 to each channel with that channel's receipt
            // setting.
            14 -> {
                if (!t.isEmpty()) {
                    val adapter = receiver as ChatMessageAdapter
                    val size = adapter.b.size
                    for (i in 0 until size) {
                        (adapter.b[i] as ChatItemModel).checked = false
                        (adapter.b[i] as ChatItemModel).highlighted = false
                    }
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    for (item in t) {
                        val channel = item as WKChannel
                        val options = WKSendOptions()
                        options.setting.receipt = channel.receipt
                        WKIM.getInstance().msgManager.sendWithOptions(arg1 as WKMultiForwardContent, channel, options)
                    }
                    val toast = ToastHelper.instance
                    val holder = arg2 as ChatBubbleHolder
                    toast.show(3, holder.activity.getString(com.chat.uikit.R.string.is_forward))
                    // The holder's adapter must be non-null; its items are unchecked and redrawn,
                    // then the selection bar is hidden, the input and top panels shown, and
                    // onSelectionCleared is invoked.
                    val itemCount = holder.adapter!!.b.size
                    for (i in 0 until itemCount) {
                        (holder.adapter!!.b[i] as ChatSelectItem).checked = false
                    }
                    holder.adapter!!.notifyItemRangeChanged(0, holder.adapter!!.itemCount)
                    holder.selectionBar?.visibility = View.GONE
                    holder.inputPanel.visibility = View.VISIBLE
                    holder.topPanel.visibility = View.VISIBLE
                    holder.onSelectionCleared.invoke()
                }
            }
            else -> {
                // Other kinds pair every content in receiver with every chosen channel, channel
                // first: two channels and three contents give six pairs, the first three all for
                // the first channel.
                val items = ArrayList<MessageChannelPair>()
                if (!t.isEmpty()) {
                    val holder = arg1 as ChatBubbleHolder
                    for (item in t) {
                        val channel = item as WKChannel
                        val contents = receiver as ArrayList<*>
                        val size = contents.size
                        for (i in 0 until size) {
                            WKSendOptions().setting.receipt = holder.activity.currentChannel().receipt
                            items.add(MessageChannelPair(contents[i] as WKMessageContent, channel))
                        }
                    }
                    val sender = MixedMediaUploader.instance
                    // Send the queued messages from a timer every 150 ms.
                    val timers = arrayOf(Timer())
                    val counter = intArrayOf(0)
                    timers[0].schedule(SendTimerTask(sender, counter, items, timers), 0L, 150L)
                    // The toast is shown right after the timer is scheduled, without waiting for
                    // the queued sends.
                    ToastHelper.instance.show(3, holder.activity.getString(com.chat.uikit.R.string.is_forward))
                    val adapter = arg2 as ChatMessageAdapter
                    val size = adapter.b.size
                    for (i in 0 until size) {
                        (adapter.b[i] as ChatItemModel).checked = false
                        (adapter.b[i] as ChatItemModel).highlighted = false
                    }
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    // Unlike kind 14, this branch does not change topPanel visibility.
                    holder.selectionBar?.visibility = View.GONE
                    holder.inputPanel.visibility = View.VISIBLE
                    holder.onSelectionCleared.invoke()
                }
            }
        }
    }
}
