package app.callback2;

import android.content.Intent;

import com.chat.base.ui.components.NormalClickableContent;
import com.chat.login.BootErrorButtonListener;
import com.chat.login.BootErrorPopup;
import com.chat.login.ui.IDSettingActivity;

import app.animation2.Logger;
import app.callback.DispatchRunnable;
import app.server.ServerIdManager;
import bundle.ContactsRefreshTask;
import safe.imcaqfe2.xrb64ls6pt.MainActivity;

/**
 * Shared callback; {@link #kind} selects the role.
 * <ul>
 * <li>Payload of a clickable span in a message (what was tapped and its text), built from a type and a text.</li>
 * <li>Kind 18: button listener of MainActivity's boot error popup (target the MainActivity, arg the server id):
 * retry looks the same server id up again, the other button opens the server id screen.</li>
 * </ul>
 */
public class MultiCallback extends NormalClickableContent implements BootErrorButtonListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public MultiCallback(NormalClickableContent.NormalClickableTypes type, String content) {
        super(type, content);
        this.kind = 8;
        this.target = null;
        this.arg = null;
    }

    public MultiCallback(int kind, Object target, Object arg) {
        super(null, null);
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onBootErrorClick(int button) {
        if (kind != 18) {
            return;
        }
        MainActivity activity = (MainActivity) target;
        String serverId = (String) arg;
        if (button == BootErrorPopup.BUTTON_RETRY) {
            ServerIdManager manager = ServerIdManager.getInstance();
            if (manager.closed.get()) {
                Logger.warn("ServerIDManager", "lookup already running");
                return;
            }
            activity.loadingPopup.show();
            manager.executor.execute(new DispatchRunnable(manager, 10, serverId,
                    new ContactsRefreshTask(21, activity, serverId)));
        } else {
            Intent intent = new Intent(activity, IDSettingActivity.class);
            intent.putExtra("from", activity.getIntent().getIntExtra("from", MainActivity.defaultFrom));
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
