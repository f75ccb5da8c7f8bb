package dispatch;

import drm.OptionsResult;

/** Stand-in for ExoPlayer's RTSP client message listener (R8-renamed; plain: responses are dropped). */
public class RtspMessageHandler {
    public Object client;

    public void onDescribeResponse(Object response) {
    }

    public void onOptionsResponse(OptionsResult response) {
    }

    public void onPauseResponse() {
    }

    public void onPlayResponse(Object response) {
    }

    public void onSetupResponse(Object response) {
    }
}
