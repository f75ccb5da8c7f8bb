/*
 * Wraps one inner PlayerAdapter behind the client player API and can swap it for another at run
 * time. Every client setting is applied to the live adapter when there is one, and is also
 * recorded in playParams so that applyPlayParams can replay it into a freshly built adapter. Calls
 * are checked by fGate against the TPPlayerState machine, which holds the outer state, an inner
 * play state and a saved last state. Inner-player callbacks all arrive at the single
 * CallbackProxy, go through private handlers that check the gate and update PlaybackStatistics,
 * and reach client listeners held by callbackAdapter. A data source must be set before prepare or
 * start; those pick a play type from the PlayerStrategy, and on inner errors the strategy may ask
 * switchPlayer to rebuild the adapter, which finishSwitch later completes.
 */
package com.tencent.thumbplayer.tcmedia.adapter;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.core.util.Preconditions$zzc;

import com.tencent.thumbplayer.tcmedia.adapter.player.PlayerAdapter;
import com.tencent.thumbplayer.tcmedia.adapter.player.PlayerCallbacks;
import com.tencent.thumbplayer.tcmedia.adapter.player.PlayerFactory;
import com.tencent.thumbplayer.tcmedia.adapter.player.PlayerSource;
import com.tencent.thumbplayer.tcmedia.adapter.strategy.PlayerStrategy;
import com.tencent.thumbplayer.tcmedia.adapter.strategy.StrategyFactory;
import com.tencent.thumbplayer.tcmedia.adapter.strategy.model.StrategyParams;
import com.tencent.thumbplayer.tcmedia.adapter.strategy.model.StrategyRequest;
import com.tencent.thumbplayer.tcmedia.api.TPAudioFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPCaptureCallBack;
import com.tencent.thumbplayer.tcmedia.api.TPCaptureParams;
import com.tencent.thumbplayer.tcmedia.api.TPCommonEnum;
import com.tencent.thumbplayer.tcmedia.api.TPDrmInfo;
import com.tencent.thumbplayer.tcmedia.api.TPOptionalParam;
import com.tencent.thumbplayer.tcmedia.api.TPPlayerDetailInfo;
import com.tencent.thumbplayer.tcmedia.api.TPPlayerState;
import com.tencent.thumbplayer.tcmedia.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPProgramInfo;
import com.tencent.thumbplayer.tcmedia.api.TPRemoteSdpInfo;
import com.tencent.thumbplayer.tcmedia.api.TPSubtitleData;
import com.tencent.thumbplayer.tcmedia.api.TPSubtitleFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPTrackInfo;
import com.tencent.thumbplayer.tcmedia.api.TPVideoFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPVideoInfo;
import com.tencent.thumbplayer.tcmedia.api.composition.ITPMediaAsset;
import com.tencent.thumbplayer.tcmedia.api.richmedia.ITPRichMediaSynchronizer;
import com.tencent.thumbplayer.tcmedia.core.player.TPDynamicStatisticParams;
import com.tencent.thumbplayer.tcmedia.core.player.TPGeneralPlayFlowParams;
import com.tencent.thumbplayer.tcmedia.log.Logger;
import com.tencent.thumbplayer.tcmedia.log.MediaSource;
import com.tencent.thumbplayer.tcmedia.richmedia.RichMediaSynchronizer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * onVideoSizeChanged from this interface forwards straight to callbackAdapter; applyPlayParams
 * registers callbackProxy, not this object, for every other inner-player callback.
 */
public class MediaPlayerAdapter implements MediaPlayerAdapterApi, PlayerCallbacks.VideoSizeListener {
    /**
     * Switch kinds decide which event pair is sent around a switch: ERROR uses 1013 and 1014, any
     * other kind uses 200 and 201. NONE means no switch is pending.
     */
    private static final int SWITCH_TYPE_ERROR = 1;
    private static final int SWITCH_TYPE_NONE = 0;
    private static final int SWITCH_TYPE_USER = 2;
    private Context context;
    private Logger logger;
    private CallbackAdapter callbackAdapter;
    private CallbackProxy callbackProxy;
    /**
     * Shared with fGate, which is built over the same instance, so every state change immediately
     * alters what canCall and canCallback allow.
     */
    private TPPlayerState stateMachine;
    private FeatureGate fGate;
    private MediaSource mediaSource;
    /**
     * Record of every client setting, replayed into each new inner adapter; cleared by reset and
     * release.
     */
    private PlayParams playParams;
    /**
     * Cached duration, position, size and definition, read by the strategy and used as fallbacks
     * by the getters; saveStatistics may replace this object for online play types.
     */
    private PlaybackStatistics statistics;
    /**
     * Null until prepare or start succeeds, replaced by switchPlayer, and set back to null by
     * reset and release.
     */
    private PlayerAdapter playerAdapter;
    private RichMediaSynchronizer synchronizer;
    /**
     * Created lazily by selectPlayType and cleared by reset and release, so the next prepare
     * builds it from the params current at that time.
     */
    private PlayerStrategy strategy;

    private int switchType = SWITCH_TYPE_NONE;
    /**
     * Changed only when createPlayerAdapter succeeds, so a failed creation leaves the previous
     * value in place.
     */
    private int playType;
    /**
     * True from a successful adapter rebuild in switchPlayer until finishSwitch completes it;
     * while true onEvent drops inner events and resume only changes the outer state.
     */
    private boolean isSwitching;

    /**
     * Copies the given media source so that later setMediaSource calls update this adapter's own
     * instance. The gate, state machine, params, proxy and statistics are built here, but no inner
     * adapter or strategy exists until prepare or start.
     */
    public MediaPlayerAdapter(Context context, MediaSource mediaSource) {
        this.mediaSource = new MediaSource(mediaSource, "");
        logger = new Logger(this.mediaSource);
        this.context = context;
        stateMachine = new TPPlayerState();
        stateMachine.setOnPlayerStateChangeListener(this);
        playParams = new PlayParams();
        callbackProxy = new CallbackProxy();
        callbackAdapter = new CallbackAdapter(this.mediaSource.getUrl());
        fGate = new FeatureGate(stateMachine);
        statistics = new PlaybackStatistics();
    }

    /**
     * Reached through CallbackProxy.onDurationUpdate; refreshes the cached duration only when gate
     * code 11 allows it, the same code getDuration checks.
     */
    private void updateDuration() {
        if(!fGate.canCall(11)) {
            return;
        }

        PlayerAdapter adapter = playerAdapter;
        if(adapter != null) {
            long duration = adapter.getDuration();
            PlaybackStatistics temp = statistics;
            if (temp != null) {
                temp.setDuration(duration);
            }
        }
    }

    /**
     * The strategy is built once from the params present on first use; the value it returns must
     * be 1, 2 or 3, since createPlayerAdapter returns null for anything else and prepare or start
     * then throws.
     */
    private int selectPlayType() {
        if (strategy == null) {
            strategy = createStrategy(playParams);
        }

        return strategy.choosePlayType(statistics);
    }

    /**
     * Play types 2 and 3 get the frame, audio and filter listeners and have their statistics
     * rebuilt from player properties in saveStatistics.
     */
    private boolean isOnlineType() {
        return playType == 2 ||
                playType == 3;
    }

