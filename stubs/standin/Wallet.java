/* Part of the stand-in server (stubs/standin): the wallet and red-envelope state and its rules. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * What the stand-in server's wallet API (/work/tools/WALLET-API.md) keeps and computes: users with their login
 * tokens, balances (cents) and pay passwords, groups, red envelopes with their shares and claims, bills and channel
 * messages; for the contacts calls ({@link ContactsApi}) the users' friends, friend requests and phone books, the
 * groups' members with their roles and settings, and QR codes. Every operation refuses with a {@link Refusal} (HTTP status and message) when a rule forbids it. Expired
 * envelopes (24 h after sending, on the {@link Clock}) are refunded whenever the state is next used. The JSON answers
 * are built by {@link WalletJson}; seed users and groups come from a JSON file ({@link #reloadIfChanged}).
 */
public final class Wallet {
    public static final long EXPIRY_SECONDS = 24 * 60 * 60;
    public static final String SINGLE = "SINGLE";
    public static final String EQUAL_SPLIT = "EQUAL_SPLIT";
    public static final String LUCKY_SPLIT = "LUCKY_SPLIT";
    public static final String ONGOING = "ONGOING";
    public static final String FINISHED = "FINISHED";
    public static final String REFUNDED = "REFUNDED";

    /** A refused call: the HTTP status and the message of the error body. */
    public static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public final int status;

