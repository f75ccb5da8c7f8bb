package pinnedmsg;

import com.chat.base.entity.ImagePopupBottomSheetItem;
import com.lorvevan.wukongim.msgmodel.WKImageContent;

import adapters.ContextProvider;

/** "Forward" item of a chat image's preview (no job reaches it: does nothing). */
public final class ForwardImageHandler implements ImagePopupBottomSheetItem.IBottomSheetClick {
    public final WKImageContent content;
    public final ContextProvider provider;

    public ForwardImageHandler(WKImageContent content, ContextProvider provider) {
        this.content = content;
        this.provider = provider;
    }

    @Override
    public void onClick(int index) {
    }
}
