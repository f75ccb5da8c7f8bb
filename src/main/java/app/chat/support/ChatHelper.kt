/*
 * ChatHelper is one adapter that implements request, download and click callbacks and forwards
 * each event to the object in target, picking the cast and the method to call by the integer kind
 * fixed at construction. onResult forwards a reason and message, and onSuccess forwards a result
 * with code 200, or with the status and message of a CommonResponse for some kinds. The download
 * callbacks treat target as a DownloadTask and check TimeSync's shared initialized flag under its
 * lock before finishing. The companion object holds time formatting helpers that read short
 * timestamps as seconds and long ones as milliseconds.
 */
package app.chat.support

import android.content.Context
import android.text.TextUtils

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.core.impl.Quirks
import androidx.core.util.`Preconditions$zzc`

import com.chat.base.R
import com.chat.base.entity.AppInfo
import com.chat.base.entity.StickerEntity
import com.chat.base.net.entity.CommonResponse
import com.chat.velmetix.model.UserInfo
import com.chat.scan.WKScanActivity
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannelMember
import com.lorvevan.wukongim.entity.WKChannelType

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

import kotlin.reflect.jvm.internal.impl.descriptors.e
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

import app.AppContext
import click.ClickCallback
import dispatch.CallbackDispatcher
import finder.ClassFinder
import listener.ClickListener
import loader.DownloadCall
import loader.DownloadListener
import loader.DownloadResult
import download.DownloadResponse
import media.DownloadTask
import app.net.RequestCallback
import net.ResponseListener
import result.ActionCallback
import app.net.ResultCallback
import sticker.MultiCallback
import timing.TimeSync
import toggle.ToggleHolder
import transition.TransitionHelper
import app.chat.util.UserCallback
import velmetix.callback.UserInfoCallback

/**
 * One instance serves one role, chosen by kind, so target must hold the type that kind's branches
 * cast to, or dispatch throws ClassCastException.
 */
class ChatHelper : RequestCallback, DownloadListener, ClickCallback {
    /**
     * Kinds 2 to 12 have their own branches in onResult and onSuccess, and every other kind falls
     * to the else branch, which casts target to CallbackDispatcher.
     */
    @JvmField
    val kind: Int
    /**
     * Mutable and nullable; its runtime type depends on kind, and only kinds 5 and the click path
     * tolerate null through safe calls.
     */
    @JvmField
    var target: Any? = null

