package app.chat;

/**
 * One of a download's three callbacks, passing on to the caller's listener: kind 0 progress, 1 the download finished,
 * 2 it failed.
 */
public final class SpokeFrames implements download.ProgressListener {
    public final ProgressListener listener;
    public final int kind;

    public SpokeFrames(ProgressListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void onProgress(long downloaded, long total, boolean done) {
        if (listener == null) {
            return;
        }
        switch (kind) {
            case 0:
                listener.onProgress(downloaded, total);
                break;
            case 1:
                listener.onFinish();
                break;
            default:
                listener.onFail("");
                break;
        }
    }

    @Override
    public void onError(String message) {
        if (listener != null) {
            listener.onFail(message);
        }
    }
}
