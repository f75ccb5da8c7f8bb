package login;

import com.chat.base.entity.UserInfoEntity;

/** The login screen as its presenter sees it. */
public interface LoginView {
    void onLoginSuccess(UserInfoEntity userInfo);

    void hideLoading();

    void showVerifyPhone(String uid, String phone);

    void showError(String msg);
}
