package app.chat.util;

import com.chat.base.base.WKBaseModel;

/** The API model used for url submissions. */
public final class UrlModel {
    public static final WKBaseModel instance = new WKBaseModel();

    private UrlModel() {
    }
}
