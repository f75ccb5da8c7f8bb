package com.chat.base.entity;

/** One item of a bottom sheet menu: a text, an icon and what a click on it does. */
public class BottomSheetItem {
    public final String text;
    public final int icon;
    public final IBottomSheetClick click;

    public BottomSheetItem(String text, int icon, IBottomSheetClick click) {
        this.text = text;
        this.icon = icon;
        this.click = click;
    }

    /** Click on a bottom sheet item. */
    public interface IBottomSheetClick {
        void onClick();
    }
}
