package app.chat.ui3;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.chat.base.config.ConfigStore;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.call.TabActivityCallbacks;
import app.chat.action.ChatItemModel;
import app.chat.callback2.GroupModel;
import app.net.RequestCallback;

/**
 * Two roles: the answer of a friend sync (the friends are stored as person channels, the highest version is kept
 * under {@code key}, the home screen hears the result) and the long click on a media of a mixed message (the
 * message's menu).
 */
public final class FriendSyncCallback implements RequestCallback, h4.c_2 {
    public final Object owner;
    public final Object first;
    public final Object second;

    public FriendSyncCallback(GroupModel model, String key, TabActivityCallbacks callbacks) {
        this.owner = model;
        this.first = key;
        this.second = callbacks;
    }

    public FriendSyncCallback(MixedMessageProvider provider, ChatItemModel item, WKMixedMessageContent content) {
        this.owner = provider;
        this.first = item;
        this.second = content;
    }

    @Override
    public void onSuccess(Object result) {
        long maxVersion = 0L;
        ArrayList<WKChannel> channels = new ArrayList<>();
        if (result instanceof List) {
            for (Object o : (List<?>) result) {
                if (!(o instanceof Map)) {
                    continue;
                }
                Map<?, ?> friend = (Map<?, ?>) o;
                String uid = string(friend.get("uid"));
                if (TextUtils.isEmpty(uid)) {
                    continue;
                }
                // the kept channel goes on (its online state and the rest), with the friend's name and remark
                WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(uid, WKChannelType.PERSONAL);
                if (channel == null) {
                    channel = new WKChannel(uid, WKChannelType.PERSONAL);
                }
                channel.channelName = string(friend.get("name"));
                channel.channelRemark = string(friend.get("remark"));
                channel.follow = 1;
                channels.add(channel);
                Object version = friend.get("version");
                if (version instanceof Number) {
                    maxVersion = Math.max(maxVersion, ((Number) version).longValue());
                }
            }
        }
        if (!channels.isEmpty()) {
            WKIM.getInstance().getChannelManager().saveOrUpdateChannels(channels, true);
        }
        SharedPreferences prefs = ConfigStore.getInstance().prefs;
        if (maxVersion > 0L && prefs != null && first instanceof String) {
            prefs.edit().putLong((String) first, maxVersion).apply();
        }
        if (second instanceof TabActivityCallbacks) {
            ((TabActivityCallbacks) second).onResult(200, "");
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (second instanceof TabActivityCallbacks) {
            ((TabActivityCallbacks) second).onResult(code, msg);
        }
    }

    /** Long click on a media of the mixed message (the library's OnItemLongClickListener). */
    @Override
    public void b(com.chad.library.adapter.base.e adapter, View view, int position) {
        onItemLongClick(adapter, view, position);
    }

    /** Long click on a media of the mixed message: the message's menu opens over the pressed media. */
    public boolean onItemLongClick(Object adapter, View view, int position) {
        if (!(owner instanceof MixedMessageProvider) || !(first instanceof ChatItemModel) || view == null) {
            return false;
        }
        MixedMessageProvider provider = (MixedMessageProvider) owner;
        ChatItemModel item = (ChatItemModel) first;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float[] point = {location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f};
        provider.showPopup(item.msg, view, point, false, provider.getPopupItems(item.msg));
        return true;
    }

    private static String string(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
