package login;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.lorvevan.wukongim.WKIM;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** Login presenter: holds its view weakly and keeps the logged-in user. */
public class ChannelHolder {
    public Reference viewRef;

    public ChannelHolder(LoginView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /** Stores the user (token, uid, keys) and hands the RSA key to the IM SDK. */
    public static void saveLoginInfo(UserInfoEntity userInfo) {
        if (userInfo == null) {
            return;
        }
        AppConfig.saveUserInfo(userInfo);
        WKIM.getInstance().getCmdManager().setRsaPublicKey(userInfo.rsa_public_key);
    }
}
