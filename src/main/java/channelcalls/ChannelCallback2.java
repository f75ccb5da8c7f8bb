package channelcalls;

/** Result of a channel request (status code and message). */
public interface ChannelCallback2 {
    void onResult(int code, String msg);
}
