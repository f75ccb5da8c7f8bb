package account;

/** API model of the account settings (lock screen timing). */
public final class AccountModel {
    public static final AccountModel INSTANCE = new AccountModel();

    private AccountModel() {
    }

    /** Saves the lock screen delay; the callback hears the answer (plain: no request is made). */
    public void updateLockSetting(Object lockSetting, Object callback) {
    }
}
