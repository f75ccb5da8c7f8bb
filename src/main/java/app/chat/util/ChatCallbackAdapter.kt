/*
 * Wraps one object, `target`, behind many unrelated callback and listener interfaces, together
 * with an integer `kind` that records what that object is. Each interface method casts `target` to
 * the type it needs and forwards the call. `onFail`, `onSuccess` and `onMediaPicked` also branch
 * on `kind`, so one class can serve phone binding, member lists, auth results, media uploads and
 * intercept callbacks. Other methods combine an array of `TimedLoader`s into one loader, copy a
 * stream to a file, build platform audio attributes, or forward a `v_2` and wrap its image
 * results. The constructor's `kind` and `target` must match the methods the caller will use;
 * otherwise a cast throws `ClassCastException`.
 */
package app.chat.util

import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.media.AudioAttributes
import android.os.Build
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.WindowManager

import androidx.camera.camera2.internal.compat.j_2
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.core.impl.s0_2
import androidx.camera.core.impl.w1_2
import androidx.camera.core.n1_2
import androidx.camera.core.v0_2
import androidx.core.util.`Preconditions$zzc`
import androidx.core.view.b0_2
import androidx.core.view.s2_2

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.manager.v_2
import com.chat.base.base.WKBaseModel
import com.chat.base.entity.AuthInfo
import com.chat.base.glide.ChooseResult
import com.chat.base.glide.ChooseResultModel
import com.chat.base.msg.mediamixed.ActMediaMixed
import com.chat.base.msg.model.WKGifContent
import com.chat.base.net.entity.CommonResponse
import com.chat.login.entity.VerfiCodeResult
import com.chat.uikit.R
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.group.WKAllMembersActivity
import com.chat.uikit.user.BindPhoneActivity
import com.google.common.reflect.x_2
import com.lxj.xpopup.core.BasePopupView
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.interfaces.IInterceptResultCallback
import com.lorvevan.wukongim.msgmodel.WKImageContent
import com.lorvevan.wukongim.msgmodel.WKVideoContent

import account.BindPhoneTask
import base.ResultListener

import audio.AttributesApi29
import audio.AttributesApi32
import audio.AudioCodecRenderer
import audio.DispatchRunnable
import audio.PlaybackAttributes

import auth.AuthHandler

import capture.TimestampedCaptureResult

import camera.CaptureResultImageInfo

import chatlimits.ChatLimitState

import chatui.LinkHandler
import chatui.MessageAdapter

import util.ListUtils
import common.TipsClickListener
import app.media.ToastHelper

import bundle.ContactsRefreshTask

import dialogs.PercentDialog
import dialogs.ScrollPercentDialog

import dispatch.DisplaySource
import dispatch.ResultRelay

import encoding.DataEncoder
import encoding.EncodeOptions

import app.analytics.AnalyticsLogger

import events.EventDispatcher

import download.ProgressListener
import gestures.ScaleChangeListener

import holders.ObjectPair

import kit.JsonBuilder
import kit.PopupStateListener

import links.UrlResultListener

import loading.TimedLoader

import mediautil.MediaLog
import mediautil.PlatformInfo

import net.RelayCallback

import pages.ChatPage

import picker.MediaPickedListener

import plugins.PluginBridge

import quirks.QuirkRegistry

import ranges.DynamicRangeDefaults
import ranges.DynamicRangeProfilesWrapper

import wallet.StatusListener

import results.RequestResultListener

import sharing.UrlRequestHolder

import sheets.InsetsReceiver

import timing.TimeWindow

import tips.TipsActionListener

import video.VideoUtils

import webauth.AuthSession

import workers.TaskRunnable

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.concurrent.Executor

