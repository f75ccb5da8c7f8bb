package com.chat.base.glide;

/**
 * A media file picked by the user.
 */
public class ChooseResult {
    public String path;
    public ChooseResultModel model;

    public ChooseResult() {
    }

    public ChooseResult(String path, ChooseResultModel model) {
        this.path = path;
        this.model = model;
    }
}
