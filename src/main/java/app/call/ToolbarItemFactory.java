/*
 * Creates, on each invoke, one toolbar or list item chosen by kind, each pairing an icon, a label
 * and a ModuleAction on the same host with a fixed code.
 */
package app.call;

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
        // The argument obj is never read; kinds 0 to 2 build labelled items from application
        // strings, and every other kind falls to the default branch.
        switch (this.kind) {
            case 0:
                return new IconTextItem(R.mipmap.icon_notice, this.host.applicationProvider.get().getString(R.string.new_msg_notice), new ModuleAction(this.host, 28));
            case 1:
                return new KeyedIconTextItem("friend", R.mipmap.icon_new_friend, this.host.applicationProvider.get().getString(R.string.new_friends), new ModuleAction(this.host, 18));
            case 2:
                return new KeyedIconTextItem("group", R.mipmap.icon_groups, this.host.applicationProvider.get().getString(R.string.groups), new ModuleAction(this.host, 20));
            default:
                // Fails with NullPointerException here if host is null.
                this.host.getClass();
                return new ToolbarAction("wk_chat_toolbar_album", R.drawable.ic_chat_toolbar_camera, -1, null, new ModuleAction(this.host, 25));
        }
    }
}
