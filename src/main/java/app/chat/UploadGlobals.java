package app.chat;

/** The app's one file upload model. */
public final class UploadGlobals {
    public static final FileUploadModel instance = new FileUploadModel();
    public static final FileUploadModel model = instance;
    public static final FileUploadModel fileUploadModel = instance;

    private UploadGlobals() {
    }
}
