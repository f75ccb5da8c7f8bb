package com.chat.base.glide;

/** What a media picker lets the user choose. */
public enum ChooseMimeType {
    img, video, all
}