class ChatCallbackAdapter : MediaPickedListener, b0_2, RequestResultListener, ScaleChangeListener,
    UrlResultListener, DataEncoder, ProgressListener, TipsActionListener, TimedLoader, DisplaySource,
    androidx.camera.core.impl.t0_2, PopupStateListener {

    /**
     * Static factories used by the `v_2` forwarding methods and by camera setup code.
     */
    companion object {
        @JvmStatic
        fun wrapImageProxy(imageProxy: v0_2?): n1_2? {
            // A null proxy yields null, so `C()` and `h()` pass through an empty result.
            if (imageProxy == null) {
                return null
            }
            // Builds the wrapper's size from the proxy's `b()` and `getHeight()`. Its image info
            // carries the timestamp from `L()`, a null first argument and the tag bundle `w1_2.b`.
            val tagBundle: w1_2 = w1_2.b
            return n1_2(
                imageProxy, Size(imageProxy.b(), imageProxy.getHeight()),
                CaptureResultImageInfo(TimestampedCaptureResult(null, tagBundle, imageProxy.L().getTimestamp()))
            )
        }

        @JvmStatic
        fun fromCameraCharacteristics(cameraCharacteristics: j_2): ChatCallbackAdapter? {
            var dynamicRangeProfilesCompat: ChatCallbackAdapter? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val dynamicRangeProfiles: DynamicRangeProfiles? = cameraCharacteristics.a(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES
                ) as DynamicRangeProfiles?
                if (dynamicRangeProfiles != null) {
                    val isApi33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    androidx.core.util.e.f(`Preconditions$zzc`.b(""), isApi33)
                    dynamicRangeProfilesCompat = ChatCallbackAdapter(
                        DynamicRangeProfilesWrapper(dynamicRangeProfiles), 5
                    )
                }
            }
            return if (dynamicRangeProfilesCompat == null) DynamicRangeDefaults.fallback else dynamicRangeProfilesCompat
        }
    }

    /**
     * Chooses the branch in `onFail`, `onSuccess` and `onMediaPicked`. The values handled in this
     * class are 0, 1, 2, 3, 6 and 20, with 16, 17, 5 and 9 set by the constructors and factory.
     */
    val kind: Int

    // Wrapped object; its type depends on kind.
    val target: Any?

    constructor(kind: Int) {
        // Kinds 16 and 17 fetch a camera quirk instance from `QuirkRegistry` by class. Every other
        // kind gets a `TimeWindow(500L)`; for example, `ChatCallbackAdapter(3)` holds a
        // `TimeWindow`, not a listener.
        this.kind = kind
        target = when (kind) {
            16 -> QuirkRegistry.quirks.get(SmallDisplaySizeQuirk::class.java)
            17 -> QuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
            else -> TimeWindow(500L)
        }
    }

    /**
     * General constructor that pairs any object with a kind. Nothing checks that the object suits
     * the kind.
     */
    constructor(any: Any?, kind: Int) {
        this.kind = kind
        target = any
    }

    /**
     * Copies content type, flags and usage into a platform `AudioAttributes.Builder`. The built
     * attributes become `target`, and kind is fixed at 9.
     */
    constructor(audioAttributes: PlaybackAttributes) {
        kind = 9
        val contentType = audioAttributes.contentType
        val audioTrackFlags = audioAttributes.flags
        val audioTrackUsage = audioAttributes.usage
        val capturePolicy = audioAttributes.capturePolicy
        val builder = AudioAttributes.Builder()
            .setContentType(contentType)
            .setFlags(audioTrackFlags)
            .setUsage(audioTrackUsage)
        val SDK_INT: Int = PlatformInfo.sdkInt
        // Capture policy is only applied on API 29 (Q) and above. Spatialization behavior is only
        // applied on API 32 (S_V2) and above, so older devices build attributes without them.
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            AttributesApi29.apply(builder, capturePolicy)
        }
        if (SDK_INT >= Build.VERSION_CODES.S_V2) {
            AttributesApi32.apply(builder, audioAttributes.spatializationBehavior)
        }
        target = builder.build()
    }

    private fun reportStatus(value: Int, state: String) {}

    /**
     * `A`, `b`, `getHeight`, `getSurface`, `j`, `l` and `close` forward straight to the `v_2`
     * target.
     */
    override fun A(): Int {
        return (target as v_2).A()
    }

    override fun C(): v0_2? {
        // Image results from the target are re-wrapped by `wrapImageProxy`, so a null result stays
        // null.
        return wrapImageProxy((target as v_2).C())
    }

    override fun D(listener: s0_2, executor: Executor) {
        // The listener is wrapped in a `ContactsRefreshTask` tagged 7 that also holds this
        // adapter, and the wrapper is registered instead of the raw listener.
        val cc = ContactsRefreshTask(7, this, listener)
        (target as v_2).D(cc, executor)
    }

    override fun seekTo(timeUs: Long) {
        // Here `target` is an array of `TimedLoader`s, and each one is seeked in array order.
        val tts = target as Array<TimedLoader>
        for (tt in tts) {
            tt.seekTo(timeUs)
        }
    }

    /**
     * Logs the error, then posts a `DispatchRunnable` tagged 6 to the renderer's event dispatcher
     * handler. With no handler, the error is only logged.
     */
    fun onEncodeError(e: Exception) {
        MediaLog.log("MediaCodecAudioRenderer", `Preconditions$zzc`.b(""), e)
        val renderer = target as AudioCodecRenderer
        val dispatcher: EventDispatcher = renderer.eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(DispatchRunnable(dispatcher, e, 6))
        }
    }

    fun scaleAt(value: Float, focusX: Float, focusY: Float) {
        val imageView = target as ZoomAttacher
        // Zooming in is allowed only while the current scale is below `maxScale`, and zooming out
        // (`value < 1`) is always allowed. The check uses the scale before this step, so at scale
        // 2.9 with max 3 a factor of 1.2 is applied and gives 3.48. At scale 3, a factor of 1.2 is
        // ignored but 0.8 is applied.
        if (imageView.getScale() < imageView.maxScale || value < 1.0f) {
            imageView.matrix.postScale(value, value, focusX, focusY)
            imageView.applyMatrix()
        }
    }

    override fun onFail(code: Int, msg: String?) {
        // Failure side of the `kind` dispatch mirrored in `onSuccess`. Kind 0 reports the code and
        // message with no result, kinds 1 and 2 pass the code and message on, and kind 3 delivers
        // the member pair with a null list. Kind 6 ignores failures, and any other kind tells the
        // intercept callback false.
        when (kind) {
            0 -> {
                val bindPhoneTask = target as BindPhoneTask
                BindPhoneActivity.onCodeResult(bindPhoneTask.activity, code, msg, null)
            }
            1 -> {
                val listener = target as StatusListener
                listener.onResult(code, msg)
            }
            2 -> {
                val listener = target as ResultListener
                listener.onResult(code, msg)
            }
            3 -> {
                val pair = target as ObjectPair
                WKAllMembersActivity.onMembersResult(
                    pair.first as WKAllMembersActivity,
                    pair.second as List<*>?,
                    null
                )
            }
            6 -> {}
            else -> {
                val callback = target as IInterceptResultCallback
                callback.onResult(false)
            }
        }
    }

    override fun beforeShow() {}

    override fun b(): Int {
        return (target as v_2).b()
    }

    /**
     * Reports true as soon as one child is ready. An empty array gives false.
     */
    override fun isAnyReady(): Boolean {
        val tts = target as Array<TimedLoader>
        for (tt in tts) {
            if (tt.isAnyReady()) {
                return true
            }
        }
        return false
    }

    override fun close() {
        (target as v_2).close()
    }

    override fun onMediaPicked(list: ArrayList<*>?) {
        // Kind 20 decodes only the first picked file and hands the bitmap to a new thread through
        // `TaskRunnable(19)`; a null or empty list does nothing. Other kinds treat `target` as a
        // `v_2` whose `d` is read as `ChatLimitState`, `c` as the `ChatActivity` and `b` as the
        // mode flag.
        when (kind) {
            20 -> {
                if (ListUtils.hasItems(list)) {
                    val bitmap = BitmapFactory.decodeFile((list?.get(0) as ChooseResult).path)
                    Thread(TaskRunnable(19, this, bitmap)).start()
                }
            }
            else -> {
                val pickerState = target as v_2
                val userLimit = (pickerState.d as ChatLimitState).userLimit
                val chatActivity = pickerState.c as ChatActivity
                // A missing user limit and an upload permission of 0 both end with the same toast,
                // and nothing is sent.
                if (userLimit == null) {
                    ToastHelper.instance.show(chatActivity.getString(R.string.upload_no_permission))
                } else if (userLimit.uploadPictureOrVideo!!.toInt() == 0) {
                    ToastHelper.instance.show(chatActivity.getString(R.string.upload_no_permission))
                } else {
                    // When `b` is set, all picked items go to `ActMediaMixed` under `"medias"`
                    // instead of being sent here.
                    if (pickerState.b) {
                        @Suppress("UNCHECKED_CAST")
                        val medias = ArrayList(list!! as List<Parcelable>)
                        val intent = Intent(chatActivity, ActMediaMixed::class.java)
                        intent.putParcelableArrayListExtra("medias", medias)
                        try {
                            chatActivity.mediaLauncher.a(intent)
                        } catch (e: Exception) {
                            // Used only if launching through `mediaLauncher` throws. The result
                            // then arrives with request code 1001.
                            chatActivity.startActivityForResult(intent, 1001)
                        }
                    } else {
                        val limitState = pickerState.d as ChatLimitState
                        // A lone video takes its own path. The limit is in megabytes: a max of 20
                        // allows 20 × 1024 × 1024 = 20,971,520 bytes, so a 25,000,000-byte file
                        // gets the size toast and is not sent.
                        if (list!!.size == 1 && (list[0] as ChooseResult).model == ChooseResultModel.video) {
                            val len = x_2.N((list[0] as ChooseResult).path)
                            if (len > limitState.userLimit.uploadPictureOrVideoMax!!.toInt() * 1024 * 1024) {
                                ToastHelper.instance.show(chatActivity.getString(R.string.upload_size_limit, "" + limitState.userLimit.uploadPictureOrVideoMax))
                            } else {
                                val videoContent = WKVideoContent()
                                videoContent.coverLocalPath =
                                    VideoUtils.createCover((list[0] as ChooseResult).path)
                                videoContent.localPath = (list[0] as ChooseResult).path
                                // Integer division by 1000 drops the remainder, so a duration of
                                // 90,500 becomes 90.
                                videoContent.second =
                                    VideoUtils.getDuration((list[0] as ChooseResult).path) / 1000L
                                videoContent.size = len
                                chatActivity.sendMessage(videoContent)
                            }
                        } else {
                            // Each item is checked and sent on its own, in list order. An
                            // oversized item shows a toast and is skipped while the rest are still
                            // sent.
                            for (i in 0 until list.size) {
                                val path = (list[i] as ChooseResult).path
                                val len = x_2.N(path)
                                if (len > limitState.userLimit.uploadPictureOrVideoMax!!.toInt() * 1024 * 1024) {
                                    ToastHelper.instance.show(chatActivity.getString(R.string.upload_size_limit, "" + limitState.userLimit.uploadPictureOrVideoMax))
                                } else {
                                    if ((list[i] as ChooseResult).model == ChooseResultModel.video) {
                                        val videoContent = WKVideoContent()
                                        videoContent.coverLocalPath = VideoUtils.createCover(path)
                                        videoContent.localPath = path
                                        videoContent.second = VideoUtils.getDuration(path) / 1000L
                                        videoContent.size = len
                                        chatActivity.sendMessage(videoContent)
                                    } else if (x_2.U(path) && AnalyticsLogger.instance.invokeFirst(null, "is_register_sticker") is Boolean) {
                                        val gifContent = WKGifContent()
                                        gifContent.format = "gif"
                                        gifContent.localPath = path
                                        val bitmap = BitmapFactory.decodeFile(path)
                                        // If decoding fails, the GIF is sent without width and
                                        // height.
                                        if (bitmap != null) {
                                            gifContent.height = bitmap.height
                                            gifContent.width = bitmap.width
                                        }
                                        chatActivity.sendMessage(gifContent)
                                        continue
                                    } else {
                                        chatActivity.sendMessage(WKImageContent(path))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun e0(view: View?, windowInsets2: s2_2?): s2_2? {
        // Null insets throw here. The values from `a()`, `b()` and `c()` are stored on the
        // receiver before `applyInsets`. The same insets object is returned, unchanged.
        val systemWindowInsets = windowInsets2!!.a()
        val bottomSheetBehavior = target as InsetsReceiver
        bottomSheetBehavior.firstInset = systemWindowInsets
        bottomSheetBehavior.secondInset = windowInsets2.b()
        bottomSheetBehavior.thirdInset = windowInsets2.c()
        bottomSheetBehavior.applyInsets()
        return windowInsets2
    }

    override fun onUrlResult(url: String?) {
        // Posts `{"url": url}` through `UrlService.submitUrl`. The reply goes through
        // `RelayCallback(…, 6)` to a `ResultRelay` tagged 27 around the `LinkHandler`, which is
        // reached via the holder's plugin bridge.
        val urlModel: WKBaseModel = UrlModel.instance
        val shareSDKPlugin = ((target as UrlRequestHolder).plugin as PluginBridge).target as LinkHandler
        val onShareListener = ResultRelay(shareSDKPlugin, 27)
        val json: JSONObject = JsonBuilder.create("url", url)
        urlModel.request(
            WKBaseModel.createService(UrlService::class.java).submitUrl(json),
            RelayCallback(onShareListener, 6)
        )
    }

    override fun onPopupCreated(view: BasePopupView?) {}

    override fun getHeight(): Int {
        return (target as v_2).getHeight()
    }

    override fun getSurface(): Surface? {
        return (target as v_2).getSurface()
    }

    override fun h(): v0_2? {
        return wrapImageProxy((target as v_2).h())
    }

    override fun onPositiveClick() {
        // The positive button sends 0 and the negative button sends 1 to the same listener. A null
        // target makes both clicks do nothing.
        val onTipsDialogClickListener = target as TipsClickListener?
        onTipsDialogClickListener?.onClick(0)
    }

    override fun j(): Int {
        return (target as v_2).j()
    }

    override fun getNextTime(): Long {
        val tts = target as Array<TimedLoader>
        // Takes the smallest next time among children, skipping `Long.MIN_VALUE`, which a child
        // uses to report none. For children returning 300, `MIN_VALUE` and 120 the result is 120;
        // if every child returns `MIN_VALUE`, or the array is empty, the result is `MIN_VALUE`.
        var nextTime = Long.MAX_VALUE
        for (tt in tts) {
            val ttt = tt.getNextTime()
            if (ttt != Long.MIN_VALUE) {
                nextTime = nextTime.coerceAtMost(ttt)
            }
        }
        if (nextTime == Long.MAX_VALUE) {
            nextTime = Long.MIN_VALUE
        }
        return nextTime
    }

    override fun l() {
        (target as v_2).l()
    }

    override fun applyScale(scale: Float, animate: Boolean) {
        // Without animation the dialog's percent is left unchanged.
        if (animate) {
            PercentDialog.updatePercent(target as PercentDialog, scale)
        }
    }

    override fun onNegativeClick() {
        val onTipsDialogClickListener = target as TipsClickListener?
        onTipsDialogClickListener?.onClick(1)
    }

    override fun applyDisplay(callback: ResultRelay) {
        val windowManager = target as WindowManager
        // Hands the window manager's default display to the callback.
        callback.onDisplay(windowManager.defaultDisplay)
    }

    override fun onDismiss() {
        // Clears `chatVisible` and removes the message and command listeners registered under
        // `"show_chat_img"`. `markChatVisible` sets the flag back but does not re-add those
        // listeners.
        val chatVisibleScrollPercentDialog = target as ScrollPercentDialog?
        if (chatVisibleScrollPercentDialog != null) {
            val chatPage = chatVisibleScrollPercentDialog.page as ChatPage
            val chatActivity = (chatPage.getAdapter() as MessageAdapter).activity as ChatActivity
            (chatActivity).chatVisible = false
            WKIM.getInstance().msgManager.removeRefreshMsgListener("show_chat_img")
            WKIM.getInstance().cmdManager.removeCmdListener("show_chat_img")
        }
    }

    override fun onError(message: String?) {
        // Shows every error as a level-2 toast, whatever the kind.
        ToastHelper.instance.showWithLevel(2, message)
    }

    override fun onSuccess(result: Any?) {
        // Kind 0 reports code 200 with the verification result, and kind 1 reports 200 with an
        // empty message. Kind 2 passes the server's own status and message, which may be a failure
        // code. Kind 3 hands the member list to the activity.
        when (kind) {
            0 -> {
                val bindPhoneTask = target as BindPhoneTask
                BindPhoneActivity.onCodeResult(bindPhoneTask.activity, 200, "", result as VerfiCodeResult?)
            }
            1 -> {
                val listener = target as StatusListener
                listener.onResult(200, "")
            }
            2 -> {
                val listener = target as ResultListener
                val resp = result as CommonResponse
                listener.onResult(resp.status, resp.msg)
            }
            3 -> {
                val pair = target as ObjectPair
                WKAllMembersActivity.onMembersResult(
                    pair.first as WKAllMembersActivity,
                    pair.second as List<*>?,
                    result as List<*>?
                )
            }
            6 -> {
                // Kind 6 sends `{"code": authcode}` as a string to the session callback, then
                // detaches the popup's listener and dismisses it.
                val authInfo = result as AuthInfo
                val authHelper = target as AuthHandler
                val data = org.json.JSONObject()
                try {
                    data.put("code", authInfo.getAuthcode())
                } catch (e: org.json.JSONException) {
                    // The JSON error is rethrown unchecked, so it leaves `onSuccess` and the
                    // session callback is not called.
                    throw RuntimeException(e)
                }
                val authSession = authHelper.session as AuthSession
                authSession.callback.onResult(data.toString())
                val authPopup = authSession.popup
                authPopup.listener = null
                authPopup.dismiss()
            }
            else -> {
                val callback = target as IInterceptResultCallback
                callback.onResult(true)
            }
        }
    }

    override fun advanceTo(timeUs: Long): Boolean {
        // Each pass finds the earliest pending time and advances every child whose next time
        // equals it or is already at or before `timeUs`. Passes repeat until no child reports an
        // update or none has a pending time. With children at 100 and 400 and `timeUs` 250, the
        // first pass advances only the first child; if it moves to 500, the next pass advances the
        // child at 400 because it is now the minimum. The method returns true if any pass updated
        // a child.
        var anyUpdated = false
        while (true) {
            val minNextTimeUs = getNextTime()
            if (minNextTimeUs == Long.MIN_VALUE) {
                break
            }
            var update = false
            val tts = target as Array<TimedLoader>
            for (tt in tts) {
                val ttt = tt.getNextTime()
                if (ttt == minNextTimeUs || (ttt != Long.MIN_VALUE && ttt <= timeUs)) {
                    update = update or tt.advanceTo(timeUs)
                }
            }
            anyUpdated = anyUpdated || update
            if (!update) {
                break
            }
        }
        return anyUpdated
    }

    override fun encodeStream(input: Any?, file: File?, options: EncodeOptions?): Boolean {
        val data = input as InputStream
        // Here `target` is the array pool that lends the copy buffer.
        val arrayPool = target as com.bumptech.glide.load.engine.bitmap_recycle.f_2
        //1024 * 64
        val buffer = arrayPool.e(65536, ByteArray::class.java) as ByteArray
        var success = false
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            var len: Int
            // Each write uses only the `len` bytes just read, so a short final read writes no
            // leftover bytes from earlier reads.
            while ((data.read(buffer).also { len = it }) != -1) {
                fos.write(buffer, 0, len)
            }
            // `success` is set only after the whole stream is copied and the file is closed. The
            // input stream is not closed by this method.
            fos.close()
            success = true
        } catch (e: IOException) {
            // An `IOException` is logged only when debug logging is on for `StreamEncoder`, and
            // the method then returns false. Other exceptions propagate.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", `Preconditions$zzc`.b(""), e)
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            // The buffer goes back to the pool via `k` on success and on failure, after the output
            // is closed.
            arrayPool.k(buffer)
        }
        return success
    }

    override fun markChatVisible() {
        val chatVisibleScrollPercentDialog = target as ScrollPercentDialog?
        if (chatVisibleScrollPercentDialog != null) {
            val chatPage = chatVisibleScrollPercentDialog.page as ChatPage
            val chatActivity = (chatPage.getAdapter() as MessageAdapter).activity as ChatActivity
            (chatActivity).chatVisible = true
        }
    }

    override fun getEarliestTime(): Long {
        // Same reduction as `getNextTime`, using each child's earliest time: the minimum over
        // children that do not return `Long.MIN_VALUE`, or `MIN_VALUE` when there are none.
        val tts = target as Array<TimedLoader>
        var earliestTimeUs = Long.MAX_VALUE
        for (tt in tts) {
            val ttt = tt.getEarliestTime()
            if (ttt != Long.MIN_VALUE) {
                earliestTimeUs = earliestTimeUs.coerceAtMost(ttt)
            }
        }
        if (earliestTimeUs == Long.MAX_VALUE) {
            earliestTimeUs = Long.MIN_VALUE
        }
        return earliestTimeUs
    }

}
