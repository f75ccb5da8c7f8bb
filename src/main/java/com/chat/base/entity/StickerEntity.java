package com.chat.base.entity;

/**
 * A sticker (custom emoji) of the user.
 */
public class StickerEntity {
    public int emojiId;
    public String emojiUrl;
    public int sort;
    public String version;
}
