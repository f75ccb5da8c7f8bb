package app.call;

import account.AccountSession;

/** Ends the user's session after the account is deregistered. */
public final class LogoutHelper {
    private LogoutHelper() {
    }

    public static void logout(int reason) {
        AccountSession.quit(reason);
    }
}
