package app.media;

/** Holds the popup window shown over a view. */
public class PopupHost {
    public ScrimPopupWindow popup;
}
