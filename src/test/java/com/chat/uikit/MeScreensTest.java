/*
 * Robolectric tests for the me tab's screens, each run against a StandInServer seeded from
 * stubs/standin/wallet.json. Setup logs alice in over HTTP and saves the returned user info in
 * AppConfig, so every activity started afterwards sees a logged-in user; teardown stops the server
 * and clears that info. Tests start activities with start, tap rows by their displayed text
 * through click and find, and poll with await for toasts, finishing screens or server state. Each
 * outcome is checked both in AppConfig and on the server, through user/current or a fresh login.
 */
package com.chat.uikit;

import static com.chat.redenvelop.WalletTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.act.WKCropImageActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.uikit.setting.ErrorLogsActivity;
import com.chat.uikit.setting.LockSettingActivity;
import com.chat.uikit.setting.TestActivity;
import com.chat.uikit.setting.WKThemeSettingActivity;
import com.chat.uikit.user.BindPhoneActivity;
import com.chat.uikit.user.DeregisterActivity;
import com.chat.uikit.user.MyInfoActivity;
import com.chat.uikit.user.ScreenLockPwdActivity;
import com.chat.uikit.user.UpdateLoginPwdActivity;
import com.chat.uikit.user.UpdateUserInfoActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Paths;

import app.theme.PaintHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandInServer;

