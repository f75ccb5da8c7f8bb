package login;

import com.chat.base.base.WKBaseModel;

/** API model of the login module. */
public final class LoginModels extends WKBaseModel {
    public static final LoginModels instance = new LoginModels();

    private LoginModels() {
    }
}
