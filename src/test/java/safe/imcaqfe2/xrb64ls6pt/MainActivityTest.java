/*
 * Launches MainActivity with no saved user and checks the agreement dialog and where the launch
 * leads. A launcher start waits past a delay before acting, while a plain start shows the dialog
 * at once, as agreementDialog relies on. Accepting clears the show_agreement_dialog flag and goes
 * on to the server-id screen; refusing finishes the activity and keeps the flag. Each test
 * advances the main looper by hand, so timings are simulated rather than waited for.
 */
package safe.imcaqfe2.xrb64ls6pt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.chat.base.config.ConfigStore;
import com.chat.login.ui.IDSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The launch from the launcher, and the agreement dialog of a fresh install with its two buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The ACTION_MAIN and CATEGORY_LAUNCHER intent makes the start look like one from the
     * launcher, which is the case that waits before acting.
     */
    private static MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void aFreshInstallAsksForTheAgreementAfterTheDelay() {
        MainActivity activity = launch();
        // After 1000 ms nothing is shown yet; a further 600 ms, 1600 in all, brings the dialog, so
        // the delay ends between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        agreementDialog(activity);
    }

    @Test
    public void launchAfterTheAgreementWithoutTokenGoesToServerIdScreen() {
        // With the agreement already accepted, the launch skips the dialog and only the delay is
        // left.
        ConfigStore.getInstance().putBoolean("show_agreement_dialog", false);
        MainActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // No user has been saved, so the launch leads to the server-id screen rather than a
        // lookup.
        assertEquals(IDSettingActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing "from" extra fail the comparison instead of passing
        // unnoticed.
        assertEquals(MainActivity.defaultFrom, next.getIntExtra("from", -1));
        assertTrue(activity.isFinishing());
    }

    /** Started other than from the launcher, MainActivity asks for the agreement at once when the flag is set. */
    private static AlertDialog agreementDialog(MainActivity activity) {
        // idle runs the tasks already due without moving the clock, enough for a start that does
        // not wait.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // No activity may start while the dialog is open: the launch waits for the user's answer.
        assertNull(shadowOf(activity).getNextStartedActivity());
        return dialog;
    }

    @Test
    public void agreementAcceptedIsRememberedAndTheLaunchGoesOn() {
        // Built without the launcher intent, so the dialog comes at once.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = agreementDialog(activity);
        assertEquals(activity.getString(R.string.read_the_agreement),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posts, including the launch going on.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ConfigStore.getInstance().getBoolean("show_agreement_dialog"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IDSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void agreementRefusedClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = agreementDialog(activity);

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The flag stays set, so the next start asks again.
        assertTrue(ConfigStore.getInstance().getBoolean("show_agreement_dialog"));
    }
}
