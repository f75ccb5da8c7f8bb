package com.tencent.thumbplayer.tcmedia.adapter.strategy;

import com.tencent.thumbplayer.tcmedia.adapter.PlaybackStatistics;
import com.tencent.thumbplayer.tcmedia.adapter.strategy.model.StrategyParams;
import com.tencent.thumbplayer.tcmedia.adapter.strategy.model.StrategyRequest;

/**
 * Stand-in for ThumbPlayer's strategy factory: the system player plays online sources (a source with only a local
 * url plays as local), and a failed system player is not retried with another core (there is none here).
 */
public final class StrategyFactory {
    private StrategyFactory() {
    }

    public static PlayerStrategy create(StrategyParams params) {
        return new PlayerStrategy() {
            @Override
            public int choosePlayType(PlaybackStatistics statistics) {
                return params != null && params.isLocalOnly() ? 1 : 2;
            }

            @Override
            public int choosePlayTypeOnError(PlaybackStatistics statistics, StrategyRequest request) {
                return 0;
            }

            @Override
            public int getBufferSize() {
                return 15 * 1024 * 1024;
            }
        };
    }
}
