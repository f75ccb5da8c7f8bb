package userapi;

import com.chat.base.base.WKBaseModel;

/** The model that runs the user API calls. */
public final class UserModelHolder {
    public static final WKBaseModel model = new WKBaseModel();

    private UserModelHolder() {
    }
}
