package sticker;

import com.chat.base.entity.StickerEntity;

/** Result of saving a sticker: status code, message and the saved sticker (null on failure). */
public interface MultiCallback {
    void onStickerSaved(int code, String msg, StickerEntity sticker);
}
