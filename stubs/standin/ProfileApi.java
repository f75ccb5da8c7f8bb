/* Part of the stand-in server (stubs/standin): the calls of the me tab's screens under /api/ (login password, screen lock, phone, account deletion). */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * The logged-in user's own settings, kept on the {@link Wallet}'s users (reached through {@link AccountApi}):
 * <ul>
 * <li>{@code user/updatepassword} (PUT {password, new_password}): the old password must be the user's, the new one
 * 6 characters or more;</li>
 * <li>{@code user/lock_screen_pwd}: PUT {lock_screen_pwd, lock_screen_pwd_confirmation} sets the screen lock password
 * (both the same), DELETE {lock_screen_pwd} turns the lock off (the password kept must be given);
 * {@code user/lock_after_minute} (PUT {lock_after_minute}): the minutes before the lock, once a lock is set;</li>
 * <li>{@code user/sms/bindphone} (POST {zone, phone}) sends a code to a phone no other account has ({@code exist} 0),
 * {@code user/bindphone} (POST {zone, phone, code}) makes it the user's phone;</li>
 * <li>{@code user/sms/destroy} sends a code to the user's phone, {@code user/deregister?code=} deletes the account:
 * it logs in no more.</li>
 * </ul>
 * Codes go through the account calls' SMS ({@link AccountApi#send}, {@link AccountApi#check}).
 */
final class ProfileApi {
    static final Set<String> CALLS = Set.of("user/updatepassword", "user/lock_screen_pwd", "user/lock_after_minute",
            "user/sms/bindphone", "user/bindphone", "user/sms/destroy", "user/deregister");

    private final AccountApi accounts;

    ProfileApi(AccountApi accounts) {
        this.accounts = accounts;
    }

    /** The answer of one of {@link #CALLS} for the caller. */
    JsonElement route(HttpExchange exchange, String call, String method, Map<String, String> query,
                      Wallet.User caller) throws IOException {
        switch (call) {
            case "user/updatepassword": {
                JsonObject body = WalletApi.body(exchange);
                if (!AccountApi.required(body, "password").equals(caller.password)) {
                    throw new Wallet.Refusal(400, "the old password is wrong");
                }
                caller.password = AccountApi.password(body, "new_password");
                return WalletJson.status(200, "password changed");
            }
            case "user/lock_screen_pwd": {
                JsonObject body = WalletApi.body(exchange);
                String pwd = AccountApi.required(body, "lock_screen_pwd");
                if ("DELETE".equalsIgnoreCase(method)) {
                    if (!pwd.equals(caller.lockScreenPwd)) {
                        throw new Wallet.Refusal(400, "wrong lock password");
                    }
                    caller.lockScreenPwd = "";
                    return WalletJson.status(200, "the screen lock is off");
                }
                if (!pwd.equals(WalletApi.text(body, "lock_screen_pwd_confirmation"))) {
                    throw new Wallet.Refusal(400, "the two lock passwords differ");
                }
                caller.lockScreenPwd = pwd;
                return WalletJson.status(200, "the screen lock is set");
            }
            case "user/lock_after_minute":
                if (caller.lockScreenPwd.isEmpty()) {
                    throw new Wallet.Refusal(400, "set a screen lock password first");
                }
                caller.lockAfterMinute = (int) WalletApi.number(WalletApi.body(exchange), "lock_after_minute");
                return WalletJson.status(200, "saved");
            case "user/sms/bindphone": {
                JsonObject body = WalletApi.body(exchange);
                String phone = AccountApi.required(body, "phone");
                Wallet.User owner = accounts.byPhone(phone);
                if (owner != null && owner != caller) {
                    throw new Wallet.Refusal(400, "this phone number is already registered");
                }
                accounts.send("bindphone", WalletApi.text(body, "zone"), phone);
                JsonObject answer = WalletJson.status(200, "code sent");
                answer.addProperty("exist", 0);
                return answer;
            }
            case "user/bindphone": {
                JsonObject body = WalletApi.body(exchange);
                String zone = WalletApi.text(body, "zone");
                String phone = AccountApi.required(body, "phone");
                accounts.check("bindphone", zone, phone, WalletApi.text(body, "code"));
                caller.zone = zone == null ? caller.zone : zone;
                caller.phone = phone;
                return WalletJson.status(200, "phone bound");
            }
            case "user/sms/destroy":
                accounts.send("destroy", caller.zone, caller.phone);
                return WalletJson.status(200, "code sent");
            default: // user/deregister
                accounts.check("destroy", caller.zone, caller.phone, query.get("code"));
                caller.deleted = true;
                return WalletJson.status(200, "the account is deleted");
        }
    }
}
