package w9;

/** Stand-in for ExoPlayer's RtspLoaderWrapper (obfuscated name as the app calls it; plain): a its load info, d whether it is cancelled. */
public final class q_2 {
    public final r c;
    public final p_2 a;
    public final int e;
    public boolean d;

    public q_2(r period, t_2 track, int trackId, Object rtpDataChannelFactory) {
        this.c = period;
        this.a = new p_2(track);
        this.e = trackId;
    }

    /** startLoading() (plain: nothing to load here). */
    public void b() {
    }
}
