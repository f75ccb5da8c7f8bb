/*
 * Runs one of many unrelated jobs, picked by kind. run() casts target and argument to the types
 * that branch expects, so a wrong pairing of kind and inputs only fails at run time, at the cast.
 * Some branches hand work to a second DeferredTask: kind 0 posts a kind-1 task to the manager's
 * main handler carrying the boot info and the request, and kind 19 decodes a bitmap and then
 * queues kind 20 through runOnUiThread. Any kind without its own branch is treated as a list of
 * RTSP message lines. Those lines are parsed either as a response, which is matched to a pending
 * request by CSeq, or as an incoming request, which is answered with 405.
 */
package app.server

import accessibility.EventAccessibilityDelegate
import actions.ActivityAction
import analyticsevents.AnalyticsEvent
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.util.Preconditions
import androidx.fragment.app.strictmode.Violation
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import audio.AudioOutput
import app.request.ServerRequest
import app.futures.ErrorHandler
import app.chat.action.ChatMessageAdapter
import app.chat.ui3.ChatPanel
import app.chat.ui.ChatUtils
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.chat.base.base.WKBaseModel
import com.chat.base.config.AppConfig
import com.chat.base.msg.ChatAdapter.RefreshType
import com.chat.base.racing.models.BootInfo
import com.chat.velmetix.model.ClaimedResult
import com.chat.velmetix.pop.RedEnvelopePop
import com.chat.scan.R
import com.chat.scan.WKScanActivity
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.robot.entity.WKRobotEntity
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.b0_2
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.n0_2
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspUdpUnsupportedTransportException
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableListMultimap
import com.google.common.collect.q2_2
import com.google.common.util.concurrent.m0_2
import com.tencent.qcloud.tuikit.tuicallkit.manager.feature.CallingBellFeature
import com.tencent.qcloud.tuikit.tuicallkit.view.component.hint.CallTimerView
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.entity.WKChannelMember
import com.lorvevan.wukongim.entity.WKRobot
import com.lorvevan.wukongim.interfaces.IGetSocketIpAndPortListener
import com.lorvevan.wukongim.msgmodel.WKMessageContent
import media.parser.Refreshable
import app.media.CommonUtils
import commons.SpokeFrames
import app.media.TaskQueue
import app.media.ToastHelper
import constraints.StateTracker
import controllers.StateController
import decoder.DecoderStats
import dispatch.AudioEventDispatcher
import dispatch.RtspMessageHandler
import dispatch.VideoEventDispatcher
import drm.OptionsResult
import drm.SessionReference
import font.FontLoadCallback
import logging.AppLog
import app.util.Checks
import media.ClientWrapper
import media.MediaUtil
import playback.PlayResult
import playerevents.ListenerEvent
import app.net.dns.AppUtils
import app.chat.callback2.CallbackDispatcher
import responses.ResponseTriple
import robotapi.Collector
import robotapi.RobotModel
import rtsp.HeaderMap
import rtsp.PendingRequest
import rtsp.RtspConnection
import rtsp.RtspMessages
import rtsp.SdpParser
import rtsp.SessionTiming
import rtsp.TrackTimingParser
import app.chat.util.ChatCallbackAdapter
import scanresult.ScanResultHandler
import seeking.SeekMapping
import seeking.UnseekableMapping
import source.PeriodId
import source.ProgressivePeriod
import timers.PollingTask
import video.VideoDimensions
import app.chat2.ChatBubbleHolder
import views.DescriptorHelper
import work.WorkStarter
import workresult.RetryResult
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Runs one of several deferred actions; [kind] selects the action, [target] and [argument] are its inputs.
 */
class DeferredTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {

    /**
     * Builds a kind-1 task with the boot info as target and the request as argument, matching the
     * casts in run()'s kind 1 branch; kind 0 uses it to hand its result back through the main
     * handler.
     */
    constructor(serverRequest: ServerRequest, bootInfo: BootInfo?) : this(1, bootInfo, serverRequest)

