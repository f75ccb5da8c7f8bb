/*
 * Runs the login screens end to end under Robolectric against a StandInServer loaded from the
 * wallet seed. It covers registration, password reset, password login with its captcha after
 * failures, new-device confirmation by SMS code, profile completion, the PC login bar, third-party
 * login and the server-ID screen. Tests fill the bound views, click buttons, then wait with await
 * for dialogs, toasts, error text or the next started activity. SMS codes are read from the
 * server, and some results are checked by calling its HTTP API with the saved token. The server is
 * started and stopped around each test, and the saved user info is cleared so no login carries
 * over.
 */
package com.chat.login;

import static com.chat.redenvelop.WalletTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.base.views.captcha.SliderSeekBarListener;
import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.InputLoginAuthVerifCodeActivity;
import com.chat.login.ui.PCLoginViewActivity;
import com.chat.login.ui.PerfectUserInfoActivity;
import com.chat.login.ui.PhoneFormActivity;
import com.chat.login.ui.ThirdLoginActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.login.ui.WKRegisterActivity;
import com.chat.login.ui.WKResetLoginPwdActivity;
import com.chat.uikit.TabActivity;
import com.chat.uikit.fragment.ChatFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvevan.wukongim.WKIM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandInServer;

/**
 * The login family on the stand-in with its seed (alice, bob on a PC, carol confirms new devices, dave has no name).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFamilyTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0, 0, null, Paths.get("stubs/standin/wallet.json"));
        server.start();
        // All app requests in this test go to this test's server.
        AppConfig.setApiUrl(server.apiUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Saving null replaces the stored user info, so the next test does not begin with this
        // test's user.
        AppConfig.saveUserInfo(null);
    }

    /**
     * Builds an activity through its full setup without an intent, for screens that need no
     * extras.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Polls until either the activity or the application has recorded a started activity, since a
     * screen may start its successor from either context. Each getNextStartedActivity call
     * consumes the intent it returns, so the one found is kept in the array the lambda writes to.
     */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The slider captcha of the dialog, once its puzzle loaded. */
    private static CaptchaSliderView captcha(Dialog dialog) throws InterruptedException {
        // The dialog's content holds the slider view as its first child.
        CaptchaSliderView view = (CaptchaSliderView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> view.captchaKey != null);
        return view;
    }

    /** Drops the slider's piece at x (picture pixels; the seed's gap is at 150), as the seek bar does. */
    private static void drop(CaptchaSliderView view, int x) {
        // The piece position is scaled from picture pixels to view pixels by pixelScale; with
        // pixelScale 2, a drop at 150 places the view at x = 300. Ending the touch through the
        // real listener then submits that position as the answer.
        view.sliderView.setX((float) (x * view.pixelScale));
        new SliderSeekBarListener(view).onStopTrackingTouch(view.seekBar);
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so comparisons with it never
        // throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Phone form: phone typed, code asked for with the captcha solved, the code typed with the password. */
    private void fillPhoneForm(PhoneFormActivity form, String phone, String purpose, String password)
            throws InterruptedException {
        // The action button asks for a code only after the captcha. A drop at 150 solves it, after
        // which the dialog closes and the button is disabled; the wait uses that as the sign the
        // code was sent. The code is then read from the server's record for this purpose, zone 86
        // and this phone.
        form.wkVBinding.phoneEt.setText(phone);
        form.wkVBinding.actionBtn.performClick();
        drop(captcha(form.captchaDialog), 150);
        await(() -> !form.captchaDialog.isShowing() && !form.wkVBinding.actionBtn.isEnabled());
        form.wkVBinding.codeEt.setText(server.smsCode(purpose, "86", phone));
        form.wkVBinding.pwdEt.setText(password);
    }

    private static void login(WKLoginActivity activity, String account, String password) {
        activity.wkVBinding.nameEt.setText(account);
        activity.wkVBinding.pwdEt.setText(password);
        activity.wkVBinding.loginBtn.performClick();
    }

    /**
     * Calls the server directly with the current login token. Relative paths are resolved against
     * the API URL, and absolute ones, such as an avatar URL, are used as given. IO failures are
     * rethrown unchecked so lambdas and assertions can call it.
     */
    private String get(String path) {
        Request request = new Request.Builder().url(path.startsWith("http") ? path : server.apiUrl() + path)
                .header("token", AppConfig.getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void registerSendsTheCodeAfterTheCaptchaAndKeepsTheNewUser() throws Exception {
        WKRegisterActivity form = start(WKRegisterActivity.class);
        fillPhoneForm(form, "13900000001", "register", "secret1");
        // The success toast confirms the code request made in fillPhoneForm.
        assertEquals(form.getString(R.string.chat_register_code_sent), toast());

        // Submitting registers the account and moves on to profile completion. The new account's
        // phone is saved as its login string, and an RSA public key is now set in the IM command
        // manager.
        form.wkVBinding.submitBtn.performClick();
        assertEquals(PerfectUserInfoActivity.class.getName(), awaitStarted(form).getComponent().getClassName());
        assertEquals("13900000001", AppConfig.getUserInfo().loginStr);
        assertNotNull(WKIM.getInstance().getCmdManager().getRsaPublicKey());
    }

    @Test
    public void codeRequestsRefuseAWrongDropAndAWrongCode() throws Exception {
        WKRegisterActivity form = start(WKRegisterActivity.class);
        // A phone that is already registered: after the captcha, the server's refusal appears in
        // the error text.
        form.wkVBinding.phoneEt.setText("13800000001");
        form.wkVBinding.actionBtn.performClick();
        drop(captcha(form.captchaDialog), 150);
        await(() -> form.wkVBinding.errorTv.isShown());
        assertEquals("this phone number is already registered", form.wkVBinding.errorTv.getText().toString());

        form.wkVBinding.phoneEt.setText("13900000002");
        form.wkVBinding.actionBtn.performClick();
        // A drop at 20 misses the seed's gap at 150, so the dialog closes and the refusal is
        // shown.
        drop(captcha(form.captchaDialog), 20);
        await(() -> !form.captchaDialog.isShowing());
        assertEquals("the slider piece was not dropped on the gap, try again", form.wkVBinding.errorTv.getText().toString());

        // A valid code request followed by a wrong code: the error appears and no next screen is
        // started.
        fillPhoneForm(form, "13900000002", "register", "secret1");
        form.wkVBinding.codeEt.setText("000000");
        form.wkVBinding.submitBtn.performClick();
        await(() -> "wrong verification code".equals(form.wkVBinding.errorTv.getText().toString()));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void captchaRefreshesThreeTimesThenRefusesAndCloses() throws Exception {
        WKResetLoginPwdActivity form = start(WKResetLoginPwdActivity.class);
        form.wkVBinding.phoneEt.setText("13800000001");
        form.wkVBinding.actionBtn.performClick();
        CaptchaSliderView view = captcha(form.captchaDialog);
        // Four refreshes, of which the fourth is expected to be refused with a toast while the
        // dialog stays open. Idling the main looper lets each refresh's posted work finish before
        // the next tap.
        for (int i = 0; i < 4; i++) {
            view.refreshView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(form.getString(R.string.captcha_refresh_too_many_times), toast());
        assertTrue(form.captchaDialog.isShowing());
        // Only the close button dismisses the dialog.
        view.closeView.performClick();
        assertFalse(form.captchaDialog.isShowing());
    }

    @Test
    public void resetPasswordLetsTheNewPasswordLogIn() throws Exception {
        WKResetLoginPwdActivity form = start(WKResetLoginPwdActivity.class);
        // The purpose forgetpwd selects the reset code the server recorded. Submitting finishes
        // the form, and the new password then logs the same account in.
        fillPhoneForm(form, "13800000001", "forgetpwd", "alice456");
        form.wkVBinding.submitBtn.performClick();
        await(form::isFinishing);

        WKLoginActivity login = start(WKLoginActivity.class);
        login(login, "alice", "alice456");
        assertEquals(TabActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        assertEquals("u_alice", AppConfig.getUid());
    }

    @Test
    public void loginAsksForTheCaptchaAfterThreeWrongPasswords() throws Exception {
        WKLoginActivity login = start(WKLoginActivity.class);
        // Three wrong passwords. Each round waits for the error and for the loading popup to
        // close, then hides the error so the next round's wait cannot pass on the old text.
        for (int i = 0; i < 3; i++) {
            login(login, "alice", "wrong");
            await(() -> login.wkVBinding.errorTv.isShown() && !login.loadingPopup.isShow());
            login.wkVBinding.errorTv.setVisibility(View.GONE);
        }
        // The correct password is now held back by a captcha, and only solving it lets the login
        // through to the home screen.
        login(login, "alice", "alice123");
        await(() -> login.captchaDialog != null && login.captchaDialog.isShowing());
        drop(captcha(login.captchaDialog), 150);
        assertEquals(TabActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
    }

    @Test
    public void aLoginFromANewDeviceIsConfirmedByCode() throws Exception {
        WKLoginActivity login = start(WKLoginActivity.class);
        // The seed treats this account's device as new, so login opens code confirmation carrying
        // the account's phone instead of the home screen.
        login(login, "carol", "carol123");
        Intent verify = awaitStarted(login);
        assertEquals(InputLoginAuthVerifCodeActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("13800000003", verify.getStringExtra("phone"));

        // Built from the started intent so the screen receives the phone extra. In its content,
        // the child at index 2 requests the code and the one at index 3 submits it.
        InputLoginAuthVerifCodeActivity code = Robolectric.buildActivity(InputLoginAuthVerifCodeActivity.class, verify)
                .setup().get();
        ((View) code.content.getChildAt(2)).performClick();
        await(() -> code.getString(R.string.chat_register_code_sent).equals(toast()));
        // A one-digit code is refused with a toast, and the screen stays open.
        code.codeEt.setText("1");
        ((View) code.content.getChildAt(3)).performClick();
        await(() -> "wrong verification code".equals(toast()));
        assertFalse(code.isFinishing());
        // Here the zone key is 0086 rather than the 86 used by the phone forms. The code recorded
        // under that key is accepted, and the screen finishes with RESULT_OK.
        code.codeEt.setText(server.smsCode("login", "0086", "13800000003"));
        ((View) code.content.getChildAt(3)).performClick();
        await(code::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());

        // Handing the OK result back to the login screen lets it complete the login and open the
        // home screen.
        shadowOf(login).receiveResult(verify, Activity.RESULT_OK, null);
        assertEquals(TabActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
    }

    @Test
    public void aUserWithoutNameCompletesTheProfileWithAnAvatar() throws Exception {
        WKLoginActivity login = start(WKLoginActivity.class);
        login(login, "dave", "dave123");
        // An account with no name is sent to profile completion after logging in.
        assertEquals(PerfectUserInfoActivity.class.getName(), awaitStarted(login).getComponent().getClassName());

        PerfectUserInfoActivity profile = start(PerfectUserInfoActivity.class);
        // Done with no name entered leaves no loading popup showing.
        profile.doneBtn.performClick();
        assertFalse(profile.loadingPopup.isShow());
        profile.avatarIv.performClick();
        // The avatar tap opens a picker dialog, and the second child of its first row picks a
        // file. The wait ends once the server's current user points at a file/preview/ URL.
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup files = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) files.getChildAt(0)).getChildAt(1).performClick();
        await(() -> get("user/current").contains("file/preview/"));
        String avatar = JsonParser.parseString(get("user/current")).getAsJsonObject().get("avatar").getAsString();
        // A PNG file begins with one non-ASCII byte followed by the letters PNG, so the check
        // starts at offset 1.
        assertTrue(get(avatar).startsWith("PNG", 1));

        profile.nameEt.setText("Dave");
        // With a name entered, Done opens the home screen and the server stores the name.
        profile.doneBtn.performClick();
        assertEquals(TabActivity.class.getName(), awaitStarted(profile).getComponent().getClassName());
        assertEquals("Dave", JsonParser.parseString(get("user/current")).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void thePcLoginBarOpensMuteAndQuit() throws Exception {
        WKLoginActivity login = start(WKLoginActivity.class);
        login(login, "bob", "bob123");
        // In the seed this account is also online on a PC, so the chat list shows the PC bar.
        awaitStarted(login);
        TabActivity home = start(TabActivity.class);
        ChatFragment chats = home.chatFragment;
        await(() -> chats.pcBar.isShown());
        chats.pcBar.performClick();
        assertEquals(PCLoginViewActivity.class.getName(), awaitStarted(home).getComponent().getClassName());

        PCLoginViewActivity pc = start(PCLoginViewActivity.class);
        // Mute is stored locally under the user's uid plus _mute_of_app, and the server reports it
        // as well. Quit ends the PC session, which user/online then shows as offline.
        pc.muteBtn.performClick();
        await(() -> ConfigStore.getInstance().getInt("u_bob_mute_of_app") == 1);
        assertEquals(pc.getString(R.string.chat_pc_mute_on), pc.muteStateTv.getText().toString());
        pc.quitBtn.performClick();
        await(pc::isFinishing);
        JsonObject online = JsonParser.parseString(get("user/online")).getAsJsonObject();
        assertEquals(0, online.getAsJsonObject("pc").get("online").getAsInt());
        assertEquals(1, online.getAsJsonObject("pc").get("mute_of_app").getAsInt());
    }

    @Test
    public void thirdLoginLogsInOnceThePageAuthorisedTheCode() throws Exception {
        // a third login left before its page authorised the code logs nobody in
        ActivityController<ThirdLoginActivity> left = Robolectric.buildActivity(ThirdLoginActivity.class).setup();
        // The button starts an authorisation page whose address comes in the url extra; the screen
        // is then destroyed before that page is fetched.
        left.get().findViewById(R.id.giteeIV).performClick();
        String leftPage = awaitStarted(left.get()).getStringExtra("url");
        left.pause().stop().destroy();
        get(leftPage);
        // Ten rounds of one simulated second plus a short real sleep give any work left by the
        // destroyed screen time to run, and nothing may be started.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        assertNull(shadowOf(left.get()).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ThirdLoginActivity third = start(ThirdLoginActivity.class);
        third.findViewById(R.id.giteeIV).performClick();
        Intent page = awaitStarted(third);
        // Three simulated seconds before the page is fetched start nothing: the login waits for
        // the code to be authorised.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(third).getNextStartedActivity());

        get(page.getStringExtra("url"));
        // Once the page has been fetched, the login completes and the third-party account's name
        // is saved.
        assertEquals(TabActivity.class.getName(), awaitStarted(third).getComponent().getClassName());
        assertEquals("Gitee user", AppConfig.getUserInfo().name);
    }

    @Test
    public void aThirdLoginSentToPhoneVerificationOpensTheDeviceCheckThenLogsIn() throws Exception {
        ThirdLoginActivity third = start(ThirdLoginActivity.class);
        third.findViewById(R.id.githubIV).performClick();
        get(awaitStarted(third).getStringExtra("url"));
        // For this button's provider the seed requires phone verification, so after authorisation
        // the device check opens first, carrying the account's phone.
        Intent verify = awaitStarted(third);
        assertEquals(InputLoginAuthVerifCodeActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("13800000005", verify.getStringExtra("phone"));

        InputLoginAuthVerifCodeActivity code = Robolectric.buildActivity(InputLoginAuthVerifCodeActivity.class, verify)
                .setup().get();
        ((View) code.content.getChildAt(2)).performClick();
        // Waits until the server has recorded the code the request sent before typing it.
        await(() -> server.smsCode("login", "0086", "13800000005") != null);
        code.codeEt.setText(server.smsCode("login", "0086", "13800000005"));
        ((View) code.content.getChildAt(3)).performClick();
        await(code::isFinishing);
        // Returning RESULT_OK to the third-login screen completes the login into the home screen.
        shadowOf(third).receiveResult(verify, Activity.RESULT_OK, null);
        assertEquals(TabActivity.class.getName(), awaitStarted(third).getComponent().getClassName());
        assertEquals("Github user", AppConfig.getUserInfo().name);
    }

    @Test
    public void serverIdScreenNeedsTheAgreementAndOffersTheLanguages() throws Exception {
        IDSettingActivity screen = start(IDSettingActivity.class);
        screen.idEt.setText("demo");
        // agreeTv toggles the selected flag, which starts set. The first tap clears it, so confirm
        // is refused; the second tap sets it again.
        screen.agreeTv.performClick();
        screen.confirmBtn.performClick();
        assertEquals(screen.getString(R.string.chat_id_need_agree), screen.errorTv.getText().toString());
        screen.agreeTv.performClick();
        assertTrue(screen.selected);

        ((TextView) ((ViewGroup) screen.wkVBinding.getRoot()).getChildAt(0)).performClick();
        // The root's first child opens the language dialog, and confirming it with the positive
        // button stores en under language.
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        languages.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the confirmation posted before the stored value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("en", ConfigStore.getInstance().getString("language"));
    }
}
