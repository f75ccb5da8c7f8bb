package com.tencent.thumbplayer.tcmedia.adapter.strategy;

import com.tencent.thumbplayer.tcmedia.adapter.PlaybackStatistics;
import com.tencent.thumbplayer.tcmedia.adapter.strategy.model.StrategyRequest;

/** Stand-in for ThumbPlayer's player choice strategy. */
public interface PlayerStrategy {
    /** The play type to start with (1 local, 2 online system player, 3 online self-developed player). */
    int choosePlayType(PlaybackStatistics statistics);

    /** The play type to retry with after an error, 0 for none. */
    int choosePlayTypeOnError(PlaybackStatistics statistics, StrategyRequest request);

    /** Buffer size option handed to the player. */
    int getBufferSize();
}