        Refusal(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static final class User {
        String uid;
        String username;
        String password;
        String name;
        String payPassword;
        long balance;
        String zone = "0086";
        String phone = "";
        String avatar = "";
        /** A login from a device not in {@code devices} must be confirmed by a code sent to the phone. */
        boolean loginVerify;
        final java.util.Set<String> devices = new java.util.HashSet<>();
        /** Wrong passwords since the last login; from the third on, a login needs the slider captcha. */
        int failedLogins;
        boolean pcOnline;
        int muteOfApp;
        /** The screen lock password ("": none) and the minutes in the background before the lock. */
        String lockScreenPwd = "";
        int lockAfterMinute;
        /** The account was deleted: it logs in no more. */
        boolean deleted;
        /** The chat password as the app compares it (its digest), and the channels (uids, group ids) it locks. */
        String chatPwd = "";
        final java.util.Set<String> chatPwdOn = new java.util.HashSet<>();
        /** Proves how the user was found (search, QR code, phone contacts): a friend request must carry it. */
        String vercode = "vc" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        /** The friends by uid, each with the remark this user gave and the version of the friend sync. */
        final Map<String, Friend> friends = new LinkedHashMap<>();
        /** The phone contacts this user uploaded: phone to the name in the phone book. */
        final Map<String, String> mailList = new LinkedHashMap<>();
        /** Settings of the user's channels (group id, or a person's uid) by key. */
        final Map<String, Map<String, Integer>> channelSettings = new HashMap<>();
    }

    static final class Friend {
        String uid;
        String remark = "";
        long version;
    }

    /** A friend request; status 0 waits, 1 agreed. */
    static final class Apply {
        long id;
        String fromUid;
        String toUid;
        String remark;
        String token;
        int status;
        long time;
    }

    /** A group member row: role 1 the owner, 2 a manager, 0 a member; a removed member stays, deleted, for the sync. */
    static final class Member {
        String uid;
        int role;
        int deleted;
        String inviteUid = "";
        long version;
    }

    static final class Group {
        String id;
        String name;
        /** The uids of the members now (the envelope rules read these). */
        List<String> members = new ArrayList<>();
        final Map<String, Member> rows = new LinkedHashMap<>();
        /** Group settings (forbidden: all muted, invite: joining needs a manager's consent, ...). */
        final Map<String, Integer> settings = new HashMap<>();
        /** The group's QR code and when it stops working (epoch seconds). */
        String qrCode;
        long qrExpires;
    }

    static final class Claim {
        long seq;
        String uid;
        long amount;
        long time;
    }

    static final class Envelope {
        long seq;
        String id;
        String type;
        String senderUid;
        /** The receiver of a SINGLE envelope, else null. */
        String receiverUid;
        /** Group id, or for a person channel the receiver's uid (the channel as the sender sees it). */
        String channelId;
        int channelType;
        long total;
        int count;
        long[] shares;
        final List<Claim> claims = new ArrayList<>();
        String greeting;
        long createdAt;
        long expiresAt;
        String status = ONGOING;

        long remainAmount() {
            long rest = total;
            for (Claim claim : claims) {
                rest -= claim.amount;
            }
            return rest;
        }

        int remainCount() {
            return count - claims.size();
        }
    }

    static final class Bill {
        long seq;
        String transactionNo;
        String uid;
        String changeType;
        long amount;
        long time;
        String relatedUid;
        String relatedName;
        String remark;
        String referenceId;
        long balanceAfter;
    }

    static final class Message {
        long id;
        long seq;
        String clientMsgNo;
        String fromUid;
        /** Group id, or for a person channel the receiver's uid. */
        String channelId;
        int channelType;
        long time;
        /** The envelope of a type-19 message; else the message's content ({@link #payload}). */
        String packetId;
        /** The content's JSON ({@code type} being the message type) of a message sent through message/send. */
        String payload;
        /** Who read the message (the sender not counted), who deleted it for themselves; recalled by its sender. */
        final java.util.Set<String> readers = new java.util.LinkedHashSet<>();
        final java.util.Set<String> deletedFor = new java.util.HashSet<>();
        boolean revoked;
        /** Whether the sender asked for read receipts. */
        int receipt;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Envelope> envelopes = new LinkedHashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Long> channelSeqs = new HashMap<>();
    private final Random random = new SecureRandom();
    private volatile Clock clock = Clock.systemDefaultZone();
    /** Orders bills, envelopes and claims that carry the same clock time. */
    private long eventSeq;
    private long messageSeq;
    /** Versions of the friend and member syncs, and the ids of friend requests. */
    private long syncVersion;
    private long applySeq;
    final List<Apply> applies = new ArrayList<>();
    /** QR codes: the code to the user ("u:" uid) or group ("g:" group id) it names. */
    final Map<String, String> qrCodes = new HashMap<>();
    private String rsaPublicKey;

    /** The code every SMS carries when the seed names one (the stand-in has no phone network), else random. */
    String smsCode;
    /** The role limits of every user (the seed's {@code user_limit}, fields as the app's UserLimit), or null. */
    JsonObject userLimit;
    /** The app version the seed offers ({@code version, desc, force, apk}: the APK file next to the seed), or null. */
    JsonObject appVersion;
    /** Where the slider captcha's gap is when the seed names it, else at random. */
    Integer captchaX;
    /** Files the seed names by id ({@code "files"}: paths next to the seed file), served as file/preview/<id>. */
    final Map<String, String> seedFiles = new HashMap<>();
    /** Names of the channels that are no user or group ({@code "channels"}: the file helper), by id. */
    final Map<String, String> channelNames = new HashMap<>();
    private Path seedFile;
    private long seedModified = -1;
    private final Map<String, JsonElement> seenUsers = new HashMap<>();
    private final Map<String, JsonElement> seenGroups = new HashMap<>();

    public Clock clock() {
        return clock;
    }

    public void setClock(Clock clock) {
        this.clock = clock;
    }

    long now() {
        return clock.instant().getEpochSecond();
    }

    // ---- users, groups and seed data ----

    /** Adds a user (or changes the one with that uid): login name and password, display name, balance in cents. */
    public synchronized void addUser(String uid, String username, String password, String name, long balance) {
        User user = users.get(uid);
        if (user == null) {
            user = new User();
            user.uid = uid;
            user.balance = balance;
            users.put(uid, user);
        }
        user.username = username;
        user.password = password;
        user.name = name;
        setBalance(uid, balance);
    }

    /** Sets a user's balance; the change is written as an {@code adjustment} bill. */
    public synchronized void setBalance(String uid, long cents) {
        User user = user(uid);
        long change = cents - user.balance;
        if (change != 0) {
            user.balance = cents;
            bill(user, "adjustment", change, null, null, "balance set", null);
        }
    }

    /** Adds or replaces a group channel with its members; the first member owns it. */
    public synchronized void addGroup(String id, String name, List<String> members) {
        Group group = new Group();
        group.id = id;
        group.name = name;
        groups.put(id, group);
        for (String uid : members) {
            addMember(group, uid, group.members.isEmpty() ? 1 : 0, "");
        }
    }

    User user(String uid) {
        User user = users.get(uid);
        if (user == null) {
            throw new Refusal(404, "no such user: " + uid);
        }
        return user;
    }

    String nameOf(String uid) {
        User user = users.get(uid);
        return user == null ? channelNames.getOrDefault(uid, uid) : user.name;
    }

    /**
     * Reads the seed file when it changed since the last read: users ({@code uid, username, password, name, balance,
     * pay_password}), groups ({@code group_no, name, members}) and friends (pairs of uids) that are new or whose
     * entry changed are applied; entries that did not change leave the state as the calls made it. The seed's files
     * and its messages (posted once each) come too.
     */
    public synchronized void reloadIfChanged(Path file) throws IOException {
        if (file == null || !Files.exists(file)) {
            return;
        }
        long modified = Files.getLastModifiedTime(file).toMillis();
        if (file.equals(seedFile) && modified == seedModified) {
            return;
        }
        seedFile = file;
        seedModified = modified;
        JsonObject root = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        JsonArray userEntries = root.has("users") ? root.getAsJsonArray("users") : new JsonArray();
        for (JsonElement element : userEntries) {
            JsonObject entry = element.getAsJsonObject();
            String uid = entry.get("uid").getAsString();
            if (entry.equals(seenUsers.put(uid, entry))) {
                continue;
            }
            addUser(uid, entry.get("username").getAsString(), entry.get("password").getAsString(),
                    entry.has("name") ? entry.get("name").getAsString() : uid,
                    entry.has("balance") ? entry.get("balance").getAsLong() : 0);
            User user = users.get(uid);
            JsonElement pay = entry.get("pay_password");
            user.payPassword = pay == null || pay.isJsonNull() ? null : pay.getAsString();
            user.phone = entry.has("phone") ? entry.get("phone").getAsString() : "";
            user.loginVerify = entry.has("login_verify") && entry.get("login_verify").getAsBoolean();
            user.pcOnline = entry.has("pc_online") && entry.get("pc_online").getAsBoolean();
            user.chatPwd = entry.has("chat_pwd") ? entry.get("chat_pwd").getAsString() : "";
            user.chatPwdOn.clear();
            for (JsonElement channel : entry.has("chat_pwd_on") ? entry.getAsJsonArray("chat_pwd_on") : new JsonArray()) {
                user.chatPwdOn.add(channel.getAsString());
            }
        }
        smsCode = root.has("sms_code") ? root.get("sms_code").getAsString() : null;
        captchaX = root.has("captcha_x") ? root.get("captcha_x").getAsInt() : null;
        appVersion = root.has("app_version") ? root.getAsJsonObject("app_version") : null;
        userLimit = root.has("user_limit") ? root.getAsJsonObject("user_limit") : null;
        JsonArray groupEntries = root.has("groups") ? root.getAsJsonArray("groups") : new JsonArray();
        for (JsonElement element : groupEntries) {
            JsonObject entry = element.getAsJsonObject();
            String id = entry.get("group_no").getAsString();
            if (entry.equals(seenGroups.put(id, entry))) {
                continue;
            }
            List<String> members = new ArrayList<>();
            for (JsonElement member : entry.getAsJsonArray("members")) {
                members.add(member.getAsString());
            }
            addGroup(id, entry.has("name") ? entry.get("name").getAsString() : id, members);
        }
        JsonArray friendEntries = root.has("friends") ? root.getAsJsonArray("friends") : new JsonArray();
        for (JsonElement element : friendEntries) {
            JsonArray pair = element.getAsJsonArray();
            befriend(users.get(pair.get(0).getAsString()), users.get(pair.get(1).getAsString()));
        }
        if (root.has("channels")) {
            root.getAsJsonObject("channels").entrySet()
                    .forEach(e -> channelNames.put(e.getKey(), e.getValue().getAsString()));
        }
        seedFiles.clear();
        if (root.has("files")) {
            root.getAsJsonObject("files").entrySet().forEach(e -> seedFiles.put(e.getKey(), e.getValue().getAsString()));
        }
        // messages of the seed ({@code client_msg_no, from, channel_id, channel_type, payload}), each posted once
        JsonArray messageEntries = root.has("messages") ? root.getAsJsonArray("messages") : new JsonArray();
        for (JsonElement element : messageEntries) {
            JsonObject entry = element.getAsJsonObject();
            String clientMsgNo = entry.get("client_msg_no").getAsString();
            if (messages.stream().noneMatch(m -> clientMsgNo.equals(m.clientMsgNo))) {
                post(entry.get("from").getAsString(), entry.get("channel_id").getAsString(),
                        entry.get("channel_type").getAsInt(), clientMsgNo, now()).payload =
                        entry.getAsJsonObject("payload").toString();
            }
        }
    }

    // ---- login and wallet ----

    /** Checks the account (user name or phone) and password and issues a new token for the user. */
    public synchronized User login(String username, String password) {
        for (User user : users.values()) {
            if (!user.deleted && (user.username.equals(username) || user.phone.equals(username))
                    && user.password.equals(password)) {
                return issueToken(user);
            }
        }
        throw new Refusal(400, "wrong account or password");
    }

    synchronized User issueToken(User user) {
        tokens.put(UUID.randomUUID().toString().replace("-", ""), user.uid);
        return user;
    }

    /** The newest token issued to the user (the one the login answer carries). */
    synchronized String tokenOf(String uid) {
        String found = null;
        for (Map.Entry<String, String> entry : tokens.entrySet()) {
            if (entry.getValue().equals(uid)) {
                found = entry.getKey();
            }
        }
        return found;
    }

    /** The user a token was issued to, or a 401 refusal. */
    public synchronized User caller(String token) {
        String uid = token == null ? null : tokens.get(token);
        if (uid == null || !users.containsKey(uid) || users.get(uid).deleted) {
            throw new Refusal(401, "token unknown, log in again");
        }
        return users.get(uid);
    }

    synchronized String rsaPublicKey() {
        if (rsaPublicKey == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                rsaPublicKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return rsaPublicKey;
    }

    /** Sets or changes the caller's pay password. */
    public synchronized void setPayPassword(User caller, String loginPassword, String pay, String confirmation) {
        if (loginPassword == null || !loginPassword.equals(caller.password)) {
            throw new Refusal(400, "login password wrong");
        }
        if (pay == null || !pay.equals(confirmation)) {
            throw new Refusal(400, "the two pay passwords differ");
        }
        if (!pay.matches("\\d{6}")) {
            throw new Refusal(400, "the pay password must be 6 digits");
        }
        caller.payPassword = pay;
    }

    private void bill(User user, String changeType, long amount, String relatedUid, String relatedName, String remark,
                      String referenceId) {
        Bill bill = new Bill();
        bill.uid = user.uid;
        bill.changeType = changeType;
        bill.amount = amount;
        bill.time = now();
        bill.seq = ++eventSeq;
        bill.transactionNo = String.format("T%d%06d", bill.time, bill.seq);
        bill.relatedUid = relatedUid;
        bill.relatedName = relatedName;
        bill.remark = remark;
        bill.referenceId = referenceId;
        bill.balanceAfter = user.balance;
        bills.add(bill);
    }

    /** The caller's bills, newest first. */
    synchronized List<Bill> billsOf(User caller) {
        expire();
        List<Bill> list = new ArrayList<>();
        for (Bill bill : bills) {
            if (bill.uid.equals(caller.uid)) {
                list.add(bill);
            }
        }
        list.sort(Comparator.comparingLong((Bill bill) -> bill.time).thenComparingLong(bill -> bill.seq).reversed());
        return list;
    }

    // ---- envelopes ----

    /** Sends an envelope: checks the rules, takes the total from the balance, writes the bill and the message. */
    public synchronized Envelope send(User caller, String channelId, int channelType, String type, long total,
                                      int count, String greeting, String payPassword) {
        expire();
        if (!SINGLE.equals(type) && !EQUAL_SPLIT.equals(type) && !LUCKY_SPLIT.equals(type)) {
            throw new Refusal(400, "unknown envelope type: " + type);
        }
        int members;
        String relatedName;
        if (channelType == 1) {
            if (channelId == null || !users.containsKey(channelId) || channelId.equals(caller.uid)) {
                throw new Refusal(400, "no such person channel: " + channelId);
            }
            if (!SINGLE.equals(type)) {
                throw new Refusal(400, "a person channel takes SINGLE envelopes only");
            }
            members = 1;
            relatedName = nameOf(channelId);
        } else if (channelType == 2) {
            Group group = groups.get(channelId);
            if (group == null) {
                throw new Refusal(400, "no such group: " + channelId);
            }
            if (!group.members.contains(caller.uid)) {
                throw new Refusal(400, "not a member of the group");
            }
            if (SINGLE.equals(type)) {
                throw new Refusal(400, "a SINGLE envelope goes to a person channel");
            }
            members = group.members.size();
            relatedName = group.name;
        } else {
            throw new Refusal(400, "unknown channel type: " + channelType);
        }
        if (SINGLE.equals(type) && count != 1) {
            throw new Refusal(400, "a SINGLE envelope has count 1");
        }
        if (count < 1 || count > members) {
            throw new Refusal(400, "count must be between 1 and " + members);
        }
        if (total < count) {
            throw new Refusal(400, "amount under 1 cent per envelope");
        }
        if (caller.payPassword == null) {
            throw new Refusal(400, "pay password not set");
        }
        if (!caller.payPassword.equals(payPassword)) {
            throw new Refusal(400, "wrong pay password");
        }
        if (caller.balance < total) {
            throw new Refusal(400, "balance too low");
        }
        Envelope envelope = new Envelope();
        envelope.seq = ++eventSeq;
        envelope.id = "rp" + UUID.randomUUID().toString().replace("-", "").substring(0, 18);
        envelope.type = type;
        envelope.senderUid = caller.uid;
        envelope.receiverUid = channelType == 1 ? channelId : null;
        envelope.channelId = channelId;
        envelope.channelType = channelType;
        envelope.total = total;
        envelope.count = count;
        envelope.shares = LUCKY_SPLIT.equals(type) ? luckyShares(total, count) : equalShares(total, count);
        envelope.greeting = greeting == null ? "" : greeting;
        envelope.createdAt = now();
        envelope.expiresAt = envelope.createdAt + EXPIRY_SECONDS;
        envelopes.put(envelope.id, envelope);
        caller.balance -= total;
        bill(caller, "send_packet", -total, channelId, relatedName, envelope.greeting, envelope.id);

        post(caller.uid, channelId, channelType, UUID.randomUUID().toString(), envelope.createdAt).packetId = envelope.id;
        return envelope;
    }

    /** A new message of the channel, with the channel's next sequence (the channel's order). */
    synchronized Message post(String fromUid, String channelId, int channelType, String clientMsgNo, long time) {
        Message message = new Message();
        message.id = ++messageSeq;
        message.seq = channelSeqs.merge(channelKey(fromUid, channelId, channelType), 1L, Long::sum);
        message.clientMsgNo = clientMsgNo;
        message.fromUid = fromUid;
        message.channelId = channelId;
        message.channelType = channelType;
        message.time = time;
        messages.add(message);
        return message;
    }

    private static String channelKey(String from, String channelId, int channelType) {
        if (channelType != 1) {
            return channelType + "/" + channelId;
        }
        return from.compareTo(channelId) < 0 ? "1/" + from + "/" + channelId : "1/" + channelId + "/" + from;
    }

    static long[] equalShares(long total, int count) {
        long[] shares = new long[count];
        for (int i = 0; i < count; i++) {
            shares[i] = total / count + (i < total % count ? 1 : 0);
        }
        return shares;
    }

    /** Random shares summing to the total, each at least 1 cent: each takes 1..2*rest/left, the last the rest. */
    long[] luckyShares(long total, int count) {
        long[] shares = new long[count];
        long rest = total;
        for (int i = 0; i < count - 1; i++) {
            int left = count - i;
            long max = Math.max(1, Math.min(2 * rest / left, rest - (left - 1)));
            shares[i] = 1 + (long) (random.nextDouble() * max);
            shares[i] = Math.min(shares[i], max);
            rest -= shares[i];
        }
        shares[count - 1] = rest;
        return shares;
    }

    /** Whether the user sees the envelope's channel: its sender, the other user of a person channel, a member. */
    boolean sees(String uid, String channelId, int channelType, String fromUid) {
        if (channelType == 1) {
            return uid.equals(fromUid) || uid.equals(channelId);
        }
        Group group = groups.get(channelId);
        return group != null && group.members.contains(uid);
    }

    /** The channel id as the viewer sees it: a person channel is named by the other user's uid. */
    static String channelIdFor(String viewer, String channelId, int channelType, String fromUid) {
        return channelType == 1 && viewer.equals(channelId) ? fromUid : channelId;
    }

    /** The envelope the caller may see, or a 404 refusal. */
    public synchronized Envelope envelope(User caller, String packetId) {
        expire();
        Envelope envelope = envelopes.get(packetId);
        if (envelope == null || !sees(caller.uid, envelope.channelId, envelope.channelType, envelope.senderUid)) {
            throw new Refusal(404, "no such envelope: " + packetId);
        }
        return envelope;
    }

    /** Claims the next share of the envelope for the caller; answers the amount claimed. */
    public synchronized long claim(User caller, String packetId) {
        Envelope envelope = envelope(caller, packetId);
        for (Claim claim : envelope.claims) {
            if (claim.uid.equals(caller.uid)) {
                throw new Refusal(400, "already claimed");
            }
        }
        if (SINGLE.equals(envelope.type) && !caller.uid.equals(envelope.receiverUid)) {
            throw new Refusal(400, "only the receiver can claim this envelope");
        }
        if (REFUNDED.equals(envelope.status)) {
            throw new Refusal(410, "the envelope has expired");
        }
        if (envelope.remainCount() <= 0) {
            throw new Refusal(400, "none left");
        }
        Claim claim = new Claim();
        claim.uid = caller.uid;
        claim.amount = envelope.shares[envelope.claims.size()];
        claim.time = now();
        claim.seq = ++eventSeq;
        envelope.claims.add(claim);
        if (envelope.remainCount() == 0) {
            envelope.status = FINISHED;
        }
        caller.balance += claim.amount;
        bill(caller, "receive_packet", claim.amount, envelope.senderUid, nameOf(envelope.senderUid),
                envelope.greeting, envelope.id);
        return claim.amount;
    }

    /** Refunds the rest of every envelope that is past its expiry time. */
    synchronized void expire() {
        long now = now();
        for (Envelope envelope : envelopes.values()) {
            if (ONGOING.equals(envelope.status) && now >= envelope.expiresAt) {
                envelope.status = REFUNDED;
                long rest = envelope.remainAmount();
                User sender = users.get(envelope.senderUid);
                if (rest > 0 && sender != null) {
                    sender.balance += rest;
                    String related = envelope.channelType == 1 ? nameOf(envelope.channelId)
                            : groups.containsKey(envelope.channelId) ? groups.get(envelope.channelId).name : null;
                    bill(sender, "refund_packet", rest, envelope.channelId, related, "expired", envelope.id);
                }
            }
        }
    }

    /** The caller's claims, newest first, each with its envelope. */
    synchronized List<Object[]> claimsOf(User caller) {
        expire();
        List<Object[]> list = new ArrayList<>();
        for (Envelope envelope : envelopes.values()) {
            for (Claim claim : envelope.claims) {
                if (claim.uid.equals(caller.uid)) {
                    list.add(new Object[]{envelope, claim});
                }
            }
        }
        list.sort(Comparator.comparingLong((Object[] pair) -> ((Claim) pair[1]).time)
                .thenComparingLong(pair -> ((Claim) pair[1]).seq).reversed());
        return list;
    }

    /** The envelopes the caller sent, newest first. */
    synchronized List<Envelope> sentBy(User caller) {
        expire();
        List<Envelope> list = new ArrayList<>();
        for (Envelope envelope : envelopes.values()) {
            if (envelope.senderUid.equals(caller.uid)) {
                list.add(envelope);
            }
        }
        list.sort(Comparator.comparingLong((Envelope envelope) -> envelope.createdAt)
                .thenComparingLong(envelope -> envelope.seq).reversed());
        return list;
    }

    /** The caller's friends, in the order they became friends. */
    synchronized List<Friend> friendsOf(User caller) {
        return new ArrayList<>(caller.friends.values());
    }

    /** Makes the two users friends (each sees the other in the friend sync). */
    synchronized void befriend(User a, User b) {
        if (a == null || b == null || a == b) {
            return;
        }
        for (User[] pair : new User[][]{{a, b}, {b, a}}) {
            if (!pair[0].friends.containsKey(pair[1].uid)) {
                Friend friend = new Friend();
                friend.uid = pair[1].uid;
                friend.version = ++syncVersion;
                pair[0].friends.put(friend.uid, friend);
            }
        }
    }

    /** A new version for a changed friend or member row (the syncs send the rows above the version they had). */
    synchronized long nextVersion() {
        return ++syncVersion;
    }

    /** Adds the user to the group (again, when removed before) with the role. */
    synchronized void addMember(Group group, String uid, int role, String inviteUid) {
        Member member = group.rows.computeIfAbsent(uid, k -> new Member());
        member.uid = uid;
        member.role = role;
        member.deleted = 0;
        member.inviteUid = inviteUid;
        member.version = ++syncVersion;
        if (!group.members.contains(uid)) {
            group.members.add(uid);
        }
    }

    /** Takes the user out of the group; the row stays, deleted, for the member sync. */
    synchronized void removeMember(Group group, String uid) {
        Member member = group.rows.get(uid);
        if (member != null) {
            member.deleted = 1;
            member.role = 0;
            member.version = ++syncVersion;
        }
        group.members.remove(uid);
    }

    /** The QR code that names the user or group ("u:" uid or "g:" group id), made on first use. */
    synchronized String qrCodeOf(String target) {
        for (Map.Entry<String, String> entry : qrCodes.entrySet()) {
            if (entry.getValue().equals(target)) {
                return entry.getKey();
            }
        }
        String code = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        qrCodes.put(code, target);
        return code;
    }

    /** A new friend request from the caller (its id and answer token). */
    synchronized Apply apply(User caller, User to, String remark) {
        Apply apply = new Apply();
        apply.id = ++applySeq;
        apply.fromUid = caller.uid;
        apply.toUid = to.uid;
        apply.remark = remark == null ? "" : remark;
        apply.token = UUID.randomUUID().toString().replace("-", "");
        apply.time = now();
        applies.add(apply);
        return apply;
    }

    /** The groups the caller is a member of, in seed order. */
    synchronized List<Group> groupsOf(User caller) {
        List<Group> list = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.members.contains(caller.uid)) {
                list.add(group);
            }
        }
        return list;
    }

    /** The messages the caller sees, in order; only those of one channel (as the caller names it) if given. */
    synchronized List<Message> messagesFor(User caller, String channelId, Integer channelType) {
        expire();
        List<Message> list = new ArrayList<>();
        for (Message message : messages) {
            if (!sees(caller.uid, message.channelId, message.channelType, message.fromUid)
                    || message.deletedFor.contains(caller.uid)) {
                continue;
            }
            String seen = channelIdFor(caller.uid, message.channelId, message.channelType, message.fromUid);
            if ((channelId == null || channelId.equals(seen))
                    && (channelType == null || channelType == message.channelType)) {
                list.add(message);
            }
        }
        return list;
    }
}
