package com.luck.picture.lib.entity;

/** Stand-in for PictureSelector's LocalMediaFolder: an album with its media count. */
public class LocalMediaFolder {
    private String folderName;
    private int folderTotalNum;

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getFolderTotalNum() {
        return folderTotalNum;
    }

    public void setFolderTotalNum(int folderTotalNum) {
        this.folderTotalNum = folderTotalNum;
    }
}
