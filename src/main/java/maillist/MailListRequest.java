package maillist;

import com.chat.uikit.search.MailListActivity;

/** A contacts (mail list) request made for a screen; the answer is handed back to that screen. */
public final class MailListRequest {
    public final MailListActivity activity;

    public MailListRequest(MailListActivity activity) {
        this.activity = activity;
    }
}
