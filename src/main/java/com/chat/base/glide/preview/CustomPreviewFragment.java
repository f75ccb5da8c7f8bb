package com.chat.base.glide.preview;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

import app.data.DataHelper;

/** The media picker's preview page with the app's own save action. */
public class CustomPreviewFragment extends PictureSelectorPreviewFragment {
    public DataHelper dataHelper;
}