/** The me tab's screens on the stand-in with its seed, as alice (alice123, phone 13800000001). */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0, 0, null, Paths.get("stubs/standin/wallet.json"));
        server.start();
        // AppConfig gets the server's base URL so the screens' own requests reach it; call builds
        // its URLs from server.apiUrl() directly.
        AppConfig.setApiUrl(server.apiUrl());
        // The login reply is parsed straight into UserInfoEntity and saved. This makes alice the
        // current user for every screen and supplies the token that current() sends.
        AppConfig.saveUserInfo(new Gson().fromJson(login("alice", "alice123"), UserInfoEntity.class));
    }

    @After
    public void stopServer() {
        server.stop();
        // Saving null removes alice's info once the server is stopped.
        AppConfig.saveUserInfo(null);
    }

    /**
     * Sends a GET, or a POST with the JSON body when body is non-null, always with the token
     * header. The reply is parsed as a JSON object, and try-with-resources closes the response.
     */
    private JsonObject call(String path, String token, String body) throws IOException {
        Request.Builder request = new Request.Builder().url(server.apiUrl() + path).header("token", token);
        if (body != null) {
            request.post(RequestBody.create(body, MediaType.get("application/json")));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private JsonObject login(String username, String password) throws IOException {
        // Login sends an empty token and returns the raw reply, whose uid, status and
        // lock_after_minute fields the tests read.
        return call("user/login", "", "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}");
    }

    private JsonObject current() throws IOException {
        // Asks the server for the current user with the saved token, so checks see what the server
        // stored rather than AppConfig's copy.
        return call("user/current", AppConfig.getToken(), null);
    }

    /**
     * setup() runs create, start and resume, so the returned activity's views and fields are ready
     * to use.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static String started(Activity activity) {
        // Robolectric records started intents instead of launching them; getNextStartedActivity
        // removes the intent it returns, so each call moves on to the next one, and null means
        // none is left.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps the view showing the text (or the clickable row around it). */
    private static void click(View root, String text) {
        View view = find(root, text);
        // Climbs from the matched text to the first clickable ancestor, so a row whose label is
        // not clickable itself is tapped as a whole. A null from find, meaning no match, throws
        // here.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * string exactly; contentEquals compares any CharSequence, including styled text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof check sits in the loop condition, so a leaf view skips the loop and the
        // method returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a matching toast that a later one replaced does
        // not count.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Clicks the positive button of the most recently created dialog, which must be an
     * AlertDialog.
     */
    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void meTabOpensMyInfoWhoseNameIsEdited() throws Exception {
        // Each hop is checked through the started intent, and the target is then started directly,
        // since Robolectric does not open the next activity itself.
        TabActivity home = start(TabActivity.class);
        click(root(home), "My info");
        assertEquals(MyInfoActivity.class.getName(), started(home));
        MyInfoActivity info = start(MyInfoActivity.class);
        click(root(info), "Name");
        assertEquals(UpdateUserInfoActivity.class.getName(), started(info));

        UpdateUserInfoActivity edit = start(UpdateUserInfoActivity.class);
        // A name of a single space counts as empty and is refused with a toast.
        edit.nameEt.setText(" ");
        edit.saveBtn.performClick();
        awaitToast("the name is empty");
        edit.nameEt.setText("Alice B");
        edit.saveBtn.performClick();
        // The screen finishes after a successful save, and by then both the local user info and
        // the server hold the new name.
        await(edit::isFinishing);
        assertEquals("Alice B", AppConfig.getUserInfo().name);
        assertEquals("Alice B", current().get("name").getAsString());
    }

    @Test
    public void theAvatarIsCroppedToASquareAndUploaded() throws Exception {
        MyInfoActivity info = start(MyInfoActivity.class);
        info.avatarIv.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The second child of the picker's first row is tapped; it must start WKCropImageActivity.
        ViewGroup files = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) files.getChildAt(0)).getChildAt(1).performClick();
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals(WKCropImageActivity.class.getName(), crop.getComponent().getClassName());

        WKCropImageActivity cropper = Robolectric.buildActivity(WKCropImageActivity.class, crop).setup().get();
        cropper.doneBtn.performClick();
        assertTrue(cropper.isFinishing());
        Intent result = shadowOf(cropper).getResultIntent();
        // The crop result carries a file path in its path extra, and the bitmap decoded from it
        // must be square.
        Bitmap square = BitmapFactory.decodeFile(result.getStringExtra("path"));
        assertEquals(square.getWidth(), square.getHeight());

        // The crop result goes back to MyInfoActivity as RESULT_OK. Its avatarPath must then match
        // the path, and the server's avatar must point under file/preview/.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, result);
        await(() -> info.avatarPath.equals(result.getStringExtra("path")));
        await(() -> {
            // Returning false on IOException keeps the polling going.
            try {
                return current().get("avatar").getAsString().contains("file/preview/");
            } catch (IOException e) {
                return false;
            }
        });
    }

    @Test
    public void aNewLoginPasswordEndsTheSession() throws Exception {
        UpdateLoginPwdActivity screen = start(UpdateLoginPwdActivity.class);
        // A wrong old password only produces a toast, and the session stays open.
        screen.oldPwdEt.setText("nope");
        screen.newPwdEt.setText("alice456");
        screen.saveBtn.performClick();
        awaitToast("the old password is wrong");

        screen.oldPwdEt.setText("alice123");
        screen.saveBtn.performClick();
        // A successful change empties the token and opens the login screen, and alice456 then logs
        // in as u_alice.
        await(() -> AppConfig.getToken().isEmpty());
        assertEquals(WKLoginActivity.class.getName(), started(screen));
        assertEquals("u_alice", login("alice", "alice456").get("uid").getAsString());
    }

    @Test
    public void theScreenLockIsSetThenTimed() throws Exception {
        LockSettingActivity timing = start(LockSettingActivity.class);
        // Until a lock password exists, picking a timeout only produces a toast.
        click(root(timing), "5 minutes");
        awaitToast("set a screen lock password first");

        ScreenLockPwdActivity lock = start(ScreenLockPwdActivity.class);
        lock.pwdEt.setText("1234");
        lock.confirmEt.setText("4321");
        lock.saveBtn.performClick();
        awaitToast("the two lock passwords differ");
        // Once the two entries match, 1234 is saved as lock_screen_pwd in the local user info.
        lock.confirmEt.setText("1234");
        lock.saveBtn.performClick();
        await(lock::isFinishing);
        assertEquals("1234", AppConfig.getUserInfo().lock_screen_pwd);

        timing = start(LockSettingActivity.class);
        click(root(timing), "5 minutes");
        await(timing::isFinishing);
        assertEquals(5, AppConfig.getUserInfo().lock_after_minute);
        // The timeout of 5 is stored on the server too, since a fresh login returns
        // lock_after_minute 5.
        assertEquals(5, login("alice", "alice123").get("lock_after_minute").getAsInt());
    }

    @Test
    public void theScreenLockIsTurnedOffWithItsPassword() throws Exception {
        ScreenLockPwdActivity set = start(ScreenLockPwdActivity.class);
        set.pwdEt.setText("1234");
        set.confirmEt.setText("1234");
        set.saveBtn.performClick();
        await(set::isFinishing);

        // With a password already set, the same screen needs only pwdEt. The wrong 0000 is
        // refused, and the right 1234 clears lock_screen_pwd to an empty string.
        ScreenLockPwdActivity off = start(ScreenLockPwdActivity.class);
        off.pwdEt.setText("0000");
        off.saveBtn.performClick();
        awaitToast("wrong lock password");
        off.pwdEt.setText("1234");
        off.saveBtn.performClick();
        await(off::isFinishing);
        assertEquals("", AppConfig.getUserInfo().lock_screen_pwd);
    }

    @Test
    public void aPhoneIsBoundWithTheCodeSentToIt() throws Exception {
        BindPhoneActivity screen = start(BindPhoneActivity.class);
        screen.phoneEt.setText("13900000009");
        click(root(screen), "Get code");
        awaitToast(screen.getString(R.string.chat_register_code_sent));
        // smsCode returns the code the server issued for purpose bindphone, country 86 and the new
        // number.
        screen.codeEt.setText(server.smsCode("bindphone", "86", "13900000009"));
        click(root(screen), "Bind");
        await(screen::isFinishing);
        assertEquals("13900000009", AppConfig.getUserInfo().phone);
        assertEquals("13900000009", current().get("phone").getAsString());
    }

    @Test
    public void theAccountIsDeletedWithTheCodeSentToItsPhone() throws Exception {
        DeregisterActivity screen = start(DeregisterActivity.class);
        click(root(screen), "Get code");
        awaitToast(screen.getString(R.string.chat_register_code_sent));
        // The code 000000 is refused. Each Delete waits on the confirm dialog, which confirmDialog
        // accepts.
        screen.codeEt.setText("000000");
        click(root(screen), "Delete");
        confirmDialog();
        awaitToast("wrong verification code");

        // The destroy code is looked up with country 0086 and alice's phone 13800000001, while
        // bindphone above used 86.
        screen.codeEt.setText(server.smsCode("destroy", "0086", "13800000001"));
        click(root(screen), "Delete");
        confirmDialog();
        await(() -> AppConfig.getToken().isEmpty());
        assertEquals(WKLoginActivity.class.getName(), started(screen));
        // Once the account is gone, the old credentials get status 400.
        assertEquals(400, login("alice", "alice123").get("status").getAsInt());
    }

    @Test
    public void theDarkModeSwitchRecreatesTheScreenInNightColours() {
        // The controller is kept because recreation swaps the activity it holds, and
        // controller.get() returns the new instance after the main looper idles.
        ActivityController<WKThemeSettingActivity> controller =
                Robolectric.buildActivity(WKThemeSettingActivity.class).setup();
        WKThemeSettingActivity light = controller.get();
        light.darkSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WKThemeSettingActivity night = controller.get();
        assertNotSame(light, night);
        assertTrue(night.darkSwitch.isChecked() && PaintHolder.isDarkMode(night));
        // In night mode the white colour resource resolves to black.
        assertEquals(Color.BLACK, night.getColor(R.color.white));
        // the screen built in code (SimpleScreenActivity) draws in the night colours, and in the day ones again
        View page = (View) night.screenTitleView.getParent();
        assertEquals(Color.BLACK, ((ColorDrawable) page.getBackground()).getColor());
        assertEquals(Color.WHITE, night.screenTitleView.getCurrentTextColor());
        night.darkSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Turning dark mode off recreates the screen again, and the title text is black once more.
        assertEquals(Color.BLACK, controller.get().screenTitleView.getCurrentTextColor());
    }

    @Test
    public void aFailedLoginCallIsListedInTheErrorLogs() throws Exception {
        WKLoginActivity login = start(WKLoginActivity.class);
        login.wkVBinding.nameEt.setText("alice");
        login.wkVBinding.pwdEt.setText("nope");
        login.wkVBinding.loginBtn.performClick();
        // The shown error text marks the failed user/login call as finished before the logs are
        // opened.
        await(() -> login.wkVBinding.errorTv.isShown());
        ErrorLogsActivity screen = start(ErrorLogsActivity.class);
        RecyclerView list = root(screen).findViewById(R.id.recyclerView);
        // Exactly one entry is expected, and its row is a TextView whose text names the user/login
        // path.
        assertEquals(1, list.getChildCount());
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().contains("user/login"));
    }

    @Test
    public void errorLogsCloseByTheButtonAndByBack() {
        ErrorLogsActivity screen = start(ErrorLogsActivity.class);
        click(root(screen), "Close");
        assertTrue(screen.isFinishing());
        screen = start(ErrorLogsActivity.class);
        // Back finishes the screen just as the Close button does.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theTestScreenShowsARandomNumber() {
        TestActivity screen = start(TestActivity.class);
        click(root(screen), "Random number");
        // The result must be one or more digits.
        assertTrue(screen.resultTv.getText().toString().matches("\\d+"));
    }
}
