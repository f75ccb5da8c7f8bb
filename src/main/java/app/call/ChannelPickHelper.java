package app.call;

import android.app.Activity;

import java.util.List;

/** Asks where to send picked contents (cards, forwards) and hands the choice to the callback. */
public final class ChannelPickHelper {
    public static final ChannelPickHelper INSTANCE = new ChannelPickHelper();

    public void showSendDialog(Activity activity, List<?> channels, List<?> contents, Object callback) {
    }
}
