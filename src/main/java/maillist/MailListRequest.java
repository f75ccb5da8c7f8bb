package maillist;

import com.chat.uikit.R;
import com.chat.uikit.search.MailListActivity;

import app.net.ResultCallback;

/**
 * A contacts (mail list) request made for a screen; the answer is handed back to that screen. As the callback of a
 * friend request sent from the list it tells the result.
 */
public final class MailListRequest implements ResultCallback {
    public final MailListActivity activity;

    public MailListRequest(MailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg) {
        activity.showToast(code == 200 ? activity.getString(R.string.contacts_request_sent) : msg);
    }
}
