/*
 * Boots MainActivity for a saved logged-in user and server id against a local StandInServer, then
 * checks where the lookup leads. Each test registers ids on the server, saves a BootInfo holding
 * the id, builds the activity, and waits for either a started intent or the boot error popup. The
 * popup helpers locate that dialog by its message view and drive its retry and change-id buttons.
 * Setup and teardown write and clear the same AppConfig and system-property state, so one test's
 * user and boot info never reach the next.
 */
package safe.imcaqfe2.xrb64ls6pt;

import static com.chat.redenvelop.WalletTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.racing.models.BootInfo;
import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.uikit.TabActivity;
import com.lorvevan.wukongim.WKIM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.session.SessionHolder;
import standin.StandInServer;

/** The boot lookup of a logged-in user against the stand-in servers, its success route and its error branches. */
@RunWith(RobolectricTestRunner.class)
public class BootTest {
    private StandInServer server;

    @Before
    public void startServers() throws Exception {
        server = new StandInServer(0, 0, null);
        server.start();
        System.setProperty("app.serverid.urls", server.lookupUrl());
        // With the agreement already accepted, MainActivity skips the agreement dialog and goes
        // straight to the lookup.
        ConfigStore.getInstance().putBoolean("show_agreement_dialog", false);
        UserInfoEntity user = new UserInfoEntity();
        user.uid = "u1";
        user.name = "Alice";
        user.token = "t1";
        user.loginStr = "alice";
        AppConfig.saveUserInfo(user);
        // A non-empty RSA key lets the boot reach home; withoutRsaKeyTheUserLogsInAgain clears it
        // to take the login route.
        WKIM.getInstance().getCmdManager().setRsaPublicKey("key");
    }

    @After
    public void stopServers() {
        // Clears the property, the user and the boot info that setup and startWithServerId saved.
        server.stop();
        System.clearProperty("app.serverid.urls");
        AppConfig.saveUserInfo(null);
        AppConfig.saveBootInfo(null);
    }

    /**
     * The BootInfo must be saved before the activity is built, because setup() runs onCreate,
     * where the saved id is read.
     */
    private static MainActivity startWithServerId(String id) {
        BootInfo saved = new BootInfo();
        saved.setId(id);
        AppConfig.saveBootInfo(saved);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent nextStarted(MainActivity activity) throws InterruptedException {
        // A one-slot array because the lambda cannot assign a local; getNextStartedActivity takes
        // the intent off the queue, so the last polled value is kept.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The boot error popup on screen, or null. */
    private static Dialog errorPopup() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also returns popups dismissed earlier in the test, so only one still
            // showing counts.
            if (dialog.isShowing() && dialog.getWindow().getDecorView()
                    .findViewById(com.chat.login.R.id.bootErrorMsgTv) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The boot error popup's message, once the popup is on screen. */
    private static String bootError() throws InterruptedException {
        // The lookup answers asynchronously, so the popup is polled for rather than read at once.
        await(() -> errorPopup() != null);
        TextView message = errorPopup().getWindow().getDecorView().findViewById(com.chat.login.R.id.bootErrorMsgTv);
        return message.getText().toString();
    }

    /**
     * Assumes the popup is on screen; callers first wait for it through bootError.
     */
    private static void clickInErrorPopup(int id) {
        errorPopup().getWindow().getDecorView().findViewById(id).performClick();
    }

    @Test
    public void knownIdSetsTheApiUrlAndOpensHome() throws Exception {
        // The three flags, as eachLookupErrorShowsItsOwnMessage pairs them with messages, mark the
        // id banned, give it an API address and give it a TCP node.
        server.putServerId("demo", false, true, true);
        MainActivity activity = startWithServerId("demo");

        Intent next = nextStarted(activity);
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.apiUrl(), AppConfig.baseUrl);
        BootInfo saved = AppConfig.getBootInfo();
        assertEquals(server.tcpAddress(), saved.getTcpAddress());
        // The session key joins the server id and the saved login string with a hyphen: demo and
        // alice give demo-alice.
        assertEquals("demo-alice", SessionHolder.getInstance().key);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutRsaKeyTheUserLogsInAgain() throws Exception {
        server.putServerId("demo", false, true, true);
        WKIM.getInstance().getCmdManager().setRsaPublicKey("");
        Intent next = nextStarted(startWithServerId("demo"));
        assertEquals(WKLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachLookupErrorShowsItsOwnMessage() throws Exception {
        server.putServerId("banned", true, true, true);
        server.putServerId("noapi", false, false, true);
        server.putServerId("notcp", false, true, false);
        // Each row pairs a server id with the name of the string resource its error should show;
        // unknown is never registered.
        String[][] cases = {
                {"unknown", "account_not_exist"},
                {"banned", "account_been_banned"},
                {"noapi", "can_not_find_api"},
                {"notcp", "can_not_find_node"},
        };
        for (String[] c : cases) {
            MainActivity activity = startWithServerId(c[0]);
            // Resolves the resource by name in the app's package, so the expected text follows the
            // app's own strings.
            int expected = activity.getResources().getIdentifier(c[1], "string", activity.getPackageName());
            // The id is the assertion message, naming the row that failed.
            assertEquals(c[0], activity.getString(expected), bootError());
            // Without the dismissal, the next row's bootError would find this popup at once and
            // read the old message.
            errorPopup().dismiss();
        }
        // no lookup service answers: no OssInfo at all
        server.stop();
        // The id does not matter here: with the server stopped, even a registered id ends in
        // error_403.
        MainActivity activity = startWithServerId("banned");
        assertEquals(activity.getString(R.string.error_403), bootError());
    }

    @Test
    public void retryGoesThroughOnceTheServerIsChanged() throws Exception {
        server.putServerId("later", false, true, false);
        MainActivity activity = startWithServerId("later");
        assertEquals(activity.getString(R.string.can_not_find_node), bootError());

        // Giving the id a TCP node before the click lets the retried lookup succeed and open home.
        server.putServerId("later", false, true, true);
        clickInErrorPopup(com.chat.login.R.id.bootErrorRetryBtn);
        Intent next = nextStarted(activity);
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void changeIdGoesBackToTheServerIdScreen() throws Exception {
        // An unregistered id gives the account_not_exist popup, whose change-id button is then
        // used.
        MainActivity activity = startWithServerId("unknown");
        bootError();
        clickInErrorPopup(com.chat.login.R.id.bootErrorChangeIdBtn);
        Intent next = nextStarted(activity);
        assertEquals(IDSettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