    /**
     * Type 1 uses the local player factory with the recorded local config, types 2 and 3 both use
     * createPlayer. Factory exceptions are logged and turned into a null result, but an
     * IOException raised while replaying params still propagates to the caller.
     */
    private PlayerAdapter createPlayerAdapter(int playType, MediaSource mediaSource) throws IOException {
        PlayerAdapter adapter = null;
        if (playType == 1) {
            try {
                logger.info(Preconditions$zzc.b(""));
                adapter = PlayerFactory.createLocalPlayer(context, playParams.getLocalConfig(), mediaSource);
            } catch (Exception e) {
                logger.info(Preconditions$zzc.b("") + e.toString());
                adapter = null;
            }

        } else if (playType == 2) {
            try {
                logger.info(Preconditions$zzc.b(""));
                adapter = PlayerFactory.createPlayer(context, mediaSource);
            } catch (Exception e) {
                logger.info(Preconditions$zzc.b("") + e.toString());
                adapter = null;
            }

        } else if (playType == 3) {
            try {
                logger.info(Preconditions$zzc.b(""));
                adapter = PlayerFactory.createPlayer(context, mediaSource);
            } catch (Exception e) {
                logger.info(Preconditions$zzc.b("") + e.toString());
                adapter = null;
            }

        } else {
            logger.info(Preconditions$zzc.b(""));
            adapter = null;
        }

        // Covers both a failed factory call and an unknown play type; callers treat null as fatal
        // and throw.
        if (adapter == null) {
            logger.info(Preconditions$zzc.b(""));
            return null;
        }

        // Has to be set before applyPlayParams, which reads this.playType to decide on the online
        // listeners and on which URL of a PlayerSource to pass.
        this.playType = playType;
        applyPlayParams(adapter);
        return adapter;
    }

    /**
     * If StrategyParams rejects the recorded params with IllegalArgumentException, params built
     * from null are used instead, so construction problems with the params never stop a strategy
     * from being made.
     */
    private PlayerStrategy createStrategy(PlayParams playParams) {
        StrategyParams strategyParams;
        try {
            strategyParams = new StrategyParams(playParams);
        } catch (IllegalArgumentException e) {
            strategyParams = new StrategyParams(null);
        }

        return StrategyFactory.create(strategyParams);
    }

    /**
     * Gate code 7 guards all frame, audio and subtitle callbacks; when closed this returns null
     * instead of a filtered buffer.
     */
    private TPPostProcessFrameBuffer filterFrame(TPPostProcessFrameBuffer buffer) {
        if(!fGate.canCallback(7)) {
            return null;
        }

        return callbackAdapter.filterFrame(buffer);
    }

    /**
     * Not gated, so SDP requests reach the client provider in any state.
     */
    private TPRemoteSdpInfo getSdpInfo(String mime, int version) {
        return callbackAdapter.getSdpInfo(mime, version);
    }

    /**
     * Gives the strategy a chance to recover before the client hears of the error. If it returns a
     * play type, for example 2 while playType is 1, switchPlayer(2, ERROR) sends event 1013 with
     * value 2 and the error is swallowed. If the switch throws, the failure is only logged and the
     * normal error path below runs.
     */
    private void onError(int extra, int errorType, long errorCode, long reserved) {
        if(!fGate.canCallback(4)) {
            return;
        }

        int type = strategy.choosePlayTypeOnError(statistics,
                new StrategyRequest(playType, extra, errorType, statistics.getStrategyInfo()));
        // a non-zero type means the strategy asks to retry with another player
        if (type != 0) {
            try {
                switchPlayer(type, SWITCH_TYPE_ERROR);
                return;
            } catch (IOException e) {
                logger.printException(e);
            } catch (RuntimeException e) {
                logger.printException(e);
            }
        }

        // The error state is set before the client callback, so a listener that queries
        // getPlayerState already sees it.
        stateMachine.changeState(10);
        callbackAdapter.onError(extra, errorType, errorCode, reserved);
    }

    /**
     * While a switch is pending, inner events are dropped so the replacement player's setup is not
     * reported; the events that switchPlayer and finishSwitch emit go to callbackAdapter directly
     * and are not affected.
     */
    private void onEvent(int system, long extraLong, long reserved, Object object) {
        if (isSwitching) {
            logger.info(Preconditions$zzc.b(""));
            return;
        }

        // Event 152 stores extraLong plus one as the cached position, for example 4999 becomes
        // 5000.
        if (system == 152) {
            if (statistics != null) {
                statistics.setCurrentPosition((int) extraLong + 1);
            }
        }

        callbackAdapter.onEvent(system, extraLong, reserved, object);
    }

    /**
     * Keeps the cached position and duration current so getCurrentPosition and getDuration can
     * answer from statistics while the gate forbids asking the player.
     */
    private void onProgress(long current, long duration) {
        if(!fGate.canCallback(6)) {
            logger.info(Preconditions$zzc.b(""));
            return;
        }

        statistics.setDuration(duration);
        statistics.setCurrentPosition(current);
        callbackAdapter.onProgress(current, duration);
    }

    /**
     * Re-selects, on the given adapter, the program chosen earlier through selectProgram by
     * matching its URL against the adapter's program list; the first matching index is selected
     * with pts -1. Nothing happens when no program was chosen or its URL is empty. The list comes
     * from getProgramInfos, which reads the playerAdapter field; at its only call site that is the
     * same adapter.
     */
    private void selectCurrentProgram(PlayerAdapter adapter) {
        TPProgramInfo[] programInfos = getProgramInfos();
        if (programInfos == null) {
            return;
        }

        TPProgramInfo temp = playParams.getSelectedProgram();
        if (temp == null) {
            return;
        }

        for (int i = 0; i < programInfos.length; ++i) {
            if (TextUtils.isEmpty(temp.url)) {
                continue;
            }
            if (programInfos[i] == null) {
                continue;
            }

            if (temp.url.equals(programInfos[i].url)) {
                adapter.selectProgram(i, -1L);
                break;
            }
        }
    }

    private void onAudioFrame(TPAudioFrameBuffer buffer) {
        if(!fGate.canCallback(7)) {
            return;
        }

        callbackAdapter.onAudioFrame(buffer);
    }

    /**
     * DRM info and player detail callbacks are forwarded without a gate check.
     */
    private void onDrmInfo(TPDrmInfo drmInfo) {
        callbackAdapter.onDrmInfo(drmInfo);
    }

    private void onPlayerDetail(TPPlayerDetailInfo playerDetail) {
        callbackAdapter.onPlayerDetail(playerDetail);
    }

    private void onSubtitleData(TPSubtitleData data) {
        if(!fGate.canCallback(7)) {
            logger.info(Preconditions$zzc.b(""));
            return;
        }

        callbackAdapter.onSubtitleData(data);
    }

    private void onSubtitleFrame(TPSubtitleFrameBuffer buffer) {
        if(!fGate.canCallback(7)) {
            logger.info(Preconditions$zzc.b(""));
            return;
        }

        callbackAdapter.onSubtitleFrame(buffer);
    }

    private void onVideoFrame(TPVideoFrameBuffer buffer) {
        if(!fGate.canCallback(7)) {
            logger.info(Preconditions$zzc.b(""));
            return;
        }

        callbackAdapter.onVideoFrame(buffer);
    }

    /**
     * Same gate as filterFrame; a closed gate yields null instead of a processed buffer.
     */
    private TPPostProcessFrameBuffer processFrame(TPPostProcessFrameBuffer buffer) {
        if(!fGate.canCallback(7)) {
            return null;
        }

        return callbackAdapter.processFrame(buffer);
    }

