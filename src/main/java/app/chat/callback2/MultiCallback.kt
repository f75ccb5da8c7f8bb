/*
 * Wraps one target object plus a kind number and serves many callback interfaces, each method
 * casting target to the type it needs. dispatchResult, onSuccess and onResult(Int, String) switch
 * on kind to send request outcomes to a listener, fragment or activity. Other methods use target
 * directly: appending rope pieces to a Stack, adding capture options, padding a navigation rail
 * from window insets, building ExoPlayer-style track labels from Resources, and checking a red
 * envelope before payment. The target type has to match both the method called and the kind, or
 * the cast throws ClassCastException.
 */
package app.chat.callback2

import account.AccountModel
import app.user.UserLimitCallback
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.impl.`Config$OptionPriority` as OptionPriority
import androidx.camera.core.impl.x0
import androidx.camera.core.impl.y0_2
import androidx.camera.core.x_2
import androidx.core.util.Preconditions
import androidx.core.view.s2_2
import app.call.LogoutHelper
import app.call.StickerCallback
import app.chat2.ChatResultListener
import app.chat2.InlineQueryCallback
import app.media.ClickListener2
import app.media.CommonUtils
import app.media.ToastHelper
import app.net.RequestCallback
import app.net.ResultCallback
import camera.CaptureOptions
import chat.contacts.ContactsResultListener
import com.chat.base.base.WKBaseActivity
import com.chat.base.config.AppConfig
import com.chat.base.entity.StickerEntity
import com.chat.base.entity.UserInfoEntity
import com.chat.base.entity.UserLimitInfo
import com.chat.base.net.entity.CommonResponse
import com.chat.redenvelop.PayPwdActivity
import com.chat.redenvelop.R
import com.chat.redenvelop.fragment.EnvelopeRecordsFragment
import com.chat.redenvelop.fragment.SendEnvelopeFragment
import com.chat.velmetix.model.BillMultiItem
import com.chat.velmetix.model.EnvelopeReceivedList
import com.chat.velmetix.model.UserInfo
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.enity.UserQr
import com.chat.uikit.enity.WKSyncReminder
import com.chat.uikit.robot.entity.WKRobotInlineQueryResult
import com.chat.uikit.search.AddFriendsActivity
import com.chat.uikit.search.MailListActivity
import com.chat.uikit.search.SearchUserEntity
import com.chat.uikit.setting.ErrorLogsActivity
import com.chat.uikit.setting.LockSettingActivity
import com.chat.uikit.user.DeregisterActivity
import com.chat.uikit.user.ScreenLockPwdActivity
import com.chat.uikit.user.UserDetailActivity
import com.chat.uikit.user.UserQrActivity
import com.google.android.exoplayer2.Format
import com.google.android.material.internal.k0_2
import com.google.android.material.internal.l0_2
import com.google.android.material.internal.m0_2
import com.google.android.material.navigationrail.NavigationRailView
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannelType
import com.lorvevan.wukongim.entity.WKReminder
import defaults.DefaultHolder
import dialogs.PayDialog
import envelope.PayPasswordListener
import envelopebinding.RecordsBinding
import envelopebinding.SendEnvelopeBinding
import envelopetasks.RecordsCallable
import envelopetasks.RecordsObserver
import graph.NeighborSource
import graphics.EdgeInsets
import app.paint.PaintHolder
import app.chat.ui2.ContactInputBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.Stack
import kotlin.reflect.jvm.internal.impl.descriptors.b0_2
import kotlin.reflect.jvm.internal.impl.descriptors.e
import kotlin.reflect.jvm.internal.impl.descriptors.f0_2
import kotlin.reflect.jvm.internal.impl.descriptors.q_2
import kotlin.reflect.jvm.internal.impl.protobuf.d0_2
import maillist.MailListRequest
import mediainfo.MediaTypes
import mediainfo.Platform
import net.ResponseListener
import page.FinishListener
import presenter.ChatPresenter
import qr.UserQrRequest
import select.SelectListener
import listener.ItemClickListener
import state.StateListener
import uikitbinding.UserDetailBinding
import velmetix.callback.BillItemListener
import velmetix.callback.UserInfoCallback

/**
 * target is the one collaborator every method casts to its own expected type. kind is read only by
 * dispatchResult, onSuccess and onResult(Int, String) to pick a branch; other methods ignore it.
 */
