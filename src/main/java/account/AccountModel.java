package account;

import com.chat.base.base.WKBaseModel;

import jsons.JsonHelper;
import listener.RequestCallback;
import userapi.UserModelHolder;
import userapi.UserService;

/** API model of the account settings (lock screen timing). */
public final class AccountModel {
    public static final AccountModel INSTANCE = new AccountModel();

    private AccountModel() {
    }

    /** Saves the minutes before the screen locks; the callback (a result callback) hears the answer. */
    public void updateLockSetting(int minutes, Object callback) {
        UserModelHolder.model.request(WKBaseModel.createService(UserService.class)
                .updateLockAfterMinute(JsonHelper.single("lock_after_minute", minutes)), new RequestCallback(callback, 7));
    }
}