    /**
     * Rebuilds the full client configuration on a new adapter. Listeners are registered first so
     * callbacks raised by later setup steps already reach callbackProxy. Then come the data
     * source, optional params, tracks and track selections, loop, mute, speed, volume, path and
     * surface, and finally the strategy's buffer size. Requires strategy to be non-null for the
     * last step.
     */
    private void applyPlayParams(PlayerAdapter adapter) throws IOException {
        adapter.setEventListener((PlayerCallbacks.EventListener) callbackProxy);
        adapter.setCoreController((PlayerCallbacks.CoreController) callbackProxy);
        adapter.setStateListener((PlayerCallbacks.CompletionListener) callbackProxy);
        adapter.setErrorListener((PlayerCallbacks.ErrorListener) callbackProxy);
        adapter.setControlListener((PlayerCallbacks.ControlListener) callbackProxy);
        adapter.setProgressListener((PlayerCallbacks.ProgressListener) callbackProxy);
        adapter.setSubtitleDataListener((PlayerCallbacks.SubtitleDataListener) callbackProxy);
        adapter.setSubtitleFrameListener((PlayerCallbacks.SubtitleFrameListener) callbackProxy);
        adapter.setDetailListener((PlayerCallbacks.PlayerDetailListener) callbackProxy);
        adapter.setDrmListener((PlayerCallbacks.DrmListener) callbackProxy);
        adapter.setSdpProvider((PlayerCallbacks.SdpProvider)callbackProxy);
        // Only online play types receive video frames, audio frames and the frame filter and
        // processor hooks.
        if(isOnlineType()) {
            adapter.setVideoFrameListener((PlayerCallbacks.VideoFrameListener) callbackProxy);
            adapter.setAudioListener((PlayerCallbacks.AudioListener) callbackProxy);
            adapter.setFrameFilter((PlayerCallbacks.FrameFilter) callbackProxy);
            adapter.setFrameProcessor((PlayerCallbacks.FrameProcessor) callbackProxy);
        }

        // data source
        if(1 == playParams.getDataSource().getType()) {
            // The data source is applied according to the recorded source type: 1 asset
            // descriptor, 4 parcel descriptor, 3 player source URL, 2 media asset.
            adapter.setDataSource(playParams.getDataSource().getAssetFileDescriptor());
        } else if(4 == playParams.getDataSource().getType()) {
            adapter.setDataSource(playParams.getDataSource().getParcelFileDescriptor());
        } else if(3 == playParams.getDataSource().getType()) {
            // For a player source the URL follows the play type: 2 takes the online URL, 1 the
            // local URL, and play type 3 receives no URL from this branch.
            if (playType == 2) {
                String url = playParams.getDataSource().getPlayerSource().getOnlineUrl();
                adapter.setDataSource(url, playParams.getDataSource().getHeaders());
            } else if(playType == 1) {
                String lurl = playParams.getDataSource().getPlayerSource().getLocalUrl();
                adapter.setDataSource(lurl, playParams.getDataSource().getHeaders());
            }
        } else if(2 == playParams.getDataSource().getType()) {
            adapter.setDataSource(playParams.getDataSource().getMediaAsset());
        }

        // Optional params are re-applied in the order recorded by setOptionalParam.
        List<TPOptionalParam> oprlist = playParams.getOptionalParams();
        for (TPOptionalParam temp : oprlist) {
            adapter.setOptionalParam(temp);
        }

        // tracks
        for(int i = 0; i < playParams.getTrackInfos().size(); ++i) {
            // For each recorded track of type 3 or 2, the first program or audio entry with the
            // same non-empty name is added again; tracks of other types are skipped here.
            TPTrackInfo currentTrack = playParams.getTrackInfos().get(i);
            if(currentTrack.trackType == 3) {
                for(PlayParams.ProgramTrackEntry entry : playParams.getProgramTrackEntries()) {
                    if(!TextUtils.isEmpty(entry.name) && entry.name.equals(currentTrack.name)) {
                        adapter.addProgramTrack(entry.url, entry.mimeType, entry.extra, entry.name);
                        break;
                    }
                }
            } else if(currentTrack.trackType == 2) {
                for(PlayParams.AudioTrackEntry entry : playParams.getAudioTrackEntries()) {
                    if(!TextUtils.isEmpty(entry.name) && entry.name.equals(currentTrack.name)) {
                        adapter.addAudioTrack(entry.url, entry.mimeType, entry.name, entry.extra);
                        break;
                    }
                }
            }
        }

        // Track selections are replayed by name: every index in the new adapter's list whose name
        // matches a selected entry is selected with the recorded pts, since the inner loop does
        // not stop at the first match.
        for(PlayParams.SelectedTrackEntry entry : playParams.getSelectedTrackEntries()) {
            if (entry.trackInfo.isSelected) {
                TPTrackInfo[] tracks = adapter.getTrackInfos();
                if(tracks == null) {
                    logger.error(Preconditions$zzc.b(""));
                    continue;
                }
                for(int i = 0; i < tracks.length; ++i) {
                    if(entry.trackInfo.name.equals(tracks[i].name)) {
                        adapter.selectTrack(i, entry.pts);
                    }
                }
            }
        }

        // Loop settings are replayed only if setLoop was called.
        if(playParams.getLoopParams() != null) {
            adapter.setLoop(playParams.getLoopParams().isLooping, playParams.getLoopParams().fromPos,
                    playParams.getLoopParams().toPos);
        }

        // Mute is always replayed, unlike speed and volume below.
        adapter.setMute(playParams.isMute());

        // speed
        if (playParams.getSpeed() != 0) {
            // A stored speed of 0 is treated as unset, so the adapter keeps its own default.
            adapter.setSpeed(playParams.getSpeed());
        }

        // volume
        if (playParams.getVolume() != 0) {
            // As with speed, a stored volume of 0 is not passed on.
            adapter.setVolume(playParams.getVolume());
        }

        // The plain path, when set through setDataSource(String), is applied after the typed data
        // source above.
        if (!"".equals(playParams.getPath())) {
            adapter.setDataSource(playParams.getPath());
        }

        // A SurfaceHolder is checked first and goes through setDisplay; a bare Surface goes
        // through setSurface; anything else leaves the adapter without output.
        if (playParams.getSurface() instanceof SurfaceHolder) {
            adapter.setDisplay((SurfaceHolder) playParams.getSurface());
        } else if (playParams.getSurface() instanceof Surface) {
            adapter.setSurface((Surface) playParams.getSurface());
        }

        // The strategy's buffer size is sent last as queue int param 204, after all client
        // optional params.
        adapter.setOptionalParam(new TPOptionalParam().buildQueueInt(204, strategy.getBufferSize()));
    }

