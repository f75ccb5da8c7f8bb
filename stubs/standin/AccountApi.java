/* Part of the stand-in server (stubs/standin): the account calls under /api/ (login, register, codes, profile, PC login, third-party login). */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The account calls, computed from the {@link Wallet}'s users:
 * <ul>
 * <li>{@code user/login}: the password (account = user name or phone); from the third wrong password on, the slider
 * captcha ({@code captcha_key}, {@code captcha_point}) must be solved first (429 otherwise); a user with
 * {@code login_verify} logging in from an unknown device gets 110 with its uid and phone;</li>
 * <li>codes: {@code user/sms/registercode}, {@code user/sms/forgetpwd} (after the slider captcha) and
 * {@code user/sms/login_check_phone} send a code to the phone: the stand-in has no phone network, so the code is
 * printed ("SMS to ...") and is the seed's {@code sms_code} when it names one; {@code user/register},
 * {@code user/pwdforget} and {@code user/login/check_phone} check it;</li>
 * <li>{@code user/current} (GET, PUT name / avatar; the avatar file goes through {@link FileApi});</li>
 * <li>{@code user/online} (the PC login of the seed's {@code pc_online} users; the friends, online once logged in
 * on the phone app, device 0), {@code user/pc/mute},
 * {@code user/pc/quit};</li>
 * <li>the me tab's calls of the logged-in user ({@link ProfileApi});</li>
 * <li>third-party login: {@code user/thirdlogin/authcode} hands out a code; the provider's sign-in page (a plain
 * stand-in of the sign-in service at the url the app opens: the provider's name and the code after /api/) authorises
 * the code it shows when it is opened, for the provider's account (a user made on its first sign-in);
 * {@code user/thirdlogin/authstatus} answers the login once the code is authorised (110 while an account with
 * {@code login_verify}, the seed's github account, has confirmed no device yet).</li>
 * </ul>
 */
final class AccountApi {
    private static final String[] PROVIDERS = {"gitee", "github"};

    private final Wallet wallet;
    private final SliderCaptcha captcha;
    private final SecureRandom random = new SecureRandom();
    /** Codes sent, by purpose and phone ("register:86 138..."); a code is good once. */
    private final Map<String, String> codes = new HashMap<>();
    /** Third-party auth codes: "" while waiting, then the uid of the account that authorised it. */
    private final Map<String, String> authCodes = new HashMap<>();
    private final ProfileApi profiles = new ProfileApi(this);

    AccountApi(Wallet wallet, SliderCaptcha captcha) {
        this.wallet = wallet;
        this.captcha = captcha;
    }

    /** The last code sent to the phone for the purpose (register, forgetpwd, login), for tests. */
    synchronized String codeSent(String purpose, String zone, String phone) {
        return codes.get(key(purpose, zone, phone));
    }

    /** Where a code is kept: the zone with or without its leading zeros ("0086", "86") is the same. */
    private static String key(String purpose, String zone, String phone) {
        return purpose + ":" + (zone == null ? "" : zone.replaceFirst("^0+", "")) + " " + phone;
    }

    /** The answer of an account call ({@link #NONE} when the call is not one of these, null when it was sent). */
    JsonElement route(HttpExchange exchange, String call, String method, Map<String, String> query) throws IOException {
        switch (call) {
            case "user/login":
                return login(WalletApi.body(exchange));
            case "user/register":
                return register(WalletApi.body(exchange));
            case "user/sms/registercode":
            case "user/sms/forgetpwd": {
                JsonObject body = WalletApi.body(exchange);
                if (!captcha.check(query.get("captcha_key"), query.get("captcha_point"))) {
                    throw new Wallet.Refusal(400, "the slider piece was not dropped on the gap, try again");
                }
                String zone = WalletApi.text(body, "zone");
                String phone = required(body, "phone");
                Wallet.User user = byPhone(phone);
                boolean register = call.endsWith("registercode");
                if (register && user != null) {
                    throw new Wallet.Refusal(400, "this phone number is already registered");
                }
                if (!register && user == null) {
                    throw new Wallet.Refusal(404, "no account has this phone number");
                }
                send(register ? "register" : "forgetpwd", zone, phone);
                JsonObject answer = WalletJson.status(200, "code sent");
                answer.addProperty("exist", 0);
                return answer;
            }
            case "user/pwdforget": {
                JsonObject body = WalletApi.body(exchange);
                String phone = required(body, "phone");
                check("forgetpwd", WalletApi.text(body, "zone"), phone, WalletApi.text(body, "code"));
                Wallet.User user = byPhone(phone);
                if (user == null) {
                    throw new Wallet.Refusal(404, "no account has this phone number");
                }
                user.password = password(body, "pwd");
                user.failedLogins = 0;
                return WalletJson.status(200, "password changed");
            }
            case "user/sms/login_check_phone": {
                Wallet.User user = wallet.user(required(WalletApi.body(exchange), "uid"));
                send("login", user.zone, user.phone);
                return WalletJson.status(200, "code sent");
            }
            case "user/login/check_phone": {
                JsonObject body = WalletApi.body(exchange);
                Wallet.User user = wallet.user(required(body, "uid"));
                check("login", user.zone, user.phone, WalletApi.text(body, "code"));
                user.devices.add(String.valueOf(WalletApi.text(body, "device_id")));
                return WalletJson.status(200, "device confirmed");
            }
            case "user/thirdlogin/authcode": {
                String code = UUID.randomUUID().toString().replace("-", "");
                authCodes.put(code, "");
                JsonObject answer = new JsonObject();
                answer.addProperty("authcode", code);
                return answer;
            }
            case "user/thirdlogin/authstatus": {
                String uid = authCodes.get(query.get("authcode"));
                if (uid == null) {
                    throw new Wallet.Refusal(404, "unknown auth code");
                }
                if (uid.isEmpty()) {
                    throw new Wallet.Refusal(400, "not authorised yet");
                }
                Wallet.User user = wallet.user(uid);
                if (user.loginVerify && user.devices.isEmpty()) {
                    // the answer carries no device: an account that confirms new devices confirms one first
                    JsonObject answer = WalletJson.status(110, "confirm this device with the code sent to your phone");
                    answer.addProperty("uid", user.uid);
                    answer.addProperty("phone", user.phone);
                    throw new Answer(400, answer);
                }
                authCodes.remove(query.get("authcode"));
                return WalletJson.login(wallet, wallet.issueToken(wallet.user(uid)));
            }
            default:
                break;
        }
        for (String provider : PROVIDERS) {
            if (call.startsWith(provider) && authCodes.containsKey(call.substring(provider.length()))) {
                return signInPage(exchange, provider, call.substring(provider.length()));
            }
        }
        return caller(exchange, call, method, query);
    }

    /** The calls of the logged-in user; a {@link JsonObject} of {@code "none"} when the call is none of them. */
    private JsonElement caller(HttpExchange exchange, String call, String method, Map<String, String> query)
            throws IOException {
        if (!call.equals("user/current") && !call.equals("user/online") && !call.startsWith("user/pc/")
                && !ProfileApi.CALLS.contains(call)) {
            return NONE;
        }
        Wallet.User caller = wallet.caller(exchange.getRequestHeaders().getFirst("token"));
        switch (call) {
            case "user/current":
                if ("PUT".equalsIgnoreCase(method)) {
                    JsonObject body = WalletApi.body(exchange);
                    if (body.has("name")) {
                        String name = WalletApi.text(body, "name");
                        if (name == null || name.trim().isEmpty()) {
                            throw new Wallet.Refusal(400, "the name is empty");
                        }
                        caller.name = name.trim();
                    }
                    if (body.has("avatar")) {
                        caller.avatar = WalletApi.text(body, "avatar");
                    }
                    return WalletJson.status(200, "saved");
                }
                return WalletJson.login(wallet, caller);
            case "user/online": {
                JsonObject pc = new JsonObject();
                pc.addProperty("online", caller.pcOnline ? 1 : 0);
                pc.addProperty("mute_of_app", caller.muteOfApp);
                pc.addProperty("device_flag", 1);
                JsonObject answer = new JsonObject();
                answer.add("pc", pc);
                JsonArray friends = new JsonArray();
                for (Wallet.Friend friend : wallet.friendsOf(caller)) {
                    JsonObject state = new JsonObject();
                    state.addProperty("uid", friend.uid);
                    state.addProperty("online", wallet.tokenOf(friend.uid) != null ? 1 : 0);
                    state.addProperty("device_flag", 0);
                    friends.add(state);
                }
                answer.add("friends", friends);
                return answer;
            }
            case "user/pc/mute":
                caller.muteOfApp = (int) WalletApi.number(WalletApi.body(exchange), "mute_of_app");
                return WalletJson.status(200, caller.muteOfApp == 1 ? "phone muted" : "phone not muted");
            case "user/pc/quit":
                if (!caller.pcOnline) {
                    throw new Wallet.Refusal(400, "no computer is logged in");
                }
                caller.pcOnline = false;
                return WalletJson.status(200, "the computer is logged out");
            default:
                return profiles.route(exchange, call, method, query, caller);
        }
    }

    /** Marks "not an account call" (null means the answer was already sent). */
    static final JsonObject NONE = new JsonObject();

    private JsonElement login(JsonObject body) {
        String account = WalletApi.text(body, "username");
        Wallet.User known = null;
        for (Wallet.User user : wallet.users.values()) {
            if (user.username.equals(account) || user.phone.equals(account)) {
                known = user;
            }
        }
        if (known != null && known.failedLogins >= 3) {
            String key = WalletApi.text(body, "captcha_key");
            if (key == null) {
                throw new Wallet.Refusal(429, "too many wrong passwords: slide the piece onto the gap first");
            }
            if (!captcha.check(key, WalletApi.text(body, "captcha_point"))) {
                throw new Wallet.Refusal(429, "the slider piece was not dropped on the gap, try again");
            }
        }
        Wallet.User user;
        try {
            user = wallet.login(account, WalletApi.text(body, "password"));
        } catch (Wallet.Refusal refusal) {
            if (known != null) {
                known.failedLogins++;
            }
            throw refusal;
        }
        user.failedLogins = 0;
        JsonElement device = body.get("device");
        String deviceId = device != null && device.isJsonObject() ? WalletApi.text(device.getAsJsonObject(), "device_id")
                : null;
        if (user.loginVerify && !user.devices.contains(String.valueOf(deviceId))) {
            JsonObject answer = WalletJson.status(110, "a new device: confirm it with the code sent to your phone");
            answer.addProperty("uid", user.uid);
            answer.addProperty("phone", user.phone);
            throw new Answer(400, answer);
        }
        return WalletJson.login(wallet, user);
    }

    private JsonElement register(JsonObject body) {
        String zone = WalletApi.text(body, "zone");
        String phone = required(body, "phone");
        check("register", zone, phone, WalletApi.text(body, "code"));
        if (byPhone(phone) != null) {
            throw new Wallet.Refusal(400, "this phone number is already registered");
        }
        String uid = "u_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        wallet.addUser(uid, phone, password(body, "password"), "", 0);
        Wallet.User user = wallet.user(uid);
        user.zone = zone == null ? user.zone : zone;
        user.phone = phone;
        return WalletJson.login(wallet, wallet.issueToken(user));
    }

    /** The provider's sign-in page: opening it signs in the provider's account and authorises the code. */
    private JsonElement signInPage(HttpExchange exchange, String provider, String code) throws IOException {
        String uid = "u_" + provider;
        if (!wallet.users.containsKey(uid)) {
            String name = Character.toUpperCase(provider.charAt(0)) + provider.substring(1) + " user";
            wallet.addUser(uid, provider + "_user", UUID.randomUUID().toString(), name, 0);
        }
        authCodes.put(code, uid);
        return WebApi.page(exchange, provider + " sign-in", "<p>Signed in as " + wallet.nameOf(uid)
                + ".</p><p>Authorised code " + code + ": go back to the app.</p>");
    }

    Wallet.User byPhone(String phone) {
        for (Wallet.User user : wallet.users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    synchronized void send(String purpose, String zone, String phone) {
        String code = wallet.smsCode != null ? wallet.smsCode : String.format("%06d", random.nextInt(1_000_000));
        codes.put(key(purpose, zone, phone), code);
        System.out.println("stand-in SMS to " + zone + " " + phone + ": your " + purpose + " code is " + code);
    }

    synchronized void check(String purpose, String zone, String phone, String code) {
        String key = key(purpose, zone, phone);
        if (code == null || !code.equals(codes.get(key))) {
            throw new Wallet.Refusal(400, "wrong verification code");
        }
        codes.remove(key);
    }

    static String required(JsonObject body, String key) {
        String value = WalletApi.text(body, key);
        if (value == null || value.trim().isEmpty()) {
            throw new Wallet.Refusal(400, key + " is empty");
        }
        return value.trim();
    }

    static String password(JsonObject body, String key) {
        String value = WalletApi.text(body, key);
        if (value == null || value.length() < 6) {
            throw new Wallet.Refusal(400, "the password needs 6 characters or more");
        }
        return value;
    }

    /** A refusal whose body carries more than the status and message. */
    static final class Answer extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final int status;
        final transient JsonObject body;

        Answer(int status, JsonObject body) {
            super(body.get("msg").getAsString());
            this.status = status;
            this.body = body;
        }
    }
}
