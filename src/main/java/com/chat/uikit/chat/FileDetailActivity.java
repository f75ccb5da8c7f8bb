package com.chat.uikit.chat;

import com.chat.base.base.SimpleScreenActivity;

import app.file.FileEvent;

/** A file message's details (plain): download events and the confirm of a download. */
public class FileDetailActivity extends SimpleScreenActivity {
    public void onFileEvent(FileEvent event) {
    }

    /** The user confirmed opening the file. */
    public void onConfirmed() {
    }

    @Override
    protected CharSequence screenTitle() {
        return "File";
    }
}
