/*
 * Plays a list of media clips as one continuous timeline. It drives a single inner system-player
 * adapter for the clip at currentIndex and replaces that adapter whenever playback moves to
 * another clip. An asset is flattened into clips whose start positions are laid back to back, so a
 * sequence position converts to a clip index plus an offset inside that clip. Settings made
 * through the public API go to the live inner player and are also recorded in mediaSettings, which
 * is replayed onto each newly created inner player. Inner callbacks come back through one
 * ListenerForwarder, pass a state check and are relayed to the caller's listeners held by
 * eventDispatcher; its pause callback opens and prepares the next clip, and the switching flag
 * makes that clip start when its start callback arrives.
 */
package com.tencent.thumbplayer.tcmedia.adapter.sequence;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.ParcelFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.core.util.Preconditions$zzc;

import com.tencent.thumbplayer.tcmedia.adapter.CallbackAdapter;
import com.tencent.thumbplayer.tcmedia.adapter.MediaSettings;
import com.tencent.thumbplayer.tcmedia.adapter.ProgressTracker;
import com.tencent.thumbplayer.tcmedia.adapter.StateChecker;
import com.tencent.thumbplayer.tcmedia.adapter.player.PlayerAdapter;
import com.tencent.thumbplayer.tcmedia.adapter.player.PlayerCallbacks;
import com.tencent.thumbplayer.tcmedia.api.TPAudioFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPCaptureCallBack;
import com.tencent.thumbplayer.tcmedia.api.TPCaptureParams;
import com.tencent.thumbplayer.tcmedia.api.TPCommonEnum;
import com.tencent.thumbplayer.tcmedia.api.TPOptionalParam;
import com.tencent.thumbplayer.tcmedia.api.TPPlayerState;
import com.tencent.thumbplayer.tcmedia.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPProgramInfo;
import com.tencent.thumbplayer.tcmedia.api.TPSubtitleData;
import com.tencent.thumbplayer.tcmedia.api.TPTrackInfo;
import com.tencent.thumbplayer.tcmedia.api.TPVideoFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.composition.ITPMediaAsset;
import com.tencent.thumbplayer.tcmedia.api.composition.ITPMediaTrack;
import com.tencent.thumbplayer.tcmedia.api.composition.ITPMediaTrackClip;
import com.tencent.thumbplayer.tcmedia.composition.MediaComposition;
import com.tencent.thumbplayer.tcmedia.composition.MediaTrack;
import com.tencent.thumbplayer.tcmedia.composition.SpokeFrames;
import com.tencent.thumbplayer.tcmedia.core.player.TPDynamicStatisticParams;
import com.tencent.thumbplayer.tcmedia.core.player.TPGeneralPlayFlowParams;
import com.tencent.thumbplayer.tcmedia.log.Logger;
import com.tencent.thumbplayer.tcmedia.log.MediaSource;
import com.tencent.thumbplayer.tcmedia.utils.CollectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Plays the clips of a media asset one after another, using one inner player per clip
 * and mapping positions across the whole sequence.
 */
public class ClipSequencePlayer implements PlayerAdapter {
    private Context context;
    private Logger logger;
    /**
     * The adapter for the clip at currentIndex. It is replaced by openClip, prepare and
     * prepareAsync, and is null before the first of these and after release.
     */
    private PlayerAdapter innerPlayer;
    private TPPlayerState playerState;
    /**
     * Record of data source, display target, volume, speed, loop, mute, tracks and optional
     * params. applySettings copies it onto every new inner player so that a clip switch keeps
     * them.
     */
    private MediaSettings mediaSettings;
    private CallbackAdapter eventDispatcher;
    /**
     * A single instance is registered on every inner player, so callbacks from whichever clip is
     * live reach the same handlers.
     */
    private ListenerForwarder forwarder;
    private StateChecker stateChecker;
    /**
     * Index into clips of the clip the inner player is playing. getCurrentPosition adds the
     * durations of all clips before it.
     */
    private int currentIndex = 0;
    /**
     * Created by the first createInnerPlayer and kept across clip switches, so cached values
     * persist from one clip to the next.
     */
    private ProgressTracker progressTracker;
    /**
     * Set by openClip and cleared by advancePlayback. It marks that the next start callback comes
     * from a freshly opened clip that must be started at once.
     */
    private boolean switching;
    /**
     * Clips in playback order, each carrying a start position on the sequence timeline that
     * buildClipList sets.
     */
    private List<ITPMediaTrackClip> clips;
    private MediaSource playerConfig;
    /**
     * Positions queued by the switching form of setMediaAsset. advancePlayback takes the head once
     * the new clip starts and reports it as event 3.
     */
    private LinkedList<Long> pendingSeekTimes;
    /**
     * True while a queued position still waits to be reported. advancePlayback clears it after
     * polling the queue.
     */
    private boolean pendingSeek;

