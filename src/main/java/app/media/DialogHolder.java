package app.media;

/** The shared dialog helper. */
public final class DialogHolder {
    public static final DialogHelper instance = new DialogHelper();
    public static final DialogHelper INSTANCE = instance;

    private DialogHolder() {
    }

    /** The image preview popup with its bottom-sheet actions (not shown here: no job opens it). */
    public static void showImagePopup(android.content.Context context, Object srcView, java.util.List<String> images,
                                      java.util.List<android.widget.ImageView> imageViews, android.widget.ImageView current,
                                      int position, java.util.List<com.chat.base.entity.ImagePopupBottomSheetItem> items,
                                      Object downloadListener, Object dismissListener) {
    }
}
