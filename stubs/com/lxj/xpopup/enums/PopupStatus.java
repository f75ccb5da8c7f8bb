package com.lxj.xpopup.enums;

/** Stand-in for XPopup's popup status. */
public enum PopupStatus {
    Show, Showing, Dismiss, Dismissing
}
