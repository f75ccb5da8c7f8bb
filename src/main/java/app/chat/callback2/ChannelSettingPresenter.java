package app.chat.callback2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** Presenter of the channel settings screen; {@link #reference} holds the screen's view. */
public class ChannelSettingPresenter {
    public final Reference<NotificationChannelHelper> reference;

    public ChannelSettingPresenter(NotificationChannelHelper view) {
        this.reference = new WeakReference<>(view);
    }
}
