package com.tencent.thumbplayer.tcmedia.adapter.strategy.model;

import android.text.TextUtils;

import com.tencent.thumbplayer.tcmedia.adapter.PlayParams;

/** Stand-in for ThumbPlayer's strategy parameters taken from the play parameters. */
public class StrategyParams {
    private final boolean localOnly;

    public StrategyParams(PlayParams playParams) {
        boolean local = false;
        if (playParams != null && playParams.getDataSource() != null
                && playParams.getDataSource().getType() == 3 && playParams.getDataSource().getPlayerSource() != null) {
            local = TextUtils.isEmpty(playParams.getDataSource().getPlayerSource().getOnlineUrl())
                    && !TextUtils.isEmpty(playParams.getDataSource().getPlayerSource().getLocalUrl());
        }
        this.localOnly = local;
    }

    public boolean isLocalOnly() {
        return localOnly;
    }
}
