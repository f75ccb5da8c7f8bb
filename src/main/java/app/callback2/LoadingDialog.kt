/*
 * Runs several unrelated callbacks from one class: `kind` chooses the behaviour, and the two
 * untyped slots `first` and `second` hold whatever objects that behaviour needs. Each constructor
 * fills the slots with specific types, and the methods cast them back, so a caller must only use
 * the methods that match the constructor it chose; otherwise the casts throw ClassCastException.
 * The string-tag constructor sets up a name-keyed map that the use-case methods read and update.
 * The primary constructor sets up a pending set that failAll drains. dispatchResult, onSuccess and
 * toString branch on `kind` at call time.
 */
package app.callback2

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.camera.core.a1_2
import androidx.camera.core.impl.a2_2
import androidx.camera.core.impl.i_2
import androidx.camera.core.impl.q1_2
import androidx.camera.core.impl.r1
import androidx.camera.core.impl.y1_2
import androidx.core.util.`Preconditions$zzc`
import androidx.work.impl.WorkDatabase_Impl
import c9.a0_2
import c9.b0_2
import c9.c0_2
import c9.e0_2
import app.channel.ChannelStateStore
import com.canhub.cropper.CropImageView
import com.chat.base.common.ChannelHelper
import com.chat.base.config.AppConfig
import com.chat.base.entity.UserInfoEntity
import com.chat.base.net.entity.CommonResponse
import com.chat.base.ui.components.NormalClickableContent
import com.chat.uikit.user.ScreenLockPwdActivity
import com.google.common.collect.ImmutableList
import com.lorvevan.wukongim.entity.WKChannelType
import com.lorvevan.wukongim.entity.WKSyncChannelMsg
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgBack
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener
import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent
import app.analytics.AnalyticsLogger
import base.ResultListener
import app.chat.ui3.MixedMessageProvider
import app.chat.action.BaseMsgItemProvider
import app.chat.action.ChatItemModel
import na.s_2
import na.y
import reactions.ReactionParam
import app.net.RequestCallback
import app.net.ResultCallback
import upload.UploadCallback
import java.util.Collections

// Shared implementation behind several callbacks; `kind` selects which behaviour applies.
class LoadingDialog : a0_2, b2.a_2, RequestCallback, ResultCallback, UploadCallback, h4.c_2, b6.b_2 {
    /**
     * Only dispatchResult, onSuccess, toString and the single-argument constructor branch on this
     * value; most other constructors hard-code it (0, 2, 4, 8, 9).
     */
    @JvmField
    val kind: Int

    /**
     * Runtime type depends on the constructor, for example a Handler, Messenger, tag string,
     * pending set or media content; each method casts it to the type it expects.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Kind 13 gets an empty pending set for failAll; every other kind gets two fresh Rect objects.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                first = HashSet<Any?>()
            }
            else -> {
                first = Rect()
                second = Rect()
            }
        }
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The flag is ignored and both slots stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the database in `first` and an object built from it with selector 3 in `second`.
     */
    constructor(database: WorkDatabase_Impl?) {
        kind = 0
        first = database
        second = b_2(database, 3)
    }

    /**
     * `first` becomes a four-byte scratch buffer that a() refills for each table entry, and
     * `second` holds the reader whose table a() fills.
     */
    constructor(reader: c0_2?) {
        kind = 4
        this.second = reader
        first = ba.f_2(ByteArray(4), 4)
    }

    constructor(type: NormalClickableContent.NormalClickableTypes, content: String) {
        kind = 8
        first = type
        this.second = content
    }

