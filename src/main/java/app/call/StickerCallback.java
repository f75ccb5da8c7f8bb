package app.call;

import com.chat.base.entity.StickerEntity;

/** Receives the answer of a sticker request. */
public interface StickerCallback {
    void onStickerResult(int code, String msg, StickerEntity sticker);
}
