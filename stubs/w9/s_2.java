package w9;

/** Stand-in for ExoPlayer's RtspMediaSource (obfuscated name as the app calls it; plain): m duration, n seekable, o live, p placeholder. */
public final class s_2 {
    public long m;
    public boolean n;
    public boolean o;
    public boolean p;

    /** notifySourceInfoRefreshed() (plain). */
    public void v() {
    }
}