class MultiCallback(@JvmField val target: Any, val kind: Int) : RequestCallback, k0_2, UserInfoCallback, SelectListener,
    NeighborSource, kotlin.reflect.jvm.internal.impl.serialization.deserialization.h_2, FinishListener,
    ClickListener2, ResponseListener, StateListener, ResultCallback, x_2, ItemClickListener {

    // CONSTRUCTORS

    constructor(mode: Int) : this(
        if (mode == 12) Stack<kotlin.reflect.jvm.internal.impl.protobuf.d_2>() else if (mode == 22) y0_2.c() else DefaultHolder.VALUE,
        mode
    )

    /**
     * The presenter is created with kind 9, which no when branch names, so the three
     * kind-switching methods take their else branches for it. The colors set below are ARGB ints:
     * -0x1 is 0xFFFFFFFF, opaque white, and -0x666667 is 0xFF999999, an opaque gray.
     */
    constructor(context: Context?) : this(ChatPresenter(context, false), 9) {
        val paint = PaintHolder.paint
        (this.target as ChatPresenter).isEnabled = true
        (this.target as ChatPresenter).isVisible = true
        (this.target as ChatPresenter).isSelectable = true
        (this.target as ChatPresenter).backgroundColor = -0x1
        (this.target as ChatPresenter).textColor = -0x666667
        (this.target as ChatPresenter).lineColor = -0x666667
        // The presenter's view may be null. When it exists it is invalidated so it redraws with
        // the properties just set.
        val view = (this.target as ChatPresenter).view
        if (view != null) {
            view.invalidate()
        }
    }

    /**
     * A null Resources fails here with NullPointerException. Kind 17 is not named in any when
     * branch. The Resources target is what buildTrackLabel, buildLanguageLabel, joinNonEmpty and
     * buildRoleLabel cast to.
     */
    constructor(resources: Resources?) : this(resources!!, 17)

    // FUNCTIONS

    override fun G(classId: kotlin.reflect.jvm.internal.impl.name.b_2): kotlin.reflect.jvm.internal.impl.serialization.deserialization.g_2? {
        // Scans the fragments that q_2.i returns from the f0_2 target for classId.a. Only
        // fragments of the builtins b_2 type are asked, and the first non-null answer from their
        // i.G wins. When no fragment has data, the loop ends and null is returned.
        for (fragment in q_2.i(target as f0_2, classId.a) as ArrayList<b0_2>) {
            if (fragment is kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.b_2) {
                val classData = fragment.i.G(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    /**
     * For each element of descriptor.p().g(), follows H().a()?.a() and keeps only results of type
     * e, so nulls and other descriptors are dropped. Each kept descriptor is then passed to the
     * target's f, and the original is kept whenever f returns null.
     */
    override fun mapSupertypes(descriptor: Any): Iterable<Any> {
        return (descriptor as e).p().g().mapNotNull { it.H().a()?.a() as? e }
            .map { (target as kotlin.reflect.jvm.internal.impl.builtins.jvm.q_2).f(it) ?: it }
    }

    /**
     * No x0 is ever produced: every call throws NullPointerException.
     */
    override fun b(): x0 {
        throw NullPointerException()
    }

    /**
     * 添加一个capture的option设置到[y0_2]中
     *
     * @param key       capture option key
     * @param value     设置的值
     * @param priority  option 优先级
     */
    fun setCaptureOption(key: CaptureRequest.Key<*>, value: Any?, priority: OptionPriority) {
        // The CaptureRequest key is turned into a camera option first, then stored on the y0_2
        // target at the given priority. Only the mode-22 constructor creates a y0_2 target.
        val option: androidx.camera.core.impl.c_2 = CaptureOptions.createOption(key)
        (target as y0_2).e(option, priority, value)
    }

    override fun K(
        view: View,
        windowInsetsCompat: s2_2,
        initialPadding: l0_2
    ): s2_2 {
        // Padding is added one side at a time. A side gets its inset only when the rail's own flag
        // for it (i for top, j for bottom, k for start) is true, or, if that flag is null, when
        // fitsSystemWindows is true.
        val insets: EdgeInsets = windowInsetsCompat.a.f(7)
        val rail = target as NavigationRailView
        // A missing setting falls back to the view's fitsSystemWindows
        val applyTop = rail.i ?: rail.fitsSystemWindows
        if (applyTop) {
            // The passed-in padding object is changed in place. For example, a top of 8 with a top
            // inset of 24 becomes 32.
            initialPadding.b += insets.top
        }
        val applyBottom = rail.j ?: rail.fitsSystemWindows
        if (applyBottom) {
            initialPadding.d += insets.bottom
        }
        val applyStart = rail.k ?: rail.fitsSystemWindows
        if (applyStart) {
            // When m0_2.g(view) is true, the start side takes the right inset, otherwise the left
            // one.
            initialPadding.a += if (m0_2.g(view)) insets.right else insets.left
        }
        // Arguments are start, top, end, bottom in that order. The end value c is never adjusted,
        // so the end side gets no inset.
        view.setPaddingRelative(
            initialPadding.a,
            initialPadding.b,
            initialPadding.c,
            initialPadding.d
        )
        // The insets are returned as received, so views further down still see them.
        return windowInsetsCompat
    }

    /**
     * Leaves go onto the Stack target. A leaf is pushed as is, or merged with smaller pieces
     * already on top. Concatenations are split and their left then right children fed back in, so
     * the pieces stay in order from the bottom of the stack to the top. d0_2.h has to be sorted
     * for the binary searches.
     */
    fun appendRope(rope: kotlin.reflect.jvm.internal.impl.protobuf.d_2) {
        if (rope.o()) { // Leafs
            val minLengths = d0_2.h
            // An exact match gives that index. Otherwise the insertion point minus one gives the
            // last entry not greater than the size. For instance, with a table of {1, 2, 3, 5, 8}
            // and size 4, the search returns -4, so depthBin is 2 and binEnd is 5.
            var depthBin = Arrays.binarySearch(minLengths, rope.size())
            if (depthBin < 0) {
                depthBin = -(depthBin + 1) - 1
            }
            val binEnd = minLengths[depthBin + 1]
            val stack = target as Stack<kotlin.reflect.jvm.internal.impl.protobuf.d_2>
            // With an empty stack, or a top piece at least binEnd long, the leaf is pushed on its
            // own at the end of this branch.
            if (!stack.isEmpty() && stack.peek().size() < binEnd) {
                val binStart = minLengths[depthBin]
                var left: kotlin.reflect.jvm.internal.impl.protobuf.d_2 = stack.pop()
                // Merge the smaller prefixes into one tree
                while (!stack.isEmpty() && stack.peek().size() < binStart) {
                    val popped = stack.pop()
                    // Each popped piece is older and so comes first. Putting it on the left keeps
                    // the byte order.
                    left = d0_2(popped, left)
                }
                var merged = d0_2(left, rope)
                // Propagate rotation
                while (!stack.isEmpty()) {
                    // The merged tree's b is looked up in the same table to find the bin that this
                    // tree now belongs to.
                    var mergedBin = Arrays.binarySearch(d0_2.h, merged.b)
                    if (mergedBin < 0) {
                        mergedBin = -(mergedBin + 1) - 1
                    }
                    val mergedEnd = d0_2.h[mergedBin + 1]
                    // Folding stops once the next piece down is at least as long as the merged
                    // tree's bin end.
                    if (stack.peek().size() >= mergedEnd) {
                        break
                    }
                    val popped = stack.pop()
                    merged = d0_2(popped, merged)
                }
                stack.push(merged)
                return
            }
            stack.push(rope)
        } else {
            // Only leaves and d0_2 concatenations are accepted. Any other subclass throws
            // IllegalArgumentException with its class name in the message.
            if (rope !is d0_2) {
                val className = rope.javaClass.toString()
                val capacity = className.length + 49
                throw IllegalArgumentException(
                    android.support.v4.media.session.f_2.F(
                        StringBuilder(capacity),
                        Preconditions.zzc.b(""),
                        className
                    )
                )
            }
            // The left child is appended before the right, so the sequence keeps its order.
            appendRope(rope.c)
            appendRope(rope.d)
        }
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.e<*, *>, view: View, position: Int) {
        // The clicked row is read from adapter.b by position. A null entry, or one with showApply
        // set, does nothing. Otherwise a personal chat with that user's uid is opened, and the
        // keyboard is hidden from the search field of the AddFriendsActivity target.
        val user = adapter.b[position] as SearchUserEntity?
        if (user != null && !user.showApply) {
            val activity = target as AddFriendsActivity
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("channelId", user.data.uid)
            intent.putExtra("channelType", WKChannelType.PERSONAL)
            activity.startActivity(intent)
            val searchEdit = (AddFriendsActivity.getBinding(activity) as ContactInputBinding).contactInput
            val imm = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.hideSoftInputFromWindow(searchEdit.windowToken, 0)
        }
    }

    private fun logError(code: Int, data: String?) {
    }

    override fun onResult(result: Boolean) {
    }

    /**
     * Failure counterpart of onSuccess for the same kinds. Each listener gets the given code and
     * msg, or null data, instead of 200 and a result. Kind 2 does nothing on failure. Kind 6 shows
     * msg as a type-2 toast and calls adapter.p().f(). Any kind not listed goes to
     * ChatResultListener.
     */
    override fun dispatchResult(code: Int, msg: String?) {
        when (kind) {
            0 -> {
                (target as ContactsResultListener).onResult(code, msg)
            }
            2 -> {
            }
            5 -> {
                (target as InlineQueryCallback).onInlineQueryResult(null)
            }
            6 -> {
                // Logs the failure before showing msg and notifying the records adapter.
                Log.d("EnvelopeRecordsFragment", Preconditions.zzc.b(""))
                ToastHelper.instance.showWithType(2, msg)
                (target as EnvelopeRecordsFragment).adapter.p().f()
            }
            24 -> {
                // Logs the failure code under the AllFragment tag, then passes the code with no
                // bill item.
                android.support.v4.media.session.f_2.M(code, Preconditions.zzc.b(""), "AllFragment")
                (target as BillItemListener).onBillItem(code, null)
            }
            25 -> {
                UserQrActivity.handleQrResult((target as UserQrRequest).activity, code, msg, null)
            }
            26 -> {
                MailListActivity.handleContactsResult((target as MailListRequest).activity, code, msg, null)
            }
            27 -> {
                (target as UserLimitCallback).onLimitResult(code, null)
            }
            28 -> {
                (target as StickerCallback).onStickerResult(code, msg, null)
            }
            else -> {
                (target as ChatResultListener).onResult(code, msg)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        // Each branch casts result to the type its request returns, and kind 0 and the else branch
        // also check that it is a CommonResponse. A mismatch throws ClassCastException instead of
        // reaching the listener.
        when (kind) {
            0 -> {
                // Kind 0 passes on the response's own status and msg rather than a fixed 200.
                val response = result as CommonResponse
                val status = response.status
                val msg = response.msg
                (target as ContactsResultListener).onResult(status, msg)
            }
            2 -> {
                // Every synced entry is copied field by field into a WKReminder, and the batch is
                // saved at once. When CommonUtils.isNotEmptyList rejects the list, nothing is
                // saved.
                val list = result as List<*>
                if (CommonUtils.isNotEmptyList(list)) {
                    val uid = AppConfig.getUid()
                    val reminders = ArrayList<WKReminder>()
                    for (reminder in list as List<WKSyncReminder>) {
                        val wkReminder = WKReminder()
                        wkReminder.reminderID = reminder.id
                        wkReminder.channelID = reminder.channel_id
                        wkReminder.channelType = reminder.channel_type
                        wkReminder.messageSeq = reminder.message_seq
                        wkReminder.type = reminder.reminder_type
                        wkReminder.isLocate = reminder.is_locate
                        wkReminder.text = reminder.text
                        wkReminder.version = reminder.version
                        wkReminder.messageID = reminder.message_id
                        wkReminder.uid = reminder.uid
                        wkReminder.done = reminder.done
                        wkReminder.data = reminder.data
                        wkReminder.publisher = reminder.publisher
                        // Reminders published by the current user count as done
                        if (!TextUtils.isEmpty(wkReminder.publisher) && reminder.publisher == uid) {
                            wkReminder.done = 1
                        }
                        reminders.add(wkReminder)
                    }
                    // One saveOrUpdateReminders call covers the whole list, including the done
                    // flags changed above.
                    WKIM.getInstance().getReminderManager().saveOrUpdateReminders(reminders)
                }
            }
            5 -> {
                val queryResult = result as WKRobotInlineQueryResult
                (target as InlineQueryCallback).onInlineQueryResult(queryResult)
            }
            6 -> {
                // A null list calls recordAdapter.p().e(). A list with null records calls
                // adapter.p().g(false). Otherwise the total count and amount are shown, and the
                // records are handed to the asynchronous chain below.
                val list = result as EnvelopeReceivedList?
                val fragment = target as EnvelopeRecordsFragment
                if (list != null) {
                    fragment.totalCount = list.totalCount
                    (EnvelopeRecordsFragment.getBinding(fragment) as RecordsBinding).receivedCountText.text =
                        fragment.getString(R.string.red_envelop_received_num, list.totalCount)
                    // totalAmount is divided by 100 before formatting, so 1250 becomes 12.5.
                    val amount = String.format(Preconditions.zzc.b(""), list.totalAmount.toDouble() / 100.0)
                    (EnvelopeRecordsFragment.getAmountBinding(fragment) as RecordsBinding).amountText.text = amount
                    val records: List<EnvelopeReceivedList.EnvelopeList>? = list.list
                    if (records != null) {
                        // RecordsCallable runs on Schedulers.c through SingleSubscribeOn. Its
                        // result is delivered on AndroidSchedulers.a() to RecordsObserver, which
                        // receives the fragment.
                        val source = SingleFromCallable(RecordsCallable(records, 0))
                        val io: Scheduler = Schedulers.c
                        Objects.requireNonNull(io, Preconditions.zzc.b(""))
                        val subscribed = SingleSubscribeOn(source, io)
                        val scheduler: Scheduler = AndroidSchedulers.a()
                        SingleObserveOn(subscribed, scheduler).a(RecordsObserver(fragment))
                    } else {
                        Log.d("EnvelopeRecordsFragment", Preconditions.zzc.b(""))
                        fragment.adapter.p().g(false)
                    }
                } else {
                    Log.d("EnvelopeRecordsFragment", Preconditions.zzc.b(""))
                    fragment.recordAdapter.p().e()
                }
            }
            24 -> {
                val item = result as BillMultiItem
                val listener = target as BillItemListener
                // Logs the item, then reports it with code 200.
                Log.d("AllFragment", StringBuilder(Preconditions.zzc.b("")).append(item).toString())
                listener.onBillItem(200, item)
            }
            25 -> {
                val qr = result as UserQr
                // Success calls the same static handlers as failure, with 200, an empty message
                // and the data.
                UserQrActivity.handleQrResult((target as UserQrRequest).activity, 200, "", qr)
            }
            26 -> {
                val list = result as List<*>
                MailListActivity.handleContactsResult((target as MailListRequest).activity, 200, "", list)
            }
            27 -> {
                val info = result as UserLimitInfo
                val callback = target as UserLimitCallback
                // A UserLimitInfo whose limit is null produces no callback at all, so the listener
                // waits with no answer.
                if (info.limit != null) {
                    callback.onLimitResult(200, info)
                }
            }
            28 -> {
                val entity = result as StickerEntity
                (target as StickerCallback).onStickerResult(200, "", entity)
            }
            else -> {
                // The cast only checks the type. The response content is ignored and 200 with an
                // empty message is always reported.
                result as CommonResponse
                (target as ChatResultListener).onResult(200, "")
            }
        }
    }

    fun buildTrackLabel(format: Format): String {
        val trackName: String
        // Track types follow ExoPlayer's constants: 2 is treated as video, 1 as audio, and -1
        // means the mime type gave no answer.
        var trackType = MediaTypes.getTrackType(format.sampleMimeType)
        val channelCount = format.channelCount
        val height = format.height
        val width = format.width
        // When the mime type is unknown, the type is inferred in a fixed order: video codec, then
        // audio codec, then any width or height, then any channel count or sample rate. A format
        // with none of these stays -1 and gets only a language label.
        if (trackType == -1) { // Try to infer the track type from the codecs and the format fields.
            if (MediaTypes.getVideoMediaMimeType(format.codecs) != null) {
                trackType = 2
            } else if (MediaTypes.getAudioMediaMimeType(format.codecs) != null) { //if (audio format)
                trackType = 1
            } else if (width != -1 || height != -1) {
                trackType = 2
            } else if (channelCount != -1 || format.sampleRate != -1) {
                trackType = 1
            }
        }
        val resources: Resources = target as Resources
        val bitrate = format.bitrate
        if (trackType == 2) {
            // Video labels join role, resolution and bitrate. A width of 1920 and height of 1080
            // with bitrate 2500000 gives the resolution string for 1920 by 1080 and a bitrate of
            // 2.5, since bitrate is divided by 1000000.
            trackName = joinNonEmpty(
                buildRoleLabel(format),
                if (width != -1 && height != -1) {
                    resources.getString(
                        com.google.android.exoplayer2.ui.R.string.exo_track_resolution,
                        width,
                        height
                    )
                } else "",
                if (bitrate != -1) {
                    resources.getString(
                        com.google.android.exoplayer2.ui.R.string.exo_track_bitrate,
                        bitrate / 1000000f
                    )
                } else "")
        } else if (trackType == 1) {
            trackName = joinNonEmpty(
                buildLanguageLabel(format),
                if (channelCount != -1 && channelCount >= 1) {
                    // Channel counts map to labels: 1 mono, 2 stereo, 6 or 7 surround 5.1, 8
                    // surround 7.1, and any other count of 3 or more a generic surround label.
                    when (channelCount) {
                        1 -> resources.getString(com.google.android.exoplayer2.ui.R.string.exo_track_mono)
                        2 -> resources.getString(com.google.android.exoplayer2.ui.R.string.exo_track_stereo)
                        6, 7 -> resources.getString(
                            com.google.android.exoplayer2.ui.R.string.exo_track_surround_5_point_1
                        )
                        8 -> resources.getString(
                            com.google.android.exoplayer2.ui.R.string.exo_track_surround_7_point_1
                        )
                        else -> resources.getString(com.google.android.exoplayer2.ui.R.string.exo_track_surround)
                    }
                } else "",
                if (bitrate != -1) {
                    resources.getString(
                        com.google.android.exoplayer2.ui.R.string.exo_track_bitrate,
                        bitrate / 1000000f
                    )
                } else "")
        } else {
            // Types other than 1 and 2 are labelled by language and role only.
            trackName = buildLanguageLabel(format)
        }
        // When every part was empty, the exo_track_unknown string is used, so the result is never
        // empty.
        return if (trackName.length == 0) resources.getString(com.google.android.exoplayer2.ui.R.string.exo_track_unknown) else trackName
    }

    fun buildLanguageLabel(format: Format): String {
        val language = format.language
        // An empty or null language gives an empty language part, and the role and format.label
        // fallbacks below still apply.
        val languageLabel = if (TextUtils.isEmpty(language) || "" == language) "" else {
            val sdkInt = Platform.sdkInt

            // From API 21 the tag is parsed as a BCP 47 language tag. Older versions pass it to
            // the Locale constructor as a plain language code.
            val languageLocale: Locale =
                if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) Locale.forLanguageTag(language) else Locale(language)

            // From API 24 the display-category default locale is used to name the language,
            // otherwise the general default.
            val displayLocale: Locale =
                if (sdkInt >= Build.VERSION_CODES.N) Locale.getDefault(Locale.Category.DISPLAY) else Locale.getDefault()

            var languageName = languageLocale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(languageName)) {
                // Capitalize the first code point
                try {
                    // Going by code points keeps a surrogate pair together, so "français" becomes
                    // "Français" even when the first character is outside the BMP. If the split
                    // fails, the name is left as it was.
                    val cmpIndex = languageName.offsetByCodePoints(0, 1)
                    languageName = languageName.substring(0, cmpIndex)
                        .uppercase(displayLocale) +
                        languageName.substring(cmpIndex)
                } catch (e: IndexOutOfBoundsException) {
                }
            } else {
                languageName = ""
            }
            languageName ?: ""
        }
        var label = joinNonEmpty(
            languageLabel,
            buildRoleLabel(format)
        )
        // When both the language and role parts are empty, format.label is used, or "" if that is
        // empty too.
        if (TextUtils.isEmpty(label)) {
            label = if (TextUtils.isEmpty(format.label)) "" else format.label!!
        }
        return label
    }

    /** Joins the non-empty strings in `items` with the exo_item_list format. */
    fun joinNonEmpty(vararg items: String): String {
        // The first non-empty item is taken as it is. Each later non-empty item wraps the result
        // so far through exo_item_list. So "A", "", "B", "C" becomes the list string of (the list
        // string of A and B) and C, and no items at all give "".
        var expandedCapacity: String? = ""
        for (item in items) {
            if (item.isNotEmpty()) {
                expandedCapacity =
                    if (TextUtils.isEmpty(expandedCapacity)) {
                        item
                    } else {
                        (target as Resources).getString(
                            com.google.android.exoplayer2.ui.R.string.exo_item_list,
                            expandedCapacity,
                            item
                        )
                    }
            }
        }
        return expandedCapacity ?: ""
    }

    fun buildRoleLabel(format: Format): String {
        var roles = ""
        val roleFlags = format.roleFlags
        // Roles are checked in a fixed order, alternate, supplementary, commentary, closed
        // captions, and joined in that order. For example, roleFlags 0x000A yields the alternate
        // and commentary labels joined.
        if (roleFlags and 0x0002 != 0) {
            roles =
                (target as Resources).getString(com.google.android.exoplayer2.ui.R.string.exo_track_role_alternate)
        }
        if (roleFlags and 0x0004 != 0) {
            roles = joinNonEmpty(
                roles,
                (target as Resources).getString(com.google.android.exoplayer2.ui.R.string.exo_track_role_supplementary)
            )
        }
        if (roleFlags and 0x0008 != 0) {
            roles = joinNonEmpty(
                roles,
                (target as Resources).getString(com.google.android.exoplayer2.ui.R.string.exo_track_role_commentary)
            )
        }
        // Closed captions are listed when either bit of 0x0440 is set.
        if (roleFlags and 0x0440 != 0) {
            roles = joinNonEmpty(
                roles,
                (target as Resources).getString(com.google.android.exoplayer2.ui.R.string.exo_track_role_closed_captions)
            )
        }
        return roles
    }

    override fun closeActivity() {
        (target as ErrorLogsActivity).finish()
    }

    override fun onEnvelopeSent(
        code: Int,
        msg: String,
        data: UserInfo
    ) {
        // Only code 200 runs the checks, and any other code shows msg and dismisses the loading
        // dialog. Each rejected check dismisses the dialog and returns, and the pay dialog opens
        // only after all of them pass.
        val fragment = target as SendEnvelopeFragment
        if (code == 200) {
            // The entered amount is turned into hundredths and rounded, so "3.456" becomes 345.6
            // and then 346.
            var amount = Math.round(
                SendEnvelopeFragment.parseAmount(
                    (SendEnvelopeFragment.bindingForAmount(fragment) as SendEnvelopeBinding).amountEdit.text.toString()
                ) * 100.0
            ).toInt()
            val countText = (SendEnvelopeFragment.bindingForCount(fragment) as SendEnvelopeBinding).countEdit.text.toString()
            var count: Int
            // An empty or non-numeric count becomes 0, and the zero-count check below rejects it.
            if (!TextUtils.isEmpty(countText)) {
                try {
                    count = Integer.parseInt(countText)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    count = 0
                }
            } else {
                count = 0
            }
            // Without a payment password the user is sent to PayPwdActivity with modify set to
            // false, before any count or balance is checked.
            if (!data.password_new_set) {
                ToastHelper.instance.show(fragment.getString(R.string.no_pay_pwd))
                fragment.loadingDialog.dismiss()
                val intent = Intent(fragment.activity, PayPwdActivity::class.java)
                intent.putExtra("modify", false)
                fragment.startActivity(intent)
                return
            }
            val maxCount = fragment.maxCount
            // A maxCount of 0 or less turns the upper limit off.
            if (maxCount > 0 && count > maxCount) {
                (SendEnvelopeFragment.bindingForLimitTip(fragment) as SendEnvelopeBinding).errorText.visibility = View.VISIBLE
                (SendEnvelopeFragment.bindingForLimitText(fragment) as SendEnvelopeBinding).errorText
                    .setText(fragment.getString(R.string.red_envelope_num_larger, fragment.maxCount))
                fragment.loadingDialog.dismiss()
                return
            }
            (SendEnvelopeFragment.bindingForHideTip(fragment) as SendEnvelopeBinding).errorText.visibility = View.GONE
            // Checking for zero here also keeps the later amount / count from dividing by zero.
            if (count == 0) {
                (SendEnvelopeFragment.bindingForCountTip(fragment) as SendEnvelopeBinding).errorText.visibility = View.VISIBLE
                (SendEnvelopeFragment.bindingForCountText(fragment) as SendEnvelopeBinding).errorText
                    .setText(R.string.red_envelope_input_num)
                fragment.loadingDialog.dismiss()
                return
            }
            val title: String
            if ("EQUAL_SPLIT".equals(fragment.envelopeType, ignoreCase = true)) {
                // Each envelope holds the entered amount
                amount *= count
                title = fragment.getString(R.string.normal_red_envelope)
                if (amount * 1.0 > data.account_count) {
                    (SendEnvelopeFragment.bindingForEqualBalanceTip(fragment) as SendEnvelopeBinding).errorText.visibility = View.VISIBLE
                    (SendEnvelopeFragment.bindingForEqualBalanceText(fragment) as SendEnvelopeBinding).errorText
                        .setText(R.string.red_envelope_wallet_amount_not_enough)
                    fragment.loadingDialog.dismiss()
                    return
                }
            } else {
                if (amount > data.account_count) {
                    (SendEnvelopeFragment.bindingForBalanceTip(fragment) as SendEnvelopeBinding).errorText.visibility = View.VISIBLE
                    (SendEnvelopeFragment.bindingForBalanceText(fragment) as SendEnvelopeBinding).errorText
                        .setText(R.string.red_envelope_wallet_amount_not_enough)
                    fragment.loadingDialog.dismiss()
                    return
                }
                title = fragment.getString(R.string.luk_red_envelope)
                // Integer division is below 1 exactly when the total is smaller than the count.
                // For example, 5 shared among 6 gives 0, so at least one unit per envelope is
                // needed.
                if (amount / count < 1) {
                    (SendEnvelopeFragment.bindingForMinTip(fragment) as SendEnvelopeBinding).errorText.visibility = View.VISIBLE
                    (SendEnvelopeFragment.bindingForMinText(fragment) as SendEnvelopeBinding).errorText
                        .setText(R.string.red_envelope_each_smallest)
                    fragment.loadingDialog.dismiss()
                    return
                }
            }
            // PayPasswordListener receives this callback together with the final amount and count,
            // which is the total for equal splits.
            PayDialog.show(
                fragment.activity,
                title,
                (SendEnvelopeFragment.bindingForRemark(fragment) as SendEnvelopeBinding).remarkEdit.text.toString(),
                PayPasswordListener(this, amount, count)
            )
        } else {
            ToastHelper.instance.show(msg)
            fragment.loadingDialog.dismiss()
        }
    }

    override fun onTimeoutSelected(position: Int) {
        // Positions 1 to 4 map to 1, 5, 30 and 60 minutes. Position 0 and any other value map to
        // 0.
        val minutes = when (position) {
            1 -> 1
            2 -> 5
            3 -> 30
            4 -> 60
            else -> 0
        }
        val activity = target as LockSettingActivity
        // The chosen minutes go to the account model together with a ParserHelper that holds the
        // same activity and minutes.
        AccountModel.INSTANCE.updateLockSetting(minutes, app.parser.state.ParserHelper(activity, minutes))
    }

    override fun onResult(resultCode: Int, msg: String) {
        when (kind) {
            // Kind 19 logs out with 0 when the result code is 200, and otherwise shows msg on the
            // DeregisterActivity target.
            19 -> {
                if (resultCode == 200) {
                    LogoutHelper.logout(0)
                } else {
                    (target as DeregisterActivity).showToast(msg)
                }
            }
            20 -> {
                val activity = target as ScreenLockPwdActivity
                // A 200 result clears lock_screen_pwd in the saved user info before closing the
                // activity.
                if (resultCode == 200) {
                    val userInfo: UserInfoEntity = AppConfig.getUserInfo()
                    userInfo.lock_screen_pwd = ""
                    AppConfig.saveUserInfo(userInfo)
                    activity.finish()
                } else {
                    activity.showToast(msg)
                }
            }
            else -> {
                // The remaining kinds expect a CallbackHolder whose own target is a
                // UserDetailActivity.
                val holder = target as CallbackHolder
                if (resultCode == 200) {
                    val disposable: Disposable? = (holder.target as UserDetailActivity).countdownDisposable
                    // With no running countdown, a 200 result changes nothing. Otherwise the
                    // countdown is disposed, the field is set to null and the countdown text is
                    // cleared.
                    if (disposable != null) {
                        disposable.dispose()
                        val activity = holder.target as UserDetailActivity
                        activity.countdownDisposable = null
                        (UserDetailActivity.getBinding(activity) as UserDetailBinding).countdownText.text = ""
                    }
                } else {
                    val activity: WKBaseActivity<*> = holder.target as UserDetailActivity
                    activity.showToast(msg)
                }
            }
        }
    }
}
