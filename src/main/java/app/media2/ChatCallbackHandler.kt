/*
 * Handles callbacks for many listener interfaces through one class, choosing behaviour from the
 * `type` code that each constructor fixes. Successful responses of type 8 or 18 carry sticker
 * lists, which are written into the shared StickerStorage cache while holding its lock and then
 * reported as an analytics event. apply_2 converts several value kinds into java.sql.Time.
 * showKeyboardDelayed schedules work on the main thread. The companion holds a lazily created
 * shared instance, builds default image request options, and deletes text around a collapsed
 * cursor, widened to cover whole u_2 spans.
 */
package app.media2

import app.analytics.AnalyticsLogger
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.view.GestureDetector
import android.view.ViewConfiguration
import android.widget.EditText
import androidx.camera.camera2.internal.e2_2
import androidx.camera.core.impl.m1_2
import androidx.core.util.Preconditions.zzc
import androidx.emoji2.text.u_2
import app.callback.DispatchRunnable
import app.parser.state.DateParser
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.util.i_2
import com.alibaba.fastjson.util.s_2
import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.bumptech.glide.load.engine.k_2
import com.bumptech.glide.load.resource.bitmap.o_2
import com.chat.base.R
import com.chat.base.net.entity.CommonResponse
import com.google.android.exoplayer2.a1_2
import editor.EditorConnection
import engine.Engine
import events.EventCallback
import flow.CallbackAdapter
import flow.CallbackListener
import flow.FlowSubscriber
import flow.ThreadMode
import gesture.GestureListener
import java.math.BigDecimal
import java.sql.Time
import java.util.Calendar
import java.util.Date
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.MemberKind
import kotlin.reflect.jvm.internal.impl.protobuf.q_2
import kotlin.reflect.jvm.internal.impl.protobuf.r
import listener.ChangeListener
import app.net.RequestCallback
import storage.StickerStorage
import extractor.EmptyTrack
import extractor.TrackOutput
import track.TrackProvider
import track.TrackState

/**
 * One object serves all these interfaces, so the type code passed in at construction decides which
 * branch onSuccess and onError take; callers must build it with the code that matches the callback
 * they register.
 */
