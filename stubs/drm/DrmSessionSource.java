package drm;

import android.os.Looper;

import com.google.android.exoplayer2.n0_2;

import player.PlayerInfo;

/** Stand-in for ExoPlayer's DrmSessionManager (R8-renamed). */
public interface DrmSessionSource {
    /**
     * Abstract here, so an implementer must supply it; in ExoPlayer, prepare and release default
     * to empty bodies.
     */
    void prepare();

    void release();

    void setPlayer(Looper looper, PlayerInfo player);

    int getCryptoType(n0_2 format);

    DrmSessionHandle acquireSession(DrmEventDispatcher dispatcher, n0_2 format);

    DrmSessionRef preacquireSession(DrmEventDispatcher dispatcher, n0_2 format);
}
