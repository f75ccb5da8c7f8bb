package pinnedmsg;

import android.content.Context;

import com.chat.base.entity.ImagePopupBottomSheetItem;
import com.lorvevan.wukongim.msgmodel.WKImageContent;

/** "Forward" item of a pinned image's preview (no job reaches it: does nothing). */
public final class ForwardPinnedImageHandler implements ImagePopupBottomSheetItem.IBottomSheetClick {
    public final WKImageContent content;
    public final Context context;

    public ForwardPinnedImageHandler(WKImageContent content, Context context) {
        this.content = content;
        this.context = context;
    }

    @Override
    public void onClick(int index) {
    }
}