    // Replaces the current inner player by a new one of the given play type and prepares it.
    private void switchPlayer(int playType, int switchType) throws IOException {

        // The switch-start event goes out before the old player is torn down; an error switch
        // carries the target play type, for example 1013 with value 3.
        if(switchType == SWITCH_TYPE_ERROR) {
            callbackAdapter.onEvent(1013,
                    playType, 0, null);
        } else {
            callbackAdapter.onEvent(200,
                    0, 0, null);
        }

        // The switch kind and the outer state at switch start are kept for finishSwitch, which
        // restarts the client flow if that state was 3.
        this.switchType = switchType;
        stateMachine.setLastState(stateMachine.state());
        // Position and buffered position must be read before reset and release, since the old
        // adapter is discarded afterwards; the position is handed to the new adapter below.
        if (playerAdapter != null) {
            long position = playerAdapter.getCurrentPosition();
            logger.info(Preconditions$zzc.b("") + String.valueOf(position));
            statistics.setCurrentPosition(position);
            statistics.setBufferedPosition(playerAdapter.getBufferedPosition());
            playerAdapter.reset();
            playerAdapter.release();
        }

        // If creation fails, the old adapter is already released, playerAdapter stays null and
        // isSwitching stays false; onError catches this RuntimeException and reports the error
        // instead.
        playerAdapter = createPlayerAdapter(playType, mediaSource);
        if (playerAdapter == null) {
            throw new RuntimeException(Preconditions$zzc.b(""));
        }

        isSwitching = true;

        logger.info(Preconditions$zzc.b("") + this.playType);

        // The saved position is passed as long param 100 so the new player starts where the old
        // one stopped, for example 42000 when the old player reported 42000.
        if (statistics != null) {
            TPOptionalParam op = new TPOptionalParam().buildLong(100, statistics.getCurrentPosition());
            playerAdapter.setOptionalParam(op);
        }

        // finishSwitch only accepts completion of a switch while the inner play state is still 3.
        stateMachine.setInnerPlayStateState(3);
        playerAdapter.prepare();
    }

    /**
     * Only state 5, the state pause sets, is restored: the new adapter is paused and the state
     * re-entered. Any other earlier state is left at the 4 that finishSwitch has just set; pause
     * failures are logged, not thrown.
     */
    private void restoreState(int oldState) {
        switch (oldState) {
            case 5:
                try {
                    playerAdapter.pause();
                    stateMachine.changeState(5);
                } catch (IllegalStateException e) {
                        logger.printException(e);
                }
                break;
            default:
                break;
        }
    }

    // Called back by the inner player; completes the initial start or a player switch.
    private void finishSwitch() {
        // Event 1000 with the current play type is sent on every completion signal, even one that
        // the checks below then ignore.
        callbackAdapter.onEvent(1000,
                playType, 0, null);
        // A switch completion needs inner state 3 from switchPlayer; a first prepare or start
        // instead needs gate callback code 1.
        if (isSwitching) {
            if(stateMachine.innerPlayState() !=
                    3) {
                logger.warn(Preconditions$zzc.b(""));
                return;
            }
        } else {
            if(!fGate.canCallback(1)) {
                logger.info(Preconditions$zzc.b(""));
                return;
            }
        }

        // Statistics and program selection are refreshed on the new adapter before any state
        // change, so client callbacks below already see them.
        saveStatistics();
        selectCurrentProgram(playerAdapter);

        if (isSwitching) {
            isSwitching = false;
            logger.info(Preconditions$zzc.b("") + stateMachine.state());

            // lastState is the outer state at completion, which may differ from the state at
            // switch start, for example 5 if pause was called during the switch; restoreState uses
            // it after the state is set to 4.
            int lastState = stateMachine.state();
            stateMachine.changeState(4);
            // A client start callback is sent only when the switch began during prepare or start
            // (state 3), so the client gets it once.
            if (stateMachine.lastState() == 3) {
                callbackAdapter.start();
            }

            if (switchType == SWITCH_TYPE_ERROR) {
                callbackAdapter.onEvent(1014,
                        0, 0, null);

            } else {
                callbackAdapter.onEvent(201,
                        0, 0, null);
            }

            // Cleared before restoreState so a new switch triggered from there starts from NONE.
            switchType = SWITCH_TYPE_NONE;
            restoreState(lastState);
        } else {
            // First completion: both inner and outer states become 4 before the client start
            // callback.
            stateMachine.setInnerPlayStateState(4);
            stateMachine.changeState(4);
            callbackAdapter.start();
        }
    }

    /**
     * For online play types the statistics object is replaced by one parsed from string property 0
     * and filled from long properties 204, 203, 102, 201 and 210, each cast to int. Values stored
     * earlier, such as from setVideoInfo or the position saved by switchPlayer, live only in the
     * discarded object. The null check also covers a failed parse. Duration is refreshed in every
     * case, and a client-set optional param 100 overrides the cached position.
     */
    private void saveStatistics() {
        // online type
        if (isOnlineType()) {
            statistics = PlaybackStatistics.parse(getStringProperty(0));
            statistics.setQualityLevel((int) playerAdapter.getPropertyLong(204));
            statistics.setVideoWidth((int) playerAdapter.getPropertyLong(203));
            statistics.setDefinition((int) playerAdapter.getPropertyLong(102));
            statistics.setVideoCodecId((int) playerAdapter.getPropertyLong(201));
            statistics.setVideoHeight((int) playerAdapter.getPropertyLong(210));
        }

        if (statistics == null) {
            statistics = new PlaybackStatistics();
        }

        statistics.setDuration(playerAdapter.getDuration());

        TPOptionalParam param = playParams.getOptionalParam(100);
        if (param != null) {
            statistics.setCurrentPosition(param.getParamLong().value);
        }
    }

    /**
     * Reached through the proxy when the inner player pauses on its own; state 7 set here is
     * turned back into 5 by seekTo before seeking.
     */
    private void pauseInternal() {
        if(!fGate.canCallback(2)) {
            logger.info(Preconditions$zzc.b(""));
            return;
        }

        stateMachine.changeState(7);
        callbackAdapter.pause();
    }

    /**
     * Forwards the inner resume to the client without changing the outer state.
     */
    private void resumeInternal() {
        if (!fGate.canCallback(5)) {
            return;
        }

        callbackAdapter.resume();
    }

    /**
     * Reads the cached definition; 0 when no statistics object exists.
     */
    @Override
    public int getDefinition() {
        if (statistics != null) {
            return statistics.getDefinition();
        }

        return 0;
    }

    /**
     * The common setter pattern: a gate check that throws with the current state in its message,
     * the change applied to the live adapter if there is one, and the value always recorded so a
     * later adapter receives it.
     */
    @Override
    public void setSpeed(float speed) {
        if (!fGate.canCall(3)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        if (playerAdapter != null) {
            playerAdapter.setSpeed(speed);
        } else {
            logger.info(Preconditions$zzc.b(""));
        }

        playParams.setSpeed(speed);
    }

    /**
     * With no adapter the seek is dropped with a warning. Otherwise state 7 becomes 5 first, and
     * the rich media synchronizer is moved to the same time; its failures are logged and never
     * reach the caller.
     */
    @Override
    public void seekTo(int mSec) {
        if(!fGate.canCall(9)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        if (playerAdapter == null) {
            logger.warn(Preconditions$zzc.b(""));
        } else {
            if(stateMachine.state() == 7) {
                stateMachine.changeState(5);
            }
            playerAdapter.seekTo(mSec);
            if (synchronizer != null) {
                try {
                    long time = mSec;
                    synchronizer.seekTo(time);
                } catch (Exception e) {
                    logger.warn(Preconditions$zzc.b(""));
                }
            }
        }
    }

    /**
     * Same flow as the single-argument seek; the synchronizer receives only the time, not the seek
     * mode.
     */
    @Override
    public void seekTo(int mSec, @TPCommonEnum.TPSeekMode int seekMode) {
        if(!fGate.canCall(9)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        if (playerAdapter == null) {
            logger.warn(Preconditions$zzc.b(""));
        } else {
            if(stateMachine.state() == 7) {
                stateMachine.changeState(5);
            }
            playerAdapter.seekTo(mSec, seekMode);
            if (synchronizer != null) {
                try {
                    long time = mSec;
                    synchronizer.seekTo(time);
                } catch (Exception e) {
                    logger.warn(Preconditions$zzc.b(""));
                }
            }
        }
    }

    /**
     * The index is checked against the live adapter's list or, before prepare, the recorded list;
     * with 3 tracks, indexes 0 to 2 pass and 3 throws. The chosen track info is recorded so
     * applyPlayParams can re-select it by name later.
     */
    @Override
    public void selectTrack(int index, long pts) {
        if(!fGate.canCall(3)) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }

        TPTrackInfo[] trackInfos = getTrackInfos();
        if(trackInfos == null) {
            logger.error(Preconditions$zzc.b(""));
            return;
        }
        if(index < 0 || index > (trackInfos.length - 1)) {
            throw new IllegalArgumentException(Preconditions$zzc.b(""));
        }

        if(playerAdapter != null) {
            playerAdapter.selectTrack(index, pts);
        }

        playParams.selectTrack(index, pts, trackInfos[index]);
    }

    /**
     * Initial source setters need gate code 2, reject null and move the state to 2; nothing
     * reaches an inner player until prepare or start.
     */
    @Override
    public void setDataSource(AssetFileDescriptor assetFileDescriptor) {
        if(!fGate.canCall(2)) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }

        if (assetFileDescriptor == null) {
            throw new IllegalArgumentException(Preconditions$zzc.b(""));
        }

        playParams.setDataSource(assetFileDescriptor);
        stateMachine.changeState(2);
    }

    @Override
    public void setDataSource(ParcelFileDescriptor parcelFileDescriptor) {
        if(!fGate.canCall(2)) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }

        if (parcelFileDescriptor == null) {
            throw new IllegalArgumentException(Preconditions$zzc.b(""));
        }

        playParams.setDataSource(parcelFileDescriptor);
        stateMachine.changeState(2);
    }

