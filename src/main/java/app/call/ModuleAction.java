package app.call;

import app.chat.action2.IconTextItem;

/** What a tap on one of the chat UI module's entries does; {@code kind} names the entry. */
public final class ModuleAction implements IconTextItem.OnItemClick {
    public final UiKitModule host;
    public final int kind;

    public ModuleAction(UiKitModule host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick() {
    }
}