    /**
     * Kind 13 handler: after the empty lock on the counters, derives an event time from the
     * tracker's reading period and sends event code 1013; unlike notifyVideoDisabled, the counters
     * are not carried in the event.
     */
    private fun notifyAudioDisabled() {
        val dispatcher = target as AudioEventDispatcher
        val counters = argument as DecoderStats
        // Makes the latest counter values visible before they are reported.
        synchronized(counters) {}
        val componentListener = dispatcher.listener as b0_2
        val analytics = componentListener.a.r
        analytics.send(analytics.eventTime(analytics.periodTracker.readingPeriod as PeriodId), 1013, AnalyticsEvent(23))
    }

    /**
     * Kind 16 handler: same steps as notifyAudioDisabled, but the event time is computed once and
     * used both for send and inside the ListenerEvent, which also carries the counters, under
     * event code 1020.
     */
    private fun notifyVideoDisabled() {
        val dispatcher = target as VideoEventDispatcher
        val counters = argument as DecoderStats
        // Makes the latest counter values visible before they are reported.
        synchronized(counters) {}
        val componentListener = dispatcher.listener as b0_2
        val analytics = componentListener.a.r
        val eventTime = analytics.eventTime(analytics.periodTracker.readingPeriod as PeriodId)
        analytics.send(eventTime, 1020, ListenerEvent(eventTime, counters, 15))
    }

