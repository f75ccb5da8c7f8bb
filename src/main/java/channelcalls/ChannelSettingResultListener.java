package channelcalls;

/** Result of a channel setting change (status code and message). */
public interface ChannelSettingResultListener {
    void onResult(int code, String msg);
}
