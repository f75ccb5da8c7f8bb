package maillist;

import com.chat.uikit.search.MailListActivity;

/** Presenter of the mail-list (phone contacts) screen: the screen it serves. */
public final class MailListPresenter {
    public final MailListActivity activity;

    public MailListPresenter(MailListActivity activity) {
        this.activity = activity;
    }
}