open class ChatCallbackHandler : e2_2, i_2, o_2, RequestCallback, ChangeListener,
    EventCallback, r, TrackProvider, FlowSubscriber {

    /**
     * Set once by each constructor: 0 from getInstance, 12 and 9 from the secondary constructors,
     * or any value through the Int constructor.
     */
    @JvmField
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Sets type to 12 whatever arguments are passed.
     */
    constructor(context: Context, mPreviewHandler: a1_2) {
        this.type = 12
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, GestureListener(this, 1))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(paintFlagsDrawFilter: IntArray, mAudioAnimation: ValueAnimator) {
        // Type 9 has no branch of its own in onSuccess, so it falls through to the CommonResponse
        // cast.
        type = 9
    }

    /**
     * Reached from onSuccess for type 18 and saves with flag false, where type 8 passes true. A
     * null or empty list is ignored, so neither the cache nor the analytics event is touched.
     */
    private fun refreshFavoriteStickers(data: Any?) {
        // Unchecked cast: null passes through, while any non-List value throws ClassCastException
        // here.
        val stickerInfos = data as List<*>?
        if (!stickerInfos.isNullOrEmpty()) {
            val cache = StickerStorage.cache
            // Holds the cache's monitor during the save, as the type 8 path does, so the two
            // sticker writes cannot interleave.
            synchronized(cache) {
                cache.saveStickers(stickerInfos, false)
            }
            AnalyticsLogger.ins.invokeFirst(null, "wk_refresh_favorite_sticker")
        }
    }

    override fun a(bitmap: Bitmap?, pool: a_2?) {
    }

    override fun onError(code: Int, message: String?) {
        when (type) {
            13 -> {
            }
            14 -> {

            }
        }
    }

    override fun logLine(log: String?) {
        // Puts the zzc.b text in front of the message and writes it at debug level under the Logan
        // tag.
        Log.d("Logan", zzc.b("") + log)
    }

    override fun logDebug(log: String?) {
        Log.d("Logan", zzc.b(""))
    }

    private fun logDebugMessage(code: Int, message: String) {
    }

    private fun logVerboseMessage(code: Int, message: String) {
    }

    private fun logInfoMessage(code: Int, message: String) {
    }

    private fun logWarningMessage(code: Int, message: String) {
    }

    private fun logErrorMessage(code: Int, message: String) {
    }

    /**
     * Converts a value to java.sql.Time. A Time is returned as is, Date and Calendar keep their
     * millisecond instant, numbers and strings become epoch milliseconds, and null, an empty
     * string or "null" give null. Every other path ends in the millisecond check below.
     */
    override fun apply_2(filter: Any?): Any? {
        if (filter == null) return null
        if (filter is Time) return filter
        if (filter is Date) return Time(filter.time)
        if (filter is Calendar) return Time(filter.timeInMillis)
        // Stays 0 for types not handled here, such as Boolean, which then fail the final <= 0
        // check with JSONException.
        var longVal: Long = 0
        // BigDecimal is tested before Number because a BigDecimal is also a Number; it goes
        // through s_2.c0 instead of toLong.
        if (filter is BigDecimal) longVal = s_2.c0(filter)
        else if (filter is Number) longVal = filter.toLong()
        if (filter is String) {
            val string: String = filter
            // The comparison ignores case, so "NULL" and "Null" also return null.
            if (string.length == 0 || "null".equals(string, true)) return null
            // When s_2.W accepts the string it is parsed with toLong, which throws
            // NumberFormatException outside the Long range. An 8-character string with colons at
            // index 2 and 5, such as "12:30:45", goes straight to Time.valueOf instead.
            if (s_2.W(string)) {
                longVal = string.toLong()
            } else if (string.length == 8 && string[2] == ':' && string[5] == ':') return Time.valueOf(
                string
            )
            else {
                // Any other text goes to DateParser. If scanDate(false) fails, JSONException is
                // thrown with the text appended; otherwise the instant of the parsed calendar is
                // used.
                val dateParser = DateParser(string)
                if (!dateParser.scanDate(false)) {
                    throw JSONException(zzc.b("") + string)
                }
                val c: Calendar? = dateParser.calendar
                longVal = c!!.time.time
            }
        }
        // Rejects zero and negative instants, so an Integer 0 or -5, or a date before 1970, throws
        // here instead of producing a Time.
        if (longVal <= 0) {
            throw JSONException(zzc.b("") + filter)
        }
        return Time(longVal)
    }

    fun isEmptyText(sequence: CharSequence): Boolean {
        return false
    }

    /**
     * Posts a DispatchRunnable carrying code 15, the EditText and the context to the main looper
     * 200 ms later. The call can therefore come from any thread, and it returns before the
     * runnable runs.
     */
    fun showKeyboardDelayed(context: Context, text: EditText) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(DispatchRunnable(this, 15, text, context), 200L)
    }

    /**
     * Branches on type. Type 8 saves the list with flag true and logs wk_refresh_sticker, and type
     * 18 goes through refreshFavoriteStickers. Every other type, including 0 from getInstance,
     * casts data to CommonResponse, which throws ClassCastException for any other non-null type.
     */
    override fun onSuccess(data: Any?) {
        when (type) {
            8 -> {
                (data as List<*>?).takeIf { !it.isNullOrEmpty() }?.let {
                    val cache = StickerStorage.cache
                    synchronized(cache) {
                        cache.saveStickers(it, true)
                    }
                    AnalyticsLogger.ins.invokeFirst(null, "wk_refresh_sticker")
                }
            }
            13 -> {
                val response = data as CommonResponse?
            }
            14 -> {
                val response = data as CommonResponse?
            }
            18 -> {
                refreshFavoriteStickers(data)
            }
            else -> {
                val response = data as CommonResponse?
            }
        }
    }

    override fun onDetach() {
    }

    /**
     * Looks up the MemberKind entry for the given number through MemberKind.valueOf(Int).
     */
    override fun l(number: Int): q_2? {
        return MemberKind.valueOf(number)
    }

    override fun b() {
    }

    override fun onStatusChanged(status: TrackState) {
    }

    override fun i(format: m1_2) {
    }

    override fun onVisibilityChanged(event: Boolean) {
    }

    override fun onEnabledChanged(line_number: Boolean) {
    }

    /**
     * Ignores both type and id and returns a new EmptyTrack on every call.
     */
    override fun createPlaceholder(type: Int, id: Int): TrackOutput {
        return EmptyTrack()
    }

    companion object {
        @JvmField
        var instance: ChatCallbackHandler? = null

        /**
         * Double-checked creation under the class lock. The first caller builds
         * ChatCallbackHandler(0), and later callers get that same object.
         */
        @JvmStatic
        fun getInstance(): ChatCallbackHandler {
            if (instance == null) {
                synchronized(ChatCallbackHandler::class.java) {
                    if (instance == null) {
                        instance = ChatCallbackHandler(0)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun defaultRequestOptions(): com.bumptech.glide.request.g_2 {
            return com.bumptech.glide.request.g_2()
                .j(R.drawable.default_view_bg)
                .u(R.drawable.default_view_bg)
                .g(k_2.b)
        }

        /**
         * Deletes text around a collapsed cursor inside a batch edit on pasteString, widening the
         * range to cover every u_2 span it touches. Returns false without editing in these cases:
         * null editable, a negative length, no cursor or a real selection, a broken surrogate pair
         * in code-point mode, or no span in range. Example in char mode: cursor 5, beforeLength 1
         * and afterLength 0 give the range 4..5; a span over 3..6 widens it, so 3..6 is removed.
         */
        @JvmStatic
        fun deleteEmojiSpansAround(
            pasteString: EditorConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (editable == null || beforeLength < 0 || afterLength < 0) return false
            val selStart: Int = Selection.getSelectionStart(editable)
            val selEnd: Int = Selection.getSelectionEnd(editable)
            if (selStart == -1 || selEnd == -1 || selStart != selEnd) return false
            var start: Int
            var end: Int
            if (inCodePoints) {
                // Step back over code points; a broken surrogate pair yields -1
                start = -1
                var remaining = Math.max(beforeLength, 0)
                val textLength = editable.length
                var pos = selStart
                if (pos >= 0 && textLength >= pos && remaining >= 0) {
                    var awaitingHigh = false
                    // Walks backwards counting code points. A plain char counts one, and a low
                    // surrogate waits for its high half before counting. A lone high surrogate, or
                    // a low surrogate with no high half, stops the walk with start left at -1.
                    // Example: "a😀" with the cursor at 3 and beforeLength 1 gives pos 2 low, then
                    // pos 1 high, so start = 1.
                    while (true) {
                        if (remaining == 0) {
                            start = pos
                            break
                        }
                        if (--pos < 0) {
                            // Reaching the text start with count left over clamps start to 0,
                            // unless a low surrogate is still waiting for its high half.
                            if (!awaitingHigh) start = 0
                            break
                        }
                        val ch = editable[pos]
                        if (awaitingHigh) {
                            if (!Character.isHighSurrogate(ch)) break
                            remaining--
                            awaitingHigh = false
                        } else if (!Character.isSurrogate(ch)) {
                            remaining--
                        } else if (Character.isHighSurrogate(ch)) {
                            break
                        } else {
                            awaitingHigh = true
                        }
                    }
                }
                // Step forward over code points; a broken surrogate pair yields -1
                end = -1
                var remainingAfter = Math.max(afterLength, 0)
                val length = editable.length
                pos = selEnd
                if (pos >= 0 && length >= pos && remainingAfter >= 0) {
                    var awaitingLow = false
                    // Mirrors the backward walk. A high surrogate advances and waits for a low
                    // one, and a stray low surrogate stops with end at -1. Reaching the text end
                    // clamps end to its length, unless a high surrogate is still unpaired.
                    while (true) {
                        if (remainingAfter == 0) {
                            end = pos
                            break
                        }
                        if (pos >= length) {
                            if (!awaitingLow) end = length
                            break
                        }
                        val ch = editable[pos]
                        if (awaitingLow) {
                            if (!Character.isLowSurrogate(ch)) break
                            remainingAfter--
                            pos++
                            awaitingLow = false
                        } else if (!Character.isSurrogate(ch)) {
                            remainingAfter--
                            pos++
                        } else if (Character.isLowSurrogate(ch)) {
                            break
                        } else {
                            pos++
                            awaitingLow = true
                        }
                    }
                }
                // If either walk failed, the method returns with no change made.
                if (start == -1 || end == -1) return false
            } else {
                // Char mode clamps plainly to 0 and to the text length, so counts that are too
                // long simply reach the ends.
                start = Math.max(selStart - beforeLength, 0)
                end = Math.min(selEnd + afterLength, editable.length)
            }
            val spans: Array<u_2>? = editable.getSpans(
                start,
                end,
                u_2::class.java
            )
            if (spans == null || spans.size <= 0) return false
            for (span in spans) {
                val spanStart: Int = editable.getSpanStart(span)
                val spanEnd: Int = editable.getSpanEnd(span)
                // Takes the union of the range and every span found, so a span that lies only
                // partly inside is deleted whole.
                start = Math.min(spanStart, start)
                end = Math.max(spanEnd, end)
            }
            // Clamps again to the text bounds before deleting.
            start = Math.max(start, 0)
            end = Math.min(end, editable.length)
            pasteString.beginBatchEdit()
            editable.delete(start, end)
            pasteString.endBatchEdit()
            return true
        }
    }

    /**
     * Returns a new ChatPipe built with two null arguments on every call.
     */
    fun create(): app.flow.ChatPipe = app.flow.ChatPipe(null, null)

    override fun createDefaultEngine(): Engine {
        // The default engine uses ThreadMode.DEFAULT with no listener; createCallbacks builds the
        // same adapter with the mode and listener the caller supplies.
        return CallbackAdapter(ThreadMode.DEFAULT, null)
    }

    override fun createCallbacks(threadMode: ThreadMode, listener: CallbackListener): Engine {
        return CallbackAdapter(threadMode, listener)
    }
}