    /**
     * The state checker reads the same playerState object that every method updates, so the guards
     * see each state change immediately.
     */
    public ClipSequencePlayer(Context context, MediaSource config) {
        this.playerConfig = new MediaSource(config, "");
        this.logger = new Logger(playerConfig);
        this.context = context;
        this.playerState = new TPPlayerState();
        this.mediaSettings = new MediaSettings();
        this.forwarder = new ListenerForwarder();
        this.eventDispatcher = new CallbackAdapter(logger.getTag());
        this.stateChecker = new StateChecker(playerState);
        this.clips = new ArrayList<ITPMediaTrackClip>();
    }

    /**
     * Receives callbacks from the inner player and hands each to a private method of the outer
     * class. The start, pause and resume callbacks drive clip sequencing rather than simply being
     * relayed.
     */
    public class ListenerForwarder implements PlayerCallbacks.AudioListener, PlayerCallbacks.FrameProcessor,
            PlayerCallbacks.CompletionListener, PlayerCallbacks.ErrorListener,
            PlayerCallbacks.EventListener, PlayerCallbacks.CoreController,
            PlayerCallbacks.ControlListener, PlayerCallbacks.SubtitleDataListener,
            PlayerCallbacks.VideoFrameListener, PlayerCallbacks.FrameFilter,
            PlayerCallbacks.ProgressListener {
        private ListenerForwarder() {
        }

        @Override
        public TPPostProcessFrameBuffer filterFrame(TPPostProcessFrameBuffer frame) {
            return postProcessFrame(frame);
        }

        @Override
        public void start() {
            advancePlayback();
        }

        @Override
        public void onError(int code, int extra, long pos, long time) {
            dispatchEvent(code, extra, pos, time);
        }

        @Override
        public void onEvent(int event, long pos, long time, Object obj) {
            dispatchObjectEvent(event, pos, time, obj);
        }

        @Override
        public void onProgress(long current, long total) {
            updateProgress(current, total);
        }

        @Override
        public void onAudioFrame(TPAudioFrameBuffer samples) {
            deliverAudioFrame(samples);
        }

        @Override
        public void onSubtitleData(TPSubtitleData caption) {
            deliverSubtitle(caption);
        }

        @Override
        public void onVideoFrame(TPVideoFrameBuffer picture) {
            deliverVideoFrame(picture);
        }

        @Override
        public TPPostProcessFrameBuffer processFrame(TPPostProcessFrameBuffer frame) {
            return postProcessFrameAlt(frame);
        }

        @Override
        public void pause() {
            // The inner player's pause callback is what moves playback on to the next clip.
            advanceToNextClip();
        }

        @Override
        public void resume() {
            finishPlayback();
        }
    }

    /**
     * Returns null instead of the dispatcher's result when callback kind 7 is refused. The same
     * kind also gates audio, subtitle and video frames.
     */
    private TPPostProcessFrameBuffer postProcessFrame(TPPostProcessFrameBuffer frame) {
        if (!stateChecker.canHandleCallback(7)) {
            return null;
        }
        return eventDispatcher.filterFrame(frame);
    }

    /**
     * Handles the inner player's start callback and sends event 152 with the clip index on every
     * call. During a clip switch it starts the new inner player and, if a setMediaAsset switch
     * queued a position, reports it as event 3. Otherwise it moves to state 4, relays start to the
     * caller and runs deselectTracks.
     */
    private void advancePlayback() {
        if (eventDispatcher != null) {
            eventDispatcher.onEvent(152, currentIndex, 0, null);
        }
        // While switching clips the new inner player is started right away
        if (switching) {
            switching = false;
            start();
            // Only one position is taken per switch, and pendingSeek is cleared even when the
            // polled value is null.
            if (pendingSeek && eventDispatcher != null && !CollectionUtils.isEmpty(pendingSeekTimes)) {
                Long pos = pendingSeekTimes.poll();
                if (pos != null) {
                    eventDispatcher.onEvent(3, pos, 0, null);
                }
                pendingSeek = false;
            }
            // Returning here skips state 4 and the caller's start callback, so a clip switch is
            // not reported as a fresh start.
            return;
        }
        if (!stateChecker.canHandleCallback(1)) {
            return;
        }
        playerState.changeState(4);
        if (eventDispatcher != null) {
            eventDispatcher.start();
        }
        deselectTracks(innerPlayer);
    }

    /**
     * Also used internally to report IO failures while opening a clip, so those errors obey the
     * same callback-kind 4 gate.
     */
    private void dispatchEvent(int code, int extra, long pos, long time) {
        if (!stateChecker.canHandleCallback(4)) {
            return;
        }
        eventDispatcher.onError(code, extra, pos, time);
    }

