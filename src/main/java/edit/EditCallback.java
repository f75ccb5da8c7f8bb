package edit;

/** Argument of the "edit_img" endpoint: which editing step of the media picker asks for the image editor. */
public final class EditCallback {
    public final int kind;

    public EditCallback(int kind) {
        this.kind = kind;
    }
}