    /**
     * The argument order differs from the three-argument constructor: `second` comes first, and
     * the flag is ignored.
     */
    constructor(second: Any?, kind: Int, first: Any?, flag: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * The tag in `first` only appears in the log from buildAttachedConfig; the map's insertion
     * order fixes the order of every collection built from it.
     */
    constructor(tag: String?) {
        kind = 2
        second = LinkedHashMap<Any?, Any?>()
        first = tag
    }

    /**
     * The third map is not stored.
     */
    constructor(
        loader: kotlin.reflect.jvm.internal.impl.load.kotlin.g_2?,
        members: HashMap<*, *>?,
        others: HashMap<*, *>?
    ) {
        kind = 9
        first = loader
        this.second = members
    }

    /**
     * For kind 7 the code and message are dropped and the sync listener receives null; every other
     * kind forwards both to the ResultListener in `second`.
     */
    override fun dispatchResult(code: Int, msg: String?) {
        when (kind) {
            7 -> {
                (first as ISyncChannelMsgBack).onBack(null)
            }
            else -> {
                (second as ResultListener).onResult(code, msg)
            }
        }
    }

    /**
     * Nothing is parsed unless the value from the first v() call is 0 and the value from the
     * second call has bit 0x80 set.
     */
    override fun a(data: s_2) {
        if (data.v() != 0) {
            return
        }
        if ((data.v() and 0x80) == 0) {
            return
        }
        data.H(6)
        // Each entry is 4 bytes: a 16-bit number, 3 reserved bits and a 13-bit id.
        val count = data.a() / 4
        var index = 0
        var reader: c0_2
        while (true) {
            // Assigned on every pass, including the final one that breaks, so `reader` is set for
            // the check after the loop even when count is 0.
            reader = this.second as c0_2
            if (index >= count) {
                break
            }
            val bits = first as ba.f_2
            data.f(0, 4, bits.b as ByteArray)
            bits.q(0)
            val number = bits.j(16)
            bits.t(3)
            // An entry whose 16-bit number is zero registers nothing; its 13 id bits are only
            // skipped to keep the buffer position aligned.
            if (number == 0) {
                bits.t(13)
            } else {
                val id = bits.j(13)
                // A duplicate id is ignored, so `l` increases once per newly added id.
                if (reader.f.get(id) == null) {
                    reader.f.put(id, b0_2(b9.j_2(reader, id)))
                    reader.l++
                }
            }
            index++
        }
        // Unless the reader's a_4 is 2, the entry with id 0 is removed after parsing.
        if (reader.a_4 != 2) {
            reader.f.remove(0)
        }
    }

    /**
     * Anchors the popup at the view's on-screen centre; for example, a 200×80 view at screen
     * position (100, 300) gives the point (200, 340).
     */
    override fun b(adapter: com.chad.library.adapter.base.e<*, *>?, view: View, position: Int) {
        val provider: BaseMsgItemProvider = this.second as MixedMessageProvider
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0].toFloat()
        val centerX = view.width / 2.0f + left
        val top = location[1].toFloat()
        val point = floatArrayOf(centerX, view.height / 2.0f + top)
        Log.d(
            "MixedMedia",
            StringBuilder(`Preconditions$zzc`.b(""))
                .append(point[0]).append(", ").append(point[1]).append("]").toString()
        )
        val item = first as ChatItemModel
        val msgKind = BaseMsgItemProvider.getMsgKind(item.wkMsg.type)
        val manager = AnalyticsLogger.manager
        val result = manager.invokeFirst(ReactionParam(item.wkMsg, msgKind), "is_show_reaction")
        // A null or non-Boolean answer from the analytics manager hides the reaction row.
        val showReaction = if (result != null && result is Boolean) result else false
        // Any running reaction animation is stopped before the popup is shown.
        manager.invokeFirst(null, "stop_reaction_animation")
        val msg = item.wkMsg
        provider.showPopup(msg, view, point, showReaction, provider.getPopupItems(msg))
    }

    /**
     * Intentionally empty.
     */
    override fun c(adjuster: y?, output: s8.n_2?, idGenerator: e0_2?) {}

    fun postCounters(counters: q8.d_2) {
        synchronized(counters) {}
        // Without a Handler in `first`, the counters are silently dropped.
        val handler = first as Handler?
        if (handler != null) {
            handler.post(g5.c_2(16, this, counters))
        }
    }

    /**
     * Only entries flagged as attached contribute, and they are added in map insertion order;
     * their names are logged together with the tag.
     */
    fun buildAttachedConfig(): q1_2 {
        val builder = q1_2()
        val list = ArrayList<String?>()
        for ((key, value) in this.second as LinkedHashMap<String?, y1_2>) {
            if (value.e) {
                builder.g(value.a)
                list.add(key)
            }
        }
        a1_2.a(
            "UseCaseAttachState",
            StringBuilder(`Preconditions$zzc`.b("")).append(list)
                .append(`Preconditions$zzc`.b("")).append(first as String?).toString()
        )
        return builder
    }

    /**
     * The URL is written into the content before the listener sees it, so the success callback
     * receives the uploaded address.
     */
    override fun onUploadSuccess(url: String?) {
        val content = first as WKMediaMessageContent
        content.url = url
        (this.second as IUploadAttacResultListener).onUploadResult(true, content)
    }

