package com.tencent.thumbplayer.tcmedia.adapter;

import com.tencent.thumbplayer.tcmedia.api.TPPlayerState;

/** Stand-in for ThumbPlayer's API/callback state gate of the media player adapter. */
public class FeatureGate {
    private final TPPlayerState state;

    public FeatureGate(TPPlayerState state) {
        this.state = state;
    }

    public boolean canCall(int api) {
        return StateRules.canCallApi(state.state(), api);
    }

    public boolean canCallback(int callback) {
        return StateRules.canHandleCallback(state.state(), callback);
    }
}
