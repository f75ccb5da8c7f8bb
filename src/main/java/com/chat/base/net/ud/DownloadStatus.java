package com.chat.base.net.ud;

/** State of a file download. */
public enum DownloadStatus {
    WAITING, DOWNLOADING, PAUSED, RESUME, DONE, FAILED
}
