package com.chat.base.entity;

/** One item of the image preview's bottom sheet: a text, an icon and what a click on it does. */
public class ImagePopupBottomSheetItem {
    public final String text;
    public final int iconResourceID;
    public final IBottomSheetClick click;

    public ImagePopupBottomSheetItem(String text, int iconResourceID, IBottomSheetClick click) {
        this.text = text;
        this.iconResourceID = iconResourceID;
        this.click = click;
    }

    /** Click on a bottom sheet item. */
    public interface IBottomSheetClick {
        void onClick(int index);
    }
}
