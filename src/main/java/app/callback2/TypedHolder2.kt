/*
 * Holds one of several unrelated roles in a single object: the integer tag and the two untyped
 * slots, primary and secondary, are set by whichever constructor is used, and each method casts
 * those slots to the types its own role expects. Roles include a camera capture session wrapper, a
 * codec adapter factory backed by two handler threads, a database query, caption track setup and
 * cue lookup by time, callbacks for a streaming session client, voice recording completion,
 * permission results, insets padding and a large set of type-system operations that forward to
 * h_2. A method only works on an instance built by the constructor that fills the slots it reads.
 * On any other instance its casts fail with a ClassCastException or a null-cast exception.
 */
package app.callback2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.media.MediaCodec
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.util.Preconditions
import androidx.core.view.b0_2
import androidx.core.view.s2_2
import androidx.room.v_2
import androidx.work.impl.WorkDatabase_Impl

import c9.e0_2

import com.chat.base.R
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.view.voice.LineWaveVoiceView
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.m0_2
import com.google.android.exoplayer2.n0_2
import com.google.android.material.internal.l0_2
import com.google.common.base.z_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.q2_2
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.lorvevan.wukongim.msgmodel.WKVoiceContent
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import java.io.File
import java.io.IOException
import java.util.Collections

import kotlin.reflect.jvm.internal.impl.descriptors.q0_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.a0_2
import kotlin.reflect.jvm.internal.impl.types.checker.h_2
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.k0_2
import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import kotlin.reflect.jvm.internal.impl.types.r
import kotlin.reflect.jvm.internal.impl.types.w
import kotlin.reflect.jvm.internal.impl.types.x0

import app.media.i0_2

import s8.x_2

import app.chat2.f0_2

import w9.d0_2

import app.chat.ui3.t0_2

/**
 * The class implements many interfaces at once. An instance serves only the methods whose casts
 * match the objects its constructor stored, so the slot pairing of each constructor is a contract
 * with the methods that read it.
 */
