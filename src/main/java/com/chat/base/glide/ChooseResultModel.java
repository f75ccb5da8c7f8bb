package com.chat.base.glide;

/**
 * Kind of a picked media file.
 */
public enum ChooseResultModel {
    image, video
}
