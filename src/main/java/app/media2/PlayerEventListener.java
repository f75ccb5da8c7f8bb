/*
 * Relays ExoPlayer playback callbacks to the OnPlayerListener objects held by a PlayerManager; of
 * all the overridden callbacks, only k (errors) and o (playback state changes) do any work. A
 * ready state notifies each listener with the value of player.B1() and starts a progress task on
 * the manager's handler unless one is already stored. A buffering state reports loading, and an
 * ended state stops progress and reports the end. An error stops progress and reports the error.
 * The manager's listeners, progressTask and handler are the shared state read and written here.
 */
package app.media2;

import android.os.Handler;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.c1_2;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.e1_2;
import com.google.android.exoplayer2.n2_2;
import com.google.android.exoplayer2.t1_2;
import com.google.android.exoplayer2.u1_2;
import com.google.android.exoplayer2.v1_2;
import com.google.android.exoplayer2.w1_2;
import com.google.android.exoplayer2.x1;
import com.luck.picture.lib.interfaces.OnPlayerListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.futures.SwitchRunnable;

import app.metadata.ImageDecoder2;

import metadata.MetadataInfo;

import player.PlayerManager;

import text.SubtitleCues;

import video.VideoSizeInfo;

/**
 * Forwards ExoPlayer playback events to the registered OnPlayerListener callbacks.
 */
public final class PlayerEventListener implements w1_2 {
    public final PlayerManager listenerManager;
    public final e0_2 player;

    public PlayerEventListener(PlayerManager listenerManager, e0_2 player) {
        this.listenerManager = listenerManager;
        this.player = player;
    }

    @Override
    public final void A(c1_2 item, int reason) {
    }

    @Override
    public final void B(boolean value) {
    }

    @Override
    public final void C(List items) {
    }

    @Override
    public final void D(int value, boolean flag) {
    }

    @Override
    public final void E(MetadataInfo metadata) {
    }

    @Override
    public final void F(int width, int height) {
    }

    @Override
    public final void G(t1_2 params) {
    }

    @Override
    public final void I(PlaybackException error) {
    }

    @Override
    public final void K(boolean value) {
    }

    @Override
    public final void a(x1 oldPosition, x1 newPosition, int reason) {
    }

    @Override
    public final void b(int value) {
    }

    @Override
    public final void d(ImageDecoder2 decoder) {
    }

    @Override
    public final void g(VideoSizeInfo size) {
    }

    @Override
    public final void h(n2_2 tracks) {
    }

    @Override
    public final void i(boolean value) {
    }

    @Override
    public final void k(PlaybackException error) {
        PlayerManager manager = this.listenerManager;
        // stopProgress runs before the loop, so every listener hears of the error only after
        // progress has been stopped.
        manager.stopProgress();
        int i = 0;
        while (true) {
            // The list size is read again on every pass, so a listener appended by an earlier
            // callback in the same loop is also notified.
            CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) manager.listeners;
            if (i >= copyOnWriteArrayList.size()) {
                return;
            }
            ((OnPlayerListener) copyOnWriteArrayList.get(i)).onPlayerError();
            i++;
        }
    }

    @Override
    public final void l(u1_2 commands) {
    }

    @Override
    public final void m(SubtitleCues cues) {
    }

    @Override
    public final void n(int value, boolean flag) {
    }

    @Override
    public final void o(int state) {
        // The counter is shared by the buffering and ended branches. Only one of them runs per
        // call, so it always starts at 0.
        int i = 0;
        PlayerManager manager = this.listenerManager;
        // State 3 is ExoPlayer's ready state. Values other than 2, 3 and 4, such as 1 for idle,
        // match no branch and are ignored.
        if (state == 3) {
            int index = 0;
            while (true) {
                CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) manager.listeners;
                if (index >= copyOnWriteArrayList.size()) {
                    break;
                }
                ((OnPlayerListener) copyOnWriteArrayList.get(index)).onPlayerReady(this.player.B1());
                index++;
            }
            // A ready state can be reported more than once, for example after buffering again.
            // This check keeps a second progress task from being posted while one is stored.
            if (((SwitchRunnable) manager.progressTask) != null) {
                return;
            }
            e0_2 player = this.player;
            SwitchRunnable progressTask = new SwitchRunnable(manager, 20, player, false);
            // The task is stored before it is posted, so the null check above sees it on the next
            // ready state even before the handler runs it.
            manager.progressTask = progressTask;
            ((Handler) manager.handler).post(progressTask);
            return;
        }
        if (state == 2) {
            while (true) {
                CopyOnWriteArrayList copyOnWriteArrayList2 = (CopyOnWriteArrayList) manager.listeners;
                if (i >= copyOnWriteArrayList2.size()) {
                    break;
                }
                ((OnPlayerListener) copyOnWriteArrayList2.get(i)).onPlayerLoading();
                i++;
            }
            return;
        }
        // As on the error path, progress is stopped before any listener is told that playback
        // ended.
        if (state == 4) {
            manager.stopProgress();
            while (true) {
                CopyOnWriteArrayList copyOnWriteArrayList3 = (CopyOnWriteArrayList) manager.listeners;
                if (i >= copyOnWriteArrayList3.size()) {
                    return;
                }
                ((OnPlayerListener) copyOnWriteArrayList3.get(i)).onPlayerEnd();
                i++;
            }
        }
    }

    @Override
    public final void p(e1_2 metadata) {
    }

    @Override
    public final void q(boolean value) {
    }

    @Override
    public final void s(v1_2 params) {
    }

    @Override
    public final void v(int value) {
    }

    @Override
    public final void w(int value) {
    }

    @Override
    public final void z() {
    }
}
