package app.login.model;

import com.chat.base.base.WKBaseModel;

/** The request model shared by the login screens. */
public final class ModelHolder {
    public static final WKBaseModel instance = new WKBaseModel();
    public static final WKBaseModel model = instance;

    private ModelHolder() {
    }
}
