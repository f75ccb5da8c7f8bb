package upstream;

/** Stand-in for ExoPlayer's BandwidthMeter.EventListener (name as the app calls it): a bandwidth sample. */
public interface TransferCallback {
    void o(int elapsedMs, long bytesTransferred, long bitrateEstimate);
}
