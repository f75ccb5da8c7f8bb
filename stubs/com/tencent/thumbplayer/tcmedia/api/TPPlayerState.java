package com.tencent.thumbplayer.tcmedia.api;

/**
 * Stand-in for ThumbPlayer's player state machine: 1 idle, 2 initialized, 3 preparing, 4 prepared, 5 started,
 * 6 paused, 7 complete, 8 stopping, 9 stopped, 10 error, 11 released; with the previous state and the inner player's
 * state.
 */
public class TPPlayerState {
    private volatile int state = 1;
    private volatile int lastState = 1;
    private volatile int innerPlayState = 1;
    private Object stateChangeListener;

    public synchronized void changeState(int newState) {
        lastState = state;
        state = newState;
    }

    public boolean is(int value) {
        return state == value;
    }

    public int state() {
        return state;
    }

    public int lastState() {
        return lastState;
    }

    public void setLastState(int value) {
        lastState = value;
    }

    public int innerPlayState() {
        return innerPlayState;
    }

    public void setInnerPlayStateState(int value) {
        innerPlayState = value;
    }

    public void setOnPlayerStateChangeListener(Object listener) {
        stateChangeListener = listener;
    }

    @Override
    public String toString() {
        return "TPPlayerState{state=" + state + ", lastState=" + lastState + ", innerPlayState=" + innerPlayState + '}';
    }
}
