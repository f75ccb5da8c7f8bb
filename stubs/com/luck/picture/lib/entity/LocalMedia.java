package com.luck.picture.lib.entity;

import android.content.Context;
import android.webkit.MimeTypeMap;

/** Stand-in for PictureSelector's LocalMedia: one picked or previewed media item. */
public class LocalMedia {
    private String path;
    private String realPath;
    private String mimeType;
    private long dateAddedTime;
    private long id;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getDateAddedTime() {
        return dateAddedTime;
    }

    public void setDateAddedTime(long dateAddedTime) {
        this.dateAddedTime = dateAddedTime;
    }

    /**
     * Nothing in this stub sets id, so it stays 0, while the library's LocalMedia has a setId
     * setter.
     */
    public long getId() {
        return id;
    }

    /** A media item for a remote url. */
    public static LocalMedia generateHttpAsLocalMedia(String url) {
        LocalMedia media = new LocalMedia();
        media.path = url;
        media.mimeType = mimeOf(url);
        return media;
    }

    /** A media item for a local file. */
    public static LocalMedia generateLocalMedia(Context context, String path) {
        LocalMedia media = new LocalMedia();
        media.path = path;
        media.realPath = path;
        media.mimeType = mimeOf(path);
        media.dateAddedTime = new java.io.File(path).lastModified();
        return media;
    }

    private static String mimeOf(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String mime = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return mime == null ? "" : mime;
    }
}
