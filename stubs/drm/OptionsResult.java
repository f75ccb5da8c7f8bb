package drm;

import java.util.List;

/** Stand-in for ExoPlayer's RTSP OPTIONS response: the supported methods. */
public final class OptionsResult {
    public final List<?> supportedMethods;

    public OptionsResult(List<?> supportedMethods) {
        this.supportedMethods = supportedMethods;
    }
}
