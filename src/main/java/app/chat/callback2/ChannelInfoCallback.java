/*
 * Turns the results of channel setting requests into view updates or error toasts. Each callback
 * reads the presenter's reference to a NotificationChannelHelper. A 200 code updates that view,
 * and any other code shows a type-3 toast with the server message. onItemUpdate and
 * onMembersLoaded do nothing at all once the view is gone, while onResult and onChannelInfo still
 * toast failures.
 */
package app.chat.callback2;

import com.chat.base.common.ChannelInfoListener;
import com.chat.base.entity.ChannelInfoEntity;

import java.lang.ref.Reference;
import java.util.List;

import app.media.ToastHelper;
import app.net.ResultCallback;

public final class ChannelInfoCallback implements ChannelInfoListener, ResultCallback {
    public final ChannelSettingPresenter presenter;

    public ChannelInfoCallback(ChannelSettingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * key and type are accepted but not stored, so this instance behaves exactly like one built
     * from the presenter alone.
     */
    public ChannelInfoCallback(ChannelSettingPresenter presenter, String key, int type) {
        this.presenter = presenter;
    }

    /**
     * When the view has been released nothing happens, not even the failure toast.
     */
    public void onItemUpdate(int code, String msg, int itemType, String key, String value) {
        Reference reference = this.presenter.reference;
        if (reference.get() != null) {
            if (code == 200) {
                ((NotificationChannelHelper) reference.get()).updateItem(itemType, key, value);
            } else {
                ToastHelper.INSTANCE.showWithType(3, msg);
            }
        }
    }

    @Override
    public void onResult(int code, String msg) {
        ChannelSettingPresenter channelPresenter = this.presenter;
        if (code == 200) {
            Reference reference = channelPresenter.reference;
            if (reference.get() != null) {
                ((NotificationChannelHelper) reference.get()).getClass();
            }
        } else {
            channelPresenter.getClass();
            ToastHelper.INSTANCE.showWithType(3, msg);
        }
    }

    /**
     * The list reaches showMembers unchanged, so its order and contents are whatever the request
     * returned.
     */
    public void onMembersLoaded(String msg, List list, int code) {
        Reference reference = this.presenter.reference;
        if (reference.get() != null) {
            if (code == 200) {
                ((NotificationChannelHelper) reference.get()).showMembers(list);
            } else {
                ToastHelper.INSTANCE.showWithType(3, msg);
            }
        }
    }

    /**
     * The received entity is not passed on; on success the view is only told to refresh itself.
     */
    @Override
    public void onChannelInfo(int code, String msg, ChannelInfoEntity channelInfoEntity) {
        ChannelSettingPresenter channelPresenter = this.presenter;
        if (code == 200) {
            Reference reference = channelPresenter.reference;
            if (reference.get() != null) {
                ((NotificationChannelHelper) reference.get()).refreshChannel();
            }
        } else {
            channelPresenter.getClass();
            ToastHelper.INSTANCE.showWithType(3, msg);
        }
    }
}
