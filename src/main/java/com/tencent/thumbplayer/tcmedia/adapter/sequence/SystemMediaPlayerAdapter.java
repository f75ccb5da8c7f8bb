/*
 * Adapts the Android MediaPlayer to the PlayerAdapter interface, turning platform callbacks into
 * numbered events and errors for the registered PlayerCallbacks listeners. Two volatile states run
 * side by side: playerState is what callers see, while targetState records the last operation
 * issued to the native player and guards stop, release and the restart after completion. Switching
 * a URL source or audio track builds a fresh MediaPlayer in prepareSource, parks a SourceRequest
 * in pendingState, and defers start, pause and seek into it until onPrepared reaches
 * finishPreparing, which restores position, tracks and play state. While playing, a scheduled task
 * polls the position every 400 ms for stalls, loop ends and an early end offset, and scheduled
 * timers fail a preparation or a buffering stall that runs too long. Callers set a data source,
 * then call prepare or prepareAsync, then start.
 */
package com.tencent.thumbplayer.tcmedia.adapter.sequence;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.TimedText;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.core.util.Preconditions$zzc;

import com.tencent.thumbplayer.tcmedia.adapter.player.PlayerAdapter;
import com.tencent.thumbplayer.tcmedia.adapter.player.PlayerCallbacks;
import com.tencent.thumbplayer.tcmedia.adapter.player.util.SubtitleFrameConverter;
import com.tencent.thumbplayer.tcmedia.api.TPAudioAttributes;
import com.tencent.thumbplayer.tcmedia.api.TPCaptureCallBack;
import com.tencent.thumbplayer.tcmedia.api.TPCaptureParams;
import com.tencent.thumbplayer.tcmedia.api.TPCommonEnum;
import com.tencent.thumbplayer.tcmedia.api.TPOptionalParam;
import com.tencent.thumbplayer.tcmedia.api.TPPlayerMsg;
import com.tencent.thumbplayer.tcmedia.api.TPProgramInfo;
import com.tencent.thumbplayer.tcmedia.api.TPSubtitleData;
import com.tencent.thumbplayer.tcmedia.api.TPSubtitleFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPSubtitleRenderModel;
import com.tencent.thumbplayer.tcmedia.api.TPTrackInfo;
import com.tencent.thumbplayer.tcmedia.api.composition.ITPMediaAsset;
import com.tencent.thumbplayer.tcmedia.capture.ImageGenerator;
import com.tencent.thumbplayer.tcmedia.core.common.TPSubtitleFrame;
import com.tencent.thumbplayer.tcmedia.core.common.TPSystemInfo;
import com.tencent.thumbplayer.tcmedia.core.imagegenerator.TPImageGeneratorParams;
import com.tencent.thumbplayer.tcmedia.core.player.TPDynamicStatisticParams;
import com.tencent.thumbplayer.tcmedia.core.player.TPGeneralPlayFlowParams;
import com.tencent.thumbplayer.tcmedia.log.Logger;
import com.tencent.thumbplayer.tcmedia.log.MediaSource;
import com.tencent.thumbplayer.tcmedia.utils.TPLogUtil;
import com.tencent.thumbplayer.tcmedia.utils.TaskExecutors;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class SystemMediaPlayerAdapter implements PlayerAdapter {

    private Logger logger;
    private Context context;
    /**
     * Either a Surface, a SurfaceHolder or null; kept so prepareSource can attach the same output
     * to each newly built MediaPlayer.
     */
    private Object displayTarget;
    /**
     * Replaced by resetBeforeSource on every source or audio switch, so executor tasks and
     * platform callbacks read it through this volatile field rather than keeping their own
     * reference.
     */
    private volatile MediaPlayer mediaPlayer;
    /**
     * State reported to callers and checked by getDuration, getCurrentPosition, start and the
     * timeout tasks; it is written from caller threads, platform callbacks and executor tasks
     * alike.
     */
    private volatile PlayerState playerState;
    /**
     * Last operation issued to the current native player. stopPlayer stops only when it is
     * PREPARED, STARTED or PAUSED, and releasePlayer releases only while it is not RELEASE;
     * COMPLETE here marks playback that finished and may be restarted by a seek.
     */
    private volatile PlayerState targetState;
    private String mediaUrl;
    /**
     * Built by the ParcelFileDescriptor, asset and two-argument header setters; snapshot fails
     * with code 1000013 while it is null.
     */
    private ImageGenerator imageGenerator;

    // Callbacks
    private PlayerCallbacks.CoreController preparedListener;
    private PlayerCallbacks.CompletionListener completionListener;
    private PlayerCallbacks.EventListener infoListener;
    private PlayerCallbacks.ErrorListener errorListener;
    /**
     * Its resume() is called after each seek completes, unless the player is PREPARED at that
     * moment.
     */
    private PlayerCallbacks.ControlListener seekCompleteListener;
    /**
     * Set through setPlayProgressListener and used only to report video size changes.
     */
    private PlayerCallbacks.ProgressListener videoSizeListener;
    private PlayerCallbacks.SubtitleDataListener subtitleListener;
    private PlayerCallbacks.SubtitleFrameListener subtitleFrameListener;

    // Loop
    private boolean looping = false;
    /**
     * Loop range in ms; checkProgress seeks back to loopStartMs only while looping is on and
     * loopEndMs is above zero.
     */
    private long loopStartMs = 0;
    private long loopEndMs = 0;

    // Headers
    private Map<String, String> headers;

    // Listeners
    private PlayerListener listener;
    /**
     * Descriptor sources take priority over the URL in prepareSource: the file descriptor first,
     * then the asset; both URL setters clear them.
     */
    private FileDescriptor fileDescriptor;
    private AssetFileDescriptor assetDescriptor;

    // Common state
    private boolean muted = false;
    /**
     * Kept while muted so that unmuting, and each new player built in resetBeforeSource, restore
     * the last volume.
     */
    private float volume = 1.0f;
    /**
     * Stored before it is applied so start and resetBeforeSource can reapply it to the player.
     */
    private float speed = 1.0f;
    /**
     * Position sought once preparation ends when no source switch is pending, and the position
     * reported before playback starts.
     */
    private int initialPositionMs = 0;
    /**
     * Milliseconds before the end at which non-looping playback is treated as complete; -1 or 0
     * turn this off. With a duration of 60000 and an offset of 5000, checkProgress pauses and
     * reports completion once the position reaches 55000.
     */
    private long endOffsetMs = -1;
    /**
     * Live mode makes duration and position read 0, disables seeking, ignores completion callbacks
     * and turns off progress polling.
     */
    private boolean live = false;
    /**
     * Expected duration from option key 1; getDuration prefers it when the measured duration is
     * unknown or differs from it by more than 1 percent.
     */
    private long durationHintMs = -1;
    /**
     * Override sizes above zero replace the size reported by the player in both size callbacks.
     */
    private int overrideHeight = -1;
    private int overrideWidth = -1;
    private TPAudioAttributes audioAttributes = null;
    private boolean progressReportEnabled = true;

    private Future<?> prepareTimeoutTask = null;
    private final Object prepareLock = new Object();
    /**
     * Time allowed for prepareAsync before the scheduled timeout fails it with error 2001; 25000
     * ms unless option key 128 changes it.
     */
    private long prepareTimeoutMs = 25000;

    // Progress & stall
    private ProgressTask progressTask;
    private final Object progressLock = new Object();
    /**
     * Stall thresholds counted in 400 ms polls of an unchanged position: by default 3 polls (about
     * 1.2 s) raise buffering start, and 30 polls (about 12 s) end playback with an error. Option
     * keys 7 and 107 set them from milliseconds.
     */
    private int stallStartCount = 3;
    private int stallErrorCount = 30;
    private final Object stallLock = new Object();
    private Future<?> stallCheckTask = null;
    /**
     * Set for live streams, when the prepared duration is not positive, or when the player reports
     * MEDIA_INFO_NOT_SEEKABLE; while set, seekTo, loop seeks and the post-prepare seeks are
     * skipped. reset clears it.
     */
    private boolean seekDisabled = false;
    /**
     * True from prepareSource until finishPreparing consumes the request; in between, start, pause
     * and seekTo only update pendingState, and duration and position come from cached values
     * because the new player is not ready.
     */
    private boolean sourcePending = false;

    /**
     * Polling period shared by the progress loop, the stall thresholds and the stall-check delay.
     */
    private static final int STALL_CHECK_INTERVAL_MS = 400;
    /**
     * Same value as MediaPlayer.MEDIA_ERROR_TIMED_OUT; encoded into the error code reported for
     * prepare and stall timeouts.
     */
    private static final int MEDIA_ERROR_TIMED_OUT = -110;

    /**
     * Cached after the first query in a ready state and reset to 0 by reset; it survives a source
     * switch so getDuration can answer while the new player prepares.
     */
    private long durationMs = 0;
    /**
     * Position seen by the last poll, or -1 before any poll; returned while a switch is pending or
     * after an error.
     */
    private long lastPositionMs = -1;
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Written by the polling loop, the stall-check task and onInfo on different threads, hence
     * volatile.
     */
    private volatile boolean stalled = false;
    /**
     * Consecutive polls that saw the same non-zero position while started.
     */
    private int stallCount = 0;

    // Subtitle
    private SubtitleController subtitleController;
    /**
     * Index of the chosen subtitle track in the system MediaPlayer's own track list, or -1;
     * carried into a source switch and reselected there when above zero.
     */
    private int subtitleTrackIndex = -1;

    // Tracks
    private int selectedTrackIndex = 0;
    /**
     * Index into externalSubtitleTracks of the selected subtitle, or -1 when none is selected.
     */
    private int selectedExternalIndex = -1;
    /**
     * Index of the chosen audio track in the system MediaPlayer's list, or -1; reselected after a
     * switch when above zero.
     */
    private int selectedAudioIndex = -1;
    /**
     * Public track indices run in one space: audioTracks first, then externalSubtitleTracks, then
     * the system player's tracks, as used by selectTrack, deselectTrack and getTrackInfo. Adding
     * an audio track therefore shifts every later index by one.
     */
    private List<TrackEntry> audioTracks = new ArrayList<>();
    private List<TrackEntry> externalSubtitleTracks = new ArrayList<>();

    // Number of position changes seen while playing.
    private long progressChangeCount = 0;

    // Forwards timed text to the subtitle data listener.
    private MediaPlayer.OnTimedTextListener timedTextListener = new MediaPlayer.OnTimedTextListener() {
        @Override
        public void onTimedText(MediaPlayer mp, TimedText text) {
            PlayerCallbacks.SubtitleDataListener stl = subtitleListener;
            if (stl != null) {
                TPSubtitleData data = new TPSubtitleData();
                // A null TimedText is passed on as an empty string rather than dropped.
                data.subtitleData = text != null ? text.getText() : "";
                data.trackIndex = subtitleTrackIndex;
                // Stamped with the position at delivery time, not with a time carried by the
                // sample.
                data.startPositionMs = getCurrentPosition();
                stl.onSubtitleData(data);
            }
        }
    };

    // Source request held until the new MediaPlayer finishes preparing.
    private SourceRequest pendingState = null;

    /**
     * Handler callback that forwards messages to the handler and logs any exception it throws.
     */
    public static class HandlerCallbackWrapper implements Handler.Callback {
        private Handler wrappedHandler;

        public HandlerCallbackWrapper(Handler handler) {
            this.wrappedHandler = handler;
        }

        @Override
        public boolean handleMessage(Message message) {
            // Calls the handler's own handleMessage inside the try and returns true, which tells
            // Handler.dispatchMessage not to call handleMessage a second time.
            try {
                wrappedHandler.handleMessage(message);
            } catch (Exception e) {
                TPLogUtil.e("",
                        Preconditions$zzc.b("") + Log.getStackTraceString(e));
            }
            return true;
        }
    }

    /**
     * Lifecycle values used both for the reported state and for the target state of the native
     * player.
     */
    public enum PlayerState {
        IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, COMPLETE, ERROR, RELEASE,
    }

    /**
     * Seeds audioTracks with a selected entry for the source's own audio so index 0 stays the
     * default, creates the first player, and connects the subtitle controller's callbacks; each
     * callback reads the listener field at call time, so listeners may be set after construction.
     */
    public SystemMediaPlayerAdapter(Context context, MediaSource source) {
        this.logger = new Logger(source, "");
        this.context = context;
        this.listener = new PlayerListener();

        TrackEntry mainEntry = new TrackEntry();
        TPTrackInfo mainTrack = new TPTrackInfo();
        mainEntry.info = mainTrack;
        mainTrack.isSelected = true;
        mainTrack.name = "";
        audioTracks.add(mainEntry);

        initPlayer();

        subtitleController = new SubtitleControllerImpl();
        subtitleController.setSubtitleCallback(new SubtitleController.SubtitleCallback() {
            @Override
            public void onSubtitleData(SubtitleController.SubtitleData data) {
                // Only the text is filled in for external subtitles; track index and start time
                // keep their defaults.
                TPSubtitleData tpData = new TPSubtitleData();
                tpData.subtitleData = data.text;
                PlayerCallbacks.SubtitleDataListener stl = subtitleListener;
                if (stl != null) stl.onSubtitleData(tpData);
            }

            @Override
            public void onSubtitleFrame(TPSubtitleFrame frame) {
                TPSubtitleFrameBuffer buf = SubtitleFrameConverter.convert(frame);
                PlayerCallbacks.SubtitleFrameListener stl = subtitleFrameListener;
                if (stl != null) stl.onSubtitleFrame(buf);
            }

            @Override
            public void onSubtitleError(String msg) {
                logger.info(Preconditions$zzc.b("") + msg);
                PlayerCallbacks.EventListener el = infoListener;
                if (el != null) {
                    // Subtitle errors are surfaced as event 506 with the message as the payload.
                    el.onEvent(506, 0, 0, msg);
                }
            }
        });
        subtitleController.setPositionProvider(new SubtitleController.PositionProvider() {
            @Override
            public long getPosition() {
                // -1 tells the controller there is no valid position outside the paused and
                // started states.
                if (playerState == PlayerState.PAUSED || playerState == PlayerState.STARTED) {
                    return getCurrentPosition();
                }
                return -1;
            }
        });
        subtitleController.setProgressCallback(new SubtitleController.ProgressCallback() {
            @Override
            public void onProgress(long positionMs) {
                // A subtitle load that finishes during playback is started at once; it is reported
                // as event 4 with result 1000, the same success pair selectTrack uses.
                if (playerState == PlayerState.STARTED) {
                    subtitleController.start();
                }
                PlayerCallbacks.EventListener el = infoListener;
                if (el != null) {
                    el.onEvent(4, 1000, 0,
                            positionMs);
                }
            }

            @Override
            public void onTrackError(int trackIndex, long positionMs) {
                PlayerCallbacks.EventListener el = infoListener;
                if (el != null) {
                    // Failure pair for event 4: result 2000, with the track index passed through
                    // the same encoding as native error codes.
                    el.onEvent(4, 2000,
                            toPlayerErrorCode(trackIndex), positionMs);
                }
            }
        });
        subtitleController.setInfoCallback(new SubtitleController.InfoCallback() {
            @Override
            public void onInfo(int what, int extra) {
                PlayerCallbacks.EventListener el = infoListener;
                if (el != null) {
                    // Controller info is relayed unchanged as event 254.
                    el.onEvent(254, what, extra,
                            null);
                }
            }
        });
    }

    // ---- Progress / main loop ----

    private synchronized void cancelPrepareTimeout() {
        // Takes both the instance monitor and prepareLock; cancel(true) interrupts a timeout task
        // already running, and clearing the field lets the next prepareAsync schedule a fresh one.
        synchronized (prepareLock) {
            if (prepareTimeoutTask != null) {
                prepareTimeoutTask.cancel(true);
                prepareTimeoutTask = null;
            }
        }
    }

    /**
     * Arms at most one timeout per preparation. When it fires and the player is still PREPARING,
     * it tears the player down and reports error 2001 with code 10000110, the encoded -110. The
     * PREPARING check keeps it from acting after a stop, an error or onPrepared has moved the
     * state on.
     */
    private void schedulePrepareTimeout() {
        logger.info("");
        synchronized (prepareLock) {
            if (prepareTimeoutTask == null) {
                prepareTimeoutTask = TaskExecutors.getInstance().getScheduledExecutor().schedule(new Runnable() {
                    @Override
                    public void run() {
                        if (playerState == PlayerState.PREPARING) {
                            logger.error(Preconditions$zzc.b(""));
                            playerState = PlayerState.ERROR;
                            resetPlayer();
                            // Clears the field so later preparations can schedule again.
                            cancelPrepareTimeout();
                            PlayerCallbacks.ErrorListener el = errorListener;
                            if (el != null) {
                                el.onError(2001,
                                        toPlayerErrorCode(MEDIA_ERROR_TIMED_OUT), 0,
                                        0);
                            }
                        }
                    }
                }, prepareTimeoutMs, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Runs from onPrepared. With a pending switch it reports event 3 for a source switch or 4 for
     * an audio switch with result 1000 and the requested position, reselects the saved system
     * audio and subtitle tracks, seeks back to the saved position and restores the saved state.
     * Without one it applies initialPositionMs and marks the player PREPARED.
     * preparedListener.start() runs for a plain preparation and for a switch whose saved state was
     * PREPARING, IDLE or INITIALIZED.
     */
    private synchronized void finishPreparing() {
        SourceRequest req = pendingState;
        logger.info(Preconditions$zzc.b("") + req + Preconditions$zzc.b("") + sourcePending);
        if (req != null && sourcePending) {
            PlayerCallbacks.EventListener el = infoListener;
            if (el != null) {
                int etype = req.requestType == SourceRequest.SWITCH_SOURCE_REQUEST ? 3 : 4;
                el.onEvent(etype, 1000, 0,
                        req.positionMs);
            }
            if (req.audioTrackIndex > 0) {
                mediaPlayer.selectTrack(req.audioTrackIndex);
            }
            if (req.subtitleTrackIndex > 0) {
                mediaPlayer.selectTrack(req.subtitleTrackIndex);
            }
            // currentPositionMs is the position captured before the switch, or the latest position
            // passed to seekTo while the switch was pending.
            if (req.currentPositionMs > 0 && !seekDisabled) {
                logger.info(Preconditions$zzc.b("") + req.currentPositionMs);
                try {
                    mediaPlayer.seekTo((int) req.currentPositionMs);
                } catch (Exception e) {
                    logger.logException(e);
                }
            }
            logger.info(Preconditions$zzc.b("") + req.state);
            if (req.state != PlayerState.PREPARING &&
                    req.state != PlayerState.IDLE &&
                    req.state != PlayerState.INITIALIZED) {
                // PREPARED and PAUSED are restored as they were; the new player simply sits
                // prepared without starting.
                if (req.state == PlayerState.PREPARED || req.state == PlayerState.PAUSED) {
                    playerState = req.state;
                } else if (req.state == PlayerState.STARTED) {
                    logger.info(Preconditions$zzc.b(""));
                    mediaPlayer.start();
                    playerState = req.state;
                    targetState = PlayerState.STARTED;
                    startProgressReporting();
                } else {
                    logger.error(Preconditions$zzc.b("") + req.state);
                    playerState = PlayerState.ERROR;
                    resetPlayer();
                    PlayerCallbacks.ErrorListener errl = errorListener;
                    if (errl != null) {
                        errl.onError(2000,
                                toPlayerErrorCode(-10004), 0,
                                0);
                    }
                }
            } else {
                // A switch made before the first preparation finished behaves like a plain
                // preparation.
                playerState = PlayerState.PREPARED;
                PlayerCallbacks.CoreController pl = preparedListener;
                if (pl != null) {
                    pl.start();
                }
            }
            // Clearing these ends the window in which start, pause and seekTo are deferred.
            sourcePending = false;
            pendingState = null;
            return;
        }
        if (initialPositionMs > 0 && !seekDisabled) {
            logger.info(Preconditions$zzc.b("") + initialPositionMs);
            try {
                mediaPlayer.seekTo(initialPositionMs);
            } catch (Exception e) {
                logger.logException(e);
            }
        }
        playerState = PlayerState.PREPARED;
        PlayerCallbacks.CoreController pl = preparedListener;
        if (pl != null) {
            pl.start();
        }
    }

    // ---- Progress reporting ----

    private void startProgressReporting() {
        // Starts one polling task on the scheduled executor when polling is allowed; the task
        // calls checkProgress every 400 ms until its cancelled flag is set. Holding progressLock
        // keeps two concurrent starts from creating two loops.
        synchronized (progressLock) {
            if (!canReportProgress()) {
                logger.info(Preconditions$zzc.b(""));
                return;
            }
            if (progressTask == null) {
                final ProgressTask task = new ProgressTask();
                progressTask = task;
                task.cancelled = false;
                task.task = TaskExecutors.getInstance().getScheduledExecutor().schedule(new Runnable() {
                    @Override
                    public void run() {
                        while (!task.cancelled) {
                            checkProgress();
                            try {
                                // cancel(true) interrupts this sleep; the exception is only
                                // printed and the loop ends on its next check of the cancelled
                                // flag.
                                Thread.sleep(400);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, 0, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Sets the flag before cancelling so the loop exits even when the interrupt lands outside the
     * sleep, and drops the task so the next start builds a new one.
     */
    private synchronized void stopProgressReporting() {
        synchronized (progressLock) {
            if (progressTask != null) {
                progressTask.cancelled = true;
                if (progressTask.task != null) {
                    progressTask.task.cancel(true);
                }
                progressTask.task = null;
                progressTask = null;
            }
        }
    }

    /**
     * One poll of the progress loop. It stores the position first so getCurrentPosition can report
     * it after an error or during a switch. Outside STARTED it only clears a stall when paused,
     * emitting 201. While started it enforces the loop range or end offset, counts position
     * changes and tracks stalls: with defaults, three identical non-zero readings emit 200 with
     * position, duration and change count, a reading that moves again emits 201, and thirty
     * identical readings tear the player down and report error 2001.
     */
    private void checkProgress() {
        long pos = getCurrentPosition();
        long last = lastPositionMs;
        lastPositionMs = pos;
        if (playerState != PlayerState.STARTED) {
            if (playerState == PlayerState.PAUSED && stalled) {
                logger.info(Preconditions$zzc.b(""));
                stalled = false;
                stallCount = 0;
                PlayerCallbacks.EventListener el = infoListener;
                if (el != null) {
                    el.onEvent(201, 0, 0, null);
                }
            }
            return;
        }
        if (looping) {
            // With loopStartMs 10000 and loopEndMs 20000, a poll reading 20100 seeks back to
            // 10000; the native looping flag set alongside covers repeating the whole file.
            if (loopEndMs > 0 && pos >= loopEndMs && !seekDisabled) {
                logger.info(android.support.v4.media.session.f_2.J(pos,
                        Preconditions$zzc.b(""),
                        Preconditions$zzc.b("")).append(loopStartMs).toString());
                mediaPlayer.seekTo((int) loopStartMs);
            }
        } else {
            // Uses getDuration so the duration hint also applies to the end offset.
            if (endOffsetMs > 0 && pos >= getDuration() - endOffsetMs) {
                logger.info(Preconditions$zzc.b("") + durationMs + Preconditions$zzc.b("") +
                        pos + Preconditions$zzc.b("") + endOffsetMs);
                playerState = PlayerState.COMPLETE;
                mediaPlayer.pause();
                stopProgressReporting();
                PlayerCallbacks.CompletionListener cl = completionListener;
                if (cl != null) {
                    cl.pause();
                }
                return;
            }
        }
        if (pos != last) {
            progressChangeCount++;
        }
        // Position 0 is excluded so a stream that has not begun moving is not counted as stalled.
        if (pos == last && pos > 0) {
            stallCount++;
            if (stallCount >= stallStartCount && !stalled) {
                stalled = true;
                logger.info(Preconditions$zzc.b(""));
                PlayerCallbacks.EventListener el = infoListener;
                if (el != null) {
                    el.onEvent(200, pos, durationMs,
                            progressChangeCount);
                }
            }
            // stopProgressReporting is called from inside the loop it cancels; the cancelled flag
            // ends the loop after this return.
            if (stallCount >= stallErrorCount) {
                logger.error(Preconditions$zzc.b(""));
                playerState = PlayerState.ERROR;
                resetPlayer();
                stalled = false;
                stopProgressReporting();
                PlayerCallbacks.ErrorListener el = errorListener;
                if (el != null) {
                    el.onError(2001,
                            toPlayerErrorCode(MEDIA_ERROR_TIMED_OUT), 0,
                            0);
                }
                return;
            }
        } else {
            if (stalled) {
                logger.info(Preconditions$zzc.b(""));
                PlayerCallbacks.EventListener el = infoListener;
                if (el != null) {
                    el.onEvent(201, pos, durationMs,
                            progressChangeCount);
                }
            }
            stalled = false;
            stallCount = 0;
        }
    }

    /**
     * Stall timer used when progress polling is off, armed by buffering start in onInfo. It fires
     * after stallErrorCount times 400 ms, 12000 ms by default, and fails playback with error 2001
     * if the player is still stalled and not paused; buffering end cancels it.
     */
    private void scheduleStallCheck() {
        synchronized (stallLock) {
            if (stallCheckTask == null) {
                stallCheckTask = TaskExecutors.getInstance().getScheduledExecutor().schedule(new Runnable() {
                    @Override
                    public void run() {
                        if (playerState != PlayerState.PAUSED && stalled) {
                            logger.error(Preconditions$zzc.b(""));
                            playerState = PlayerState.ERROR;
                            resetPlayer();
                            stalled = false;
                            cancelStallCheck();
                            PlayerCallbacks.ErrorListener el = errorListener;
                            if (el != null) {
                                el.onError(2001,
                                        toPlayerErrorCode(MEDIA_ERROR_TIMED_OUT), 0,
                                        0);
                            }
                        }
                    }
                }, stallErrorCount * STALL_CHECK_INTERVAL_MS, TimeUnit.MILLISECONDS);
            }
        }
    }

    private synchronized void cancelStallCheck() {
        // Clearing the field lets the next buffering start arm a new timer.
        synchronized (stallLock) {
            if (stallCheckTask != null) {
                stallCheckTask.cancel(true);
                stallCheckTask = null;
            }
        }
    }

    // ---- Source preparation ----

    private synchronized void prepareSource(SourceRequest request) throws IOException {
        // Rebuilds the player for a URL or audio switch. The request first captures the current
        // position, state and system track choices, then the old player is torn down and a new one
        // configured; finishPreparing later restores what was captured. The caller fills in url,
        // index and requestType.
        String url = request.url;
        request.currentPositionMs = getCurrentPosition();
        request.state = playerState;
        request.audioTrackIndex = selectedAudioIndex;
        request.subtitleTrackIndex = subtitleTrackIndex;
        logger.info(Preconditions$zzc.b("") + request.currentPositionMs +
                Preconditions$zzc.b("") + request.state);
        // Set before teardown so position and duration queries during the switch return cached
        // values instead of touching the old player.
        sourcePending = true;
        resetBeforeSource();
        // resetPlayer left targetState at RELEASE; going back to IDLE lets the new player be
        // stopped and released later.
        targetState = PlayerState.IDLE;
        // Set data source.
        if (fileDescriptor != null) {
            mediaPlayer.setDataSource(fileDescriptor);
        } else if (assetDescriptor != null) {
            setAssetDataSource(assetDescriptor);
        } else {
            // Only URL sources announce an extra audio track; index 0, the source's own audio,
            // sends nothing.
            notifyAudioTrack(request.index);
            if (headers == null || headers.isEmpty()) {
                mediaPlayer.setDataSource(url);
            } else {
                Uri uri = Uri.parse(url);
                mediaPlayer.setDataSource(context, uri, headers);
            }
        }
        targetState = PlayerState.INITIALIZED;
        // Reattaches the remembered output, which was bound to the old player only.
        if (displayTarget == null) {
            mediaPlayer.setDisplay(null);
        } else if (displayTarget instanceof SurfaceHolder) {
            mediaPlayer.setDisplay((SurfaceHolder) displayTarget);
        } else if (displayTarget instanceof Surface) {
            mediaPlayer.setSurface((Surface) displayTarget);
        }
        // A request still pending from an earlier switch of the other type is reported as finished
        // with its position, and its saved state and position are carried over so the state from
        // before the first switch survives. A request of the same type keeps what it just
        // captured.
        if (pendingState != null && pendingState.requestType != request.requestType) {
            PlayerCallbacks.EventListener el = infoListener;
            if (el != null) {
                el.onEvent(
                        pendingState.requestType == SourceRequest.SWITCH_SOURCE_REQUEST ? 3 : 4,
                        pendingState.positionMs, 0, null);
            }
            request.state = pendingState.state;
            request.currentPositionMs = pendingState.currentPositionMs;
        }
        pendingState = request;
        // Preparation starts only when the captured state had a prepared or preparing player; for
        // other states the source is set and a later prepare or prepareAsync reaches
        // finishPreparing with this request.
        if (request.state == PlayerState.PREPARING || request.state == PlayerState.PREPARED) {
            prepareAsync();
        } else if (request.state == PlayerState.STARTED || request.state == PlayerState.PAUSED) {
            prepareAsync();
        }
    }

    private void setAssetDataSource(AssetFileDescriptor afd) throws IOException {
        // From API 24 the player takes the AssetFileDescriptor itself; earlier versions get the
        // descriptor with offset and length so only the asset's byte range is played.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaPlayer.setDataSource(afd);
        } else {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        }
    }

    private void resetBeforeSource() {
        // Cancels the timers before releasing the player so none of them acts on it, then
        // reapplies mute or volume, speed and native looping to the new player; mute takes
        // precedence over volume.
        cancelPrepareTimeout();
        stopProgressReporting();
        cancelStallCheck();
        resetPlayer();
        mediaPlayer = createMediaPlayer();
        if (muted) {
            mediaPlayer.setVolume(0.0f, 0.0f);
        } else if (volume != 1.0f) {
            mediaPlayer.setVolume(volume, volume);
        }
        if (speed != 1.0) {
            setSpeed(speed);
        }
        if (looping) {
            mediaPlayer.setLooping(looping);
        }
    }

    private void resetPlayer() {
        // The prepared, completion, error, info, buffering, seek and size listeners are cleared
        // first so stopping and releasing the outgoing player reach none of them.
        clearPlayerListeners();
        stopPlayer();
        releasePlayer();
    }

    private void stopPlayer() {
        // MediaPlayer.stop is valid only once the player is prepared, hence the check on the
        // target state.
        if (isReadyState(targetState)) {
            targetState = PlayerState.STOPPED;
            logger.info(Preconditions$zzc.b(""));
            mediaPlayer.stop();
        }
    }

    private boolean isReadyState(PlayerState state) {
        return state == PlayerState.PREPARED || state == PlayerState.STARTED || state == PlayerState.PAUSED;
    }

    private void releasePlayer() {
        if (isNotReleased(targetState)) {
            targetState = PlayerState.RELEASE;
            logger.info(Preconditions$zzc.b(""));
            mediaPlayer.release();
        }
    }

    private boolean isNotReleased(PlayerState state) {
        return state != PlayerState.RELEASE;
    }

    private void switchToAudioTrack(int target, long currentPositionMs) throws IOException {
        // An audio switch reloads the current mediaUrl; the extra track's URL reaches the listener
        // through event 1011 in prepareSource.
        SourceRequest request = new SourceRequest();
        request.positionMs = currentPositionMs;
        request.index = target;
        request.requestType = SourceRequest.SWITCH_AUDIO_REQUEST;
        request.url = mediaUrl;
        prepareSource(request);
    }

    private void notifyAudioTrack(int track) {
        // Sends event 1011 with the chosen entry's URL and optional parameters so the listener can
        // supply that audio; index 0 and negative indices return at once.
        if (track <= 0) {
            return;
        }
        TrackEntry e = audioTracks.get(track);
        PlayerCallbacks.EventListener el = infoListener;
        if (el != null) {
            TPPlayerMsg.TPAudioTrackInfo tpInfo = new TPPlayerMsg.TPAudioTrackInfo();
            tpInfo.audioTrackUrl = e.url;
            tpInfo.paramData = e.optionalParams;
            logger.info(Preconditions$zzc.b("") + tpInfo.audioTrackUrl);
            el.onEvent(1011, 0, 0, tpInfo);
        }
    }

    private void selectExternalTrack(int externalIndex, long currentPositionMs) {
        // Discards any loaded subtitle, then loads the chosen file from the given position and
        // prepares it; playback of it starts from the controller's progress callback or from
        // start().
        subtitleController.reset();
        TrackEntry e = externalSubtitleTracks.get(externalIndex);
        subtitleController.loadExternalSubtitle(e.url, e.headers, currentPositionMs);
        subtitleController.prepare();
    }

    private void resetSubtitleTrack(int externalIndex, long currentPositionMs) {
        // The index and position are only logged; deselecting any external subtitle resets the
        // whole controller.
        logger.info(Preconditions$zzc.b("") + externalIndex + Preconditions$zzc.b("") + currentPositionMs);
        subtitleController.reset();
    }

    // ---- Advanced features ----

    private void applyAudioAttributes(TPAudioAttributes attributes) {
        // MediaPlayer applies audio attributes only when they are set before preparation, which is
        // why prepare and prepareAsync call this first. A null argument leaves the player's
        // defaults.
        if (attributes == null) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        mediaPlayer.setAudioAttributes(audioAttributes.toAndroidMediaAudioAttributes());
        logger.info(android.support.v4.media.session.f_2.I(sdkInt,
                Preconditions$zzc.b(""),
                Preconditions$zzc.b("")).append(audioAttributes.toString()).toString());
    }

    private void applyCurrentAudioAttributes() {
        applyAudioAttributes(audioAttributes);
    }

    private static int encodeErrorCode(int errorCode) {
        // Folds a native or adapter error into the range above 10000000 by adding its magnitude,
        // with the arithmetic in long so extreme inputs cannot overflow before the clamp.
        // Examples: -110 gives 10000110 and 100 gives 10000100; 5 and -5 both give 10000005, so
        // the sign cannot be read back.
        long code = errorCode < 0 ? 10000000L - errorCode : 10000000L + errorCode;
        if (code >= Integer.MAX_VALUE) {
            code = Integer.MAX_VALUE;
        }
        return (int) code;
    }

    // ---- MediaPlayer factory ----

    private MediaPlayer createMediaPlayer() {
        // Every player built here shares the single PlayerListener and the timed-text listener,
        // attached before any data source is set.
        MediaPlayer player = new SystemMediaPlayer();
        player.setOnPreparedListener(listener);
        player.setOnCompletionListener(listener);
        player.setOnErrorListener(listener);
        player.setOnInfoListener(listener);
        player.setOnBufferingUpdateListener(listener);
        player.setOnSeekCompleteListener(listener);
        player.setOnVideoSizeChangedListener(listener);
        player.setOnTimedTextListener(timedTextListener);
        return player;
    }

    // Installs a callback on the player's internal handler that catches exceptions thrown while handling messages.
    private void hookHandlerCallback(MediaPlayer player) {
        try {
            Field handlerField = MediaPlayer.class.getDeclaredField("");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(player);
            Field callbackField = Handler.class.getDeclaredField("");
            callbackField.setAccessible(true);
            Handler.Callback existing = (Handler.Callback) callbackField.get(handler);
            // An existing callback is left in place, so the wrapper is installed only on a handler
            // without one; reflection failures are logged and leave the player as it was.
            if (existing == null) {
                callbackField.set(handler, new HandlerCallbackWrapper(handler));
            }
        } catch (Exception e) {
            logger.error(Preconditions$zzc.b("") + Log.getStackTraceString(e));
        }
    }

    private void seekWithMode(MediaPlayer player, int positionMs, int seekMode) {
        // Below API 26 the mode is dropped and a plain seek is used. Otherwise the mode is
        // converted; if the mode-aware seek throws, a plain seek is tried, first marking completed
        // playback as STARTED so onSeekComplete restarts it, as seekTo(int) does.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            logger.info(Preconditions$zzc.b("") + Build.VERSION.SDK_INT + Preconditions$zzc.b(""));
            player.seekTo(positionMs);
            return;
        }
        int androidMode = convertSeekMode(seekMode);
        try {
            player.seekTo(positionMs, androidMode);
        } catch (Exception e) {
            logger.logException(e);
            try {
                if (targetState == PlayerState.COMPLETE) {
                    playerState = PlayerState.STARTED;
                }
                player.seekTo(positionMs);
            } catch (Exception ex) {
                logger.logException(ex);
            }
        }
    }

    private void clearPlayerListeners() {
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnSeekCompleteListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
    }

    private void initPlayer() {
        // Both states start at IDLE so releasePlayer will release this first player.
        mediaPlayer = createMediaPlayer();
        playerState = PlayerState.IDLE;
        targetState = PlayerState.IDLE;
    }

    // Maps the player's seek mode to the MediaPlayer seek mode.
    private static int convertSeekMode(int mode) {
        // Mode 2 maps to the next sync frame and 3 to the closest sync frame; 1 and any other
        // value fall back to the previous sync frame.
        switch (mode) {
            case 2:
                return MediaPlayer.SEEK_NEXT_SYNC;
            case 3:
                return MediaPlayer.SEEK_CLOSEST_SYNC;
            case 1:
            default:
                return MediaPlayer.SEEK_PREVIOUS_SYNC;
        }
    }

    private static int toPlayerErrorCode(int native_error) {
        return encodeErrorCode(native_error);
    }

    // ---- Listener implementation ----

    public class PlayerListener implements
            MediaPlayer.OnBufferingUpdateListener,
            MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
            MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
            MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {

        private PlayerListener() {
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Preparations that were stopped, timed out or failed are no longer PREPARING, so a
            // late callback for them is dropped.
            if (getPlayerState(SystemMediaPlayerAdapter.this) != PlayerState.PREPARING) {
                logger.info(Preconditions$zzc.b("") + getPlayerState(SystemMediaPlayerAdapter.this));
                return;
            }
            setTargetState(SystemMediaPlayerAdapter.this, PlayerState.PREPARED);
            long dur = getMediaPlayer(SystemMediaPlayerAdapter.this).getDuration();
            // A non-positive duration, typical of live streams, turns seeking off for this source.
            if (dur <= 0) {
                setSeekDisabled(SystemMediaPlayerAdapter.this, true);
            }
            logger.info(Preconditions$zzc.b("") + getInitialPositionMs(SystemMediaPlayerAdapter.this) +
                    Preconditions$zzc.b("") + dur +
                    Preconditions$zzc.b("") + isLive(SystemMediaPlayerAdapter.this));
            // The timeout is cancelled before finishPreparing so it cannot fire while the state
            // moves out of PREPARING.
            cancelPrepareTimeoutFor(SystemMediaPlayerAdapter.this);
            finishPreparingFor(SystemMediaPlayerAdapter.this);
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Live streams are not expected to end, so a completion there is only logged.
            if (isLive(SystemMediaPlayerAdapter.this)) {
                getLogger(SystemMediaPlayerAdapter.this).warn(Preconditions$zzc.b(""));
                return;
            }
            getLogger(SystemMediaPlayerAdapter.this).info(Preconditions$zzc.b(""));
            // Only targetState changes; playerState stays as it was so a later seekTo can restart
            // playback, and the completion listener's pause() is called.
            setTargetState(SystemMediaPlayerAdapter.this, PlayerState.COMPLETE);
            stopProgressReportingFor(SystemMediaPlayerAdapter.this);
            PlayerCallbacks.CompletionListener cl = getCompletionListener(SystemMediaPlayerAdapter.this);
            if (cl != null) {
                cl.pause();
            }
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Errors arriving once completed, stopped, released, idle or already failed are only logged.
            if (getPlayerState(SystemMediaPlayerAdapter.this) == PlayerState.COMPLETE
                    || getPlayerState(SystemMediaPlayerAdapter.this) == PlayerState.STOPPED
                    || getPlayerState(SystemMediaPlayerAdapter.this) == PlayerState.RELEASE
                    || getPlayerState(SystemMediaPlayerAdapter.this) == PlayerState.IDLE
                    || getPlayerState(SystemMediaPlayerAdapter.this) == PlayerState.ERROR) {
                getLogger(SystemMediaPlayerAdapter.this).info(Preconditions$zzc.b("") +
                        getPlayerState(SystemMediaPlayerAdapter.this) +
                        Preconditions$zzc.b("") + what + Preconditions$zzc.b("") + extra);
                return true;
            }
            getLogger(SystemMediaPlayerAdapter.this).info(
                    Preconditions$zzc.b("") + what + Preconditions$zzc.b("") + extra);
            cancelPrepareTimeoutFor(SystemMediaPlayerAdapter.this);
            stopProgressReportingFor(SystemMediaPlayerAdapter.this);
            setPlayerState(SystemMediaPlayerAdapter.this, PlayerState.ERROR);
            // Classifies the error: 2000 by default, including unsupported and malformed media,
            // and 2001 for the timed-out, IO, -1005 and -1003 extras or a server-died what. For
            // what 1 with extra MEDIA_ERROR_IO the listener gets 2001 and 10000001 together with
            // the raw extra.
            int errCode = toPlayerErrorCode(what);
            int modulePos = 2000;
            if (extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED || extra == MediaPlayer.MEDIA_ERROR_MALFORMED) {
                modulePos = 2000;
            } else if (extra != MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                switch (extra) {
                    case -1005:
                    case MediaPlayer.MEDIA_ERROR_IO:
                    case -1003:
                        modulePos = 2001;
                        break;
                    default:
                        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                            modulePos = 2001;
                        }
                        break;
                }
            } else {
                modulePos = 2001;
            }
            resetPlayerFor(SystemMediaPlayerAdapter.this);
            PlayerCallbacks.ErrorListener el = getErrorListener(SystemMediaPlayerAdapter.this);
            if (el != null) {
                el.onError(modulePos, errCode, extra, 0);
            }
            // Returning true tells MediaPlayer the error was handled, so it does not also call the
            // completion listener.
            return true;
        }

        private int adjustWidth(int width) {
            return getOverrideWidth(SystemMediaPlayerAdapter.this) > 0 ? getOverrideWidth(SystemMediaPlayerAdapter.this) : width;
        }

        private int adjustHeight(int height) {
            return getOverrideHeight(SystemMediaPlayerAdapter.this) > 0 ? getOverrideHeight(SystemMediaPlayerAdapter.this) : height;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            getLogger(SystemMediaPlayerAdapter.this).info(Preconditions$zzc.b("") + what +
                    Preconditions$zzc.b("") + extra);
            int basicPlayEvent = -1;
            switch (what) {
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    basicPlayEvent = 106;
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    basicPlayEvent = 200;
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    basicPlayEvent = 201;
                    break;
                case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                    setSeekDisabled(SystemMediaPlayerAdapter.this, true);
                    break;
            }
            if (basicPlayEvent != -1) {
                if (200 == basicPlayEvent || 201 == basicPlayEvent) {
                    if (!canReportProgressFor(SystemMediaPlayerAdapter.this)) {
                        if (200 == basicPlayEvent) {
                            setStalled(SystemMediaPlayerAdapter.this, true);
                            scheduleStallCheckFor(SystemMediaPlayerAdapter.this);
                        } else {
                            setStalled(SystemMediaPlayerAdapter.this, false);
                            cancelStallCheckFor(SystemMediaPlayerAdapter.this);
                        }
                        PlayerCallbacks.EventListener el = getInfoListener(SystemMediaPlayerAdapter.this);
                        if (el != null) {
                            el.onEvent(basicPlayEvent, 0, 0, null);
                        }
                    }
                } else {
                    // The only other mapped event is rendering start, so 106 is sent directly.
                    PlayerCallbacks.EventListener el = getInfoListener(SystemMediaPlayerAdapter.this);
                    if (el != null) {
                        el.onEvent(106, 0, 0, null);
                    }
                }
            }
            // Rendering start also reads the player's size, stores it with overrides applied and
            // reports it only when it changed and both sides are positive.
            if (basicPlayEvent == 106) {
                int adjustedVideoWidth = adjustWidth(mp.getVideoWidth());
                int adjustedVideoHeight = adjustHeight(mp.getVideoHeight());
                if ((adjustedVideoHeight != getVideoHeight(SystemMediaPlayerAdapter.this) ||
                        adjustedVideoWidth != getVideoWidth(SystemMediaPlayerAdapter.this)) &&
                        adjustedVideoHeight > 0 && adjustedVideoWidth > 0) {
                    setVideoHeight(SystemMediaPlayerAdapter.this, adjustedVideoHeight);
                    setVideoWidth(SystemMediaPlayerAdapter.this, adjustedVideoWidth);
                    if (getVideoSizeListener(SystemMediaPlayerAdapter.this) != null) {
                        getVideoSizeListener(SystemMediaPlayerAdapter.this).onVideoSizeChanged(getVideoWidth(SystemMediaPlayerAdapter.this), getVideoHeight(SystemMediaPlayerAdapter.this));
                    }
                }
            }
            return true;
        }

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            if (getMediaPlayer(SystemMediaPlayerAdapter.this) == null) {
                return;
            }
            getLogger(SystemMediaPlayerAdapter.this).info(Preconditions$zzc.b(""));
            // seekTo after completion sets playerState to STARTED while targetState is still
            // COMPLETE; that pair is the signal to restart playback.
            if (getPlayerState(SystemMediaPlayerAdapter.this) == PlayerState.STARTED && getTargetState(SystemMediaPlayerAdapter.this) == PlayerState.COMPLETE) {
                // Restart playback that had completed before the seek.
                setPlayerState(SystemMediaPlayerAdapter.this, PlayerState.STARTED);
                setTargetState(SystemMediaPlayerAdapter.this, PlayerState.STARTED);
                getMediaPlayer(SystemMediaPlayerAdapter.this).start();
            }
            // The resume callback is skipped while PREPARED, the state held before any start.
            if (PlayerState.PREPARED != getPlayerState(SystemMediaPlayerAdapter.this)) {
                if (getSeekCompleteListener(SystemMediaPlayerAdapter.this) != null) {
                    getSeekCompleteListener(SystemMediaPlayerAdapter.this).resume();
                }
            }
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // Zero sizes are logged and dropped. The listener hears only of a real change with
            // positive sides; a missing listener or one that throws only logs a warning, and the
            // size is stored either way.
            if (width == 0 || height == 0) {
                getLogger(SystemMediaPlayerAdapter.this).error(Preconditions$zzc.b("") + width + Preconditions$zzc.b("") + height);
                return;
            }
            int adjustedWidth = adjustWidth(width);
            int adjustedHeight = adjustHeight(height);
            try {
                if ((adjustedWidth != getVideoWidth(SystemMediaPlayerAdapter.this) || adjustedHeight != getVideoHeight(SystemMediaPlayerAdapter.this)) &&
                        adjustedHeight > 0 && adjustedWidth > 0) {
                    getVideoSizeListener(SystemMediaPlayerAdapter.this).onVideoSizeChanged(adjustedWidth, adjustedHeight);
                }
            } catch (Exception e) {
                getLogger(SystemMediaPlayerAdapter.this).warn(e.toString());
            }
            setVideoWidth(SystemMediaPlayerAdapter.this, adjustedWidth);
            setVideoHeight(SystemMediaPlayerAdapter.this, adjustedHeight);
            getLogger(SystemMediaPlayerAdapter.this).info(Preconditions$zzc.b("") + adjustedWidth +
                    Preconditions$zzc.b("") + adjustedHeight);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }
    }

    // ---- PlayerAdapter: Callbacks ----

    @Override
    public void setAudioListener(PlayerCallbacks.AudioListener l) {
        // Audio frame, frame processor, video frame and seek frame filter listeners are not
        // supported here and throw IllegalStateException.
        throw new IllegalStateException(Preconditions$zzc.b(""));
    }

    @Override
    public void setFrameProcessor(PlayerCallbacks.FrameProcessor l) {
        throw new IllegalStateException(Preconditions$zzc.b(""));
    }

    @Override
    public void setStateListener(PlayerCallbacks.CompletionListener listener) {
        this.completionListener = listener;
    }

    @Override
    public void setClockCallback(PlayerCallbacks.SdpProvider p) {
    }

    @Override
    public void setPlayerDetailListener(PlayerCallbacks.PlayerDetailListener l) {
    }

    @Override
    public void setErrorListener(PlayerCallbacks.ErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setDrmProvider(PlayerCallbacks.DrmListener l) {
    }

    @Override
    public void setEventListener(PlayerCallbacks.EventListener listener) {
        this.infoListener = listener;
    }

    @Override
    public void setCoreController(PlayerCallbacks.CoreController listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setControlListener(PlayerCallbacks.ControlListener listener) {
        this.seekCompleteListener = listener;
    }

    @Override
    public void setSubtitleDataListener(PlayerCallbacks.SubtitleDataListener listener) {
        this.subtitleListener = listener;
    }

    @Override
    public void setSubtitleFrameListener(PlayerCallbacks.SubtitleFrameListener listener) {
        this.subtitleFrameListener = listener;
    }

    @Override
    public void setVideoFrameListener(PlayerCallbacks.VideoFrameListener l) {
        throw new IllegalStateException(Preconditions$zzc.b(""));
    }

    @Override
    public void setSuitableSeekFrameFilter(PlayerCallbacks.FrameFilter l) {
        throw new IllegalStateException(Preconditions$zzc.b(""));
    }

    @Override
    public void setPlayProgressListener(PlayerCallbacks.ProgressListener listener) {
        this.videoSizeListener = listener;
    }

    @Override
    public void snapshot(TPCaptureParams params, TPCaptureCallBack callBack) {
        // Captures a frame at the current position with the requested size, format and tolerances;
        // without a generator the capture fails at once with code 1000013.
        if (imageGenerator != null) {
            int targetWidth = params.width;
            int targetHeight = params.height;
            int colorFormat = params.format;
            TPImageGeneratorParams generatorParams = new TPImageGeneratorParams();
            generatorParams.width = targetWidth;
            generatorParams.height = targetHeight;
            generatorParams.format = colorFormat;
            generatorParams.requestedTimeMsToleranceBefore = params.requestedTimeMsToleranceBefore;
            generatorParams.requestedTimeMsToleranceAfter = params.requestedTimeMsToleranceAfter;
            imageGenerator.capture(getCurrentPosition(), generatorParams, callBack);
        } else {
            callBack.onCaptureVideoFailed(1000013);
        }
    }

    // ---- PlayerAdapter: Settings ----

    @Override
    public void setOptionalParam(TPOptionalParam param) {
        // Unknown keys are ignored. Key 7 converts ms to polls by dividing by 400 (2000 gives 5;
        // values under 400 give 0, so the first repeated reading counts as a stall); key 107 adds
        // one poll, so 12000 gives 31. Key 4 also turns seeking off, and key 414 takes effect at
        // the next prepare.
        switch (param.getKey()) {
            case 1:
                durationHintMs = param.getParamLong().value;
                break;
            case 2:
                overrideWidth = (int) param.getParamLong().value;
                logger.info(Preconditions$zzc.b("") + overrideWidth);
                break;
            case 3:
                overrideHeight = (int) param.getParamLong().value;
                logger.info(Preconditions$zzc.b("") + overrideHeight);
                break;
            case 4:
                live = param.getParamBoolean().value;
                seekDisabled = live;
                logger.info(Preconditions$zzc.b("") + live);
                break;
            case 5:
                progressReportEnabled = param.getParamBoolean().value;
                break;
            case 7:
                stallStartCount = (int) (param.getParamLong().value / STALL_CHECK_INTERVAL_MS);
                logger.info(Preconditions$zzc.b("") + param.getParamLong().value + Preconditions$zzc.b(""));
                break;
            case 100:
                initialPositionMs = (int) param.getParamLong().value;
                logger.info(Preconditions$zzc.b("") + initialPositionMs);
                break;
            case 107:
                stallErrorCount = (int) ((param.getParamLong().value + STALL_CHECK_INTERVAL_MS) / STALL_CHECK_INTERVAL_MS);
                logger.info(Preconditions$zzc.b("") + param.getParamLong().value + Preconditions$zzc.b(""));
                break;
            case 128:
                prepareTimeoutMs = param.getParamLong().value;
                logger.info(Preconditions$zzc.b("") + prepareTimeoutMs + Preconditions$zzc.b(""));
                break;
            case 414:
                audioAttributes = (TPAudioAttributes) param.getParamObject().objectValue;
                logger.info(Preconditions$zzc.b("") + audioAttributes.toString());
                break;
            case 450: {
                int timeOffsetMs = (int) param.getParamLong().value;
                if (subtitleController != null) {
                    subtitleController.setTimeOffset(timeOffsetMs);
                }
                TPLogUtil.i("",
                        Preconditions$zzc.b("") + param.getParamLong().value);
                break;
            }
            case 500:
                endOffsetMs = param.getParamLong().value;
                logger.info(Preconditions$zzc.b("") + endOffsetMs);
                break;
            case 507: {
                TPSubtitleRenderModel renderModel = (TPSubtitleRenderModel) param.getParamObject().objectValue;
                if (subtitleController != null) {
                    subtitleController.setRenderModel(renderModel);
                }
                TPLogUtil.i("",
                        Preconditions$zzc.b(""));
                break;
            }
        }
    }

    @Override
    public void setMediaAsset(ITPMediaAsset mediaAsset) {
        // Media assets are rejected here; the three-argument overload accepts them and does
        // nothing.
        throw new IllegalArgumentException(Preconditions$zzc.b(""));
    }

    @Override
    public void setMediaAsset(ITPMediaAsset asset, int switchMode, long startPositionMs) {
    }

    @Override
    public void setMediaSource(MediaSource source) {
        logger.setSource(new MediaSource(source, ""));
    }

    @Override
    public void setPlayerId(String tag) {
        logger.info(Preconditions$zzc.b(""));
    }

    // ---- PlayerAdapter: Data source ----

    @Override
    public void setDataSource(ParcelFileDescriptor pfd) throws IOException {
        // Sets the source on the current player directly, without the switch path, and remembers
        // the descriptor so later switches reuse it.
        if (pfd == null) {
            logger.info(Preconditions$zzc.b(""));
            throw new IllegalArgumentException(Preconditions$zzc.b(""));
        }
        logger.info(Preconditions$zzc.b("") + pfd.toString());
        fileDescriptor = pfd.getFileDescriptor();
        mediaPlayer.setDataSource(pfd.getFileDescriptor());
        imageGenerator = new ImageGenerator(pfd.getFileDescriptor());
        playerState = PlayerState.INITIALIZED;
        targetState = PlayerState.INITIALIZED;
    }

    @Override
    public void setDataSourceWithHeaders(String path, Map<String, String> headers) throws IOException {
        // Sets the source on the current player directly; clearing both descriptors makes later
        // switches load this URL.
        logger.info(Preconditions$zzc.b("") + path);
        this.mediaUrl = path;
        this.headers = headers;
        fileDescriptor = null;
        assetDescriptor = null;
        Uri uri = Uri.parse(path);
        mediaPlayer.setDataSource(context, uri, this.headers);
        imageGenerator = new ImageGenerator(path);
        playerState = PlayerState.INITIALIZED;
        targetState = PlayerState.INITIALIZED;
    }

    @Override
    public void setDataSource(AssetFileDescriptor afd) throws IOException {
        if (afd == null) {
            logger.info(Preconditions$zzc.b(""));
            throw new IllegalArgumentException(Preconditions$zzc.b(""));
        }
        logger.info(Preconditions$zzc.b("") + afd.toString());
        assetDescriptor = afd;
        setAssetDataSource(afd);
        imageGenerator = new ImageGenerator(afd);
        playerState = PlayerState.INITIALIZED;
        targetState = PlayerState.INITIALIZED;
    }

    @Override
    public void setDataSource(String url, int switchMode, long startPositionMs) {
        logger.info(Preconditions$zzc.b("") + url);
        if (TextUtils.isEmpty(url)) {
            logger.info(Preconditions$zzc.b(""));
            return;
        }
        this.mediaUrl = url;
        fileDescriptor = null;
        assetDescriptor = null;
        SourceRequest req = new SourceRequest();
        req.positionMs = startPositionMs;
        req.index = selectedTrackIndex;
        req.requestType = SourceRequest.SWITCH_SOURCE_REQUEST;
        req.url = url;
        try {
            prepareSource(req);
        } catch (Exception e) {
            throw new IllegalStateException("");
        }
    }

    @Override
    public void setDataSourceWithHeaders(String url, Map<String, String> headers, int switchMode, long startPositionMs) {
        logger.info(Preconditions$zzc.b("") + url);
        if (TextUtils.isEmpty(url)) {
            logger.info(Preconditions$zzc.b(""));
            return;
        }
        this.mediaUrl = url;
        this.headers = headers;
        fileDescriptor = null;
        assetDescriptor = null;
        SourceRequest req = new SourceRequest();
        req.positionMs = startPositionMs;
        req.index = selectedTrackIndex;
        req.requestType = SourceRequest.SWITCH_SOURCE_REQUEST;
        req.url = url;
        try {
            prepareSource(req);
        } catch (Exception e) {
            throw new IllegalStateException("");
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // Remembered so a source switch can attach it to the new player.
        logger.info(Preconditions$zzc.b("") + surface);
        displayTarget = surface;
        mediaPlayer.setSurface(surface);
        logger.info(Preconditions$zzc.b("") + surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        logger.info(Preconditions$zzc.b("") + holder);
        displayTarget = holder;
        mediaPlayer.setDisplay(holder);
        logger.info(Preconditions$zzc.b("") + holder);
    }

    @Override
    public void addExternalSubtitleTrack(String url, Map<String, String> headers, String mimeType, String name) {
        // Needs a non-empty URL and name. The entry is appended after the audio entries in the
        // public index space, typed as subtitle 3 and unselected; nothing loads until selectTrack
        // picks it.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            logger.error(Preconditions$zzc.b(""));
            return;
        }
        TPTrackInfo trackInfo = new TPTrackInfo();
        trackInfo.trackType = 3;
        trackInfo.name = name;
        trackInfo.isExclusive = true;
        trackInfo.isInternal = false;
        trackInfo.isSelected = false;
        TrackEntry e = new TrackEntry();
        e.info = trackInfo;
        e.url = url;
        e.headers = headers;
        logger.info(Preconditions$zzc.b("") + trackInfo.name +
                Preconditions$zzc.b("") + name);
        externalSubtitleTracks.add(e);
    }

    @Override
    public void addAudioTrack(String url, Map<String, String> headers, String name, List<TPOptionalParam> params) {
        // Needs a non-empty URL and name. Its public index is its position in audioTracks, after
        // the source's own entry at 0; its optional parameters ride along in event 1011 when it is
        // selected.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            logger.error(Preconditions$zzc.b(""));
            return;
        }
        TPTrackInfo trackInfo = new TPTrackInfo();
        trackInfo.trackType = 2;
        trackInfo.name = name;
        trackInfo.isExclusive = true;
        trackInfo.isInternal = false;
        trackInfo.isSelected = false;
        TrackEntry e = new TrackEntry();
        e.info = trackInfo;
        e.url = url;
        e.headers = headers;
        e.optionalParams = params;
        logger.info(Preconditions$zzc.b("") + trackInfo.name +
                Preconditions$zzc.b("") + name);
        audioTracks.add(e);
    }

    // ---- PlayerAdapter: Runtime settings ----

    @Override
    public void setMuted(boolean mute) {
        // Mute sets both channels to zero without touching the volume field, so unmuting restores
        // that volume. Player errors are logged, not thrown.
        logger.info(Preconditions$zzc.b("") + mute);
        this.muted = mute;
        try {
            if (mute) {
                mediaPlayer.setVolume(0.0f, 0.0f);
                logger.info(Preconditions$zzc.b(""));
            } else {
                mediaPlayer.setVolume(volume, volume);
                logger.info(Preconditions$zzc.b("") + volume);
            }
        } catch (Exception e) {
            logger.info(Preconditions$zzc.b("") + e.toString());
        }
    }

    @Override
    public void setLoop(boolean loop, long startMs, long endMs) {
        // Both bounds must not exceed the longer of the cached and current duration, and the start
        // must not be negative. With a 60000 ms duration, start 70000 is rejected, and endMs 0 is
        // accepted and leaves the range open, since checkProgress seeks back only when loopEndMs
        // is above zero.
        logger.info(Preconditions$zzc.b("") + loop +
                Preconditions$zzc.b("") + startMs +
                Preconditions$zzc.b("") + endMs);
        long duration = Math.max(durationMs, getDuration());
        if (startMs < 0 || startMs > duration || endMs > duration) {
            throw new IllegalArgumentException(Preconditions$zzc.b(""));
        }
        this.looping = loop;
        this.loopStartMs = startMs;
        this.loopEndMs = endMs;
        mediaPlayer.setLooping(loop);
    }

    @Override
    public void setSpeed(float speed) {
        // Below API 23 the call is ignored and the speed is not stored. Otherwise the value is
        // stored first, then set on the player only when it differs; exceptions are logged.
        logger.info(Preconditions$zzc.b("") + speed);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            logger.info(Preconditions$zzc.b("") + Build.VERSION.SDK_INT);
            return;
        }
        this.speed = speed;
        logger.info(Preconditions$zzc.b("") + speed);
        try {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            if (params.getSpeed() != speed) {
                com.tbruyelle.rxpermissions3.a_2.w(params, speed);
                mediaPlayer.setPlaybackParams(params);
            }
        } catch (Exception e) {
            logger.logException(e);
        }
    }

    @Override
    public void setLooping(boolean loop) {
        logger.info(Preconditions$zzc.b("") + loop);
        this.looping = loop;
        mediaPlayer.setLooping(loop);
    }

    @Override
    public void setVolume(float volume) {
        // The value is stored and applied at once; it is also the level restored when mute is
        // turned off.
        logger.info(Preconditions$zzc.b("") + volume);
        this.volume = volume;
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(this.volume, this.volume);
            }
        } catch (IllegalStateException e) {
            logger.info(Preconditions$zzc.b("") + e.toString());
        }
    }

    // ---- PlayerAdapter: Track selection ----

    @Override
    public void selectTrack(int target, long currentPositionMs) {
        // Resolves target in the shared index space. Audio entries reload the source through an
        // audio switch and move the selected flag only if that succeeds; failure reports event 4
        // with 2000 and 10010000. Indices past the external entries address system tracks and need
        // a prepared, started or paused player. External indices reload the subtitle controller.
        // Example: with 2 audio entries and 1 external subtitle, target 2 is the subtitle and
        // target 5 is system track 2.
        logger.info(Preconditions$zzc.b("") + target +
                Preconditions$zzc.b("") + currentPositionMs);
        int trackCnt = audioTracks.size();
        int extTrackCnt = externalSubtitleTracks.size();
        audioTracks.size();
        PlayerCallbacks.EventListener el = infoListener;
        if (target >= 0 && target < trackCnt) {
            try {
                switchToAudioTrack(target, currentPositionMs);
            } catch (Exception e) {
                logger.logException(e);
                if (el != null) {
                    el.onEvent(4, 2000,
                            toPlayerErrorCode(-10000), currentPositionMs);
                }
                return;
            }
            audioTracks.get(selectedTrackIndex).info.isSelected = false;
            audioTracks.get(target).info.isSelected = true;
            selectedTrackIndex = target;
        } else if (target < trackCnt || target >= trackCnt + extTrackCnt) {
            // Tracks of the system MediaPlayer follow the audio and external subtitle entries.
            int sysTarget = target - (trackCnt + extTrackCnt);
            if (playerState != PlayerState.PREPARED &&
                    playerState != PlayerState.STARTED &&
                    playerState != PlayerState.PAUSED) {
                logger.error(Preconditions$zzc.b("") + playerState);
                return;
            }
            MediaPlayer.TrackInfo[] sysTracks = null;
            try {
                sysTracks = mediaPlayer.getTrackInfo();
            } catch (Exception e) {
                logger.error(Preconditions$zzc.b(""));
            }
            if (sysTracks != null && sysTracks.length > sysTarget) {
                MediaPlayer.TrackInfo t = sysTracks[sysTarget];
                // Only audio and subtitle system tracks are selectable; other types report
                // 10010003, and an index past the list reports 10010002. The chosen index is saved
                // so a later switch can reselect it.
                if (t.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    selectedAudioIndex = sysTarget;
                } else if (t.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE) {
                    subtitleTrackIndex = sysTarget;
                } else {
                    if (el != null) {
                        el.onEvent(4, 2000,
                                toPlayerErrorCode(-10003), currentPositionMs);
                    }
                    return;
                }
                mediaPlayer.selectTrack(sysTarget);
                if (el != null) {
                    el.onEvent(4, 1000, 0, currentPositionMs);
                }
            } else if (el != null) {
                el.onEvent(4, 2000,
                        toPlayerErrorCode(-10002), currentPositionMs);
            }
        } else {
            int externalIndex = target - trackCnt;
            try {
                selectExternalTrack(externalIndex, currentPositionMs);
            } catch (Exception e) {
                logger.logException(e);
                if (el != null) {
                    el.onEvent(4, 2000,
                            toPlayerErrorCode(-10000), currentPositionMs);
                }
            }
            if (selectedExternalIndex >= 0 && selectedExternalIndex < extTrackCnt) {
                externalSubtitleTracks.get(selectedExternalIndex).info.isSelected = false;
            }
            externalSubtitleTracks.get(externalIndex).info.isSelected = true;
            selectedExternalIndex = externalIndex;
        }
    }

    @Override
    public void deselectTrack(int target, long currentPositionMs) {
        logger.info(Preconditions$zzc.b("") + target);
        int trackCnt = audioTracks.size();
        int extTrackCnt = externalSubtitleTracks.size();
        if (target >= trackCnt && target < trackCnt + extTrackCnt) {
            int externalIndex = target - trackCnt;
            try {
                resetSubtitleTrack(externalIndex, currentPositionMs);
            } catch (Exception e) {
                logger.logException(e);
            }
            externalSubtitleTracks.get(externalIndex).info.isSelected = false;
            selectedExternalIndex = -1;
        } else {
            mediaPlayer.deselectTrack(target - (trackCnt + extTrackCnt));
        }
    }

    @Override
    public TPProgramInfo[] getProgramInfo() {
        return new TPProgramInfo[0];
    }

    // ---- PlayerAdapter: Metadata ----

    @Override
    public TPTrackInfo[] getTrackInfo() {
        MediaPlayer.TrackInfo[] sysTracks = null;
        if ((playerState == PlayerState.PREPARED || playerState == PlayerState.STARTED ||
                playerState == PlayerState.PAUSED) && TPSystemInfo.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            try {
                sysTracks = mediaPlayer.getTrackInfo();
            } catch (Exception e) {
                logger.error(Preconditions$zzc.b(""));
            }
        }
        if (sysTracks == null && audioTracks.isEmpty() && externalSubtitleTracks.isEmpty()) {
            return new TPTrackInfo[0];
        }
        int trackCnt = audioTracks.size();
        int extTrackCnt = externalSubtitleTracks.size();
        int sysTrackCnt = sysTracks == null ? 0 : sysTracks.length;
        int num = 0;
        TPTrackInfo[] output = new TPTrackInfo[trackCnt + extTrackCnt + sysTrackCnt];
        for (TrackEntry e : audioTracks) {
            output[num] = e.info;
            num++;
        }
        for (TrackEntry e : externalSubtitleTracks) {
            output[num] = e.info;
            num++;
        }
        if (sysTracks != null && sysTracks.length > 0) {
            TPTrackInfo trackInfo;
            for (MediaPlayer.TrackInfo t : sysTracks) {
                trackInfo = new TPTrackInfo();
                trackInfo.name = t.getLanguage();
                trackInfo.trackType = mapTrackType(t.getTrackType());
                logger.info(android.support.v4.media.session.f_2.I(num,
                        Preconditions$zzc.b(""),
                        Preconditions$zzc.b("")).append(trackInfo.trackType)
                        .append(Preconditions$zzc.b("")).append(trackInfo.isSelected)
                        .append(Preconditions$zzc.b("")).append(trackInfo.name).toString());
                output[num] = trackInfo;
                num++;
            }
        }
        return output;
    }

    private int mapTrackType(int trackType) {
        // Maps MediaPlayer track types: audio 2 and video 1 keep their values, subtitle 4 becomes
        // 3, the type used for external subtitles, and anything else, timed text included, becomes
        // 0.
        if (2 == trackType) {
            return 2;
        } else if (1 == trackType) {
            return 1;
        } else if (4 == trackType) {
            return 3;
        }
        return 0;
    }

    @Override
    public String getMetadataString(int key) {
        return null;
    }

    // ---- PlayerAdapter: Playback control ----

    @Override
    public void seekTo(int msec) {
        // Ignored when seeking is off. During a switch the position is stored in the pending
        // request and sought once the new player is prepared. After completion playerState is set
        // back to STARTED so onSeekComplete restarts playback.
        logger.info(Preconditions$zzc.b("") + msec);
        if (seekDisabled) {
            logger.info(Preconditions$zzc.b(""));
            return;
        }
        if (sourcePending) {
            if (pendingState != null) {
                pendingState.currentPositionMs = msec;
            }
            return;
        }
        if (targetState == PlayerState.COMPLETE) {
            playerState = PlayerState.STARTED;
        }
        mediaPlayer.seekTo(msec);
    }

    @Override
    public void seekTo(int msec, @TPCommonEnum.TPSeekMode int mode) {
        // Same guards as seekTo(int); the restart after completion is set up inside seekWithMode
        // only on its fallback path.
        logger.info(Preconditions$zzc.b("") + msec +
                Preconditions$zzc.b("") + mode);
        if (seekDisabled) {
            logger.info(Preconditions$zzc.b(""));
            return;
        }
        if (sourcePending) {
            if (pendingState != null) {
                pendingState.currentPositionMs = msec;
            }
            return;
        }
        seekWithMode(mediaPlayer, msec, mode);
    }

    @Override
    public void reportSelectError(int target, long currentPositionMs) {
        logger.error(Preconditions$zzc.b(""));
    }

    @Override
    public void prepare() throws IOException {
        if (targetState == PlayerState.COMPLETE) {
            logger.warn(Preconditions$zzc.b(""));
            return;
        }
        applyCurrentAudioAttributes();
        logger.info(Preconditions$zzc.b(""));
        playerState = PlayerState.PREPARING;
        targetState = PlayerState.PREPARING;
        mediaPlayer.prepare();
    }

    @Override
    public void prepareAsync() {
        applyCurrentAudioAttributes();
        logger.info(Preconditions$zzc.b(""));
        playerState = PlayerState.PREPARING;
        targetState = PlayerState.PREPARING;
        mediaPlayer.prepareAsync();
        schedulePrepareTimeout();
    }

    @Override
    public void start() {
        logger.info(Preconditions$zzc.b(""));
        if (sourcePending) {
            if (pendingState != null) {
                pendingState.state = PlayerState.STARTED;
            }
            logger.warn(Preconditions$zzc.b(""));
            return;
        }
        if (playerState == PlayerState.PREPARED || playerState == PlayerState.PAUSED) {
            if (subtitleController != null) {
                subtitleController.start();
            }
            mediaPlayer.start();
            playerState = PlayerState.STARTED;
            targetState = PlayerState.STARTED;
            if (speed != 1.0) {
                setSpeed(speed);
            }
            startProgressReporting();
        } else {
            logger.warn(Preconditions$zzc.b("") + playerState);
        }
    }

    @Override
    public synchronized void pause() {
        logger.info(Preconditions$zzc.b(""));
        if (sourcePending) {
            if (pendingState != null) {
                pendingState.state = PlayerState.PAUSED;
            }
            logger.warn(Preconditions$zzc.b(""));
            return;
        }
        if (subtitleController != null) {
            subtitleController.pause();
        }
        mediaPlayer.pause();
        playerState = PlayerState.PAUSED;
        targetState = PlayerState.PAUSED;
    }

    @Override
    public synchronized void stop() {
        logger.info(Preconditions$zzc.b(""));
        cancelPrepareTimeout();
        stopProgressReporting();
        cancelStallCheck();
        playerState = PlayerState.STOPPED;
        stopPlayer();
        selectedTrackIndex = 0;
        selectedExternalIndex = -1;
        pendingState = null;
        subtitleTrackIndex = -1;
        selectedAudioIndex = -1;
        subtitleController.stop();
        progressChangeCount = 0;
        logger.info(Preconditions$zzc.b(""));
    }

    @Override
    public synchronized void reset() {
        logger.info(Preconditions$zzc.b(""));
        playerState = PlayerState.IDLE;
        targetState = PlayerState.IDLE;
        subtitleController.reset();
        mediaPlayer.reset();
        initialPositionMs = 0;
        endOffsetMs = -1;
        live = false;
        durationHintMs = -1;
        durationMs = 0;
        lastPositionMs = -1;
        seekDisabled = false;
        overrideWidth = -1;
        overrideHeight = -1;
        audioAttributes = null;
        cancelPrepareTimeout();
        stopProgressReporting();
        cancelStallCheck();
        logger.info(Preconditions$zzc.b(""));
    }

    @Override
    public synchronized void release() {
        logger.info(Preconditions$zzc.b(""));
        subtitleController.release();
        cancelPrepareTimeout();
        stopProgressReporting();
        cancelStallCheck();
        playerState = PlayerState.RELEASE;
        resetPlayer();
        preparedListener = null;
        completionListener = null;
        infoListener = null;
        errorListener = null;
        seekCompleteListener = null;
        videoSizeListener = null;
        subtitleListener = null;
        displayTarget = null;
        logger.info(Preconditions$zzc.b(""));
    }

    // ---- PlayerAdapter: Queries ----

    @Override
    public TPDynamicStatisticParams getDynamicStatisticParams(boolean refresh) {
        return null;
    }

    @Override
    public TPGeneralPlayFlowParams getGeneralPlayFlowParams() {
        return null;
    }

    @Override
    public long getDuration() {
        if (live) {
            return 0;
        }
        if (sourcePending) {
            return durationMs;
        }
        if (playerState != PlayerState.PREPARED &&
                playerState != PlayerState.STARTED && playerState != PlayerState.PAUSED) {
            return -1;
        }
        if (durationMs <= 0) {
            durationMs = mediaPlayer.getDuration();
        }
        if (durationHintMs > 0) {
            if (durationMs <= 0) {
                durationMs = durationHintMs;
            } else if (Math.abs(durationHintMs - durationMs) * 100 / durationHintMs > 1) {
                durationMs = durationHintMs;
            }
        }
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        if (live) {
            return 0;
        }
        int pos;
        if (sourcePending || playerState == PlayerState.ERROR) {
            if (lastPositionMs != -1) {
                return lastPositionMs;
            }
            pos = initialPositionMs;
        } else if (playerState == PlayerState.IDLE || playerState == PlayerState.INITIALIZED ||
                playerState == PlayerState.PREPARING || playerState == PlayerState.STOPPED ||
                playerState == PlayerState.PREPARED) {
            pos = initialPositionMs;
        } else {
            pos = mediaPlayer.getCurrentPosition();
        }
        return pos;
    }

    @Override
    public long[] getBufferRange() {
        return new long[]{-1, -1};
    }

    @Override
    public long getBufferedPositionMs() {
        return 0;
    }

    @Override
    public long getTrackDurationMs(int trackIndex) {
        return -1;
    }

    @Override
    public int getVideoWidth() {
        logger.info(Preconditions$zzc.b("") + videoWidth);
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        logger.info(Preconditions$zzc.b("") + videoHeight);
        return videoHeight;
    }

    private static int setVideoWidth(SystemMediaPlayerAdapter holder, int width) {
        holder.videoWidth = width;
        return width;
    }

    private static int setVideoHeight(SystemMediaPlayerAdapter holder, int height) {
        holder.videoHeight = height;
        return height;
    }

    // Outer class accessors for anonymous/inner class use.

    private static int getOverrideHeight(SystemMediaPlayerAdapter holder) {
        return holder.overrideHeight;
    }

    private static int getOverrideWidth(SystemMediaPlayerAdapter holder) {
        return holder.overrideWidth;
    }

    private static PlayerCallbacks.CompletionListener getCompletionListener(SystemMediaPlayerAdapter holder) {
        return holder.completionListener;
    }

    private static PlayerCallbacks.EventListener getInfoListener(SystemMediaPlayerAdapter holder) {
        return holder.infoListener;
    }

    private static PlayerCallbacks.ErrorListener getErrorListener(SystemMediaPlayerAdapter holder) {
        return holder.errorListener;
    }

    private static PlayerCallbacks.ControlListener getSeekCompleteListener(SystemMediaPlayerAdapter holder) {
        return holder.seekCompleteListener;
    }

    private static PlayerCallbacks.ProgressListener getVideoSizeListener(SystemMediaPlayerAdapter holder) {
        return holder.videoSizeListener;
    }

    private static int getVideoWidth(SystemMediaPlayerAdapter holder) {
        return holder.videoWidth;
    }

    private static int getVideoHeight(SystemMediaPlayerAdapter holder) {
        return holder.videoHeight;
    }

    private static boolean isLive(SystemMediaPlayerAdapter holder) {
        return holder.live;
    }

    private static Logger getLogger(SystemMediaPlayerAdapter holder) {
        return holder.logger;
    }

    private static void stopProgressReportingFor(SystemMediaPlayerAdapter holder) {
        holder.stopProgressReporting();
    }

    private static void finishPreparingFor(SystemMediaPlayerAdapter holder) {
        holder.finishPreparing();
    }

    private static boolean canReportProgressFor(SystemMediaPlayerAdapter holder) {
        return holder.canReportProgress();
    }

    private static void scheduleStallCheckFor(SystemMediaPlayerAdapter holder) {
        holder.scheduleStallCheck();
    }

    private static void cancelStallCheckFor(SystemMediaPlayerAdapter holder) {
        holder.cancelStallCheck();
    }

    private static void cancelPrepareTimeoutFor(SystemMediaPlayerAdapter holder) {
        holder.cancelPrepareTimeout();
    }

    private static void resetPlayerFor(SystemMediaPlayerAdapter holder) {
        holder.resetPlayer();
    }

    private void setPlayerState(SystemMediaPlayerAdapter holder, PlayerState state) {
        holder.playerState = state;
    }

    private static void setStalled(SystemMediaPlayerAdapter holder, boolean stalled) {
        holder.stalled = stalled;
    }

    private static PlayerState getPlayerState(SystemMediaPlayerAdapter holder) {
        return holder.playerState;
    }

    private static MediaPlayer getMediaPlayer(SystemMediaPlayerAdapter holder) {
        return holder.mediaPlayer;
    }

    private static int getInitialPositionMs(SystemMediaPlayerAdapter holder) {
        return holder.initialPositionMs;
    }

    private static boolean setSeekDisabled(SystemMediaPlayerAdapter holder, boolean disabled) {
        holder.seekDisabled = disabled;
        return disabled;
    }

    private static void setTargetState(SystemMediaPlayerAdapter holder, PlayerState state) {
        holder.targetState = state;
    }

    private static PlayerState getTargetState(SystemMediaPlayerAdapter holder) {
        return holder.targetState;
    }

    /**
     * Polling runs only for non-live sources with progress reporting enabled.
     */
    private boolean canReportProgress() {
        if (live) {
            return false;
        }
        return progressReportEnabled;
    }

    /**
     * Handle for the polling loop: cancelled ends the loop at its next check, and task is the
     * Future whose cancel interrupts it.
     */
    public static class ProgressTask {
        boolean cancelled;
        Future<?> task;

        private ProgressTask() {
        }
    }

    /**
     * One public track: info is what getTrackInfo returns, while url, headers and optionalParams
     * feed subtitle loading or the audio track event.
     */
    public static class TrackEntry {
        public TPTrackInfo info;
        public String url = "";
        public Map<String, String> headers;
        public List<TPOptionalParam> optionalParams;

        private TrackEntry() {
        }
    }

    /**
     * Snapshot of one source or audio switch, kept in pendingState until finishPreparing consumes
     * it.
     */
    public static class SourceRequest {
        /**
         * Request type 1 is reported as event 3 and type 2 as event 4.
         */
        static final int SWITCH_SOURCE_REQUEST = 1;
        static final int SWITCH_AUDIO_REQUEST = 2;

        /**
         * Position to resume at: captured in prepareSource and replaced by seekTo while the switch
         * is pending.
         */
        long currentPositionMs;
        /**
         * Position given by the caller, passed back as an argument of the switch event.
         */
        long positionMs;
        /**
         * audioTracks index whose URL event 1011 announces.
         */
        int index;
        /**
         * System track indices to reselect on the new player.
         */
        int audioTrackIndex;
        int subtitleTrackIndex;
        String url;
        /**
         * State to restore, captured before the teardown and updated by start and pause while
         * pending.
         */
        PlayerState state;
        int requestType;

        private SourceRequest() {
        }
    }
}