    /**
     * Not gated, so a surface can be attached in any state; it is also recorded for later
     * adapters.
     */
    @Override
    public void setSurface(Surface surface) {
        PlayerAdapter adapter = playerAdapter;
        if(adapter != null) {
            adapter.setSurface(surface);
        }

        playParams.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        PlayerAdapter adapter = playerAdapter;
        if (adapter != null) {
            adapter.setDisplay(sh);
        }

        playParams.setDisplay(sh);
    }

    /**
     * Client listeners are held by callbackAdapter rather than by the inner player, so they
     * survive player switches; the inner player only ever talks to callbackProxy.
     */
    @Override
    public void setAudioListener(PlayerCallbacks.AudioListener audioListener) {
        callbackAdapter.setAudioListener(audioListener);
    }

    @Override
    public void setFrameProcessor(PlayerCallbacks.FrameProcessor frameProcessor) {
        callbackAdapter.setFrameProcessor(frameProcessor);
    }

    @Override
    public void setStateListener(PlayerCallbacks.CompletionListener stateListener) {
        callbackAdapter.setStateListener(stateListener);
    }

    @Override
    public void setSdpProvider(PlayerCallbacks.SdpProvider sdpProvider) {
        callbackAdapter.setSdpProvider(sdpProvider);
    }

    @Override
    public void setDetailListener(PlayerCallbacks.PlayerDetailListener listener) {
        callbackAdapter.setDetailListener(listener);
    }

    @Override
    public void setErrorListener(PlayerCallbacks.ErrorListener errorListener) {
        callbackAdapter.setErrorListener(errorListener);
    }

    @Override
    public void setDrmListener(PlayerCallbacks.DrmListener listener) {
        callbackAdapter.setDrmListener(listener);
    }

    @Override
    public void setEventListener(PlayerCallbacks.EventListener eventListener) {
        callbackAdapter.setEventListener(eventListener);
    }

    @Override
    public void setCoreController(PlayerCallbacks.CoreController controller) {
        callbackAdapter.setCoreController(controller);
    }

    @Override
    public void setControlListener(PlayerCallbacks.ControlListener controlListener) {
        callbackAdapter.setControlListener(controlListener);
    }

    @Override
    public void setVideoSizeListener(PlayerCallbacks.VideoSizeListener videoSizeListener) {
        callbackAdapter.setVideoSizeListener(videoSizeListener);
    }

    @Override
    public void setSubtitleDataListener(PlayerCallbacks.SubtitleDataListener listener) {
        callbackAdapter.setSubtitleDataListener(listener);
    }

    @Override
    public void setSubtitleFrameListener(PlayerCallbacks.SubtitleFrameListener listener) {
        callbackAdapter.setSubtitleFrameListener(listener);
    }

    @Override
    public void setVideoFrameListener(PlayerCallbacks.VideoFrameListener frameListener) {
        callbackAdapter.setVideoFrameListener(frameListener);
    }

    @Override
    public void setFrameFilter(PlayerCallbacks.FrameFilter frameFilter) {
        callbackAdapter.setFrameFilter(frameFilter);
    }

    @Override
    public void setProgressListener(PlayerCallbacks.ProgressListener listener) {
        callbackAdapter.setProgressListener(listener);
    }

    /**
     * Delegates to the headers variant with null headers, so the same gate code 2 and state change
     * apply.
     */
    @Override
    public void setSource(PlayerSource playerSource) {
        setSource(playerSource, null);
    }

    /**
     * Changes the source of a running player under gate code 17. The source is recorded with null
     * headers, and the live adapter gets the online or local URL chosen by play type; play type 3
     * gets an empty URL.
     */
    @Override
    public void setSource(PlayerSource playerSource, int switchMode, long startPos) {
        if(!fGate.canCall(17)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        playParams.setSource(playerSource, null);
        if(playerAdapter != null) {
            String url = "";
            if(playType == 2) {
                url = playerSource.getOnlineUrl();
            } else if(playType == 1) {
                url = playerSource.getLocalUrl();
            }

            playerAdapter.setDataSource(url, switchMode, startPos);

        } else {
            logger.warn(Preconditions$zzc.b(""));
        }
    }

    /**
     * Initial source setter: records the source and headers and moves the state to 2.
     */
    @Override
    public void setSource(PlayerSource playerSource, Map<String, String> headers) {
        if(!fGate.canCall(2)) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }

        playParams.setSource(playerSource, headers);
        stateMachine.changeState(2);
    }

    /**
     * Same as the three-argument switch variant, but the headers are both recorded and passed to
     * the live adapter.
     */
    @Override
    public void setSource(PlayerSource playerSource, Map<String, String> headers, int switchMode, long startPos) {
        if(!fGate.canCall(17)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        playParams.setSource(playerSource, headers);

        if(playerAdapter != null) {
            String url = "";
            if(playType == 2) {
                url = playerSource.getOnlineUrl();
            } else if(playType == 1) {
                url = playerSource.getLocalUrl();
            }

            playerAdapter.setDataSource(url, headers, switchMode, startPos);

        } else {
            logger.warn(Preconditions$zzc.b(""));
        }
    }

    /**
     * Capture needs a live adapter; without one it throws instead of deferring.
     */
    @Override
    public void startCapture(TPCaptureParams params, TPCaptureCallBack tpCaptureCallBack) {
        PlayerAdapter adapter = playerAdapter;

        if(adapter != null) {
            adapter.startCapture(params, tpCaptureCallBack);
        } else {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }
    }

    /**
     * Recorded options are replayed by applyPlayParams, so they also apply to adapters created
     * later.
     */
    @Override
    public void setOptionalParam(TPOptionalParam optionalParam) {
        if(!fGate.canCall(3)) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }

        PlayerAdapter adapter = playerAdapter;
        if(adapter != null) {
            adapter.setOptionalParam(optionalParam);
        }

        playParams.setOptionalParam(optionalParam);
    }

