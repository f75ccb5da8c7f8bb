package app.chat.util;

import com.chat.base.base.WKBaseModel;

/** The user model (contacts list, account deletion) the user screens request through. */
public final class UserModel extends WKBaseModel {
    public static final UserModel INSTANCE = new UserModel();
}