    /**
     * Returns a read-only snapshot built fresh on each call, so later map changes do not show up
     * in it.
     */
    fun getAttachedConfigs(): Collection<Any?> {
        val list = ArrayList<Any?>()
        for ((_, value) in this.second as LinkedHashMap<String?, y1_2>) {
            if (value.e) {
                list.add(value.a)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    override fun getRoot(): View? {
        return first as CropImageView?
    }

    /**
     * Uses the same filter as getAttachedConfigs but collects each entry's `b` field instead of
     * `a`.
     */
    fun getAttachedUseCaseConfigs(): Collection<Any?> {
        val list = ArrayList<Any?>()
        for ((_, value) in this.second as LinkedHashMap<String?, y1_2>) {
            if (value.e) {
                list.add(value.b)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * An unknown name counts as not attached rather than throwing.
     */
    fun isUseCaseAttached(name: String?): Boolean {
        val entries = this.second as LinkedHashMap<String?, y1_2>
        if (!entries.containsKey(name)) {
            return false
        }
        return entries[name]!!.e
    }

    /**
     * The pending set is copied before it is cleared, so each session is notified exactly once and
     * callbacks that touch the set cannot disturb the iteration; a true flag passes 1, otherwise
     * 3.
     */
    fun failAll(error: Exception?, flag: Boolean) {
        this.second = null
        val pending = first as HashSet<Any>
        val list = ImmutableList.copyOf(pending)
        pending.clear()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val session = iterator.next() as r8.d_2
            session.j(error, if (flag) 1 else 3)
        }
    }

    @Throws(RemoteException::class)
    fun send(what: Int, bundle: Bundle?, replyTo: Messenger?) {
        // arg1 is always 1; a RemoteException from the Messenger in `first` propagates to the
        // caller.
        val message = Message.obtain()
        message.what = what
        message.arg1 = 1
        message.data = bundle
        message.replyTo = replyTo
        (first as Messenger).send(message)
    }

    /**
     * Names not already in the map are ignored; a known entry is replaced, but its `e` and `f`
     * flags are copied over so its attach state survives the update.
     */
    fun updateUseCase(name: String?, primary: r1?, secondary: a2_2?, spec: i_2?, items: List<*>?) {
        val entries = this.second as LinkedHashMap<String?, y1_2>
        if (!entries.containsKey(name)) {
            return
        }
        val updated = y1_2(primary, secondary, spec, items)
        val previous = entries[name]!!
        updated.e = previous.e
        updated.f = previous.f
        entries[name] = updated
    }

    fun postUpdate(update: oa.u_2?) {
        // Same pattern as postCounters with a different selector; nothing is posted without a
        // Handler.
        val handler = first as Handler?
        if (handler != null) {
            handler.post(g5.c_2(15, this, update))
        }
    }

    fun visitMember(name: kotlin.reflect.jvm.internal.impl.name.g_2, suffix: String): hd.b_2 {
        val asString: String = name.b()
        // The member signature is the name's string form followed directly by the suffix, with no
        // separator.
        val signature = asString + suffix
        val member = kotlin.reflect.jvm.internal.impl.load.kotlin.t_2(signature)
        return hd.b_2(this, member)
    }

    /**
     * The content may be null here and is passed through unchanged.
     */
    override fun onError(error: String?) {
        val content = first as WKMediaMessageContent?
        (this.second as IUploadAttacResultListener).onUploadResult(false, content)
    }

    override fun onResult(code: Int, msg: String?) {
        val activity = this.second as ScreenLockPwdActivity
        // Only code 200 saves the new password from `first` into the stored user info and closes
        // the screen; any other code shows the server message.
        if (code == 200) {
            val entity: UserInfoEntity = AppConfig.getUserInfo()
            entity.lock_screen_pwd = first as String?
            AppConfig.saveUserInfo(entity)
            activity.finish()
        } else {
            activity.showToast(msg)
        }
    }

    override fun onSuccess(data: Any?) {
        when (kind) {
            // The sync listener is notified before the store's finishSync is called.
            7 -> {
                val message = data as WKSyncChannelMsg?
                (first as ISyncChannelMsgBack).onBack(message)
                (this.second as ChannelStateStore).finishSync()
            }
            else -> {
                // The personal channel named in `first` is refreshed before the result is
                // forwarded; a null response throws at the `!!`.
                val response = data as CommonResponse?
                ChannelHelper.instance.refresh(first as String?, WKChannelType.PERSONAL, null)
                val status = response!!.status
                val msg = response.msg
                (this.second as ResultListener).onResult(status, msg)
            }
        }
    }

    override fun toString(): String {
        // Only kind 14 formats both slots as text, ending with a closing brace; every other kind
        // uses the default Object form.
        return when (kind) {
            14 -> android.support.v4.media.session.f_2.F(
                StringBuilder(`Preconditions$zzc`.b(""))
                    .append(first as String?).append(`Preconditions$zzc`.b("")),
                this.second as String?,
                "}"
            )
            else -> super.toString()
        }
    }
}
