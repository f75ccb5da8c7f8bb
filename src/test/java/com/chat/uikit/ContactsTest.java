/*
 * Robolectric tests of friends, phone contacts, user details, groups and QR codes against a
 * StandInServer built per test from the wallet stub file with an extra user, erin. Setup goes over
 * HTTP through api, befriend and team, always with the token of the last login; then screens are
 * built with start and driven with click, confirm and started. System properties app.contacts,
 * app.scan.image and app.picker.dir hand files to the phone contacts provider, the scanner and the
 * album picker; the scanner and picker ones are reset in finally blocks.
 */
package com.chat.uikit;

import static com.chat.redenvelop.WalletTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.chat.base.common.TaskExecutor;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.ChannelInfoEntity;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.entity.UserLimit;
import com.chat.base.racing.models.BootInfo;
import com.chat.redenvelop.WalletTestSupport;
import com.chat.scan.WKScanActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.uikit.contacts.ContactsActivity;
import com.chat.uikit.contacts.NewFriendsActivity;
import com.chat.uikit.fragment.ContactsFragment;
import com.chat.uikit.group.DeleteGroupMemberActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.GroupManageActivity;
import com.chat.uikit.group.GroupQrActivity;
import com.chat.uikit.group.TransferOwnerActivity;
import com.chat.uikit.group.UpdateGroupNameActivity;
import com.chat.uikit.group.WKAllMembersActivity;
import com.chat.uikit.search.AddFriendsActivity;
import com.chat.uikit.search.MailListActivity;
import com.chat.uikit.user.SetUserRemarkActivity;
import com.chat.uikit.user.UserDetailActivity;
import com.chat.uikit.user.UserQrActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorvevan.wukongim.WKIM;

import app.analytics.AnalyticsLogger;
import app.chat.callback2.GroupModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import phonebook.PhoneContactsProvider;
import standin.StandInServer;