    /**
     * The caller must pair target with a kind whose branches expect that target's type.
     */
    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }
    
    /**
     * Only kind 21 gets a fresh HashMap here; for any other kind target stays null until it is
     * assigned.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 21) {
            this.target = HashMap<Any?, Any?>()
        }
    }

    /**
     * Kind is fixed at 1, and target is the object built from the context with the flag false.
     */
    constructor(context: Context) {
        this.kind = 1
        this.target = androidx.emoji2.text.o_2(context, false)
    }

    /**
     * For kind 23, target is the CaptureSessionOnClosedNotCalledQuirk instance, which is null when
     * the quirk is absent. For any other kind it is field a of AeFpsRangeLegacyQuirk, and the safe
     * call leaves null when that quirk is absent.
     */
    constructor(opts: Quirks, kind: Int) {
        this.kind = kind
        if (kind == 23) {
            this.target = opts.get(CaptureSessionOnClosedNotCalledQuirk::class.java)
        } else {
            this.target = opts.get(AeFpsRangeLegacyQuirk::class.java)?.a
        }
    }

    /**
     * On the failure path, reason and result go to the listener unchanged. Kinds 3, 5 and 6 pass a
     * null payload, and kind 12 unwraps field b of its target before calling.
     */
    override fun onResult(reason: Int, result: String) {
        when (kind) {
            2 -> (target as com.google.android.material.internal.c_2).onResult(reason, result)
            3 -> (target as UserInfoCallback).onUserInfo(reason, result, null)
            4 -> (target as CallbackDispatcher).onResult(reason, result)
            5 -> (target as UserCallback?)?.onUserLoaded(reason, result, null)
            6 -> (target as MultiCallback).onStickerSaved(reason, result, null)
            7 -> (target as ResultCallback).onResult(reason, result)
            8 -> (target as top.zibin.luban.io.a_2).onResult(reason, result)
            9 -> (target as ResultCallback).onResult(reason, result)
            10 -> (target as ActionCallback).onResult(reason, result)
            11 -> (target as CallbackDispatcher).onResult(reason, result)
            12 -> ((target as com.google.common.reflect.x_2).b as ResponseListener).onResult(reason, result)
            else -> (target as CallbackDispatcher).showAuthDialog(reason, result, null)
        }
    }

    /**
     * Most kinds report code 200 with an empty message. Kinds 2, 11 and 12 instead forward the
     * CommonResponse's own status and msg, so a response with status 400 and msg "x" reaches the
     * listener as (400, "x").
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> {
                val res = result as CommonResponse
                (target as com.google.android.material.internal.c_2).onResult(res.status, res.msg)
            }
            3 -> (target as UserInfoCallback).onUserInfo(200, "", result as UserInfo)
            4 -> (target as CallbackDispatcher).onResult(200, "")
            5 -> {
                // When the user info carries a group member, it is copied into a WKChannelMember
                // and saved before the listener is called. A listener that reads the member store
                // therefore already sees the update.
                val userInfo = result as com.chat.uikit.enity.UserInfo
                if (userInfo.group_member != null) {
                    val channelMember = WKChannelMember()
                    val member = userInfo.group_member
                    channelMember.memberUID = member.uid
                    channelMember.memberRemark = member.remark
                    channelMember.memberName = member.name
                    channelMember.channelID = member.group_no
                    // The type is always GROUP, because the source record is a group membership
                    // identified by group_no.
                    channelMember.channelType = WKChannelType.GROUP
                    channelMember.isDeleted = member.is_deleted
                    channelMember.version = member.version
                    channelMember.role = member.role
                    channelMember.status = member.status
                    channelMember.memberInviteUID = member.invite_uid
                    channelMember.robot = member.robot
                    val robot = channelMember.robot
                    channelMember.forbiddenExpirationTime = member.forbidden_expir_time
                    // Robot members with a non-empty username show the username instead of their
                    // name. For example, robot 1 with name "A" and username "bot_a" is stored as
                    // "bot_a".
                    if (robot == 1 && !TextUtils.isEmpty(member.username)) {
                        channelMember.memberName = userInfo.group_member.username
                    }
                    channelMember.updatedAt = member.updated_at
                    channelMember.createdAt = member.created_at
                    WKIM.getInstance().getChannelMembersManager().save(channelMember)
                }
                (target as UserCallback?)?.onUserLoaded(200, "", userInfo)
            }
            6 -> (target as MultiCallback).onStickerSaved(200, "", result as StickerEntity)
            7 -> (target as ResultCallback).onResult(200, "")
            8 -> (target as top.zibin.luban.io.a_2).onResult(200, "")
            9 -> (target as ResultCallback).onResult(200, "")
            10 -> (target as ActionCallback).onResult(200, "")
            11 -> {
                val res = result as CommonResponse
                (target as CallbackDispatcher).onResult(res.status, res.msg)
            }
            12 -> {
                val res = result as CommonResponse
                ((target as com.google.common.reflect.x_2).b as ResponseListener).onResult(res.status, res.msg)
            }
            else -> (target as CallbackDispatcher).showAuthDialog(200, "", result as AppInfo)
        }
    }

    /**
     * Cancellation is ignored, so no listener is told.
     */
    override fun onCancelled() {
    }

    /**
     * Progress is ignored; only failure and completion reach the task.
     */
    override fun onDownloadProgress(call: DownloadCall, elapsedMs: Long, durationMs: Long, released: Boolean) {
    }

    /**
     * Every failure is logged and the holder is refreshed with true. Returning DONT_RETRY stops
     * further attempts whatever errorCount is.
     */
    override fun onDownloadFailed(call: DownloadCall, elapsedMs: Long, durationMs: Long, throwable: IOException, errorCount: Int): DownloadResponse {
        val holder = (target as DownloadTask).holder
        TimeSync.logError("", `Preconditions$zzc`.b(""), throwable)
        holder.refresh(true)
        return DownloadResult.DONT_RETRY
    }

    override fun onDownloadComplete(call: DownloadCall, elapsedMs: Long, durationMs: Long) {
        val task = target as DownloadTask
        // The shared state may have been reset while the load was running.
        val initialized = synchronized(TimeSync.lock) {
            TimeSync.initialized
        }
        if (!initialized) {
            // Wrapping the ConcurrentModificationException in an IOException lets this case go
            // through the same logError and refresh path as a failed download.
            val error = IOException(ConcurrentModificationException())
            val holder = task.holder
            TimeSync.logError("", `Preconditions$zzc`.b(""), error)
            holder.refresh(true)
        } else {
            task.onInitialized()
        }
    }

    /**
     * The click always reports 1, and a null target is silently skipped.
     */
    override fun onActionClick() {
        (target as ClickListener?)?.onClick(1)
    }

    /**
     * Only kind 27 holds a WKScanActivity; for every other kind the call does nothing.
     */
    fun finishActivity() {
        if (kind != 27) return
        (target as WKScanActivity).finish()
    }

    private fun doNothing() {
    }

    companion object {
        /**
         * A process-wide value shared by all instances, starting at 0.
         */
        @JvmField
        var lastSyncTime: Long = 0L

        /**
         * Each androidx Pair is converted to a platform Pair, so every first must be a View and
         * every second a String, or the cast throws. The options are wrapped with kind 25.
         */
        @JvmStatic
        fun createTransitionOptions(activity: androidx.fragment.app.f0_2, vararg pairs: androidx.core.util.Pair<*, *>): ChatHelper {
            val modernPairs = pairs.map { pair ->
                android.util.Pair.create(pair.first as android.view.View, pair.second as String)
            }.toTypedArray()
            val options = TransitionHelper.makeSceneTransitionAnimation(activity, *modernPairs)
            return ChatHelper(options, 25)
        }

        @JvmStatic
        fun formatRelativeTime(timestamp: Long): String {
            val context = AppContext.instance.getContext()
            val now = System.currentTimeMillis() / 1000L
            val diff = now - timestamp
            
            return if (diff > 60) {
                val minutes = diff / 60
                if (minutes > 60) "" else String.format(context.getString(R.string.str_min), "$minutes")
            } else {
                context.getString(R.string.str_just)
            }
        }

        @JvmStatic
        fun formatChatTime(timestamp: Long): String {
            val now = SimpleDateFormat(`Preconditions$zzc`.b(""), Locale.getDefault()).format(Date())
            val itemDate = formatMillisDate(timestamp)
            return if (Pattern.compile("").split(now)[0].equals(Pattern.compile("").split(itemDate)[0], ignoreCase = true)) {
                SimpleDateFormat(`Preconditions$zzc`.b(""), Locale.getDefault()).format(Date(if (timestamp.toString().length < 13) timestamp * 1000 else timestamp))
            } else {
                formatMillisDate(timestamp)
            }
        }

        @JvmStatic
        fun formatSmartDate(timestamp: Long): String {
            // Values below 100 return empty before any formatting is done.
            if (timestamp < 100) return ""
            val now = SimpleDateFormat(`Preconditions$zzc`.b(""), Locale.getDefault()).format(Date())
            val itemDate = formatMillisDate(timestamp)
            return if (Pattern.compile("").split(now)[0].equals(Pattern.compile("").split(itemDate)[0], ignoreCase = true)) {
                SimpleDateFormat(`Preconditions$zzc`.b(""), Locale.getDefault()).format(Date(timestamp))
            } else {
                formatDateTime(timestamp)
            }
        }

        @JvmStatic
        fun formatWithPattern(timestamp: Long, pattern: String): String {
            return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))
        }

        /**
         * The duration is in seconds. For example, 3725 gives h 1, m 2, s 5 with the hour pattern,
         * while 125 gives m 2, s 5 with the shorter one.
         */
        @JvmStatic
        fun formatDuration(duration: Long): String {
            val h = duration / 3600
            val m = duration % 3600 / 60
            val s = duration % 60
            return if (h > 0) {
                String.format(`Preconditions$zzc`.b(""), h, m, s)
            } else {
                String.format(`Preconditions$zzc`.b(""), m, s)
            }
        }

        @JvmStatic
        fun amPmMarker(timestamp: Long): String {
            // The formatted hour is parsed as an integer, so output that is not numeric throws
            // NumberFormatException. An hour up to 12 selects the am string.
            val hour = Integer.parseInt(SimpleDateFormat("", Locale.getDefault()).format(Date(timestamp)))
            val context = AppContext.instance.getContext()
            return if (hour <= 12) context.getString(R.string.time_am) else context.getString(R.string.time_pm)
        }

        // Timestamps shorter than 13 digits are taken as seconds.
        @JvmStatic
        fun formatMillisDate(timestamp: Long): String {
            // For example, 1700000000 has 10 digits and becomes 1700000000000 ms, while a 13-digit
            // value is used as is.
            val millis = if (timestamp.toString().length < 13) timestamp * 1000 else timestamp
            return SimpleDateFormat(`Preconditions$zzc`.b(""), Locale.getDefault()).format(Date(millis))
        }

        @JvmStatic
        fun formatDate(timestamp: Long): String {
            return SimpleDateFormat(`Preconditions$zzc`.b(""), Locale.getDefault()).format(Date(timestamp))
        }

        @JvmStatic
        fun formatDateTime(timestamp: Long): String {
            return SimpleDateFormat(`Preconditions$zzc`.b(""), Locale.getDefault()).format(Date(timestamp))
        }

        /**
         * The result is in seconds, the unit formatRelativeTime subtracts from.
         */
        @JvmStatic
        fun currentTimeSeconds(): Long = System.currentTimeMillis() / 1000L

        @JvmStatic
        fun isSameDay(time1: Long, time2: Long): Boolean {
            // Both values are normalized first, so the same instant given once in seconds and once
            // in milliseconds compares equal. Equality is decided by the two strings from one
            // shared formatter.
            val t1 = if (time1.toString().length < 13) time1 * 1000L else time1
            val t2 = if (time2.toString().length < 13) time2 * 1000L else time2
            val format = SimpleDateFormat("", Locale.getDefault())
            return format.format(Date(t1)) == format.format(Date(t2))
        }

        @JvmStatic
        fun formatTime24(timestamp: Long): String {
            // The pattern follows the system's 24-hour setting for the app context.
            return if (android.text.format.DateFormat.is24HourFormat(AppContext.instance.getContext())) {
                SimpleDateFormat(`Preconditions$zzc`.b(""), Locale.getDefault()).format(Date(timestamp))
            } else {
                SimpleDateFormat(`Preconditions$zzc`.b(""), Locale.getDefault()).format(Date(timestamp))
            }
        }
    }

    fun hideAndNotify(view: android.view.View) {
        // The view is hidden only when it is attached to a parent, but the holder's state is reset
        // to 0 either way.
        if (view.parent != null) view.visibility = android.view.View.GONE
        (target as ToggleHolder).setState(0)
    }

    /**
     * A nested class is resolved recursively: its declaring class is resolved first, and the class
     * is then looked up by name in that class's scope, so recursion depth equals nesting depth. A
     * top-level class is found through the ClassFinder's package fragments.
     */
    fun resolveClassDescriptor(classReflection: kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.i_2): e? {
        val classId = classReflection.d()
        if (classId != null && LightClassOriginKind.SOURCE == null) {
            return null
        }
        val outer = classReflection.a.getDeclaringClass()
        val parentReflection = if (outer != null) kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.i_2(outer) else null
        
        if (parentReflection != null) {
            val parentDescriptor = resolveClassDescriptor(parentReflection)
            val scope = parentDescriptor?.C0()
            val descriptor = scope?.getClassifier(classReflection.f(), NoLookupLocation.FROM_JAVA_LOADER)
            // The safe cast yields null when the classifier is missing or is not of type e.
            return descriptor as? e
        }

        // A top-level class without an id cannot be looked up, so the result is null.
        if (classId == null) {
            return null
        }

        val moduleContext = (target as ClassFinder).findPackageFragments(classId.b())
        // A null result here means no class info was found, and the method returns null.
        val classInfo = kotlin.collections.p_2.O(moduleContext) as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r?
        
        return if (classInfo != null) {
            val moduleDescriptor = classInfo.k.d
            moduleDescriptor.v(classReflection.f(), classReflection)
        } else {
            null
        }
    }
}
