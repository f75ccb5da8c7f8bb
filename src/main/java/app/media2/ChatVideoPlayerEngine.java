/*
 * Builds the picker preview's video view and runs one e0_2 player per view. onCreateVideoPlayer
 * returns a black TextView that later shows the playback state. onStarPlayer builds the player
 * over a MultiTargetCallback, registers a listener on a PlayerManager that writes state strings
 * into that view, links player and manager through PlayerEventListener, stores the player under
 * its view, then sets the uri and prepares. destroy looks the player up by view and releases it.
 */
package app.media2;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chat.uikit.R;
import com.google.android.exoplayer2.e0_2;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPlayerListener;

import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.callback3.MultiTargetCallback;
import media.parser.TrackHolder;
import player.PlayerManager;

/**
 * The chat's video player under the picker's preview: an ExoPlayer whose data sources come from
 * {@link MultiTargetCallback} (the decrypting HTTP source over the server's file, connect and read timeouts 8 s), its
 * events handed by {@link PlayerEventListener} to the player listeners, one of which shows the state in the view.
 */
public final class ChatVideoPlayerEngine implements VideoPlayerEngine {
    /** The players running, by view. */
    public static final java.util.Map<View, e0_2> players = new java.util.WeakHashMap<>();

    @Override
    public View onCreateVideoPlayer(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLACK);
        // Minimum height of 200 dp turned into pixels, rounded; at density 2.0 this is 400 px.
        view.setMinHeight(Math.round(200 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    @Override
    public void onStarPlayer(View player, LocalMedia media) {
        // The cast holds only for views made by onCreateVideoPlayer.
        TextView view = (TextView) player;
        TrackHolder source = new TrackHolder(7);
        source.primaryValue = 8000;
        source.secondaryValue = 8000;
        e0_2 exoPlayer = new e0_2(new MultiTargetCallback(source, 15));
        PlayerManager manager = new PlayerManager();
        ((CopyOnWriteArrayList<Object>) manager.listeners).add(new OnPlayerListener() {
            @Override
            public void onPlayerProgress(long position) {
            }

            @Override
            public void onPlayerReady(long duration) {
                view.setText(R.string.media_video_playing);
            }

            @Override
            public void onPlayerLoading() {
                view.setText(R.string.media_video_loading);
            }

            @Override
            public void onPlayerEnd() {
                view.setText(R.string.media_video_ended);
            }

            @Override
            public void onPlayerError() {
                view.setText(R.string.media_video_error);
            }
        });
        // Added before prepare, so the loading and ready events of this playback already reach the
        // manager's listeners.
        exoPlayer.addListener(new PlayerEventListener(manager, exoPlayer));
        // Keyed by the view so destroy can find this player; the map holds its view keys weakly.
        players.put(player, exoPlayer);
        exoPlayer.setMediaUri(Uri.parse(media.getPath()));
        exoPlayer.prepare();
    }

    @Override
    public void destroy(View player) {
        // Yields null for a view never started or already destroyed, so a repeated destroy does
        // nothing.
        e0_2 exoPlayer = players.remove(player);
        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }
}
