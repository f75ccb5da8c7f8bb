package audio;

import events.EventDispatcher;

/** Stand-in for ExoPlayer's MediaCodecAudioRenderer (R8-renamed): its event dispatcher. */
public class AudioCodecRenderer {
    public final EventDispatcher eventDispatcher = new EventDispatcher();
}
