/*
 * Provides list items whose size scales with their index, and accepts result callbacks without
 * acting on them.
 */
package chat.contacts;

import app.net.ResultCallback;

import items.ItemProvider;
import items.ListItem;
import items.SizedItem;

import app.net.dns.ViewBindings;

public final class LoadingDialog implements ResultCallback, ItemProvider {
    @Override // items.ItemProvider
    public ListItem createItem(int index) {
        SizedItem item = new SizedItem();
        // The index is doubled before scaling, so index 3 gives scale(6).
        item.setSize(ViewBindings.scale(index * 2));
        return item;
    }

    @Override // app.net.ResultCallback
    public void onResult(int code, String message) {
    }
}
