/*
 * Robolectric tests that drive the home TabActivity against a seeded server started before each
 * test, logged in as alice or bob through the inherited helpers. Each test logs in, builds the
 * home screen with home(), then polls with await until asynchronous results show up in dialogs,
 * started intents, AppConfig or the conversation adapter's data. Several tests first create
 * server-side state over HTTP, such as an envelope from alice to bob or an RTC call, and then log
 * in again as the receiving user. The order of those login calls decides which account the later
 * requests and screens run as. The conversation tests also check the server itself through
 * get("conversation/sync").
 */
package com.chat.uikit;

import static com.chat.redenvelop.WalletTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.AppVersion;
import com.chat.redenvelop.WalletTestSupport;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.NewFriendsActivity;
import com.chat.uikit.enity.ChatConversationMsg;
import com.google.gson.JsonParser;
import com.lorvevan.wukongim.WKIM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;

import app.chat.state.ChannelStateRegistry;
import app.util2.AppConstants;
import appupdate.AppUpdater;

/** Home (update, notification prompt, limits, module entries) and the conversation list on the seeded stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends WalletTestSupport {

    /**
     * Overrides the inherited setup so each test begins with startSeededServer, whose accounts
     * alice and bob are the ones the tests log in as.
     */
    @Before
    @Override
    public void startServer() throws Exception {
        startSeededServer();
    }

    /**
     * setup() runs create, start and resume, so whatever the home screen starts on launch begins
     * here, such as the update dialog the first two tests wait for; callers log in before building
     * it.
     */
    private static TabActivity home() {
        return Robolectric.buildActivity(TabActivity.class).setup().get();
    }


    @Test
    public void aNewerVersionIsOfferedAndItsApkDownloadedThroughTheApkDownloader() throws Exception {
        login("alice", "alice123");
        TabActivity home = home();
        // The update offer arrives asynchronously, so the test waits until a dialog exists and is
        // showing before it clicks sureBtn.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();

        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id is read from the AppUpdater held as the shared worker's target. With it,
        // the request queued on the shadow DownloadManager can be looked up and its URI compared
        // with the server's apk endpoint.
        long id = ((AppUpdater) AppConstants.sharedWorker.target).downloader.downloadId;
        assertEquals(server.apiUrl() + "common/appversion/apk",
                shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
        // Only checks that some registered receiver listens for ACTION_DOWNLOAD_COMPLETE, the
        // broadcast sent when the queued download finishes.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }

    @Test
    public void cancelClosesAnOptionalUpdateButNotAForcedOne() throws Exception {
        login("alice", "alice123");
        TabActivity home = home();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog optional = ShadowDialog.getLatestDialog();
        optional.findViewById(R.id.cancelTv).performClick();
        assertFalse(optional.isShowing());

        // A forced version is built by hand with is_force = 1 and shown on the same home activity,
        // because the offer already dismissed above was optional; cancelling this one must leave
        // the dialog up.
        AppVersion forced = new AppVersion();
        forced.is_force = 1;
        forced.update_desc = "Required";
        AppConstants.sharedWorker.showUpdateDialog(home, forced);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancelTv).performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void withoutNotificationsTheHomeOffersTheirSettingsAndKeepsTheUserLimits() throws Exception {
        login("alice", "alice123");
        // Notifications are disabled after login but before home() builds the screen, so the check
        // made during launch sees them off.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        home();
        // The update dialog may also be showing, so the notification prompt is picked out as an
        // AlertDialog with a visible positive button and no sureBtn view.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog
                && ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE) != null
                && ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).isShown()
                && d.findViewById(R.id.sureBtn) == null));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.sureBtn) == null).findFirst().get();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper by the click, so the started settings intent can
        // be read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started().getAction());

        // The limits load on their own schedule, so the test waits for limit to be non-null and
        // then expects 10 for uploadPictureOrVideoMax.
        await(() -> AppConfig.getUserLimitInfo().limit != null);
        assertEquals(10, AppConfig.getUserLimitInfo().limit.uploadPictureOrVideoMax.intValue());
    }

    @Test
    public void theModuleEntriesOpenTheirScreens() throws Exception {
        login("alice", "alice123");
        TabActivity home = home();
        // Each tab is selected first so that its entry, found by its string resource text, is in
        // the visible view tree.
        home.selectTab(TabActivity.TAB_ME);
        find(home.getWindow().getDecorView(), home.getString(R.string.new_msg_notice)).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started().getAction());

        home.selectTab(TabActivity.TAB_CONTACTS);
        find(home.getWindow().getDecorView(), home.getString(R.string.new_friends)).performClick();
        assertEquals(NewFriendsActivity.class.getName(), started().getComponent().getClassName());
    }

    /** Alice (logged in) sends Bob an envelope: a conversation with one unread message for him. */
    private void envelopeFromAliceToBob() throws IOException {
        login("alice", "alice123");
        // Sets alice's pay password to 123456 before send, which goes to u_bob with channel type
        // 1, kind SINGLE, the values 100 and 1, and the greeting.
        setPayPassword("alice123", "123456");
        send("u_bob", 1, "SINGLE", 100, 1, "Hi Bob");
    }

    @Test
    public void theListShowsTheSyncedConversationsAndDeletesOne() throws Exception {
        envelopeFromAliceToBob();
        login("bob", "bob123");
        TabActivity home = home();
        // Waits for the synced conversations to reach the adapter; the only row is bob's channel
        // with alice, holding the envelope as one unread message.
        await(() -> !home.chatFragment.chatAdapter.data.isEmpty());
        ChatConversationMsg row = (ChatConversationMsg) home.chatFragment.chatAdapter.data.get(0);
        assertEquals("u_alice", row.uiConversationMsg.channelID);
        assertEquals(1, row.uiConversationMsg.unreadCount);

        // The menu's positive button must delete the row both locally and on the server, so the
        // adapter and the sync response are each polled until empty.
        home.chatFragment.showConversationMenu(row);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> home.chatFragment.chatAdapter.data.isEmpty());
        await(() -> {
            // The await lambda cannot throw IOException, so it is rethrown unchecked.
            try {
                return get("conversation/sync").getAsJsonArray("conversations").isEmpty();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @Test
    public void theCallingBadgeMarksTheCallersRowBuiltAfterTheCallCame() throws Exception {
        login("bob", "bob123");
        envelopeFromAliceToBob();
        // The call is posted with the current token, which after envelopeFromAliceToBob belongs to
        // alice. Bob logs in again afterwards, so his home screen and its row for alice are built
        // after the call exists.
        call("POST", "rtc/call", AppConfig.getToken(), JsonParser.parseString(
                "{channel_id: 'u_bob', channel_type: 1, media: 'audio', to: ['u_bob']}").getAsJsonObject());
        login("bob", "bob123");
        TabActivity home = home();
        await(() -> !home.chatFragment.chatAdapter.data.isEmpty()
                && ((ChatConversationMsg) home.chatFragment.chatAdapter.data.get(0)).isCalling == 1);

        // Clearing the registry's channel states and dispatching plays the end of the call; the
        // row's isCalling must go back to 0.
        ChannelStateRegistry.instance.channelStates = null;
        ChannelStateRegistry.instance.dispatch();
        assertEquals(0, ((ChatConversationMsg) home.chatFragment.chatAdapter.data.get(0)).isCalling);
    }

    @Test
    public void theServersUnreadCountsOutliveAnInstallAndOpeningAChatClearsThem() throws Exception {
        envelopeFromAliceToBob();
        login("bob", "bob123");
        TabActivity home = home();
        await(() -> !home.chatFragment.chatAdapter.data.isEmpty());
        // The one unread envelope message gives a count of 1 before the chat is opened.
        assertEquals(1, home.getUnreadCount());
        // Alice has to be known as a friend before loadOnline runs; the test then waits for her
        // channel to report online == 1.
        await(() -> WKIM.getInstance().getChannelManager().isFriend("u_alice"));
        home.chatFragment.loadOnline();
        await(() -> WKIM.getInstance().getChannelManager().getChannel("u_alice", (byte) 1).online == 1);
        Intent intent = new Intent().putExtra("channelId", "u_alice").putExtra("channelType", (byte) 1);
        // Opening the chat with channel u_alice and type 1 must report the read, which shows on
        // the server as unread 0 in the first synced conversation.
        Robolectric.buildActivity(ChatActivity.class, intent).setup();
        await(() -> {
            try {
                return get("conversation/sync").getAsJsonArray("conversations").get(0).getAsJsonObject()
                        .get("unread").getAsInt() == 0;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });

        // a new install of bob's app: nothing kept on the phone
        RuntimeEnvironment.getApplication().getSharedPreferences("wk_config", 0).edit().clear().commit();
        // Clearing messages and conversations, together with the wk_config preferences, leaves
        // nothing stored locally. The 0 unread count after the new login must therefore come from
        // the server.
        WKIM.getInstance().getMsgManager().clearAll();
        WKIM.getInstance().getConversationManager().clearAll();
        login("bob", "bob123");
        TabActivity again = home();
        await(() -> !again.chatFragment.chatAdapter.data.isEmpty());
        assertEquals(0, again.getUnreadCount());
    }
}
