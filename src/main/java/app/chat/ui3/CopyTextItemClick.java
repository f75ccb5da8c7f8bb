/*
 * Bottom-sheet action that hands its stored text to the message dispatcher's openUserSearch. When
 * the message has no dispatcher, the click does nothing.
 */
package app.chat.ui3;

import app.chat.action.ChatItemModel;

import com.chat.base.entity.BottomSheetItem;

import app.callback2.ChatDispatcher;

public final class CopyTextItemClick implements BottomSheetItem.IBottomSheetClick {

    public final ChatItemModel message;
    public final String text;

    public CopyTextItemClick(ChatItemModel message, String text) {
        this.message = message;
        this.text = text;
    }

    @Override
    public final void onClick() {
        ChatDispatcher dispatcher = message.dispatcher;
        if (dispatcher != null) {
            dispatcher.openUserSearch(text);
        }
    }
}
