package com.chat.base.net.entity;

/** Where to upload a file: the upload url, and in data the url the file will have. */
public class UploadUrlEntity {
    public String url;
    public UploadData data;

    /** The uploaded file's own url. */
    public static class UploadData {
        public String fileUrl;
    }
}
