package app.call;

import android.app.Application;

import com.chat.uikit.R;

import app.chat.action2.IconTextItem;
import app.chat.action2.KeyedIconTextItem;
import app.chat.action2.ToolbarAction;

import app.endpoints.Callback2;

public final class ToolbarItemFactory implements Callback2 {

    public final int kind;
    public final UiKitModule host;

    public ToolbarItemFactory(UiKitModule host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        UiKitModule host;
        switch (this.kind) {
            case 0:
                host = this.host;
                return new IconTextItem(R.mipmap.icon_notice, ((Application) host.applicationProvider.get()).getString(R.string.new_msg_notice), new ModuleAction(host, 28));
            case 1:
                host = this.host;
                return new KeyedIconTextItem("friend", R.mipmap.icon_new_friend, ((Application) host.applicationProvider.get()).getString(R.string.new_friends), new ModuleAction(host, 18));
            case 2:
                host = this.host;
                return new KeyedIconTextItem("group", R.mipmap.icon_groups, ((Application) host.applicationProvider.get()).getString(R.string.groups), new ModuleAction(host, 20));
            default:
                host = this.host;
                host.getClass();
                return new ToolbarAction("wk_chat_toolbar_album", R.drawable.ic_chat_toolbar_camera, -1, null, new ModuleAction(host, 25));
        }
    }
}