    /**
     * Each branch casts target and argument with the types it names; a null passes only where the
     * cast type is nullable, otherwise the cast itself throws.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                val manager = this.target as ServerIdManager
                // The manager's closed flag acts as an in-progress marker here: it is set before
                // endpoint setup and cleared on both the normal and the failing exit.
                val running = manager.closed
                running.set(true)
                val bootInfo: BootInfo? = AppConfig.getBootInfo()
                val listener = this.argument as ServerRequest
                val handler: Handler = manager.mainHandler
                // Built once so the same text is logged on both exits.
                val message = Preconditions.zzc.b("")
                // With no boot info, endpoint setup is skipped, but the flag is still cleared and
                // a null boot info is still delivered through kind 1.
                if (bootInfo != null) {
                    try {
                        if (bootInfo.getOssInfo() != null) {
                            ServerIdManager.configureEndpoints(bootInfo.getOssInfo(), manager.executor, bootInfo)
                        }
                    } catch (th: Throwable) {
                        // On failure the same log, flag reset and listener post happen before
                        // rethrowing, so the listener hears back even when configureEndpoints
                        // throws; the exception still leaves run().
                        AppLog.write("ServerIDManager", message)
                        running.set(false)
                        handler.post(DeferredTask(listener, bootInfo))
                        throw th
                    }
                }
                // Normal exit; the kind-1 task runs later on the handler's thread, not inside this
                // call.
                AppLog.write("ServerIDManager", message)
                running.set(false)
                handler.post(DeferredTask(listener, bootInfo))
            }
            // Delivers the boot info, which may be null, to the request; kind 0 posts this onto
            // the manager's main handler.
            1 -> (this.argument as ServerRequest).onBootInfoLoaded(this.target as BootInfo?)
            2 -> CallingBellFeature.c(this.target as CallingBellFeature, this.argument as AssetFileDescriptor?)
            3 -> {
                val tracker = this.argument as StateTracker
                // currentState is read again inside the loop, so each controller gets the
                // tracker's value at the moment it is updated; an empty controller list does
                // nothing.
                for (controller in this.target as Iterable<StateController>) {
                    val value = tracker.currentState
                    controller.currentValue = value
                    controller.updateCallback(controller.callback, value)
                }
            }
            4 -> {
                // Gathers robot_id/version pairs from the channel itself and from its robot
                // members, then syncs them all in one request.
                val robots = ArrayList<WKRobotEntity>()
                val channel = this.argument as WKChannel
                var shouldSync = false
                // A channel whose robot field is 1 adds itself, using the locally stored robot
                // version or 0 when no row is stored.
                if (channel.robot == 1) {
                    val robotEntity = WKRobotEntity()
                    robotEntity.robot_id = channel.channelID
                    val withRobotID: WKRobot? = WKIM.getInstance().getRobotManager().getWithRobotID(channel.channelID)
                    robotEntity.version = withRobotID?.version ?: 0L
                    robots.add(robotEntity)
                    shouldSync = true
                }
                // Only channel type 2 looks up robot members; for other types just the channel's
                // own entry, if any, is used.
                if (channel.channelType.toInt() == 2) {
                    val robotMembers: List<WKChannelMember> = WKIM.getInstance().getChannelMembersManager().getRobotMembers(channel.channelID, channel.channelType)
                    if (CommonUtils.isNotEmptyList(robotMembers)) {
                        shouldSync = true
                        val memberIds = ArrayList<String>()
                        for (channelMember in robotMembers) {
                            memberIds.add(channelMember.memberUID)
                        }
                        val withRobotIds: List<WKRobot> = WKIM.getInstance().getRobotManager().getWithRobotIds(memberIds)
                        if (CommonUtils.isNotEmptyList(withRobotIds)) {
                            // Linear search of each member ID in the stored robots; a member with
                            // no stored row keeps version 0. Example: members [a, b] and stored
                            // [b:5] give a:0 and b:5.
                            for (str in memberIds) {
                                var version = 0L
                                var index = 0
                                while (true) {
                                    if (index >= withRobotIds.size) {
                                        break
                                    }
                                    if (str == withRobotIds[index].robotID) {
                                        version = withRobotIds[index].version
                                        break
                                    }
                                    index++
                                }
                                robots.add(WKRobotEntity(str, version))
                            }
                        } else {
                            // No stored robots at all, so every member is sent with version 0.
                            for (str in memberIds) {
                                robots.add(WKRobotEntity(str, 0L))
                            }
                        }
                    }
                }
                // Nothing is requested when no entries were gathered.
                if (shouldSync && CommonUtils.isNotEmptyList(robots)) {
                    val model: WKBaseModel = RobotModel.instance
                    val array = JSONArray()
                    for (entity in robots) {
                        val jsonObject = JSONObject()
                        jsonObject.put("robot_id", entity.robot_id)
                        jsonObject.put("version", entity.version)
                        array.add(jsonObject)
                    }
                    // The JSON array of robot_id/version objects goes to the Collector service's
                    // sync call, with a ChatUtils built with 15 handling the response.
                    model.request(WKBaseModel.createService(Collector::class.java).sync(array), ChatUtils(15))
                }
            }
            // Announces the view to accessibility as selected; a null view is passed through to
            // the delegate unchanged.
            5 -> (this.target as EventAccessibilityDelegate).sendAccessibilityEvent(this.argument as View?, AccessibilityEvent.TYPE_VIEW_SELECTED)
            6 -> {
                val starter = this.target as WorkStarter
                val settableFuture = this.argument as SettableFuture<Any?>
                // Depending on the check on the starter's future, either the delegate is started,
                // and start() runs only in this case, or the settable future is cancelled with
                // interruption allowed and nothing is started.
                if (starter.future.a !is androidx.work.impl.utils.futures.a_2) {
                    settableFuture.l(starter.delegate.start())
                } else {
                    settableFuture.cancel(true)
                }
            }
            7 -> {
                // The dispatcher's own target must be the RedEnvelopePop; the claim result may be
                // null.
                RedEnvelopePop.applyClaimResult((this.target as CallbackDispatcher).target as RedEnvelopePop, this.argument as ClaimedResult?)
            }
            8 -> {
                val violation = this.argument as Violation
                // Logs with target's text appended to the message, then rethrows the violation, so
                // it escapes run() on whatever thread runs this task.
                Log.e("FragmentStrictMode", StringBuilder(Preconditions.zzc.b("")).append(this.target as String?).toString(), violation)
                throw violation
            }
            9 -> CallTimerView.c(this.target as CallTimerView, this.argument as Int?)
            10 -> {
                val constraintTrackingWorker = this.target as ConstraintTrackingWorker
                val innerFuture = this.argument as m0_2?
                synchronized(constraintTrackingWorker.f) {
                    if (constraintTrackingWorker.g) {
                        constraintTrackingWorker.h.j(RetryResult())
                    } else {
                        constraintTrackingWorker.h.l(innerFuture)
                    }
                }
            }
            11 -> {
                // Reads the client's current code at run time, not when the task was built, and
                // reports it through the error handler.
                val code = (this.target as ClientWrapper).currentCode()
                (this.argument as ErrorHandler).onError(code)
            }
            12 -> {
                // Releases one use of a SpokeFrames. The queue's pending count always drops by
                // one, and the per-frames count drops by one when an entry exists.
                val taskQueue = this.target as TaskQueue
                taskQueue.pendingCount = taskQueue.pendingCount - 1
                val refCounts = taskQueue.refCounts as HashMap<SpokeFrames?, Int>
                val spokeFrames = this.argument as SpokeFrames?
                val num: Int? = refCounts[spokeFrames]
                // Frames with no count entry leave the map and lists untouched. Example: a count
                // of 2 is stored back as 1, while a count of 1 removes the entry and moves the
                // frames from inUse to available.
                if (num != null) {
                    val intValue = num - 1
                    if (intValue == 0) {
                        refCounts.remove(spokeFrames)
                        taskQueue.inUse.remove(spokeFrames)
                        taskQueue.available.add(spokeFrames)
                    } else {
                        refCounts[spokeFrames] = intValue
                    }
                }
            }
            13 -> this.notifyAudioDisabled()
            14 -> {
                val audioTrack = this.target as AudioTrack
                val releasedCondition = this.argument as kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.c_2
                // flush and release sit in try so that the finally block still runs, and the
                // shared count still drops, when either call throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    releasedCondition.e()
                    // The pending count and the executor are shared by AudioOutput and guarded by
                    // releaseLock. When the count reaches zero the executor is shut down and set
                    // to null; the !! throws if it is already null at that point.
                    synchronized(AudioOutput.releaseLock) {
                        AudioOutput.pendingReleaseCount--
                        if (AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor!!.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }
            15 -> {
                val dispatcher = this.target as VideoEventDispatcher
                // The new video size, which may be null, is stored on the player first and then
                // wrapped for event code 25.
                val player: e0_2 = (dispatcher.listener as b0_2).a
                val videoSize = this.argument as VideoDimensions?
                player.X0 = videoSize
                player.l.e(25, com.google.android.exoplayer2.a0_2(videoSize))
            }
            16 -> this.notifyVideoDisabled()
            17 -> {
                val sphericalGLSurfaceView = this.target as SphericalGLSurfaceView
                // The old texture and surface are kept so they are released only after every
                // listener has been given the new surface.
                val surfaceTexture: SurfaceTexture? = sphericalGLSurfaceView.g
                val surface: Surface? = sphericalGLSurfaceView.h
                val newTexture = this.argument as SurfaceTexture?
                val newSurface = Surface(newTexture)
                sphericalGLSurfaceView.g = newTexture
                sphericalGLSurfaceView.h = newSurface
                // The copy-on-write list is iterated over a snapshot, so listeners added or
                // removed meanwhile do not disturb this loop.
                val it = (sphericalGLSurfaceView.a as CopyOnWriteArrayList<*>).iterator()
                while (it.hasNext()) {
                    (it.next() as b0_2).a.T1(newSurface)
                }
                // On the first swap there is no previous texture or surface, hence the null-safe
                // release calls.
                surfaceTexture?.release()
                surface?.release()
            }
            18 -> {
                // The timer and the tick counter sit in one-element arrays so that PollingTask
                // shares the very same objects; the task runs at once and then every 100 ms.
                val timers = arrayOf(Timer())
                val ticks = intArrayOf(0)
                timers[0].schedule(PollingTask(ticks, this.argument as ArrayList<*>?, timers), 0L, 100L)
            }
            19 -> {
                val chatCallbackAdapter = this.target as ChatCallbackAdapter
                // A null bitmap skips decoding and gives a null result, which kind 20 treats as no
                // result.
                val result: String? = (this.argument as Bitmap?)?.let { AppUtils.decodeQrCode(it) }
                val deferredTask = DeferredTask(20, chatCallbackAdapter, result)
                val wKScanActivity = chatCallbackAdapter.target as WKScanActivity
                // The result is handled as kind 20 on the activity's UI thread, because that
                // branch shows a toast or passes the activity on to the scan handler.
                wKScanActivity.runOnUiThread(deferredTask)
            }
            20 -> {
                val chatCallbackAdapter = this.target as ChatCallbackAdapter
                val result = this.argument as String?
                val empty = TextUtils.isEmpty(result)
                val scanActivity = chatCallbackAdapter.target as WKScanActivity
                if (empty) {
                    ToastHelper.instance.show(scanActivity.getString(R.string.wk_scan_module_scan_no_result))
                } else {
                    ScanResultHandler.instance.handle(scanActivity, result, ActivityAction(scanActivity, 27))
                }
            }
            21 -> {
                val period = this.target as ProgressivePeriod
                val streamHeaders = period.streamHeaders
                val seekMap = this.argument as SeekMapping
                // When stream headers are present, the extractor's seek map is replaced by an
                // unseekable mapping with duration Long.MIN_VALUE + 1; durationUs and isSeekable
                // below are still read from the extractor's map.
                period.seekMap = if (streamHeaders == null) seekMap else UnseekableMapping(-9223372036854775807L)
                period.durationUs = seekMap.durationUs()
                // Live only when the stream length is unknown and the duration equals
                // -9223372036854775807 (Long.MIN_VALUE + 1); with a known length, isLive is false
                // and dataType is 1 whatever the duration.
                val isLive = !period.lengthKnown && seekMap.durationUs() == -9223372036854775807L
                period.isLive = isLive
                period.dataType = if (isLive) 7 else 1
                period.listener.onSourceInfoRefreshed(period.durationUs, seekMap.isSeekable(), period.isLive)
                // Finishing preparation is attempted only on the first report; later reports just
                // refresh the source info.
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
            }
            22 -> {
                val reference = this.target as SessionReference
                val manager = reference.manager
                // A session is acquired only while prepareCount is nonzero and the reference has
                // not been released; otherwise the reference is neither given a session nor
                // recorded. The !! throws if no playback looper is set at this point.
                if (manager.prepareCount != 0 && !reference.released) {
                    val looper: Looper = manager.playbackLooper!!
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, this.argument as n0_2?, false)
                    // Recorded in preacquiredReferences only after a session has been acquired for
                    // it.
                    manager.preacquiredReferences.add(reference)
                }
            }
            23 -> (this.target as FontLoadCallback).onFontRetrieved(this.argument as Typeface?)
            24 -> {
                val chatActivity = this.target as ChatActivity
                // The content may be null and is passed to the activity as is.
                chatActivity.sendContent(this.argument as WKMessageContent?)
            }
            25 -> {
                val chatActivity = this.target as ChatActivity
                // Each listed position is refreshed with the status refresh type; an empty list
                // changes nothing.
                for (position in this.argument as ArrayList<Int>) {
                    val chatMessageAdapter: ChatMessageAdapter = chatActivity.chatAdapter
                    chatMessageAdapter.refreshItem(position, RefreshType.status)
                }
            }
            26 -> {
                val chatBubbleHolder = this.target as ChatBubbleHolder
                val view: View? = chatBubbleHolder.rootView
                // Looks for the child tagged forbiddenTV under the holder's root view; nothing
                // happens if either the root or the child is missing.
                val textView: TextView? = view?.findViewWithTag<AppCompatTextView>("forbiddenTV")
                if (textView != null) {
                    // The text is read from the shared ObjectRef when the task runs, so it shows
                    // whatever value the ref holds at that moment.
                    textView.setText((this.argument as Ref.ObjectRef<*>).element as CharSequence?)
                }
            }
            27 -> {
                val chatPanel = this.target as ChatPanel
                // busy is cleared before handleUri runs, so it is already false during that call
                // and stays false if the call throws.
                chatPanel.busy = false
                chatPanel.handleUri(this.argument as Uri?)
            }
            28 -> {
                // Times the probe of the TCP endpoints and logs the elapsed milliseconds together
                // with the winning server, which is null when none answered.
                val startTime = System.currentTimeMillis()
                val serverIdManager = ServerIdManager.getInstance()
                val firstRespondingService = (this.target as BootInfo).getOssInfo().getEndpoints().getTcp()
                var fastServer: String? = null
                // Probes only when the boot info lists TCP endpoints; a null OSS info or endpoints
                // object throws before this check.
                if (firstRespondingService != null && !firstRespondingService.isEmpty()) {
                    //サーバーレスポンスの確認
                    val future = serverIdManager.executor.submit(EndpointProbe(serverIdManager, firstRespondingService))
                    // Waits at most 6 seconds. A timeout, an interrupt or a failed probe cancels
                    // the future and leaves fastServer null, so the listener is not called.
                    try {
                        fastServer = future.get(6L, TimeUnit.SECONDS)
                    } catch (e: Exception) {
                        future.cancel(true)
                    }
                }
                AppLog.write(
                    "WKConnection",
                    StringBuilder(Preconditions.zzc.b(""))
                        .append(System.currentTimeMillis() - startTime)
                        .append(Preconditions.zzc.b("")).append(fastServer).toString()
                )
                if (!TextUtils.isEmpty(fastServer)) {
                    // The first piece is used as the host and the second is parsed as the port; a
                    // missing or non-numeric second piece throws out of run().
                    val ipAfterPort = Pattern.compile("").split(fastServer)
                    val host = ipAfterPort[0]
                    val port = Integer.parseInt(ipAfterPort[1])
                    (this.argument as IGetSocketIpAndPortListener).onGetSocketIpAndPort(host, port)
                }
            }
            else -> {
                // Kinds with no case of their own land here. lines[0] decides between a response,
                // which has a status line, and an incoming request.
                val messageHandler = this.target as RtspMessageHandler
                val lines = this.argument as ImmutableList<String>
                val client = messageHandler.client as RtspConnection
                if (RtspMessages.STATUS_LINE.matcher(lines[0]).matches()) {
                    val matcher = RtspMessages.STATUS_LINE.matcher(lines[0])
                    Checks.checkArgument(matcher.matches())
                    val parseInt = Integer.parseInt(matcher.group(1)!!)
                    // The first empty line ends the headers; bodyOffset > 0 needs the start line
                    // before it. Example: [status, CSeq: 3, "", body] gives headers from index 1
                    // to 1 and a body from index 3.
                    val bodyOffset = lines.indexOf("")
                    Checks.checkArgument(bodyOffset > 0)
                    val headerLines = lines.subList(1, bodyOffset)
                    val headerBuilder = DescriptorHelper(13)
                    headerBuilder.addLines(headerLines)
                    val headerMap = HeaderMap(headerBuilder)
                    val body = androidx.emoji2.text.r(RtspMessages.LINE_SEPARATOR).b(lines.subList(bodyOffset + 1, lines.size))
                    val response = Refreshable(parseInt, headerMap, body)
                    val responseHeaders = response.first as HeaderMap
                    // CSeq links the response to its pending request. A missing CSeq fails
                    // checkNotNull and a non-numeric one throws NumberFormatException, both
                    // outside the try below.
                    val cSeqValue = responseHeaders.value("CSeq")
                    Checks.checkNotNull(cSeqValue)
                    val cSeqHeaderValue = Integer.parseInt(cSeqValue)
                    val request = RtspConnection.pendingRequests(client).get(cSeqHeaderValue)
                    // A response with no matching pending request is dropped; a matched request is
                    // removed at once, so a repeated response with the same CSeq is ignored.
                    if (request != null) {
                        RtspConnection.pendingRequests(client).remove(cSeqHeaderValue)
                        val status = response.number
                        val method = request.method
                        try {
                            // 200 routes by request method, 401 may retry with credentials, 301
                            // and 302 redirect, and every other status ends the connection through
                            // fail.
                            when (status) {
                                200 -> when (method) {
                                    // These methods need no action on success. A method outside
                                    // every case throws IllegalStateException, which neither catch
                                    // below handles.
                                    1, 3, 7, 8, 9, 11, 12 -> return
                                    2 -> {
                                        messageHandler.onDescribeResponse(ResponseTriple(16, responseHeaders, SdpParser.parse(response.second as String?)))
                                        return
                                    }
                                    4 -> {
                                        messageHandler.onOptionsResponse(OptionsResult(RtspMessages.parsePublicMethods(responseHeaders.value("Public"))))
                                        return
                                    }
                                    5 -> {
                                        messageHandler.onPauseResponse()
                                        return
                                    }
                                    6 -> {
                                        val range = responseHeaders.value("Range")
                                        // A missing Range header falls back to
                                        // SessionTiming.DEFAULT.
                                        val timing = if (range == null) SessionTiming.DEFAULT else SessionTiming.parse(range)
                                        var trackTimings: ImmutableList<*>
                                        // A malformed per-track timing header is tolerated: the
                                        // play response still goes out, with an empty timing list.
                                        try {
                                            val rtpInfo = responseHeaders.value(Preconditions.zzc.b(""))
                                            trackTimings = if (rtpInfo == null) ImmutableList.of<Any>() else TrackTimingParser.parse(RtspConnection.uriOf(client), rtpInfo)
                                        } catch (e: ParserException) {
                                            trackTimings = ImmutableList.of<Any>()
                                        }
                                        messageHandler.onPlayResponse(PlayResult(timing, trackTimings))
                                        return
                                    }
                                    10 -> {
                                        val session = responseHeaders.value("Session")
                                        val transport = responseHeaders.value("Transport")
                                        // Both headers are required; the ParserException thrown
                                        // here is caught below and turned into a connection
                                        // failure.
                                        if (session == null || transport == null) {
                                            throw ParserException.createForMalformedManifest(Preconditions.zzc.b(""), null)
                                        }
                                        val sessionHeader = RtspMessages.parseSession(session)
                                        messageHandler.onSetupResponse(DescriptorHelper(sessionHeader, 15))
                                        return
                                    }
                                    else -> throw IllegalStateException()
                                }
                                401 -> {
                                    // Credentials are tried once: only when user info exists and
                                    // no earlier 401 was handled. A second 401 falls through to
                                    // fail.
                                    if (client.userInfo != null && !client.authRequested) {
                                        val headerName = Preconditions.zzc.b("")
                                        val normalizedName = HeaderMap.normalize(headerName)
                                        val values = responseHeaders.headerMap.get(normalizedName)
                                        if (values.isEmpty()) {
                                            throw ParserException.createForMalformedManifest(Preconditions.zzc.b(""), null)
                                        }
                                        // Each challenge value is parsed into authInfo in turn,
                                        // stopping at the first whose scheme is 2; with no such
                                        // value, the last one parsed is kept.
                                        for (i13 in 0 until values.size) {
                                            client.authInfo = RtspMessages.parseAuthentication(values[i13] as String)
                                            if (client.authInfo.scheme == 2) {
                                                break
                                            }
                                        }
                                        // The last request is resent with the new auth info, and
                                        // authRequested is set so that a repeated 401 becomes
                                        // fatal.
                                        RtspConnection.sender(client).retryLast()
                                        client.authRequested = true
                                        return
                                    }
                                    RtspConnection.fail(client, RtspPlaybackException(RtspMessages.methodName(method) + " " + status))
                                    return
                                }
                                461 -> {
                                    // The original request must have carried a Transport header. A
                                    // method-10 request whose transport lacks TCP fails with the
                                    // distinct UDP-unsupported exception; every other case gets
                                    // the generic playback exception.
                                    val message = RtspMessages.methodName(method) + " " + status
                                    val transport = request.headers.value("Transport")
                                    Checks.checkNotNull(transport)
                                    RtspConnection.fail(
                                        client,
                                        if (method == 10 && !transport.contains("TCP")) {
                                            RtspUdpUnsupportedTransportException(message)
                                        } else {
                                            RtspPlaybackException(message)
                                        }
                                    )
                                    return
                                }
                                301, 302 -> {
                                    // A state of -1 is left as it is; any other state is reset to
                                    // 0 before the redirect.
                                    if (client.state != -1) {
                                        client.state = 0
                                    }
                                    val location = responseHeaders.value("Location")
                                    if (location == null) {
                                        client.sessionListener.onRequestFailed(Preconditions.zzc.b(""), null)
                                        return
                                    }
                                    // The Location URI is split: the stored uri has its
                                    // credentials removed, userInfo takes them, and sendOptions
                                    // goes to the new uri with the current session ID.
                                    val hierarchicalUri = Uri.parse(location)
                                    client.uri = RtspMessages.stripUserInfo(hierarchicalUri)
                                    client.userInfo = RtspMessages.credentialsOf(hierarchicalUri)
                                    RtspConnection.sender(client).sendOptions(RtspConnection.uriOf(client), client.sessionId)
                                    return
                                }
                                else -> {
                                    RtspConnection.fail(client, RtspPlaybackException(RtspMessages.methodName(method) + " " + status))
                                    return
                                }
                            }
                        } catch (e: ParserException) {
                            // Parse and argument errors raised while handling a matched response
                            // become playback failures instead of escaping run().
                            RtspConnection.fail(client, RtspPlaybackException(e))
                        } catch (e2: IllegalArgumentException) {
                            RtspConnection.fail(client, RtspPlaybackException(e2))
                        }
                    }
                } else {
                    // Incoming requests are answered with 405 Method Not Allowed.
                    val matcher = RtspMessages.REQUEST_LINE.matcher(lines[0])
                    // A start line that matches neither pattern fails here with
                    // IllegalArgumentException.
                    Checks.checkArgument(matcher.matches())
                    RtspMessages.parseMethod(matcher.group(1)!!)
                    Uri.parse(matcher.group(2)!!)
                    val bodyOffset = lines.indexOf("")
                    Checks.checkArgument(bodyOffset > 0)
                    val headerLines = lines.subList(1, bodyOffset)
                    val headerBuilder = DescriptorHelper(13)
                    headerBuilder.addLines(headerLines)
                    val requestHeaders = headerBuilder.build()
                    androidx.emoji2.text.r(RtspMessages.LINE_SEPARATOR).b(lines.subList(bodyOffset + 1, lines.size))
                    val cSeqValue = requestHeaders.value("CSeq")
                    // CSeq is mandatory on incoming requests; without it the !! throws.
                    val cSeq = Integer.parseInt(cSeqValue!!)
                    val messageSender = client.messageSender
                    val senderClient = messageSender.second as RtspConnection
                    // The reply carries the sender's user agent and session ID, the request's CSeq
                    // and an empty body.
                    val response = Refreshable(405, DescriptorHelper(senderClient.userAgent, senderClient.sessionId, cSeq).build(), "")
                    val responseHeaders = response.first as HeaderMap
                    Checks.checkArgument(responseHeaders.value("CSeq") != null)
                    val builder = q2_2()
                    val status = response.number
                    // Gives the reason phrase for each status; a status not listed throws
                    // IllegalArgumentException. Here the status is always 405.
                    val reason: String = when (status) {
                        200 -> ""
                        461 -> Preconditions.zzc.b("")
                        500 -> Preconditions.zzc.b("")
                        505 -> Preconditions.zzc.b("")
                        301 -> Preconditions.zzc.b("")
                        302 -> Preconditions.zzc.b("")
                        400 -> Preconditions.zzc.b("")
                        401 -> "Unauthorized"
                        404 -> Preconditions.zzc.b("")
                        405 -> Preconditions.zzc.b("")
                        454 -> Preconditions.zzc.b("")
                        455 -> Preconditions.zzc.b("")
                        456 -> Preconditions.zzc.b("")
                        457 -> Preconditions.zzc.b("")
                        else -> throw IllegalArgumentException()
                    }
                    val statusArgs = arrayOf<Any?>(Preconditions.zzc.b(""), status, reason)
                    builder.y0(MediaUtil.format(Preconditions.zzc.b(""), *statusArgs))
                    val multimap = responseHeaders.asMultimap() as ImmutableListMultimap<String, String>
                    val iterator = multimap.keySet().iterator()
                    // Writes one line per header value, grouped by key in the multimap's key
                    // order, then a blank line and the body.
                    while (iterator.hasNext()) {
                        val name = iterator.next()
                        val values = multimap.get(name)
                        for (i3 in 0 until values.size) {
                            val headerArgs = arrayOf<Any?>(name, values[i3])
                            builder.y0(MediaUtil.format(Preconditions.zzc.b(""), *headerArgs))
                        }
                    }
                    builder.y0("")
                    builder.y0(response.second as String?)
                    val responseLines = builder.B0()
                    senderClient.channel.send(responseLines)
                    // The sender's next sequence number is raised past the peer's CSeq and never
                    // lowered. Example: number 4 with CSeq 7 becomes 8, while number 9 with CSeq 2
                    // stays 9.
                    messageSender.number = Math.max(messageSender.number, cSeq + 1)
                }
            }
        }
    }
}
