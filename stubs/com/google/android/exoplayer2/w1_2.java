package com.google.android.exoplayer2;

import java.util.List;

import app.metadata.ImageDecoder2;
import metadata.MetadataInfo;
import text.SubtitleCues;
import video.VideoSizeInfo;

/** Stand-in for ExoPlayer's Player.Listener (obfuscated method names as the app's listener overrides them). */
public interface w1_2 {
    /**
     * All methods are abstract here, whereas Player.Listener gives each one an empty default, so
     * implementers must define every one.
     */
    void A(c1_2 item, int reason);

    void B(boolean value);

    void C(List items);

    void D(int value, boolean flag);

    void E(MetadataInfo metadata);

    void F(int width, int height);

    void G(t1_2 params);

    void I(PlaybackException error);

    void K(boolean value);

    void a(x1 oldPosition, x1 newPosition, int reason);

    void b(int value);

    void d(ImageDecoder2 decoder);

    void g(VideoSizeInfo size);

    void h(n2_2 tracks);

    void i(boolean value);

    /** onPlayerError */
    void k(PlaybackException error);

    void l(u1_2 commands);

    void m(SubtitleCues cues);

    void n(int value, boolean flag);

    /** onPlaybackStateChanged */
    void o(int state);

    void p(e1_2 metadata);

    void q(boolean value);

    void s(v1_2 params);

    void v(int value);

    void w(int value);

    void z();
}