    /**
     * A closed gate is only logged; the values are still written to statistics and can guide the
     * strategy's next choice.
     */
    @Override
    public void setVideoInfo(TPVideoInfo videoInfo) {
        if(!fGate.canCall(2)) {
            logger.error(Preconditions$zzc.b(""));
        }

        if (videoInfo != null) {
            statistics.setVideoHeight(videoInfo.getHeight());
            statistics.setVideoWidth(videoInfo.getWidth());
            statistics.setDefinition(videoInfo.getDefinition());
            statistics.setVideoCodecId(videoInfo.getVideoCodecId());
        }
    }

    /**
     * Initial asset setter with the same checks as the other initial source setters.
     */
    @Override
    public void setMediaAsset(ITPMediaAsset asset) {
        if(!fGate.canCall(2)) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }

        if (asset == null) {
            throw new IllegalArgumentException(Preconditions$zzc.b(""));
        }

        playParams.setMediaAsset(asset);
        stateMachine.changeState(2);
    }

    /**
     * Switches the asset of a running player under gate code 17; the asset is recorded even when
     * no adapter exists.
     */
    @Override
    public void setMediaAsset(ITPMediaAsset asset, @TPCommonEnum.TPSwitchDefMode int defaultDefType, long startPos) {
        if(!fGate.canCall(17)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        playParams.setMediaAsset(asset);
        PlayerAdapter adapter = playerAdapter;

        if(adapter != null) {
            adapter.setMediaAsset(asset, defaultDefType, startPos);
        } else {
            logger.warn(Preconditions$zzc.b(""));
        }
    }

    /**
     * Null detaches the current synchronizer's time provider and drops it. Only
     * RichMediaSynchronizer instances are accepted; any other implementation is ignored and the
     * previous synchronizer kept. The time provider reports getCurrentPosition, so it gets the
     * cached position when the gate is closed.
     */
    @Override
    public void setRichMediaSynchronizer(ITPRichMediaSynchronizer iTPRichMediaSynchronizer) {
        if (iTPRichMediaSynchronizer == null) {
            if (synchronizer != null) {
                synchronizer.setTimeProvider(null);
            }

            synchronizer = null;

        } else if (iTPRichMediaSynchronizer instanceof RichMediaSynchronizer) {
            synchronizer = (RichMediaSynchronizer) iTPRichMediaSynchronizer;
            synchronizer.setTimeProvider(new RichMediaSynchronizer.TimeProvider() {
                @Override
                public long getTime(ITPRichMediaSynchronizer rmSync) {
                    return getCurrentPosition();
                }
            });
        }
    }

    /**
     * Updates this adapter's own media source in place, then points the logger, callbackAdapter's
     * URL and any live adapter at it.
     */
    @Override
    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource.update(mediaSource, "");
        logger.setSource(this.mediaSource);

        callbackAdapter.setUrl(this.mediaSource.getUrl());

        PlayerAdapter adapter = playerAdapter;
        if(adapter != null) {
            adapter.setMediaSource(this.mediaSource);
        }

    }

    /**
     * The path is recorded and, in applyPlayParams, applied after the typed data source.
     */
    @Override
    public void setDataSource(String path) {
        if(!fGate.canCall(3)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        PlayerAdapter adapter = playerAdapter;
        if(adapter != null) {
            adapter.setDataSource(path);
        } else {
            logger.info(Preconditions$zzc.b(""));
        }

        playParams.setDataSource(path);
    }

    @Override
    public void setDataSource(String url, @TPCommonEnum.TPSwitchDefMode int defaultDefType, long startPos) {
        // is not functional in tcmedia
    }

    @Override
    public void setDataSource(String url, Map<String, String> headers) {
        // is not functional in tcmedia
    }

    @Override
    public void setDataSource(String url, Map<String, String> headers, int defaultDefType, long startPos) {
        // is not functional in tcmedia
    }

    /**
     * Token variants need gate code 3, go to the live adapter if any, and are always recorded.
     */
    @Override
    public void setDataSource(String url, Map<String, String> headers, String token, String traceId) {
        if(!fGate.canCall(3)) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }

        PlayerAdapter adapter = playerAdapter;
        if(adapter != null) {
            adapter.setDataSource(url, headers, token, traceId);
        }
        playParams.setDataSource(url, headers, token, traceId);
    }

    @Override
    public void setDataSource(String url, Map<String, String> headers, String token, List<TPOptionalParam> optionalParamList) {
        if(!fGate.canCall(3)) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }

        PlayerAdapter adapter = playerAdapter;
        if(adapter != null) {
            adapter.setDataSource(url, headers, token, optionalParamList);
        }
        playParams.setDataSource(url, headers, token, optionalParamList);
    }

    @Override
    public void setMute(boolean mute) {
        if(!fGate.canCall(3)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        if(playerAdapter != null) {
            playerAdapter.setMute(mute);
        } else {
            logger.info(Preconditions$zzc.b(""));
        }

        playParams.setMute(mute);
    }

    @Override
    public void setLoop(boolean isLooping, long fromPos, long toPos) {
        if (!fGate.canCall(3)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        if (playerAdapter != null) {
            playerAdapter.setLoop(isLooping, fromPos, toPos);
        } else {
            logger.info(Preconditions$zzc.b(""));
        }

        playParams.setLoop(isLooping, fromPos, toPos);
    }

    @Override
    public int getPlayerState() {
        return stateMachine.state();
    }

    /**
     * Returns -1 with a warning when no adapter exists.
     */
    @Override
    public long getPropertyLong(int propertyId) {
        if (playerAdapter != null) {
            return playerAdapter.getPropertyLong(propertyId);
        }

        logger.warn(Preconditions$zzc.b(""));
        return -1;
    }

    /**
     * Volume is also mirrored to the rich media synchronizer, whose failures are only logged.
     */
    @Override
    public void setVolume(float left) {
        if (!fGate.canCall(3)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        if (playerAdapter != null) {
            playerAdapter.setVolume(left);
        } else {
            logger.info(Preconditions$zzc.b(""));
        }

        playParams.setVolume(left);

        if (synchronizer != null) {
            try {
                synchronizer.setVolume(left);
            } catch (Exception e) {
                logger.warn(Preconditions$zzc.b(""));
            }
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        callbackAdapter.onVideoSizeChanged(width, height);
    }

    /**
     * Same index checks as selectTrack; the pts is recorded with the track info.
     */
    @Override
    public void setTrackTime(int index, long pts) {
        if(!fGate.canCall(3)) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }

        TPTrackInfo[] trackInfos = getTrackInfos();
        if (trackInfos == null) {
            logger.error(Preconditions$zzc.b(""));
            return;
        }

        if (index < 0 || index > (trackInfos.length - 1)) {
            throw new IllegalArgumentException(Preconditions$zzc.b(""));
        }

        if (playerAdapter != null) {
            playerAdapter.setTrackTime(index, pts);
        }

        playParams.setTrackTime(index, pts, trackInfos[index]);
    }

    /**
     * Like setVideoInfo but checked with gate code 3; a closed gate is only logged.
     */
    @Override
    public void updateVideoInfo(TPVideoInfo videoInfo) {
        if(!fGate.canCall(3)) {
            logger.error(Preconditions$zzc.b(""));
        }

        if (videoInfo != null) {
            statistics.setVideoHeight(videoInfo.getHeight());
            statistics.setVideoWidth(videoInfo.getWidth());
            statistics.setDefinition(videoInfo.getDefinition());
            statistics.setVideoCodecId(videoInfo.getVideoCodecId());
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        if (!fGate.canCall(3)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        if (playerAdapter != null) {
            playerAdapter.setLooping(isLooping);
        } else {
            logger.info(Preconditions$zzc.b(""));
        }

        playParams.setLooping(isLooping);
    }

    /**
     * Returns null before prepare or after reset and release.
     */
    @Override
    public TPDynamicStatisticParams getDynamicStatistics(boolean clearAfterGet) {
        if (playerAdapter == null) {
            return null;
        }

        TPDynamicStatisticParams params = playerAdapter.getDynamicStatistics(clearAfterGet);

        return params;
    }

    /**
     * Returns the empty string without an adapter; saveStatistics parses property 0 from here.
     */
    @Override
    public String getStringProperty(int propertyId) {
        if (playerAdapter != null) {
            String property = playerAdapter.getStringProperty(propertyId);

            return property;
        }

        logger.warn(Preconditions$zzc.b(""));
        return "";
    }

    /**
     * Under gate code 18, a missing program list is treated as empty, so every index is then
     * rejected. The chosen program is recorded and re-selected by URL in selectCurrentProgram
     * after the next prepare or switch.
     */
    @Override
    public void selectProgram(int index, long pts) {
        if(!fGate.canCall(18)) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }

        TPProgramInfo[] programInfos = getProgramInfos();
        if(programInfos == null) {
            programInfos = new TPProgramInfo[0];
        }

        if (index < 0 || index > (programInfos.length - 1)) {
            throw new IllegalArgumentException(Preconditions$zzc.b(""));
        }

        if (playerAdapter != null) {
            playerAdapter.selectProgram(index, pts);
        }

        playParams.selectProgram(programInfos[index]);
    }

    /**
     * True only in state 6, the state resume sets.
     */
    @Override
    public boolean isPlaying() {
        return stateMachine != null && stateMachine.state() == 6;
    }

    @Override
    public int getPlayType() {
        return playType;
    }

    /**
     * Returns the live statistics object; saveStatistics may later replace the field, and a caller
     * keeping the old reference no longer sees updates.
     */
    @Override
    public PlaybackStatistics getStatistics() {
        return statistics;
    }

    /**
     * Rebuilds the inner player with the same play type as a user switch, so events 200 and 201
     * bracket it.
     */
    @Override
    public void reload() throws IOException {
        switchPlayer(playType, SWITCH_TYPE_USER);
    }

    /**
     * Needs gate code 1 and a recorded data source, otherwise IOException. The adapter is created
     * for the strategy's play type with all params replayed, both states become 3, and completion
     * arrives later through the proxy's start into finishSwitch.
     */
    @Override
    public void start() throws IOException {
        if (!fGate.canCall(1)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        if (!playParams.hasDataSource()) {
            throw new IOException(Preconditions$zzc.b(""));
        }

        playerAdapter = createPlayerAdapter(selectPlayType(), mediaSource);
        if (playerAdapter == null) {
            throw new RuntimeException(Preconditions$zzc.b(""));
        }

        stateMachine.setInnerPlayStateState(3);
        stateMachine.changeState(3);

        playerAdapter.start();
    }

    /**
     * Same as start except that a missing source throws IllegalStateException and the adapter is
     * prepared instead of started.
     */
    @Override
    public void prepare() throws IOException {
        if (!fGate.canCall(1)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        if (!playParams.hasDataSource()) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }

        playerAdapter = createPlayerAdapter(selectPlayType(), mediaSource);
        if (playerAdapter == null) {
            throw new RuntimeException(Preconditions$zzc.b(""));
        }

        stateMachine.setInnerPlayStateState(3);
        stateMachine.changeState(3);

        playerAdapter.prepare();
    }

    /**
     * State 5 is set only after the inner pause succeeds; an inner IllegalStateException is
     * rethrown with a new message.
     */
    @Override
    public void pause() {
        if(!fGate.canCall(5)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        PlayerAdapter adapter = playerAdapter;
        if (adapter == null) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }

        try {
            adapter.pause();
            stateMachine.changeState(5);
        } catch (IllegalStateException e) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }
    }

    /**
     * During a switch the new adapter is not resumed; only the outer state becomes 6, and
     * finishSwitch then sets 4 and restores only state 5.
     */
    @Override
    public void resume() {
        if(!fGate.canCall(6)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        PlayerAdapter adapter = playerAdapter;
        if (adapter == null) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }

        if (isSwitching) {
            stateMachine.changeState(6);
            return;
        }

        try {
            adapter.resume();
            stateMachine.changeState(6);
        } catch (IllegalStateException e) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }
    }

    /**
     * State 8 is set before the inner stop, and state 9 in finally, whether or not the stop threw.
     */
    @Override
    public void stop() {
        if(!fGate.canCall(7)) {
            throw new IllegalStateException(Preconditions$zzc.b("") + stateMachine);
        }

        PlayerAdapter adapter = playerAdapter;
        if (adapter == null) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        }

        try {
            stateMachine.changeState(8);
            adapter.stop();
        } catch (IllegalStateException e) {
            throw new IllegalStateException(Preconditions$zzc.b(""));
        } finally {
            stateMachine.changeState(9);
        }
    }

    /**
     * Discards the adapter, params, cached statistics, strategy and switch flag and returns to
     * state 1 with last state 1; client listeners in callbackAdapter are kept.
     */
    @Override
    public void reset() {
        logger.info(Preconditions$zzc.b("") + stateMachine);

        if (playerAdapter != null) {
            playerAdapter.reset();
            playerAdapter.release();
            playerAdapter = null;
        }

        playParams.reset();
        statistics.reset();
        strategy = null;
        isSwitching = false;

        stateMachine.changeState(1);
        stateMachine.setLastState(1);
    }

    /**
     * Unlike reset, the adapter is released without reset, client listeners are cleared through
     * callbackAdapter.reset, statistics are kept, and the final state is 11.
     */
    @Override
    public void release() {
        logger.info(Preconditions$zzc.b("") + stateMachine);

        if (playerAdapter != null) {
            playerAdapter.release();
            playerAdapter = null;
        }

        playParams.reset();
        callbackAdapter.reset();
        strategy = null;
        isSwitching = false;

        stateMachine.changeState(11);
    }

    /**
     * A cached positive duration wins without any gate check. Otherwise gate code 11 must allow a
     * query, and the adapter's answer is cached; 0 when neither works.
     */
    @Override
    public long getDuration() {
        if(statistics != null && statistics.getDuration() > 0) {
            return statistics.getDuration();
        }

        if(!fGate.canCall(11)) {
            return 0;
        }

        PlayerAdapter adapter = playerAdapter;
        if (adapter == null) {
            logger.warn(Preconditions$zzc.b(""));
            return 0;
        }

        long duration = adapter.getDuration();
        if (statistics != null) {
            statistics.setDuration(duration);
        }

        return duration;
    }

    /**
     * When gate code 12 is closed, the position cached by onProgress or a switch is returned
     * instead of asking the player.
     */
    @Override
    public long getCurrentPosition() {
        if (!fGate.canCall(12)) {
            if (statistics != null) {
                return statistics.getCurrentPosition();
            }

            return 0;
        }

        PlayerAdapter temp = playerAdapter;
        if(temp == null) {
            logger.warn(Preconditions$zzc.b(""));
            return 0;
        }

        long pos = temp.getCurrentPosition();
        if (statistics != null) {
            statistics.setCurrentPosition(pos);
        }

        return pos;
    }

    /**
     * Unlike getCurrentPosition, a closed gate returns 0 rather than a cached value.
     */
    @Override
    public long getBufferedPosition() {
        if(!fGate.canCall(12)) {
            return 0;
        }

        PlayerAdapter temp = playerAdapter;
        if(temp == null) {
            logger.warn(Preconditions$zzc.b(""));
            return 0;
        }

        long buffPos = temp.getBufferedPosition();
        if (statistics != null) {
            statistics.setBufferedPosition(buffPos);
        }

        return buffPos;
    }

    /**
     * A cached positive width wins; otherwise the adapter is asked under gate code 13 and the
     * answer cached. getVideoHeight follows the same steps.
     */
    @Override
    public int getVideoWidth() {
        if (statistics != null && statistics.getVideoWidth() > 0) {
            return (int) statistics.getVideoWidth();
        }

        if (!fGate.canCall(13)) {
            logger.warn(Preconditions$zzc.b(""));
            return 0;
        }

        PlayerAdapter temp = playerAdapter;
        if (temp == null) {
            logger.warn(Preconditions$zzc.b(""));
            return 0;
        }

        int width = temp.getVideoWidth();
        if (statistics != null) {
            statistics.setVideoWidth((long) width);
        }

        return width;
    }

    @Override
    public int getVideoHeight() {
        if (statistics != null && statistics.getVideoHeight() > 0) {
            return (int) statistics.getVideoHeight();
        }

        if (!fGate.canCall(13)) {
            logger.warn(Preconditions$zzc.b(""));
            return 0;
        }

        PlayerAdapter temp = playerAdapter;
        if (temp == null) {
            logger.warn(Preconditions$zzc.b(""));
            return 0;
        }

        int height = temp.getVideoHeight();
        if (statistics != null) {
            statistics.setVideoHeight((long) height);
        }

        return height;
    }

    /**
     * Before an adapter exists, the tracks recorded in playParams are returned, so selectTrack and
     * setTrackTime can validate indexes before prepare.
     */
    @Override
    public TPTrackInfo[] getTrackInfos() {
        PlayerAdapter adapter = playerAdapter;
        if (adapter != null) {
            return adapter.getTrackInfos();
        }

        return playParams.getTrackInfos().toArray(new TPTrackInfo[0]);
    }

    /**
     * Never returns null: an empty array stands for no adapter or no program list.
     */
    @Override
    public TPProgramInfo[] getProgramInfos() {
        PlayerAdapter adapter = playerAdapter;
        if (adapter != null && adapter.getProgramInfos() != null) {
            return playerAdapter.getProgramInfos();
        }

        return new TPProgramInfo[0];
    }

    /**
     * With gate code 19 closed, the cached range is returned, or {-1, -1} when there is no
     * statistics object; the same pair is returned when no adapter exists.
     */
    @Override
    public long[] getTimeRange() {
        if (!fGate.canCall(19)) {
            if (statistics != null) {
                return statistics.getTimeRange();
            }

            return new long[] {-1, -1};
        }

        PlayerAdapter adapter = playerAdapter;
        if(adapter != null) {
            long[] range = adapter.getTimeRange();
            if (statistics != null) {
                statistics.setTimeRange(range);
            }

            return range;
        }

        logger.warn(Preconditions$zzc.b(""));
        return new long[] {-1, -1};
    }

    @Override
    public TPGeneralPlayFlowParams getPlayFlowParams() {
        PlayerAdapter adapter = playerAdapter;
        if(adapter == null) {
            return null;
        }

        return adapter.getPlayFlowParams();
    }

    /**
     * The one object registered on every inner adapter for all listener roles; each method
     * forwards to a private handler of the outer class. Its private constructor means the instance
     * made in the outer constructor is the only one.
     */
    public class CallbackProxy implements PlayerCallbacks.AudioListener,
            PlayerCallbacks.FrameProcessor,
            PlayerCallbacks.CompletionListener,
            PlayerCallbacks.SdpProvider,
            PlayerCallbacks.PlayerDetailListener,
            PlayerCallbacks.ErrorListener,
            PlayerCallbacks.DrmListener,
            PlayerCallbacks.EventListener,
            PlayerCallbacks.CoreController,
            PlayerCallbacks.ControlListener,
            PlayerCallbacks.SubtitleDataListener,
            PlayerCallbacks.SubtitleFrameListener,
            PlayerCallbacks.VideoFrameListener,
            PlayerCallbacks.FrameFilter,
            PlayerCallbacks.ProgressListener{

        private CallbackProxy() {}

        @Override
        public TPPostProcessFrameBuffer filterFrame(TPPostProcessFrameBuffer buffer) {
            return MediaPlayerAdapter.this.filterFrame(buffer);
        }

        @Override
        public TPRemoteSdpInfo getSdpInfo(String mime, int version) {
            return MediaPlayerAdapter.this.getSdpInfo(mime, version);
        }

        @Override
        public void onError(int extra, int errorType, long errorCode, long reserved) {
            MediaPlayerAdapter.this.onError(extra, errorType, errorCode, reserved);
        }

        @Override
        public void onEvent(int system, long extraLong, long reserved, Object object) {
            MediaPlayerAdapter.this.onEvent(system, extraLong, reserved, object);
        }

        @Override
        public void onProgress(long current, long duration) {
            MediaPlayerAdapter.this.onProgress(current, duration);
        }

        /**
         * The inner player's start signal marks readiness and completes either the first start or
         * a switch through finishSwitch; it is not the client start.
         */
        @Override
        public void start() {
            MediaPlayerAdapter.this.finishSwitch();
        }

        @Override
        public void onAudioFrame(TPAudioFrameBuffer buffer) {
            MediaPlayerAdapter.this.onAudioFrame(buffer);
        }

        @Override
        public void onDrmInfo(TPDrmInfo drmInfo) {
            MediaPlayerAdapter.this.onDrmInfo(drmInfo);
        }

        @Override
        public void onPlayerDetail(TPPlayerDetailInfo playerDetail) {
            MediaPlayerAdapter.this.onPlayerDetail(playerDetail);
        }

        @Override
        public void onSubtitleData(TPSubtitleData subtitleData) {
            MediaPlayerAdapter.this.onSubtitleData((subtitleData));
        }

        @Override
        public void onSubtitleFrame(TPSubtitleFrameBuffer subtitleFrame) {
            MediaPlayerAdapter.this.onSubtitleFrame(subtitleFrame);
        }

        @Override
        public void onVideoFrame(TPVideoFrameBuffer buffer) {
            MediaPlayerAdapter.this.onVideoFrame(buffer);
        }

        @Override
        public TPPostProcessFrameBuffer processFrame(TPPostProcessFrameBuffer buffer) {
            return MediaPlayerAdapter.this.processFrame(buffer);
        }

        /**
         * Inner pause and resume map to pauseInternal and resumeInternal, which notify the client,
         * and only pause changes the outer state.
         */
        @Override
        public void pause() {
            MediaPlayerAdapter.this.pauseInternal();
        }

        @Override
        public void resume() {
            MediaPlayerAdapter.this.resumeInternal();
        }

        @Override
        public void onDurationUpdate() {
            MediaPlayerAdapter.this.updateDuration();
        }
    }

}