    private void dispatchObjectEvent(int event, long pos, long time, Object obj) {
        if (!stateChecker.canHandleCallback(3)) {
            return;
        }
        eventDispatcher.onEvent(event, pos, time, obj);
    }

    /**
     * Relays progress only when callback kind 6 is allowed, and updates progressTracker before
     * relaying.
     */
    private void updateProgress(long current, long total) {
        if (!stateChecker.canHandleCallback(6)) {
            return;
        }
        progressTracker.setVideoHeight(total);
        progressTracker.setVideoWidth(current);
        eventDispatcher.onProgress(current, total);
    }

    private void deliverAudioFrame(TPAudioFrameBuffer samples) {
        if (!stateChecker.canHandleCallback(7)) {
            return;
        }
        eventDispatcher.onAudioFrame(samples);
    }

    private void deliverSubtitle(TPSubtitleData caption) {
        if (!stateChecker.canHandleCallback(7)) {
            return;
        }
        eventDispatcher.onSubtitleData(caption);
    }

    private void deliverVideoFrame(TPVideoFrameBuffer picture) {
        if (!stateChecker.canHandleCallback(7)) {
            return;
        }
        eventDispatcher.onVideoFrame(picture);
    }

    private TPPostProcessFrameBuffer postProcessFrameAlt(TPPostProcessFrameBuffer frame) {
        if (!stateChecker.canHandleCallback(7)) {
            return null;
        }
        return eventDispatcher.processFrame(frame);
    }

    /**
     * Clock, detail, DRM and subtitle-frame listeners are accepted and ignored.
     */
    @Override
    public void setClockCallback(PlayerCallbacks.SdpProvider g) {
    }

    @Override
    public void setPlayerDetailListener(PlayerCallbacks.PlayerDetailListener g) {
    }

    /**
     * Audio, frame-processor, video-frame and seek-frame-filter listeners are refused with
     * IllegalStateException in every state. The forwarder is not registered for these on inner
     * players.
     */
    @Override
    public void setAudioListener(PlayerCallbacks.AudioListener g) {
        throw new IllegalStateException(Preconditions$zzc.b(""));
    }

    @Override
    public void setFrameProcessor(PlayerCallbacks.FrameProcessor g) {
        throw new IllegalStateException(Preconditions$zzc.b(""));
    }

    /**
     * Listeners set here are held by eventDispatcher rather than by an inner player, so they
     * survive clip switches.
     */
    @Override
    public void setStateListener(PlayerCallbacks.CompletionListener g) {
        eventDispatcher.setStateListener(g);
    }

    @Override
    public void setErrorListener(PlayerCallbacks.ErrorListener g) {
        eventDispatcher.setErrorListener(g);
    }

    @Override
    public void setDrmProvider(PlayerCallbacks.DrmListener g) {
    }

    @Override
    public void setEventListener(PlayerCallbacks.EventListener g) {
        eventDispatcher.setEventListener(g);
    }

    @Override
    public void setCoreController(PlayerCallbacks.CoreController g) {
        eventDispatcher.setCoreController(g);
    }

    @Override
    public void setControlListener(PlayerCallbacks.ControlListener g) {
        eventDispatcher.setControlListener(g);
    }

    @Override
    public void setSubtitleDataListener(PlayerCallbacks.SubtitleDataListener g) {
        eventDispatcher.setSubtitleDataListener(g);
    }

    @Override
    public void setSubtitleFrameListener(PlayerCallbacks.SubtitleFrameListener g) {
    }

    @Override
    public void setVideoFrameListener(PlayerCallbacks.VideoFrameListener g) {
        throw new IllegalStateException(Preconditions$zzc.b(""));
    }

    @Override
    public void setSuitableSeekFrameFilter(PlayerCallbacks.FrameFilter g) {
        throw new IllegalStateException(Preconditions$zzc.b(""));
    }

    @Override
    public void setPlayProgressListener(PlayerCallbacks.ProgressListener g) {
        eventDispatcher.setProgressListener(g);
    }

    /**
     * The snapshot comes from the current clip's player only; with no inner player the callback is
     * not invoked.
     */
    @Override
    public void snapshot(TPCaptureParams a, TPCaptureCallBack b) {
        if (innerPlayer != null) {
            innerPlayer.snapshot(a, b);
        }
    }