class TypedHolder2 : u.c_2, bf.i_2, b0_2, e9.j_2, aa.h_2,
    kotlin.reflect.jvm.internal.impl.serialization.deserialization.h_2, ma.j_2,
    kotlin.reflect.jvm.internal.impl.types.checker.b_2, b2.a_2, i0_2, q7.c_2 {

    /**
     * Fixed at construction. onResult reads it to choose the tag 13 branch over the default
     * branch.
     */
    @JvmField
    val tag: Int

    /**
     * Role-dependent payload that each method casts on use. Some constructors leave it null, and
     * bindTipView stores the same layout here and in secondary.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second role-dependent payload. For most roles it holds the object the methods act on, such
     * as the session client, recorder, event-time array or output array.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Tag 6 role: both slots hold e9.b_2 values built from the same threadId with 0 and 1. D later
     * calls get() on each and casts the result to HandlerThread, so the two must yield distinct
     * threads for the adapter.
     */
    constructor(threadId: Int) {
        tag = 6
        val callbackThread = e9.b_2(threadId, 0)
        val queueingThread = e9.b_2(threadId, 1)
        primary = callbackThread
        secondary = queueingThread
    }

    /**
     * Sets only tag. primary and secondary stay null, so any method that casts a slot to a
     * non-null type fails on this instance.
     */
    constructor(kind: Int, marker: Byte) {
        tag = kind
    }

    /**
     * General form for any tag, with both slots supplied by the caller. bindTipView uses it with
     * tag 12 and the same layout twice.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        tag = kind
        primary = first
        secondary = second
    }

    /**
     * Stores the application context rather than the context passed in, so the holder does not
     * keep a shorter-lived context reachable. k0 later pairs it with the factory built here.
     */
    constructor(context: Context) {
        tag = 10
        val baseFactory = a9.h_2(6)
        primary = context.applicationContext
        secondary = baseFactory
    }

    /**
     * Tag 1 role used by captureBurstRequests and setRepeatingRequest. Field a of the compat
     * object is passed to the session as the handler argument of every submission.
     */
    constructor(session: CameraCaptureSession, compat: androidx.camera.camera2.internal.compat.g_2) {
        tag = 1
        primary = session
        secondary = compat
    }

    /**
     * Tag 0 role. The database in primary is what queryIds runs against, and the result of the
     * k2.h_2 call is not kept.
     */
    constructor(database: WorkDatabase_Impl) {
        tag = 0
        primary = database
        secondary = b_2(database, 6)
        k2.h_2(database, 15)
    }

    /**
     * The slots are stored crosswise: the owner goes into secondary and the callback into primary.
     * finishRecording relies on exactly this order, casting primary to the activity and secondary
     * to the recorder.
     */
    constructor(owner: Any?, callback: a5.d_2, kind: Int) {
        tag = kind
        secondary = owner
        primary = callback
    }

    /**
     * Tag 11 role for t0. The map may be null, in which case t0 skips the map lookup and answers
     * from the checker alone.
     */
    constructor(matchingConstructors: HashMap<*, *>?, checker: kotlin.reflect.jvm.internal.impl.types.checker.c_2) {
        tag = 11
        primary = matchingConstructors
        secondary = checker
    }

    /**
     * Tag 4 role. The output array is sized to the format list so that createTracks can fill slot
     * i for format i and consume can pass the whole array on.
     */
    constructor(formats: List<*>) {
        tag = 4
        primary = formats
        secondary = arrayOfNulls<x_2>(formats.size)
    }

    /**
     * Tag 8 role. Only items and action are kept, in primary and secondary respectively.
     */
    constructor(source: o5.s_2, activity: Activity, items: List<*>, action: Runnable) {
        tag = 8
        primary = items
        secondary = action
    }

    /**
     * Tag 16 role for the session-response callbacks, which all cast secondary to w9.m_2. primary
     * takes the value produced by na.a0_2.n(null).
     */
    constructor(client: w9.m_2) {
        tag = 16
        secondary = client
        primary = na.a0_2.n(null)
    }

    private fun idleHook() {}

    private fun spareHook() {}

    /**
     * The one-line overrides of this form forward their argument unchanged to a static helper on
     * h_2 and add no checks of their own.
     */
    override fun A(constructor: wg.g_2) = h_2.E(constructor)

    /**
     * Wraps executor and callback together in n_2, then submits the whole list as a single burst
     * on the session from the tag 1 constructor. It returns the sequence id that captureBurst
     * gives back, and CameraAccessException propagates to the caller.
     */
    @Throws(CameraAccessException::class)
    fun captureBurstRequests(
        list: ArrayList<CaptureRequest>,
        executor: androidx.camera.core.impl.utils.executor.l_2,
        callback: CameraCaptureSession.CaptureCallback
    ): Int {
        val wrapper = androidx.camera.camera2.internal.n_2(executor, callback)
        return (primary as CameraCaptureSession).captureBurst(
            list, wrapper, (secondary as androidx.camera.camera2.internal.compat.g_2).a
        )
    }

    override fun B(type: wg.b_2) = h_2.F(type)

    override fun C(type: r) = h_2.X(type)

    fun consume(data: na.s_2, timeUs: Long) {
        // Requires at least 9 from data.a() before any read. A shorter sample is dropped without
        // advancing the reads below.
        if (data.a() < 9) {
            return
        }
        val first = data.h()
        val identifier = data.h()
        val typeCode = data.v()
        // The payload is handed on together with the output array filled by createTracks only when
        // all three fields equal 434, 1195456820 and 3. Any other combination ignores the sample.
        if (first == 434 && identifier == 1195456820 && typeCode == 3) {
            com.bumptech.glide.d_2.j(timeUs, data, secondary as Array<x_2?>)
        }
    }

    /**
     * Searches the event times in secondary for timeUs and returns the cue stored at the same
     * index in primary, so both arrays must line up index for index. An index of -1, or a slot
     * holding the aa.b_2.r entry, yields an empty list. Otherwise the result is a one-element
     * list.
     */
    override fun E(timeUs: Long): List<aa.b_2> {
        val index = na.a0_2.f(secondary as LongArray, timeUs, false)
        if (index != -1) {
            val cue = (primary as Array<aa.b_2>)[index]
            if (cue !== aa.b_2.r) {
                return Collections.singletonList(cue)
            }
        }
        return Collections.emptyList()
    }

    /**
     * Builds a codec adapter from the two threads stored by the tag 6 constructor and configures
     * it with fields b, d and e of the configuration.
     */
    @Throws(IOException::class)
    override fun D(configuration: e9.i_2): e9.c_2 {
        val prefix = Preconditions.zzc.b("")
        val codecName = configuration.a.a
        var adapter: e9.c_2? = null
        var codec: MediaCodec? = null
        try {
            na.a_2.c(StringBuilder(prefix).append(codecName).toString())
            codec = MediaCodec.createByCodecName(codecName)
            adapter = e9.c_2(
                codec,
                (primary as e9.b_2).get() as HandlerThread,
                (secondary as e9.b_2).get() as HandlerThread
            )
            na.a_2.v()
            e9.c_2.a(adapter, configuration.b, configuration.d, configuration.e)
            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    override fun F(type: wg.a_2) = h_2.k(type)

    /**
     * Creates one output per format from the tag 4 constructor and stores it at the same index in
     * secondary. The loop ends when i reaches the array size, which equals the number of formats.
     */
    fun createTracks(extractorOutput: s8.n_2, idGenerator: e0_2) {
        var i = 0
        while (true) {
            val outputs = secondary as Array<x_2?>
            if (i >= outputs.size) {
                return
            }
            // a() advances the generator once per format, and b() is called before reading both d
            // and e.
            idGenerator.a()
            idGenerator.b()
            val output = extractorOutput.x(idGenerator.d, 3)
            val channelFormat = (primary as List<*>)[i] as n0_2
            val mimeType = channelFormat.l
            // The comparison result travels to na.a_2.g together with a message that contains the
            // mime type.
            val valid = Preconditions.zzc.b("") == mimeType
                    || Preconditions.zzc.b("") == mimeType
            na.a_2.g(StringBuilder(Preconditions.zzc.b("")).append(mimeType).toString(), valid)
            // The new format copies the id, mime type and fields d, c, D and n from the source
            // format before it is applied to the output.
            val builder = m0_2()
            idGenerator.b()
            builder.a = idGenerator.e
            builder.k = mimeType
            builder.d = channelFormat.d
            builder.c = channelFormat.c
            builder.C = channelFormat.D
            builder.m = channelFormat.n
            k5.s_2.o(builder, output)
            outputs[i] = output
            i++
        }
    }

    /**
     * Calls c() on the finder before looking up the class for classId with version mg.f_2.g. A
     * failed lookup returns null. Otherwise the finder's f turns the found class into the result.
     */
    override fun G(classId: kotlin.reflect.jvm.internal.impl.name.b_2): kotlin.reflect.jvm.internal.impl.serialization.deserialization.g_2? {
        val finder = secondary as kotlin.reflect.jvm.internal.impl.load.kotlin.i_2
        finder.c()
        val metadataVersion = mg.f_2.g
        val kotlinClass = com.bumptech.glide.d_2.q(primary as f0_2, classId, metadataVersion) ?: return null
        kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.c_2.a(kotlinClass.a).equals(classId)
        return finder.f(kotlinClass)
    }

    /**
     * Runs one query with a single parameter: a null name binds SQL NULL through O(1), and any
     * other name binds as a string. Column 0 of each row becomes one list entry, with null kept
     * for NULL cells, and no rows gives an empty list.
     */
    fun queryIds(name: String?): ArrayList<String?> {
        val statement = v_2.p(1, Preconditions.zzc.b(""))
        if (name == null) {
            statement.O(1)
        } else {
            statement.j(1, name)
        }
        val database: androidx.room.r = primary as WorkDatabase_Impl
        // b() is called on the database before the query runs.
        database.b()
        val cursor: Cursor = database.k(statement, null)
        val list = try {
            val ids = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                ids.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            ids
        } finally {
            cursor.close()
            statement.A()
        }
        return list
    }

    /**
     * Reads the parameter's Variance and converts it through ye.a_2.d.
     */
    override fun H(parameter: q0_2): TypeVariance {
        val variance: Variance = parameter.F()
        return ye.a_2.d(variance)
    }

    /**
     * Handles a session description in four steps. It parses the timing attribute, keeps only the
     * media entries with a recognised encoding, starts a loader for each kept track and publishes
     * duration and liveness to the media source. Without the attribute, timing stays at w9.a0_2.c.
     */
    fun onDescribeResponse(response: q2.j_2) {
        var timing = w9.a0_2.c
        val rangeAttribute = (response.c as d0_2).a.get("")
        val client = secondary as w9.m_2
        if (rangeAttribute != null) {
            try {
                timing = w9.a0_2.a(rangeAttribute)
            } catch (e: ParserException) {
                client.a.p(Preconditions.zzc.b(""), e)
                return
            }
        }
        val uri = client.h
        val builder = q2_2()
        var i = 0
        while (true) {
            val sessionDescription = response.c as d0_2
            if (i >= sessionDescription.b.size) {
                break
            }
            val mediaDescription = sessionDescription.b.get(i) as w9.c_2
            val mediaEncoding: String = z_2.G(mediaDescription.j.b)
            // String switch: the hash picks a candidate, equality confirms it
            val encodingIndex = when (mediaEncoding.hashCode()) {
                -1922091719 -> if (mediaEncoding == Preconditions.zzc.b("")) 0 else -1
                2412 -> if (mediaEncoding == "") 1 else -1
                64593 -> if (mediaEncoding == "") 2 else -1
                64934 -> if (mediaEncoding == "") 3 else -1
                74609 -> if (mediaEncoding == "") 4 else -1
                85182 -> if (mediaEncoding == "") 5 else -1
                85183 -> if (mediaEncoding == "") 6 else -1
                2194728 -> if (mediaEncoding == "") 7 else -1
                2194729 -> if (mediaEncoding == "") 8 else -1
                2433087 -> if (mediaEncoding == "") 9 else -1
                2450119 -> if (mediaEncoding == "") 10 else -1
                2450139 -> if (mediaEncoding == "") 11 else -1
                1061166827 -> if (mediaEncoding == Preconditions.zzc.b("")) 12 else -1
                1934494802 -> if (mediaEncoding == Preconditions.zzc.b("")) 13 else -1
                1959269366 -> if (mediaEncoding == Preconditions.zzc.b("")) 14 else -1
                2137188397 -> if (mediaEncoding == Preconditions.zzc.b("")) 15 else -1
                2137209252 -> if (mediaEncoding == Preconditions.zzc.b("")) 16 else -1
                else -> -1
            }
            // Every index from 0 to 16 counts as supported, so the switch only decides whether an
            // encoding is recognised, not how it is treated.
            val supported = when (encodingIndex) {
                in 0..16 -> 1
                else -> 0
            }
            if (supported != 0) {
                builder.y0(w9.t_2(response.b as w9.n_2, mediaDescription, uri))
            }
            i++
        }
        val tracks: ImmutableList<*> = builder.B0()
        val empty = tracks.isEmpty()
        val listener = client.a
        // If no media entry survives the filter, an error is reported and nothing else changes.
        if (empty) {
            listener.p(Preconditions.zzc.b(""), null)
            return
        }
        var j = 0
        var rtspPeriod: w9.r
        // Each track gets a loader wrapper at its own index, is appended to rtspPeriod.e and is
        // started with b(). The loop assigns rtspPeriod before its bounds check, so the variable
        // is set when the loop exits.
        do {
            val size = tracks.size
            rtspPeriod = listener.b as w9.r
            if (j >= size) {
                break
            }
            val track = tracks.get(j) as w9.t_2
            val loaderWrapper = w9.q_2(rtspPeriod, track, j, rtspPeriod.h)
            rtspPeriod.e.add(loaderWrapper)
            loaderWrapper.b()
            j++
        } while (true)
        val timelineListener: f0_2 = w9.r.h(rtspPeriod)
        val startTimeMs = timing.a
        val endTimeMs = timing.b
        // The span between the two timing values is passed to na.a0_2.N. For example, a start of 0
        // and an end of 5000 give N(5000).
        val durationUs = na.a0_2.N(endTimeMs - startTimeMs)
        val mediaSource = timelineListener.b as w9.s_2
        mediaSource.m = durationUs
        // n and o are exact opposites: an end time equal to TIME_UNSET sets o and clears n, and a
        // known end time does the reverse. p is always cleared before v() is called.
        mediaSource.n = endTimeMs != TIME_UNSET
        mediaSource.o = endTimeMs == TIME_UNSET
        mediaSource.p = false
        mediaSource.v()
        // Setting o on the client marks the description as handled.
        client.o = true
    }

    override fun I(argument: wg.f_2) = h_2.K(argument)

    /**
     * Shows the wave view and the tip text and sets the text to the second entry of recorder.e_3.
     * INVISIBLE hides the layout but keeps its space, so nothing shifts when the views swap.
     */
    fun showWaveState() {
        val recorder = secondary as androidx.camera.camera2.internal.q_2
        (recorder.i as LineWaveVoiceView).visibility = View.VISIBLE
        (recorder.g as TextView).visibility = View.VISIBLE
        (recorder.g as TextView).text = (recorder.e_3 as Array<String>)[1]
        (recorder.h as LinearLayout).visibility = View.INVISIBLE
    }

    override fun J(constructor: wg.g_2) = h_2.G(constructor)

    fun onItemClick(view: View, position: Int) {
        // Positions are shifted by the header rows of the list
        val adjusted = position - (primary as SwipeRecyclerView).headerCount
        // A negative value means a header row was tapped, and it is ignored. For example, with one
        // header, position 3 forwards 2 and position 0 is dropped.
        if (adjusted >= 0) {
            ((secondary as bf.i_2) as TypedHolder2).onItemClick(view, adjusted)
        }
    }

    override fun K(constructor: wg.g_2) = h_2.D(constructor)

    /**
     * Does nothing once client.l is set, which onPlayResponse does when it starts the keep-alive.
     */
    fun onOptionsResponse(response: r8.g_2) {
        val client = secondary as w9.m_2
        if (client.l != null) {
            return
        }
        val methods: List<*> = response.b as ImmutableList<*>
        // Only a non-empty list that lacks 2 is an error. An empty list is treated like a list
        // that contains 2, and both continue with client.g.v using the stored uri and session id.
        if (!methods.isEmpty() && !methods.contains(2)) {
            client.a.p(Preconditions.zzc.b(""), null)
        } else {
            val uri = client.h
            val sessionId = client.k
            client.g.v(uri, sessionId)
        }
    }

    /**
     * Takes the upper bound of a flexible type when one exists. Otherwise it takes the simple
     * form, and the !! throws if the type has neither.
     */
    override fun L(type: wg.b_2): a0_2 {
        val flexible = h_2.g(type)
        if (flexible != null) {
            val upper: a0_2? = h_2.X(flexible)
            if (upper != null) {
                return upper
            }
        }
        return h_2.h(type)!!
    }

    /**
     * The client must be in state 2. It moves to state 1 and clears q. A pending seek stored in r
     * is then replayed through P, and a value of TIME_UNSET means no seek is pending.
     */
    fun onPauseResponse() {
        val client = secondary as w9.m_2
        na.a_2.m(client.n == 2)
        client.n = 1
        client.q = false
        val pendingSeekPositionUs = client.r
        if (pendingSeekPositionUs != TIME_UNSET) {
            client.P(na.a0_2.Z(pendingSeekPositionUs))
        }
    }

    /**
     * Reads the argument at index. A wg.d_2 goes through h_2.p and an ArgumentList is indexed
     * directly. Any other implementation throws IllegalStateException with a message that includes
     * the object and its class.
     */
    override fun M(arguments: wg.e, index: Int): wg.f_2 {
        val argument: wg.f_2
        if (arguments is wg.d_2) {
            argument = h_2.p(arguments as wg.b_2, index)
        } else {
            if (arguments !is ArgumentList) {
                val message = StringBuilder(Preconditions.zzc.b(""))
                    .append(arguments).append("")
                    .append(arguments::class).toString()
                throw IllegalStateException(message)
            }
            argument = arguments[index] as wg.f_2
        }
        return argument
    }

    fun onPlayResponse(response: w7.b_2) {
        val client = secondary as w9.m_2
        val state = client.n
        // Accepts state 1 or 2 only, then marks the client as state 2.
        na.a_2.m(state == 1 || state == 2)
        client.n = 2
        // The keep-alive is created once per client and posted 30000 ms ahead. Its b flag stops a
        // second post, and because client.l is now non-null, later option responses return early.
        if (client.l == null) {
            val keepAlive = w9.l_2(client)
            client.l = keepAlive
            if (!keepAlive.b) {
                keepAlive.b = true
                keepAlive.a.postDelayed(keepAlive, 30000L)
            }
        }
        // Any pending seek position is cleared here because the play response replaces it.
        client.r = TIME_UNSET
        val listener = client.b
        val startPositionUs = na.a0_2.N((response.b as w9.a0_2).a)
        val trackTimingList = response.c as ImmutableList<*>
        // Gathers the path of every track named in the response. Each path goes through na.a_2.l
        // before it is added.
        val trackPaths = ArrayList<String?>(trackTimingList.size)
        for (i in 0 until trackTimingList.size) {
            val path = (trackTimingList.get(i) as w9.b0_2).c.path
            na.a_2.l(path)
            trackPaths.add(path)
        }
        var j = 0
        var rtspPeriod: w9.r
        // Any entry in w9.r.g(rtspPeriod) whose path is missing from the response has its media
        // source's n flag cleared and v() called. When w9.r.i(rtspPeriod) holds, q is also set and
        // b, l and f run on the period.
        do {
            rtspPeriod = listener.b as w9.r
            if (j >= w9.r.g(rtspPeriod).size) {
                break
            }
            if (!trackPaths.contains((w9.r.g(rtspPeriod).get(j) as w9.p_2).a().path)) {
                val mediaSource = w9.r.h(rtspPeriod).b as w9.s_2
                mediaSource.n = false
                mediaSource.v()
                if (w9.r.i(rtspPeriod)) {
                    rtspPeriod.q = true
                    w9.r.b(rtspPeriod)
                    w9.r.l(rtspPeriod)
                    w9.r.f(rtspPeriod)
                }
            }
            j++
        } while (true)
        for (k in 0 until trackTimingList.size) {
            val timing = trackTimingList.get(k) as w9.b0_2
            val uri = timing.c
            var dataLoadable: w9.f_2? = null
            var m = 0
            // Finds the first loader wrapper whose d flag is clear and whose load uri equals this
            // track's uri. If none matches, dataLoadable stays null and the track's timing is
            // skipped.
            while (m < rtspPeriod.e.size) {
                val loaderWrapper = rtspPeriod.e.get(m) as w9.q_2
                if (!loaderWrapper.d) {
                    val loadInfo = loaderWrapper.a
                    if (loadInfo.a().equals(uri)) {
                        dataLoadable = loadInfo.b
                        break
                    }
                }
                m++
            }
            if (dataLoadable != null) {
                val rtpTimestamp = timing.a
                // The reader's i takes the timestamp only when the timestamp is set, while j takes
                // the sequence number unconditionally. Both are written only while reader.h is
                // false, so a reader that has set h keeps its earlier values.
                if (rtpTimestamp != TIME_UNSET) {
                    val reader = dataLoadable.h
                    if (!reader.h) {
                        dataLoadable.h.i = rtpTimestamp
                    }
                }
                val sequenceNumber = timing.b
                val reader = dataLoadable.h
                if (!reader.h) {
                    dataLoadable.h.j = sequenceNumber
                }
                // When w9.r.i holds and w9.r.a equals w9.r.j, the start position and timestamp are
                // also stored on the loadable as k and l.
                if (w9.r.i(rtspPeriod) && w9.r.a(rtspPeriod) == w9.r.j(rtspPeriod)) {
                    dataLoadable.k = startPositionUs
                    dataLoadable.l = rtpTimestamp
                }
            }
        }
        // After the timings are applied, the period takes one of three paths. It calls b and l
        // when a equals j, calls b and then q(j) when they differ, or, when w9.r.i is false, calls
        // q with the value from w9.r.d followed by f, but only if that value is set and v is true.
        if (w9.r.i(rtspPeriod)) {
            if (w9.r.a(rtspPeriod) == w9.r.j(rtspPeriod)) {
                w9.r.b(rtspPeriod)
                w9.r.l(rtspPeriod)
            } else {
                w9.r.b(rtspPeriod)
                rtspPeriod.q(w9.r.j(rtspPeriod))
            }
        } else if (w9.r.d(rtspPeriod) != TIME_UNSET && rtspPeriod.v) {
            rtspPeriod.q(w9.r.d(rtspPeriod))
            w9.r.f(rtspPeriod)
        }
    }

    override fun N(type: wg.c_2) = h_2.B(type)

    /**
     * Cancels the pending callback d on the recorder's handler, calls q_2.a on the recorder and
     * deletes the recorded file if one exists. A null path skips the deletion.
     */
    fun cancelRecording() {
        val recorder = secondary as androidx.camera.camera2.internal.q_2
        (recorder.c as Handler).removeCallbacks(recorder.d as q7.b_2)
        androidx.camera.camera2.internal.q_2.a(recorder)
        val path = recorder.b as String?
        if (path != null) {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Returns the number of event times in secondary, which is the range that o accepts.
     */
    override fun O(): Int = (secondary as LongArray).size

    /**
     * Ends a recording and sends it only when it lasted at least one second. For example, 2599 ms
     * becomes a 2-second voice message, while 999 ms deletes the file and returns false. Both
     * paths remove the pending callback, call b() on the wave view and call q_2.a on the recorder.
     */
    fun finishRecording(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val recorder = secondary as androidx.camera.camera2.internal.q_2
        val elapsed = currentTimeMillis - recorder.a
        val message = "" + elapsed
        Log.e(Preconditions.zzc.b(""), message)
        (recorder.c as Handler).removeCallbacks(recorder.d as q7.b_2)
        (recorder.i as LineWaveVoiceView).b()
        var i = 0
        if (elapsed >= 1000L) {
            val seconds = (elapsed / 1000L).toInt()
            // The duration counts whole seconds, truncated by integer division, and is never
            // allowed below 1.
            val duration = if (seconds <= 0) 1 else seconds
            val content = WKVoiceContent(recorder.b as String?, duration)
            val amplitudes = q7.a_2.b().f as kotlin.collections.k_2
            val waveform = ByteArray(amplitudes.size)
            while (i < amplitudes.size) {
                // Silent samples are stored as 2 so the waveform stays visible
                var value: Byte = 2
                // toByte keeps only the low 8 bits, so 300 becomes 44, and 256 becomes 0 and is
                // then stored as 2.
                val byteValue = (amplitudes.get(i) as Int).toByte()
                if (byteValue.toInt() != 0) {
                    value = byteValue
                }
                waveform[i] = value
                i++
            }
            // NO_WRAP keeps the encoded waveform on a single line with no line breaks.
            content.waveform = Base64.encodeToString(waveform, Base64.NO_WRAP)
            ((primary as a5.d_2) as ChatActivity).O(content)
            androidx.camera.camera2.internal.q_2.a(recorder)
            return true
        }
        androidx.camera.camera2.internal.q_2.a(recorder)
        val path = recorder.b as String?
        if (path != null) {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }
        return false
    }

    override fun P(type: wg.b_2) = h_2.i(type)

    /**
     * Requires a client state other than -1, moves it to state 1, stores the session id from the
     * response in k and continues with C().
     */
    fun onSetupResponse(response: f0_2) {
        val client = secondary as w9.m_2
        na.a_2.m(client.n != -1)
        client.n = 1
        client.k = (response.b as kotlinx.coroutines.internal.s_2).b
        client.C()
    }

    override fun Q(type: wg.c_2) {
        h_2.M(type)
    }

    /**
     * Like captureBurstRequests, but the single request repeats on the session until it is
     * replaced or stopped. It returns the sequence id from setRepeatingRequest.
     */
    @Throws(CameraAccessException::class)
    fun setRepeatingRequest(
        request: CaptureRequest,
        executor: androidx.camera.core.impl.utils.executor.l_2,
        callback: CameraCaptureSession.CaptureCallback
    ): Int {
        val wrapper = androidx.camera.camera2.internal.n_2(executor, callback)
        return (primary as CameraCaptureSession)
            .setRepeatingRequest(request, wrapper, (secondary as androidx.camera.camera2.internal.compat.g_2).a)
    }

    override fun R(type: r) = h_2.X(type)

    override fun S(type: a0_2) = h_2.e(this, type)

    /**
     * Counts arguments with the same dispatch as M, except that the first branch tests for wg.c_2.
     * A type that matches no branch throws IllegalStateException with its class in the message.
     */
    override fun T(arguments: wg.e): Int {
        val size: Int
        if (arguments is wg.c_2) {
            size = h_2.c(arguments as wg.b_2)
        } else {
            if (arguments !is ArgumentList) {
                val message = StringBuilder(Preconditions.zzc.b(""))
                    .append(arguments).append("")
                    .append(arguments::class).toString()
                throw IllegalStateException(message)
            }
            size = arguments.size
        }
        return size
    }

    override fun U(type: w) = h_2.h(type)

    override fun V(first: wg.c_2, second: wg.c_2) = h_2.w(first, second)

    /**
     * True only when the type has a simple form and h_2.f returns a value for that form.
     */
    override fun W(type: wg.b_2): Boolean {
        val simple = h_2.h(type)
        return (if (simple != null) h_2.f(simple) else null) != null
    }

    /**
     * Intersects a list of types. An empty list throws IllegalStateException, and a single element
     * is returned unchanged.
     */
    override fun X(types: ArrayList<*>): x0 {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException(Preconditions.zzc.b(""))
        }
        val result: x0
        if (size != 1) {
            // Collects one lower bound per type: a0_2 types are used as they are, an r type
            // contributes its b and marks the set as flexible, and any other kind throws
            // NoWhenBranchMatchedException.
            val lowerBounds = ArrayList<a0_2>(kotlin.collections.r.C(types, 10))
            var hasErrorType = false
            var hasFlexibleType = false
            for (type in types as ArrayList<x0>) {
                hasErrorType = hasErrorType || kotlin.reflect.jvm.internal.impl.types.c_2.j(type)
                val lower: a0_2
                if (type is a0_2) {
                    lower = type
                } else {
                    if (type !is r) {
                        throw NoWhenBranchMatchedException()
                    }
                    lower = type.b
                    hasFlexibleType = true
                }
                lowerBounds.add(lower)
            }
            // One error member turns the whole result into an INTERSECTION_OF_ERROR_TYPES error
            // that carries the list's text.
            if (hasErrorType) {
                result = vg.i_2.c(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            } else {
                val intersector = kotlin.reflect.jvm.internal.impl.types.checker.q_2.a
                // Without flexible members only the lower bounds are intersected, so [A, B] gives
                // intersector.b([A, B]). Otherwise the lower and upper bounds are each intersected
                // and then joined by c_2.e.
                if (!hasFlexibleType) {
                    result = intersector.b(lowerBounds)
                } else {
                    val upperBounds = ArrayList<Any?>(kotlin.collections.r.C(types, 10))
                    for (type in types) {
                        upperBounds.add(kotlin.reflect.jvm.internal.impl.types.c_2.D(type))
                    }
                    result = kotlin.reflect.jvm.internal.impl.types.c_2.e(
                        intersector.b(lowerBounds), intersector.b(upperBounds)
                    )
                }
            }
        } else {
            result = kotlin.collections.p_2.a0(types) as x0
        }
        return result
    }

    override fun Y(type: wg.c_2) = h_2.d(type)

    /**
     * True when the lower bound from q and the upper bound from L give different h_2.F results.
     */
    override fun Z(type: x0): Boolean {
        return h_2.F(q(type)) != h_2.F(L(type))
    }

    /**
     * Bounds-checked version of p. An index of -1, or one equal to the argument count, returns
     * null instead of reaching h_2.p.
     */
    override fun a(type: wg.c_2, index: Int): wg.f_2? {
        if (index >= 0 && index < h_2.c(type)) {
            return h_2.p(type, index)
        }
        return null
    }

    override fun a0(type: wg.b_2) = h_2.P(type)

    override fun b(argument: wg.f_2) = h_2.t(argument)

    override fun b0(constructor: wg.g_2) = h_2.y(constructor)

    override fun c(type: wg.b_2) = h_2.Z(this, type)

    /**
     * Completes the holder in primary with the error. onSuccess completes the same holder with the
     * value stored in secondary.
     */
    override fun c0(error: Throwable) {
        (primary as androidx.concurrent.futures.h_2).b(error)
    }

    /**
     * Looks up timeUs with na.a0_2.b in the event times. A result at or past the end becomes -1,
     * so with 3 times an index of 3 returns -1.
     */
    override fun d(timeUs: Long): Int {
        val eventTimes = secondary as LongArray
        val index = na.a0_2.b(eventTimes, timeUs, false)
        return if (index >= eventTimes.size) -1 else index
    }

    override fun d0(type: wg.c_2) = h_2.T(this, type)

    override fun e(type: wg.c_2) = h_2.D(h_2.V(type))

    /**
     * Copies the four stored values into a new l0_2 on every call, so K gets its own object and
     * the one held in secondary is never passed out.
     */
    override fun e0(view: View, insets: s2_2): s2_2 {
        val padding = l0_2()
        val initialPadding = secondary as l0_2
        padding.a = initialPadding.a
        padding.b = initialPadding.b
        padding.c = initialPadding.c
        padding.d = initialPadding.d
        return (primary as com.google.android.material.internal.k0_2).K(view, insets, padding)
    }

    override fun f(lower: wg.d_2, upper: wg.d_2) = h_2.m(this, lower, upper)

    override fun f0(type: wg.c_2) = h_2.Y(type, false)

    /**
     * True when h_2.G holds for the constructor from p0 and h_2.H is false for the type.
     */
    override fun g(type: wg.c_2): Boolean {
        return h_2.G(p0(type)) && !h_2.H(type)
    }

    /**
     * Same comparison as Z, but it compares the h_2.V results of the lower and upper bounds.
     */
    override fun g0(type: wg.b_2): Boolean {
        return h_2.V(q(type)) != h_2.V(L(type))
    }

    /**
     * Returns the layout that bindTipView stored in primary.
     */
    override fun getRoot(): View = primary as LinearLayout

    override fun h(parameter: q0_2, constructor: wg.g_2) = h_2.v(parameter, constructor)

    override fun h0(type: wg.c_2): Boolean {
        return h_2.y(h_2.V(type))
    }

    override fun i(type: wg.a_2) = h_2.W(type)

    override fun i0(type: wg.a_2) = h_2.J(type)

    override fun j(constructor: wg.g_2) = h_2.Q(constructor)

    override fun j0() {
        val kind = tag
    }

    override fun k(type: r) = h_2.N(type)

    /**
     * Builds the result from the stored application context and a data source that the factory in
     * secondary creates on each call.
     */
    override fun k0(): ma.k_2 {
        val baseDataSource = (secondary as a9.h_2).k0()
        val context = primary as Context
        return ma.q_2(context, baseDataSource)
    }

    override fun l(type: wg.a_2): Boolean {
        return type is og.a_2
    }

    /**
     * Uses the b of the definitely-not-null form when one exists. Otherwise it casts the type
     * itself to wg.d_2, and it passes the chosen type to h_2.e.
     */
    override fun l0(type: wg.c_2): wg.a_2 {
        val definitelyNotNull = h_2.f(type)
        val original: wg.d_2 = definitelyNotNull?.b ?: type as wg.d_2
        return h_2.e(this, original)
    }

    override fun m(type: wg.b_2) = h_2.c(type)

    override fun m0(type: wg.c_2) {
        h_2.L(type)
    }

    override fun n(type: wg.c_2) = h_2.V(type)

    override fun n0(constructor: wg.g_2, index: Int) = h_2.q(constructor, index)

    /**
     * Requires 0 <= index < count. With times [10, 20], index 1 returns 20, and index 2 fails the
     * na.a_2.h check.
     */
    override fun o(index: Int): Long {
        na.a_2.h(index >= 0)
        val eventTimes = secondary as LongArray
        na.a_2.h(index < eventTimes.size)
        return eventTimes[index]
    }

    override fun o0(type: wg.b_2) = h_2.h(type)

    /**
     * A denied permission does nothing in either branch. With tag 13 a grant opens the camera
     * picker for all media types, and the result goes to an x_2 built from the camera helper, the
     * activity and the callback. With any other tag a grant starts an activity for a uri made of a
     * prefix followed by the string in primary.
     */
    override fun onResult(granted: Boolean) {
        when (tag) {
            13 -> {
                if (granted) {
                    val cameraHelper: androidx.core.util.c_2 = w4.i_2.a
                    val activity = primary as ChatActivity
                    val callback = r8.g_2(this, 1)
                    PictureSelector.create(activity as Context).openCamera(SelectMimeType.ofAll())
                        .forResult(com.google.common.reflect.x_2(cameraHelper, activity, callback, 29, false))
                }
            }
            else -> {
                if (granted) {
                    val intent = Intent(
                        "",
                        Uri.parse(StringBuilder(Preconditions.zzc.b("")).append(primary as String).toString())
                    )
                    (secondary as t0_2).c().startActivity(intent)
                }
            }
        }
    }

    override fun onSuccess(result: Any?) {
        (primary as androidx.concurrent.futures.h_2).a(secondary as androidx.camera.core.s_2)
    }

    override fun p(type: wg.b_2, index: Int) = h_2.p(type, index)

    /**
     * Uses the simple form when there is one, falls back to the lower bound from q and then reads
     * h_2.V of that type.
     */
    override fun p0(type: wg.b_2): k0_2 {
        val simple = h_2.h(type)
        return h_2.V(simple ?: q(type))
    }

    /**
     * Mirror of L that prefers the flexible type's lower bound. The !! throws if the type has
     * neither a flexible nor a simple form.
     */
    override fun q(type: wg.b_2): a0_2 {
        val flexible = h_2.g(type)
        if (flexible != null) {
            val lower: a0_2? = h_2.N(flexible)
            if (lower != null) {
                return lower
            }
        }
        return h_2.h(type)!!
    }

    override fun q0(constructor: wg.g_2) = h_2.A(constructor)

    override fun r(type: wg.b_2) {
        h_2.g(type)
    }

    override fun r0(type: r) = h_2.N(type)

    override fun s(argument: wg.f_2) = h_2.r(this, argument)

    override fun s0(type: wg.c_2): Boolean {
        return h_2.f(type) != null
    }

    override fun t(type: wg.c_2) = h_2.R(this, type)

    /**
     * Both constructors must be k0_2, or IllegalArgumentException is thrown. Equality through
     * h_2.b or the checker answers true directly.
     */
    override fun t0(first: wg.g_2, second: wg.g_2): Boolean {
        val isClassic = first is k0_2
        val message = Preconditions.zzc.b("")
        if (!isClassic) {
            throw IllegalArgumentException(message)
        }
        if (second !is k0_2) {
            throw IllegalArgumentException(message)
        }
        if (!h_2.b(first, second)) {
            val firstConstructor = first as k0_2
            val secondConstructor = second
            if (!(secondary as kotlin.reflect.jvm.internal.impl.types.checker.c_2).a(firstConstructor, secondConstructor)) {
                // As a last step, the map counts the pair as equal when either constructor maps to
                // the other, in either direction. A null map or no such mapping gives false.
                val matchingConstructors = primary as HashMap<Any?, Any?>?
                if (matchingConstructors != null) {
                    val firstMatch = matchingConstructors[firstConstructor] as k0_2?
                    val secondMatch = matchingConstructors[secondConstructor] as k0_2?
                    if (firstMatch != null && firstMatch == secondConstructor
                        || secondMatch != null && secondMatch == firstConstructor
                    ) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    override fun u(constructor: wg.g_2) = h_2.x(constructor)

    override fun u0(type: wg.c_2): Boolean {
        val simple = h_2.h(type)
        return (if (simple != null) l0(simple) else null) != null
    }

    override fun v(type: wg.c_2, status: CaptureStatus) = h_2.j(type, status)

    override fun v0(type: wg.c_2, constructor: wg.g_2) {}

    override fun w(constructor: wg.g_2) = h_2.U(constructor)

    override fun w0(type: wg.b_2) = h_2.g(type)

    override fun x(type: wg.a_2) = h_2.O(type)

    override fun x0(type: wg.b_2): Boolean {
        return type is gg.f_2
    }

    override fun y(type: wg.c_2) = h_2.Y(type, true)

    override fun y0(type: og.b_2) = h_2.S(type)

    override fun z(constructor: wg.g_2) = h_2.z(constructor)

    companion object {
        // Sentinel that marks an unset time in the comparisons above. Its value is one more than
        // Long.MIN_VALUE.
        private const val TIME_UNSET = -9223372036854775807L

        @JvmStatic
        fun bindTipView(view: View): TypedHolder2 {
            val layout = view as LinearLayout
            val tipTv = R.id.tipTv
            if (y2.c_2.e(tipTv, view) as TextView? == null) {
                val resourceName = view.resources.getResourceName(tipTv)
                throw NullPointerException(Preconditions.zzc.b("") + resourceName)
            }
            return TypedHolder2(12, layout, layout)
        }
    }
}
