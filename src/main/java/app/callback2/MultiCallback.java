package app.callback2;

import android.content.Intent;
import android.view.View;

import com.chat.base.ui.components.NormalClickableContent;
import com.chat.login.BootErrorButtonListener;
import com.chat.login.BootErrorPopup;
import com.chat.login.ui.IDSettingActivity;

import com.lorvevan.wukongim.entity.WKSyncChannelMsg;
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgBack;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent;

import app.animation2.Logger;
import app.chat.UploadCallback;
import app.net.RequestCallback;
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
public class MultiCallback extends NormalClickableContent implements BootErrorButtonListener, UploadCallback,
        RequestCallback, h4.b_2 {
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

    /**
     * Kind 7 (target the message model, arg the SDK's sync callback): answer of a channel message sync. Kind 17
     * (target the mixed message provider, arg the row's item): click on a media of a mixed message.
     */
    public MultiCallback(Object target, int kind, Object arg, boolean flag) {
        super(null, null);
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /** Kind 16 (target the media content, arg the SDK's upload listener): the attachment was uploaded. */
    @Override
    public void onResult2(String url) {
        if (kind == 16 && target instanceof WKMediaMessageContent) {
            WKMediaMessageContent content = (WKMediaMessageContent) target;
            content.url = url;
            ((IUploadAttacResultListener) arg).onUploadResult(true, content);
        }
    }

    /** Kind 16: the attachment upload failed. */
    @Override
    public void onError(String msg) {
        if (kind == 16 && target instanceof WKMediaMessageContent) {
            ((IUploadAttacResultListener) arg).onUploadResult(false, (WKMediaMessageContent) target);
        }
    }

    /** Kind 7: the synced messages of a channel go to the SDK's callback. */
    @Override
    public void onSuccess(Object result) {
        if (kind == 7 && arg instanceof ISyncChannelMsgBack) {
            ((ISyncChannelMsgBack) arg).onBack(result instanceof WKSyncChannelMsg ? (WKSyncChannelMsg) result : null);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (kind == 7 && arg instanceof ISyncChannelMsgBack) {
            ((ISyncChannelMsgBack) arg).onBack(null);
        }
    }

    /** Kind 17: a media of a mixed message was tapped (the row handles it as a click on the message). */
    @Override
    public void g(com.chad.library.adapter.base.e adapter, View view, int position) {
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