/**
 * Contacts on the seeded stand-in (alice and bob are friends; erin, added here, is nobody's): friends found, asked and
 * agreed, the phone contacts matched, the user details with remark, a group made and run, QR codes drawn and read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsTest extends WalletTestSupport {
    /**
     * A single client serves every api call of the test instance.
     */
    private final OkHttpClient http = new OkHttpClient();

    @Before
    @Override
    public void startServer() throws Exception {
        server = new StandInServer(0, 0, null, Paths.get("stubs/standin/wallet.json"));
        // The extra user is added before start(), so it exists when the server begins answering.
        server.addUser("u_erin", "erin", "erin123", "Erin", 0);
        server.start();
        // The app's requests go to this server from now on; the boot info below points the
        // scanner's lookups there too.
        AppConfig.setApiUrl(server.apiUrl());
        // what the boot left: the API node (a scanned code is asked about there)
        BootInfo boot = new BootInfo();
        boot.setApiUrl(server.apiUrl());
        AppConfig.saveBootInfo(boot);
    }

    private static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras are read as key, value pairs; a trailing key without a value is dropped, since
        // the loop needs i + 1 below the length, so ("uid", "u_bob", "vercode") puts only uid.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the view with the text and taps it (or the clickable view around it). */
    private static View click(Activity activity, String text) throws InterruptedException {
        View[] found = new View[1];
        await(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        View view = found[0];
        // Labels are often plain text views inside a clickable row, so the loop climbs to the
        // first clickable ancestor; with none, the topmost view reached is tapped.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The tapped view is returned so a caller can use it afterwards, such as a row to
        // long-click or a Switch to read.
        return view;
    }

    private static Intent started(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so a second call waits for a
        // further start.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The OK (positive) button of the dialog on top. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the button posted, so the dialog's result takes effect
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean toasted(String text) {
        // True if such a toast showed at any point in the test, not only the latest one.
        return ShadowToast.showedToast(text);
    }

    /** An API answer for the logged-in user (a GET without a body). */
    private JsonElement api(String method, String path, JsonObject body) throws IOException {
        // AppConfig's token is the one saved by the last login, so api acts as whoever logged in
        // last.
        Request.Builder request = new Request.Builder().url(server.apiUrl() + path).header("token", AppConfig.getToken());
        // GET goes without a body and the others with JSON: OkHttp rejects a body on GET and
        // requires one for POST and PUT.
        request.method(method, body == null ? null : RequestBody.create(body.toString(), MediaType.get("application/json")));
        try (Response response = http.newCall(request.build()).execute()) {
            // The body is parsed whatever the status, so error answers come back to the caller as
            // JSON too.
            return JsonParser.parseString(response.body().string());
        }
    }

    /** The user (logged in) asks the other to be a friend; the other (logged in then) agrees. */
    private void befriend(String user, String password, String other, String otherPassword) throws IOException {
        login(user, password);
        // Searching by the other's username yields both the uid and the vercode that friend/apply
        // needs.
        JsonObject found = api("GET", "user/search?keyword=" + other, null).getAsJsonObject().getAsJsonObject("data");
        JsonObject apply = new JsonObject();
        apply.addProperty("to_uid", found.get("uid").getAsString());
        apply.addProperty("vercode", found.get("vercode").getAsString());
        api("POST", "friend/apply", apply);
        login(other, otherPassword);
        JsonObject agree = new JsonObject();
        // After logging in as the other, the first pending application's token is what
        // friend/agree takes.
        agree.add("token", api("GET", "friend/apply", null).getAsJsonArray().get(0).getAsJsonObject().get("token"));
        api("POST", "friend/agree", agree);
    }

    private static File png(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value; the stream is closed before the file
            // is returned.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void aFoundUserAgreesAndBothAreFriendsWhoChat() throws Exception {
        login("alice", "alice123");
        AddFriendsActivity add = start(AddFriendsActivity.class);
        add.wkVBinding.contactInput.setText("nobody");
        click(add, add.getString(R.string.contacts_search));
        // An unknown name leaves the not-found text on screen before the real search runs.
        await(() -> find(add.getWindow().getDecorView(), add.getString(R.string.contacts_user_not_found)) != null);
        add.wkVBinding.contactInput.setText("erin");
        click(add, add.getString(R.string.contacts_search));
        // One result that still offers the apply button; after the confirmation the button is
        // gone.
        await(() -> add.adapter.b.size() == 1 && add.adapter.b.get(0).showApply);
        click(add, add.getString(R.string.apply));
        confirm();
        await(() -> !add.adapter.b.get(0).showApply);

        login("erin", "erin123");
        NewFriendsActivity friends = start(NewFriendsActivity.class);
        await(() -> friends.adapter.b.size() == 1);
        // The application reaches erin with the text it was sent with as its remark.
        assertEquals("I am Alice", friends.adapter.b.get(0).remark);
        click(friends, friends.getString(R.string.contacts_agree));
        // Agreeing keeps the entry but sets its status to 1; the friend list then holds alice with
        // follow set to 1.
        await(() -> friends.adapter.b.size() == 1 && friends.adapter.b.get(0).status == 1);
        await(() -> ContactsFragment.contacts().stream().anyMatch(c -> c.channelID.equals("u_alice") && c.follow == 1));

        UserDetailActivity alice = start(UserDetailActivity.class, "uid", "u_alice");
        click(alice, alice.getString(R.string.contacts_send_message));
        Intent chat = started(alice);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u_alice", chat.getStringExtra("channelId"));
    }

    @Test
    public void aFriendRequestWithoutTheVercodeIsRefused() throws Exception {
        login("alice", "alice123");
        // A vercode that does not match is passed in; the server's refusal comes back as a toast.
        UserDetailActivity erin = start(UserDetailActivity.class, "uid", "u_erin", "vercode", "wrong");
        click(erin, erin.getString(R.string.contacts_add_friend));
        confirm();
        await(() -> toasted("the user was not found that way"));
    }

    @Test
    public void thePhoneContactsWithAnAccountAreFoundAndAsked() throws Exception {
        File book = File.createTempFile("phonebook", ".txt");
        // Two lines of name and number; the provider under the contacts authority reads this file
        // through app.contacts.
        Files.writeString(book.toPath(), "Dave,138 0000 0004\nSomeone,100\n");
        System.setProperty("app.contacts", book.getPath());
        Robolectric.setupContentProvider(PhoneContactsProvider.class, ContactsContract.AUTHORITY);
        // READ_CONTACTS is granted up front so the list loads without the permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        login("alice", "alice123");
        MailListActivity mailList = start(MailListActivity.class);
        click(mailList, mailList.getString(R.string.contacts_add_friend));
        confirm();
        await(() -> toasted(mailList.getString(R.string.contacts_request_sent)));
        // The spaced number is shown with its spaces removed, two spaces after the name, and the
        // loading view is gone once the request is sent.
        assertNotNull(find(mailList.getWindow().getDecorView(), "Dave  13800000004"));
        assertFalse(mailList.loadingView.isShow());
        login("dave", "dave123");
        // Logged in as dave, the count shows the single request that matched his account.
        assertEquals(1, get("friend/apply/count").get("count").getAsInt());
    }

    @Test
    public void withoutTheContactsPermissionItIsAskedFor() throws Exception {
        login("alice", "alice123");
        MailListActivity mailList = start(MailListActivity.class);
        String[] asked = shadowOf(mailList).getLastRequestedPermission().requestedPermissions;
        // -1 is PackageManager.PERMISSION_DENIED; a refusal must end in the dialog that explains
        // the permission.
        mailList.onRequestPermissionsResult(1, asked, new int[]{-1});
        assertEquals(mailList.getString(R.string.contacts_permission_desc),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void theDetailCopiesTheNameAndARemarkIsKept() throws Exception {
        login("alice", "alice123");
        UserDetailActivity bob = start(UserDetailActivity.class, "uid", "u_bob");
        await(() -> find(bob.getWindow().getDecorView(), "User name: bob") != null);
        // A long press on the name opens a popup kept in DialogHolder; its copy entry puts the
        // name on the clipboard.
        find(bob.getWindow().getDecorView(), "Bob").performLongClick();
        ((View) find(app.media.DialogHolder.instance.popup.getContentView(), bob.getString(R.string.copy)))
                .performClick();
        ClipboardManager clipboard = (ClipboardManager) bob.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Bob", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(bob, bob.getString(R.string.contacts_set_remark));
        Intent remarkIntent = started(bob);
        SetUserRemarkActivity remark = Robolectric.buildActivity(SetUserRemarkActivity.class, remarkIntent).setup().get();
        ((android.widget.EditText) remark.content.getChildAt(0)).setText("Bobby");
        click(remark, remark.getString(R.string.contacts_save));
        await(remark::isFinishing);
        // Saving finishes the screen with RESULT_OK; the server's friend list from version 0 is
        // then searched for bob's remark.
        assertEquals(Activity.RESULT_OK, shadowOf(remark).getResultCode());
        for (JsonElement friend : api("GET", "friend/sync?version=0", null).getAsJsonArray()) {
            if (friend.getAsJsonObject().get("uid").getAsString().equals("u_bob")) {
                assertEquals("Bobby", friend.getAsJsonObject().get("remark").getAsString());
            }
        }
    }

    /** A group of alice with bob and erin (erin a friend of alice first), made through the API; its number. */
    private String team() throws IOException {
        // erin asks alice, so alice logs in last and the group below is created with alice as its
        // owner.
        befriend("erin", "erin123", "alice", "alice123");
        JsonObject body = new JsonObject();
        JsonArray members = new JsonArray();
        members.add("u_bob");
        members.add("u_erin");
        body.add("members", members);
        // The group's number comes from the create answer and is what the screens take as groupId.
        return api("POST", "group/create", body).getAsJsonObject().get("group_no").getAsString();
    }

    @Test
    public void aFriendWhoHoldsALoginShowsOnlineUnlessTheLimitsHideIt() throws Exception {
        // Bob logs in first so he holds a login the server can report as online; alice logs in
        // last and is the app's user.
        login("bob", "bob123");
        login("alice", "alice123");
        // Syncing friends fills the list the contacts screen shows before home is built.
        new GroupModel().syncFriends(null);
        await(() -> ContactsFragment.contacts().stream().anyMatch(c -> c.channelID.equals("u_bob")));
        TabActivity home = Robolectric.buildActivity(TabActivity.class).setup().get();
        // the home asks user/online, which keeps Bob's state on his channel; then the user opens the contacts
        await(() -> WKIM.getInstance().getChannelManager().getChannel("u_bob", (byte) 1) != null
                && WKIM.getInstance().getChannelManager().getChannel("u_bob", (byte) 1).online == 1);
        // The contacts tab is opened only after bob's local channel shows online, so the list
        // shows the state at once.
        home.selectTab(TabActivity.TAB_CONTACTS);
        View list = home.contactsFragment.listView;
        assertNotNull(find(list, "Online"));
        UserLimit hidden = new UserLimit();
        hidden.hideFriendOnlineState = 1;
        // The limit reaches the contacts through the registry under this key; afterwards the
        // online label goes but the name stays.
        AnalyticsLogger.registry.invokeFirst(hidden, "update_user_limit_for_contacts");
        await(() -> find(list, "Online") == null);
        assertNotNull(find(list, "Bob"));
    }

    @Test
    public void friendsArePickedForANewGroup() throws Exception {
        befriend("erin", "erin123", "alice", "alice123");
        new GroupModel().syncFriends(null);
        await(() -> ContactsFragment.contacts().stream().anyMatch(c -> c.channelID.equals("u_erin")));
        ChooseContactsActivity choose = start(ChooseContactsActivity.class);
        click(choose, "Bob");
        click(choose, "Erin");
        // Picking two friends gives three selected entries, so the list starts with one entry
        // besides the picks.
        assertEquals(3, choose.selectedAdapter.b.size());
        View search = choose.getWindow().getDecorView().findViewById(R.id.searchEt);
        // A delete key in the search field takes the last selected entry out: 3 becomes 2, and
        // erin is still listed.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals(2, choose.selectedAdapter.b.size());
        assertNotNull(find(choose.getWindow().getDecorView(), "Erin"));
        ((android.widget.EditText) search).setText("Er");
        // Filtering by "Er" hides bob's checked row.
        assertNull(find(choose.getWindow().getDecorView(), "Bob  \u2713"));
        click(choose, "Erin");
        click(choose, choose.getString(R.string.contacts_done_count, 2));
        Intent chat = started(choose);
        // The done button, with count 2, creates the group and opens its chat as channel type 2;
        // the server reports 3 members.
        assertEquals(2, chat.getByteExtra("channelType", (byte) 0));
        assertEquals(3, api("GET", "groups/" + chat.getStringExtra("channelId"), null).getAsJsonObject()
                .get("member_count").getAsInt());
    }

    @Test
    public void thePickerSortsANameAfterItsPrefixAndKeepsANameStartingWithADigit() throws Exception {
        befriend("erin", "erin123", "alice", "alice123");
        for (String[] remark : new String[][]{{"u_bob", "Carolyn"}, {"u_erin", "2 Erin"}}) {
            JsonObject body = new JsonObject();
            body.addProperty("uid", remark[0]);
            body.addProperty("remark", remark[1]);
            api("PUT", "friend/remark", body);
        }
        new GroupModel().syncFriends(null);
        await(() -> ContactsFragment.contacts().stream().anyMatch(c -> "2 Erin".equals(c.channelRemark)));
        ChooseContactsActivity choose = start(ChooseContactsActivity.class);
        await(() -> choose.allContacts.size() == 3);
        // The shown name is the remark when it is not empty, else the channel name: "Carol" sorts
        // before "Carolyn", which starts with it, and "2 Erin", starting with a digit, is kept and
        // comes last.
        assertEquals(List.of("Carol", "Carolyn", "2 Erin"), choose.allContacts.stream()
                .map(c -> android.text.TextUtils.isEmpty(c.channel.channelRemark) ? c.channel.channelName : c.channel.channelRemark).toList());
    }

    @Test
    public void theOwnerRunsTheGroupAndHandsItOver() throws Exception {
        String group = team();
        ContactsActivity saved = start(ContactsActivity.class);
        // The saved groups list names the group by its members; a tap opens the chat and a long
        // press the group detail.
        View row = click(saved, "Alice, Bob, Erin");
        assertEquals(ChatActivity.class.getName(), started(saved).getComponent().getClassName());
        row.performLongClick();
        assertEquals(GroupDetailActivity.class.getName(), started(saved).getComponent().getClassName());

        GroupDetailActivity detail = start(GroupDetailActivity.class, "groupId", group);
        await(() -> find(detail.getWindow().getDecorView(), "Erin") != null);
        assertNotNull(find(detail.getWindow().getDecorView(), "Alice" + detail.getString(R.string.contacts_owner)));
        click(detail, detail.getString(R.string.contacts_mute));
        // Mute must reach both the server and the local channel.
        await(() -> groupOf(group).get("mute").getAsInt() == 1
                && WKIM.getInstance().getChannelManager().getChannel(group, (byte) 2).mute == 1);

        UpdateGroupNameActivity rename = start(UpdateGroupNameActivity.class, "groupId", group);
        ((android.widget.EditText) rename.content.getChildAt(0)).setText("Trip");
        click(rename, rename.getString(R.string.contacts_save));
        await(rename::isFinishing);
        await(() -> "Trip".equals(WKIM.getInstance().getChannelManager().getChannel(group, (byte) 2).channelName));

        DeleteGroupMemberActivity remove = start(DeleteGroupMemberActivity.class, "groupId", group);
        click(remove, "Erin");
        // Picking erin gives two selected entries, one besides the pick; removal leaves the group
        // with 2 members.
        assertEquals(2, remove.selectedAdapter.b.size());
        click(remove, remove.getString(R.string.contacts_remove));
        await(remove::isFinishing);
        assertEquals(2, groupOf(group).get("member_count").getAsInt());

        GroupManageActivity manage = start(GroupManageActivity.class, "groupId", group);
        click(manage, manage.getString(R.string.contacts_forbidden));
        await(() -> groupOf(group).get("forbidden").getAsInt() == 1);
        // read receipts: the channel info answers the group's setting (off, then on)
        assertEquals(0, receiptOf(group));
        click(manage, manage.getString(R.string.contacts_receipt));
        await(() -> groupOf(group).get("receipt").getAsInt() == 1);
        assertEquals(1, receiptOf(group));
        click(manage, manage.getString(R.string.contacts_transfer_owner));
        Intent pick = started(manage);
        TransferOwnerActivity transfer = Robolectric.buildActivity(TransferOwnerActivity.class, pick).setup().get();
        click(transfer, "Bob");
        confirm();
        assertEquals("u_bob", shadowOf(transfer).getResultIntent().getStringExtra("uid"));
        // The picker's result intent is handed back to the manage screen by hand, which then
        // returns to the home tabs.
        shadowOf(manage).receiveResult(pick, Activity.RESULT_OK, shadowOf(transfer).getResultIntent());
        assertEquals(TabActivity.class.getName(), started(manage).getComponent().getClassName());
        // groupOf uses alice's token, so role here is alice's, down to 0 after the handover.
        assertEquals(0, groupOf(group).get("role").getAsInt());

        WKAllMembersActivity all = start(WKAllMembersActivity.class, "groupId", group);
        await(() -> find(all.getWindow().getDecorView(), "Bob" + all.getString(R.string.contacts_owner)) != null);
    }

    /** Whether the channel asks for read receipts, as the chat reads it (its channel info). */
    private static int receiptOf(String group) throws InterruptedException {
        ChannelInfoEntity[] info = new ChannelInfoEntity[1];
        // The callback fills the one-element array; await waits until the answer has come, then
        // its receipt field is returned.
        TaskExecutor.instance.getChannelInfo(group, (byte) 2, (code, msg, entity) -> info[0] = entity);
        await(() -> info[0] != null);
        return info[0].receipt;
    }

    private JsonObject groupOf(String group) {
        try {
            return api("GET", "groups/" + group, null).getAsJsonObject();
        } catch (IOException e) {
            // Unchecked so groupOf can be called inside await lambdas, which cannot throw checked
            // exceptions.
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Test
    public void aMemberCannotRenameOrChangeTheGroup() throws Exception {
        String group = team();
        login("bob", "bob123");
        UpdateGroupNameActivity rename = start(UpdateGroupNameActivity.class, "groupId", group);
        ((android.widget.EditText) rename.content.getChildAt(0)).setText("Mine");
        click(rename, rename.getString(R.string.contacts_save));
        // A member's rename is refused by the server's toast and the screen stays open.
        await(() -> toasted("only the owner or a manager can do that"));
        assertFalse(rename.isFinishing());

        GroupManageActivity manage = start(GroupManageActivity.class, "groupId", group);
        // click returns the clickable view, here the Switch; the refused change turns it back off
        // and the server still has invite at 0.
        Switch invite = (Switch) click(manage, manage.getString(R.string.contacts_invite));
        await(() -> !invite.isChecked());
        assertEquals(0, groupOf(group).get("invite").getAsInt());

        WKAllMembersActivity none = start(WKAllMembersActivity.class, "groupId", "g_none");
        // An unknown group fails to load, so the retry control shows and can be tapped.
        click(none, none.getString(R.string.contacts_retry));
    }

    @Test
    public void myQrCodeIsScannedIntoMyDetails() throws Exception {
        login("erin", "erin123");
        UserQrActivity mine = start(UserQrActivity.class);
        android.widget.ImageView qr = (android.widget.ImageView) mine.content.getChildAt(1);
        await(() -> qr.getDrawable() != null);
        // the camera sees the screen: the code in the middle of it
        Bitmap screen = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
        screen.eraseColor(0xFFFFFFFF);
        new android.graphics.Canvas(screen).drawBitmap(
                ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap(), 160, 160, null);
        File image = png(screen, File.createTempFile("qrcode", ".png"));
        System.setProperty("app.scan.image", image.getPath());
        try {
            login("bob", "bob123");
            WKScanActivity scan = start(WKScanActivity.class);
            // As bob, the scanned code opens erin's detail and the scanner finishes.
            Intent detail = started(scan);
            assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("u_erin", detail.getStringExtra("uid"));
            assertTrue(scan.isFinishing());
        } finally {
            System.setProperty("app.scan.image", "");
        }
    }

    @Test
    public void aGroupQrCodeFromTheAlbumJoinsTheGroup() throws Exception {
        String group = team();
        GroupQrActivity qrScreen = start(GroupQrActivity.class, "groupId", group);
        android.widget.ImageView qr = (android.widget.ImageView) qrScreen.content.getChildAt(1);
        await(() -> qr.getDrawable() != null);
        File album = Files.createTempDirectory("album").toFile();
        // The group's code bitmap is saved as the only file of a fresh folder that the picker
        // lists through app.picker.dir.
        png(((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap(), new File(album, "group.png"));
        System.setProperty("app.picker.dir", album.getPath());
        try {
            login("dave", "dave123");
            WKScanActivity scan = start(WKScanActivity.class);
            click(scan, scan.getString(R.string.contacts_album));
            Dialog picker = ShadowDialog.getLatestDialog();
            ViewGroup files = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            ((ViewGroup) files.getChildAt(0)).getChildAt(0).performClick();
            Intent chat = started(scan);
            assertEquals(group, chat.getStringExtra("channelId"));
            assertEquals(4, groupOf(group).get("member_count").getAsInt());
        } finally {
            System.clearProperty("app.picker.dir");
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGroupQrCodeOnTheScreenJoinsTheGroupByCameraAndABlankFrameIsNotTold() throws Exception {
        String group = team();
        GroupQrActivity qrScreen = start(GroupQrActivity.class, "groupId", group);
        android.widget.ImageView qr = (android.widget.ImageView) qrScreen.content.getChildAt(1);
        await(() -> qr.getDrawable() != null);
        // the camera sees the screen as its screenshot shows it
        View root = qrScreen.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(screen));
        System.setProperty("app.scan.image", png(screen, File.createTempFile("group", ".png")).getPath());
        try {
            login("dave", "dave123");
            WKScanActivity scan = start(WKScanActivity.class);
            Intent chat = started(scan);
            assertEquals(group, chat.getStringExtra("channelId"));
            assertEquals(4, groupOf(group).get("member_count").getAsInt());

            // The same frame wiped white and scanned again: the camera path must stay silent
            // without a code.
            screen.eraseColor(0xFFFFFFFF);
            System.setProperty("app.scan.image", png(screen, File.createTempFile("blank", ".png")).getPath());
            WKScanActivity none = start(WKScanActivity.class);
            // Waits and then idles the looper so a toast, had the scanner posted one, would have
            // shown before the check.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(toasted(none.getString(R.string.wk_scan_module_scan_no_result)));
        } finally {
            System.setProperty("app.scan.image", "");
        }
    }

    @Test
    public void codesTheAppDidNotMakeOrNoCodeAreRefused() throws Exception {
        // A QR code of text the app did not make, drawn module by module as black and white
        // pixels.
        BitMatrix bits = new QRCodeWriter().encode("hello", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap other = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                other.setPixel(x, y, bits.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File album = Files.createTempDirectory("album").toFile();
        System.setProperty("app.scan.image", png(other, File.createTempFile("other", ".png")).getPath());
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        png(blank, new File(album, "blank.png"));
        System.setProperty("app.picker.dir", album.getPath());
        try {
            login("bob", "bob123");
            WKScanActivity scan = start(WKScanActivity.class);
            // The camera path refuses it with the invalid-code toast; the blank album image gets
            // the no-result toast.
            await(() -> toasted(scan.getString(R.string.invalide_qr)));
            click(scan, scan.getString(R.string.contacts_album));
            Dialog picker = ShadowDialog.getLatestDialog();
            ViewGroup files = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            ((ViewGroup) files.getChildAt(0)).getChildAt(0).performClick();
            await(() -> toasted(scan.getString(R.string.wk_scan_module_scan_no_result)));
        } finally {
            System.setProperty("app.scan.image", "");
            System.clearProperty("app.picker.dir");
        }

        UserInfoEntity stranger = new UserInfoEntity();
        stranger.uid = "u_x";
        stranger.token = "unknown";
        // A user with a token the server does not know is saved as the app's user; opening the QR
        // screen then gets the server's log-in-again message.
        AppConfig.saveUserInfo(stranger);
        start(UserQrActivity.class);
        await(() -> toasted("token unknown, log in again"));
    }
}
