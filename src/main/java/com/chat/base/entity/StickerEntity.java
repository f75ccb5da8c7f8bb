package com.chat.base.entity;

/**
 * A sticker (custom emoji) of the user.
 */
public class StickerEntity {
    public String emojiId;
    public String emojiUrl;
    public int sort;
    public long version;
}
