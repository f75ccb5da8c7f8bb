package com.tencent.thumbplayer.tcmedia.adapter.strategy.model;

/** Stand-in for ThumbPlayer's strategy request after an error. */
public class StrategyRequest {
    public final int playType;
    public final int errorType;
    public final int errorCode;
    public final Object strategyInfo;

    public StrategyRequest(int playType, int errorType, int errorCode, Object strategyInfo) {
        this.playType = playType;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.strategyInfo = strategyInfo;
    }
}
