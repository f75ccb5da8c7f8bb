package com.tencent.thumbplayer.tcmedia.adapter;

/**
 * Which player API calls and which player callbacks are valid in which state (states as in TPPlayerState: 1 idle,
 * 2 initialized, 3 preparing, 4 prepared, 5 started, 6 paused, 7 complete, 8 stopping, 9 stopped, 10 error,
 * 11 released). Shared by the feature gate and the state checker.
 */
final class StateRules {
    private StateRules() {
    }

    private static boolean in(int state, int... states) {
        for (int s : states) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }

    /** API: 1 prepare, 2 set data source, 3 settings, 4 surface, 5 start, 6 pause, 7 stop, 9 seek, 11 duration,
     * 12 position, 13 video size, 15 buffered position, 17 switch source, 18 select program, 19 time range. */
    static boolean canCallApi(int state, int api) {
        switch (api) {
            case 1:
                return in(state, 2, 9);
            case 2:
                return in(state, 1);
            case 5:
                return in(state, 4, 5, 6, 7);
            case 6:
                return in(state, 5, 6);
            case 7:
                return in(state, 3, 4, 5, 6, 7, 10);
            case 9:
            case 11:
            case 12:
            case 13:
            case 15:
            case 17:
            case 19:
                return in(state, 4, 5, 6, 7);
            default:
                return state != 11;
        }
    }

    /** Callbacks: 1 prepared, 2 completion, 3 info, 4 error, 5 seek complete, 6 progress, 7 frames and data. */
    static boolean canHandleCallback(int state, int callback) {
        switch (callback) {
            case 1:
                return in(state, 3);
            case 2:
                return in(state, 5);
            case 4:
                return !in(state, 1, 9, 11);
            case 5:
                return in(state, 4, 5, 6, 7);
            case 6:
            case 7:
                return in(state, 4, 5, 6);
            default:
                return state != 11;
        }
    }
}