    /**
     * Copies every recorded setting onto a new inner player. Data source type 1 uses the parcel
     * descriptor, 4 the asset descriptor and 0 the URL with headers; any other type sets no
     * source.
     */
    private void applySettings(PlayerAdapter player) throws IOException {
        if (1 == mediaSettings.getDataSource().getType()) {
            player.setDataSource(mediaSettings.getDataSource().getParcelFileDescriptor());
        } else if (4 == mediaSettings.getDataSource().getType()) {
            player.setDataSource(mediaSettings.getDataSource().getAssetFileDescriptor());
        }
        if (mediaSettings.getDataSource().getType() == 0) {
            player.setDataSourceWithHeaders(mediaSettings.getDataSource().getUrl(),
                    mediaSettings.getDataSource().getHttpHeaders());
        }
        for (TPOptionalParam param : mediaSettings.getOptionalParams()) {
            player.setOptionalParam(param);
        }
        for (MediaSettings.ExternalSubtitle subtitle : mediaSettings.getExternalSubtitles()) {
            player.addExternalSubtitleTrack(subtitle.url, subtitle.headers, subtitle.name, subtitle.language);
        }
        for (MediaSettings.AudioTrack track : mediaSettings.getAudioTracks()) {
            player.addAudioTrack(track.url, track.headers, track.language, track.options);
        }
        if (mediaSettings.getLoopConfig() != null) {
            player.setLoop(mediaSettings.getLoopConfig().looping, mediaSettings.getLoopConfig().startMs,
                    mediaSettings.getLoopConfig().endMs);
        }
        player.setMuted(mediaSettings.isMuted());
        // A volume or speed of 0 counts as not set and leaves the new player at its own default.
        if (mediaSettings.getVolume() != 0.0f) {
            player.setVolume(mediaSettings.getVolume());
        }
        if (mediaSettings.getSpeed() != 0.0f) {
            player.setSpeed(mediaSettings.getSpeed());
        }
        // A SurfaceHolder target goes through setDisplay; otherwise a Surface target goes through
        // setSurface.
        if (mediaSettings.getDisplayTarget() instanceof SurfaceHolder) {
            player.setDisplay((SurfaceHolder) mediaSettings.getDisplayTarget());
        } else if (mediaSettings.getDisplayTarget() instanceof Surface) {
            player.setSurface((Surface) mediaSettings.getDisplayTarget());
        }
        // Registers the forwarder for the seven callback kinds this class relays. Audio and frame
        // hooks are not registered.
        player.setEventListener(forwarder);
        player.setCoreController(forwarder);
        player.setStateListener(forwarder);
        player.setErrorListener(forwarder);
        player.setControlListener(forwarder);
        player.setPlayProgressListener(forwarder);
        player.setSubtitleDataListener(forwarder);
    }

