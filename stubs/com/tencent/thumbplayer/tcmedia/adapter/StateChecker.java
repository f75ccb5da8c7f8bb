package com.tencent.thumbplayer.tcmedia.adapter;

import com.tencent.thumbplayer.tcmedia.api.TPPlayerState;

/** Stand-in for ThumbPlayer's API/callback state checker of the clip sequence player. */
public class StateChecker {
    private final TPPlayerState state;

    public StateChecker(TPPlayerState state) {
        this.state = state;
    }

    public boolean canCallApi(int api) {
        return StateRules.canCallApi(state.state(), api);
    }

    public boolean canHandleCallback(int callback) {
        return StateRules.canHandleCallback(state.state(), callback);
    }
}