    /**
     * Flattens an asset into its clips. A composition contributes the clips of its first AV track,
     * a track contributes its own clips, and a SpokeFrames asset becomes a single clip by cast.
     * Any other asset kind, or a composition without a usable first track, raises
     * IllegalStateException.
     */
    private List<ITPMediaTrackClip> buildClipList(ITPMediaAsset asset) {
        if (!(asset instanceof MediaComposition) && !(asset instanceof MediaTrack) && !(asset instanceof SpokeFrames)) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }
        List<ITPMediaTrackClip> clips = new ArrayList<ITPMediaTrackClip>();
        if (asset instanceof MediaComposition) {
            List<ITPMediaTrack> tracks = ((MediaComposition) asset).getAllAVTracks();
            if (CollectionUtils.isEmpty(tracks) || tracks.get(0) == null) {
                throw new IllegalStateException(Preconditions$zzc.b(""));
            }
            clips = tracks.get(0).getAllTrackClips();
        } else if (asset instanceof MediaTrack) {
            clips = ((MediaTrack) asset).getAllTrackClips();
        } else {
            clips.add((ITPMediaTrackClip) asset);
        }
        // Lay the clips out back to back on one timeline
        long totalMs = 0, duration = 0;
        // Each clip's start is the sum of the durations before it and is written into the clip
        // objects themselves. For example, durations 3000, 5000 and 2000 ms give starts 0, 3000
        // and 8000.
        for (int i = 0; i < clips.size(); i += 1) {
            clips.get(i).setStartPositionMs(totalMs);
            duration = clips.get(i).getOriginalDurationMs();
            totalMs += duration;
        }
        return clips;
    }

    /**
     * Handles the inner player's pause callback by opening the next clip at offset 0.
     */
    private void advanceToNextClip() {
        if (!stateChecker.canHandleCallback(2)) {
            return;
        }
        // On the last clip the sequence ends: state 7 is set and the caller's pause callback
        // fires, with no new clip opened. An empty list takes this branch as well, because size
        // minus one is -1.
        if (currentIndex >= clips.size() - 1) {
            playerState.changeState(7);
            eventDispatcher.pause();
            return;
        }
        try {
            openClip(currentIndex + 1, 0);
        } catch (IOException ex) {
            logger.info(new StringBuilder(Preconditions$zzc.b("")).append(ex.toString()).toString());
            dispatchEvent(2001, MediaPlayer.MEDIA_ERROR_IO, 0, 0);
        }
    }

    /**
     * Calls selectTrack with -1 on the given player for each track equal to the one recorded in
     * mediaSettings for its type. This class's getTrackInfo returns an empty array, so the loop
     * body runs for no track.
     */
    private void deselectTracks(PlayerAdapter player) {
        TPTrackInfo[] tracks = getTrackInfo();
        if (tracks == null) {
            return;
        }
        for (int index = 0; index < tracks.length; index++) {
            int selected = tracks[index].getTrackType();
            TPTrackInfo selectedTrack = mediaSettings.getSelectedTrack(selected);
            if (tracks[index].equals(selectedTrack)) {
                player.selectTrack(index, -1);
            }
        }
    }

    /**
     * Requires a non-empty clip list; on an empty one clips.get throws IndexOutOfBoundsException.
     */
    private ITPMediaTrackClip currentClip() {
        return clips.get(currentIndex);
    }

    /**
     * Handles the inner player's resume callback. If the sequence had ended in state 7, it is
     * started again before resume is relayed.
     */
    private void finishPlayback() {
        if (!stateChecker.canHandleCallback(5)) {
            return;
        }
        if (playerState.is(7)) {
            start();
        }
        eventDispatcher.resume();
    }

    /**
     * Opens the clip whose inclusive range contains pos and seeks inside it. For example, with
     * starts 0 and 3000 and durations 3000 and 5000, pos 4200 opens clip 1 at offset 1200. A pos
     * outside every clip opens nothing and leaves the current player as it is.
     */
    private void seekAcrossClips(int pos) {
        for (int i = 0; i < clips.size(); i += 1) {
            if (clips.get(i).getStartPositionMs() <= pos && pos <= clips.get(i).getStartPositionMs() +
                    clips.get(i).getOriginalDurationMs()) {
                try {
                    openClip(i, pos - clips.get(i).getStartPositionMs());
                } catch (IOException ex) {
                    logger.info(new StringBuilder(Preconditions$zzc.b("")).append(ex.toString()).toString());
                    dispatchEvent(2001, MediaPlayer.MEDIA_ERROR_IO, 0, 0);
                }
            }
        }
    }

    /**
     * Replaces the inner player with one for the clip at index, which the caller must keep in
     * range. The old player is released first, switching is set so that the new player's start
     * callback starts it, and the clip offset is passed as option 100 before a synchronous
     * prepare.
     */
    private void openClip(int index, long pos) throws IOException {
        logger.debug(new StringBuilder(Preconditions$zzc.b("")).append(index).append(Preconditions$zzc.b(""))
                .append(pos).toString());
        if (innerPlayer != null) {
            innerPlayer.release();
        }
        switching = true;
        currentIndex = index;
        // The data source must be updated before createInnerPlayer, because applySettings reads it
        // to give the new player its source.
        mediaSettings.setDataSource(clips.get(index).getFilePath(),
                clips.get(currentIndex).getHttpHeader());
        innerPlayer = createInnerPlayer();
        if (innerPlayer == null) {
            throw new RuntimeException(Preconditions$zzc.b(""));
        }
        TPOptionalParam option = new TPOptionalParam().buildLong(100, pos);
        innerPlayer.setOptionalParam(option);
        innerPlayer.prepare();
    }

    /**
     * Every clip is played by a new SystemMediaPlayerAdapter built from playerConfig. An
     * IOException from applySettings propagates to the caller.
     */
    private PlayerAdapter createInnerPlayer() throws IOException {
        PlayerAdapter player = new SystemMediaPlayerAdapter(context, playerConfig);
        if (progressTracker == null) {
            progressTracker = new ProgressTracker();
        }
        applySettings(player);
        return player;
    }

    /*
     * Player API implementation
     */
    @Override
    public void setVolume(float v) {
        // Setters like this one do nothing when API kind 3 is refused. Otherwise they change the
        // live inner player and record the value so that later clips get it too.
        if (!stateChecker.canCallApi(3)) {
            return;
        }
        if (innerPlayer != null) {
            innerPlayer.setVolume(v);
        }
        mediaSettings.setVolume(v);
    }

    @Override
    public void seekTo(int position) {
        // Positions are on the sequence timeline. Inside the current clip's range the inner player
        // seeks to the clip-relative offset: a clip starting at 3000 ms and lasting 5000 seeks to
        // 1500 for position 4500. Outside that range, seekAcrossClips reopens the matching clip.
        if (!stateChecker.canCallApi(9)) {
            return;
        }
        if (position >= currentClip().getStartPositionMs() && position <= currentClip().getStartPositionMs() +
                currentClip().getOriginalDurationMs()) {
            if (innerPlayer != null) {
                logger.debug(Preconditions$zzc.b("").concat(String.valueOf(position)));
                innerPlayer.seekTo((int) (position - currentClip().getStartPositionMs()));
            }
        } else {
            seekAcrossClips(position);
        }
    }

    @Override
    public void seekTo(int position, @TPCommonEnum.TPSeekMode int mode) {
        // Uses the same mapping as seekTo(int). The mode reaches the inner player only for seeks
        // within the current clip, since seekAcrossClips reopens clips without it.
        if (!stateChecker.canCallApi(9)) {
            return;
        }
        if (position >= currentClip().getStartPositionMs() && position <= currentClip().getStartPositionMs() +
                currentClip().getOriginalDurationMs()) {
            if (innerPlayer != null) {
                logger.debug(new StringBuilder(Preconditions$zzc.b("")).append(position)
                        .append(Preconditions$zzc.b("")).append(mode).toString());
                innerPlayer.seekTo((int) (position - currentClip().getStartPositionMs()), mode);
            }
        } else {
            seekAcrossClips(position);
        }
    }

    /**
     * Track selection, track and program info, and extra audio or subtitle tracks only log a
     * warning here. The info getters return empty arrays.
     */
    @Override
    public void reportSelectError(int index, long relative) {
        logger.warn(Preconditions$zzc.b(""));
    }

    @Override
    public void selectTrack(int index, long relative) {
        logger.warn(Preconditions$zzc.b(""));
    }

    @Override
    public TPTrackInfo[] getTrackInfo() {
        logger.warn(Preconditions$zzc.b(""));
        return new TPTrackInfo[0];
    }

    @Override
    public TPProgramInfo[] getProgramInfo() {
        logger.warn(Preconditions$zzc.b(""));
        return new TPProgramInfo[0];
    }

    @Override
    public void deselectTrack(int index, long relative) {
        logger.warn(Preconditions$zzc.b(""));
    }

    /**
     * Data source setters only record the source and move to state 2. No inner player is built
     * until prepare or prepareAsync.
     */
    @Override
    public void setDataSourceWithHeaders(String address, Map<String, String> headers) {
        mediaSettings.setDataSource(address, headers);
        playerState.changeState(2);
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        mediaSettings.setDataSource(fd);
        playerState.changeState(2);
    }

    @Override
    public void setDataSource(ParcelFileDescriptor fd) {
        mediaSettings.setDataSource(fd);
        playerState.changeState(2);
    }

    @Override
    public void setSurface(Surface surface) {
        // Unlike the other setters, a refused display change throws IllegalStateException instead
        // of returning silently.
        if (!stateChecker.canCallApi(4)) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }
        if (innerPlayer != null) {
            innerPlayer.setSurface(surface);
        }
        mediaSettings.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder display) {
        if (!stateChecker.canCallApi(4)) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }
        if (innerPlayer != null) {
            innerPlayer.setDisplay(display);
        }
        mediaSettings.setDisplay(display);
    }

    @Override
    public void setOptionalParam(TPOptionalParam param) {
        // Key 100 holds a start position on the whole sequence; map it onto the clip containing it
        if (param.getKey() == 100) {
            // The value is cast to int, so a position above Integer.MAX_VALUE ms wraps.
            int position = (int) param.getParamLong().value;
            logger.debug(Preconditions$zzc.b("").concat(String.valueOf(position)));
            // The value is rewritten in place into a clip offset, and the stored URL is switched
            // to that clip. With clips at 0-3000 and 3000-8000, position 5000 selects index 1 and
            // becomes 2000. A position outside every clip leaves the param unchanged.
            for (int i = 0; i < clips.size(); i++) {
                if (clips.get(i).getStartPositionMs() <= position && position <= clips.get(i).getStartPositionMs() +
                        clips.get(i).getOriginalDurationMs()) {
                    currentIndex = i;
                    mediaSettings.updateUrl(clips.get(i).getFilePath());
                    param.getParamLong().value = position - clips.get(i).getStartPositionMs();
                }
            }
        }
        if (innerPlayer != null) {
            innerPlayer.setOptionalParam(param);
        }
        // The possibly rewritten param is recorded, so applySettings replays it onto each later
        // inner player.
        mediaSettings.addOptionalParam(param);
    }

    /**
     * Replaces the clip list and points the data source at the first clip. On an empty list
     * clips.get(0) throws, which is rethrown as IllegalStateException after clips has already been
     * replaced; state 2 is set only on success.
     */
    @Override
    public void setMediaAsset(ITPMediaAsset asset) {
        List<ITPMediaTrackClip> list = buildClipList(asset);
        try {
            clips = list;
            currentIndex = 0;
            mediaSettings.setDataSource(clips.get(currentIndex).getFilePath(), clips.get(currentIndex).getHttpHeader());
            playerState.changeState(2);
        } catch (Exception ex) {
            logger.printException(ex);
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }
    }

    /**
     * Switches to a new asset while keeping the sequence position. The position is read against
     * the old list before clips is replaced, then seekAcrossClips opens the clip of the new list
     * covering it. pos is queued and reported as event 3 once the new clip's start callback
     * arrives.
     */
    @Override
    public void setMediaAsset(ITPMediaAsset asset, @TPCommonEnum.TPSwitchDefMode int mode, long pos) {
        List<ITPMediaTrackClip> list = buildClipList(asset);
        if (CollectionUtils.isEmpty(list)) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }
        long currentPosition = getCurrentPosition();
        try {
            clips = list;
            pendingSeek = true;
            // The queue is created when it is missing, and also recreated when it is empty, which
            // drops no entries.
            if (CollectionUtils.isEmpty(pendingSeekTimes)) {
                pendingSeekTimes = new LinkedList<Long>();
            }
            pendingSeekTimes.offer(pos);
            logger.info(new StringBuilder(Preconditions$zzc.b("")).append(currentIndex).toString());
            seekAcrossClips((int) currentPosition);
        } catch (Exception ex) {
            logger.printException(ex);
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }
    }

    /**
     * Only the logger's source and the dispatcher's URL change; inner players and mediaSettings
     * are untouched.
     */
    @Override
    public void setMediaSource(MediaSource source) {
        logger.updateMediaSource(new MediaSource(source, ""));
        if (eventDispatcher != null && source != null) {
            eventDispatcher.setUrl(logger.getMediaSource().getUrl());
        }
    }

    /**
     * The player id and the switching data-source setters are accepted and ignored.
     */
    @Override
    public void setPlayerId(String id) {
    }

    @Override
    public void setDataSource(String address, @TPCommonEnum.TPSwitchDefMode int mode, long pos) {
    }

    @Override
    public void setDataSourceWithHeaders(String address, Map<String, String> headers,
                                         @TPCommonEnum.TPSwitchDefMode int mode, long pos) {
    }

    @Override
    public void addExternalSubtitleTrack(String directLink, Map<String, String> headers,
                                         String mimeType, String lang) {
        logger.warn(Preconditions$zzc.b(""));
    }

    @Override
    public void addAudioTrack(String directLink, Map<String, String> headers,
                              String mimeType, List<TPOptionalParam> options) {
        logger.warn(Preconditions$zzc.b(""));
    }

    @Override
    public void setMuted(boolean v) {
        if (!stateChecker.canCallApi(3)) {
            return;
        }
        if (innerPlayer != null) {
            innerPlayer.setMuted(v);
        }
        mediaSettings.setMuted(v);
    }

    @Override
    public void setLoop(boolean v, long positionMs, long offsetMs) {
        if (!stateChecker.canCallApi(3)) {
            return;
        }
        if (innerPlayer != null) {
            innerPlayer.setLoop(v, positionMs, offsetMs);
        }
        mediaSettings.setLoop(v, positionMs, offsetMs);
    }

    @Override
    public long getTrackDurationMs(int index) {
        // Pass-through getters return a default (-1 or an empty string) when no inner player
        // exists, and otherwise reflect the current clip only.
        return innerPlayer != null ? innerPlayer.getTrackDurationMs(index) : -1;
    }

    @Override
    public void setSpeed(float v) {
        if (!stateChecker.canCallApi(3)) {
            return;
        }
        if (innerPlayer != null) {
            innerPlayer.setSpeed(v);
        }
        mediaSettings.setSpeed(v);
    }

    @Override
    public void setLooping(boolean on) {
        if (!stateChecker.canCallApi(3)) {
            return;
        }
        if (innerPlayer != null) {
            innerPlayer.setLooping(on);
        }
        mediaSettings.setLooping(on);
    }

    @Override
    public TPDynamicStatisticParams getDynamicStatisticParams(boolean resetStats) {
        return null;
    }

    @Override
    public String getMetadataString(int index) {
        return innerPlayer != null ? innerPlayer.getMetadataString(index) : "";
    }

    /**
     * Builds a fresh inner player for the recorded data source, which points at the clip at
     * currentIndex, and prepares it synchronously. A refused call returns silently. A missing
     * source throws IOException here, whereas prepareAsync throws IllegalStateException for the
     * same case.
     */
    @Override
    public void prepare() throws IOException {
        if (!stateChecker.canCallApi(1)) {
            return;
        }
        if (!mediaSettings.hasDataSource()) {
            throw new IOException(Preconditions$zzc.b(""));
        }
        if (innerPlayer != null) {
            innerPlayer.release();
        }
        innerPlayer = createInnerPlayer();
        if (innerPlayer == null) {
            throw new RuntimeException(Preconditions$zzc.b(""));
        }
        // State 3 is set before the inner prepare, so it stays set even if prepare throws.
        playerState.changeState(3);
        innerPlayer.prepare();
    }

    @Override
    public void prepareAsync() throws IOException {
        if (!stateChecker.canCallApi(1)) {
            return;
        }
        if (!mediaSettings.hasDataSource()) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }
        if (innerPlayer != null) {
            innerPlayer.release();
        }
        innerPlayer = createInnerPlayer();
        if (innerPlayer == null) {
            throw new RuntimeException(Preconditions$zzc.b(""));
        }
        playerState.changeState(3);
        innerPlayer.prepareAsync();
    }

    /**
     * The inner player must exist, so prepare or prepareAsync comes first. State 5 is set only
     * after the inner start succeeds, and its IllegalStateException is replaced by a new one.
     */
    @Override
    public void start() {
        if (!stateChecker.canCallApi(5)) {
            return;
        }
        if (innerPlayer == null) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }
        try {
            innerPlayer.start();
            playerState.changeState(5);
        } catch (IllegalStateException ex) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }
    }

    @Override
    public void pause() {
        // Mirrors start: state 6 is set only after the inner pause succeeds.
        if (!stateChecker.canCallApi(6)) {
            return;
        }
        if (innerPlayer == null) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }
        try {
            innerPlayer.pause();
            playerState.changeState(6);
        } catch (IllegalStateException ex) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }
    }

    /**
     * State 8 is entered before the inner stop and state 9 is set in finally, so stop ends in
     * state 9 even when the inner stop throws.
     */
    @Override
    public void stop() {
        if (!stateChecker.canCallApi(7)) {
            return;
        }
        if (innerPlayer == null) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }
        try {
            playerState.changeState(8);
            innerPlayer.stop();
        } catch (IllegalStateException ex) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        } finally {
            playerState.changeState(9);
        }
    }

    /**
     * Keeps the inner player after resetting it, clears the recorded settings and resets the
     * dispatcher. The clip list and currentIndex are kept.
     */
    @Override
    public void reset() {
        logger.info(new StringBuilder(Preconditions$zzc.b("")).append(playerState).toString());
        if (innerPlayer != null) {
            innerPlayer.reset();
        }
        mediaSettings.clear();
        eventDispatcher.reset();
        playerState.changeState(1);
    }

    /**
     * Releases and drops the inner player, then moves to state 11. The clip list and currentIndex
     * are left as they were.
     */
    @Override
    public void release() {
        logger.info(new StringBuilder(Preconditions$zzc.b("")).append(playerState).toString());
        if (innerPlayer != null) {
            innerPlayer.release();
            innerPlayer = null;
        }
        mediaSettings.clear();
        eventDispatcher.reset();
        playerState.changeState(11);
    }

    @Override
    public long getDuration() {
        // The sum of all clip durations, which is 0 for an empty list and does not depend on any
        // inner player.
        long duration = 0;
        for (ITPMediaTrackClip clip : clips) {
            duration += clip.getOriginalDurationMs();
        }
        return duration;
    }

    @Override
    public long getCurrentPosition() {
        // Adds the durations of the clips before currentIndex to the inner player's position.
        // Durations 3000 and 5000 with index 2 and an inner position of 700 give 8700. When API
        // kind 12 is refused, only the summed offset is returned.
        long total = 0;
        for (int i = 0; i < clips.size() && i < currentIndex; i++) {
            total += clips.get(i).getOriginalDurationMs();
        }
        if (!stateChecker.canCallApi(12)) {
            return total;
        }
        return innerPlayer.getCurrentPosition() + total;
    }

    @Override
    public long getBufferedPositionMs() {
        // When allowed, the inner player's value is returned as reported, without the earlier
        // clips' offset that getCurrentPosition adds. Otherwise it is progressTracker's value, or
        // 0 before any inner player was built.
        if (!stateChecker.canCallApi(15)) {
            return progressTracker != null ? progressTracker.getBufferedPositionMs() : 0;
        }
        return innerPlayer.getBufferedPositionMs();
    }

    @Override
    public int getVideoWidth() {
        // The size is cached in progressTracker. The result is 0 before the first inner player,
        // otherwise the cached value if positive, else the inner player's value, which is stored
        // for later calls.
        if (progressTracker == null) {
            return 0;
        }
        if (progressTracker.getVideoWidth() <= 0) {
            if (!stateChecker.canCallApi(13)) {
                return 0;
            }
            progressTracker.setVideoWidth((long) innerPlayer.getVideoWidth());
        }
        return (int) progressTracker.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        // Same caching as getVideoWidth, applied to the height.
        if (progressTracker == null) {
            return 0;
        }
        if (progressTracker.getVideoHeight() <= 0) {
            if (!stateChecker.canCallApi(13)) {
                return 0;
            }
            progressTracker.setVideoHeight((long) innerPlayer.getVideoHeight());
        }
        return (int) progressTracker.getVideoHeight();
    }

    @Override
    public TPGeneralPlayFlowParams getGeneralPlayFlowParams() {
        return null;
    }

    @Override
    public long[] getBufferRange() {
        // No buffer range is tracked; both ends are -1.
        return new long[]{-1, -1};
    }
}
