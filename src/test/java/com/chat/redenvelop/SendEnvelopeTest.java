/*
 * Tests the sending side: the one-to-one send screen, the group send screen with its two tabs, and
 * the pay-password screen. Each is driven by typing into bound views and tapping buttons. A
 * successful send is judged by the activity finishing and by the balance or server data read
 * afterwards. A refusal is judged by an on-screen tip or toast and by Alice's balance staying at
 * 100000 units. Tests that pay set Alice's pay password first, while the Bob test relies on Bob
 * having none.
 */
package com.chat.redenvelop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.chat.redenvelop.fragment.SendEnvelopeFragment;
import com.chat.velmetix.R;
import com.chat.velmetix.SingleSendActivity;
import com.chat.velmetix.view.PayEditText;
import com.google.gson.JsonObject;
import com.lorvevan.wukongim.entity.WKChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialogs.PayDialog;
import ui.tabs.TabPagerAdapter;

/** Sending to one, group sends (equal and lucky) and the pay password, on the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class SendEnvelopeTest extends WalletTestSupport {

    /**
     * Searches depth-first, in child order, for the first TextView whose text equals the given
     * text exactly, and returns null when nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static SingleSendActivity singleSend(String uid) {
        // Channel type 1 marks a one-to-one channel, as in the chat tests.
        Intent intent = new Intent().putExtra("channel", new WKChannel(uid, (byte) 1));
        return Robolectric.buildActivity(SingleSendActivity.class, intent).setup().get();
    }

    /** Types the amount, taps send and, once the pay-password popup is up, enters {@code password}. */
    private static void pay(SingleSendActivity activity, String amount, String password) throws Exception {
        activity.wkVBinding.edtAmount.setText(amount);
        activity.wkVBinding.tvSend.performClick();
        // The tests only wait after the digits are typed, with no confirm tap, so entering the
        // password is what submits the payment.
        await(() -> shown(R.id.pop_pass_edt) != null);
        ((PayEditText) shown(R.id.pop_pass_edt)).setText(password);
    }

    @Test
    public void singleSendPaysBobAndPutsTheEnvelopeIntoTheChat() throws Exception {
        login("alice", "alice123");
        setPayPassword("alice123", "123456");
        SingleSendActivity activity = singleSend("u_bob");
        // With the amount field empty the send button starts disabled; typing an amount enables
        // it.
        assertFalse(activity.wkVBinding.tvSend.isEnabled());

        activity.wkVBinding.edtAmount.setText("12.34");
        assertTrue(activity.wkVBinding.tvSend.isEnabled());
        // For a single envelope, the total shown equals the amount typed.
        assertEquals("12.34", activity.wkVBinding.tvTotalAmount.getText().toString());
        pay(activity, "12.34", "123456");
        await(activity::isFinishing);

        // The amount 12.34 is 1234 units, so Alice's 100000 drops to 98766.
        assertEquals(100000 - 1234, balance());
        login("bob", "bob123");
        // After logging in as Bob, the first synced conversation's first recent message is
        // expected to be the envelope. Payload type 19 is the type the app maps to
        // VelmeTixContent.
        JsonObject message = get("conversation/sync").getAsJsonArray("conversations").get(0).getAsJsonObject()
                .getAsJsonArray("recents").get(0).getAsJsonObject();
        assertEquals(19, message.getAsJsonObject("payload").get("type").getAsInt());
        assertEquals("u_alice", message.get("from_uid").getAsString());
    }

    @Test
    public void singleSendRefusals() throws Exception {
        login("alice", "alice123");
        setPayPassword("alice123", "123456");
        // under one cent: the tip, no request
        SingleSendActivity activity = singleSend("u_bob");
        // The amount 0.001 is below one cent, so the screen refuses it locally and shows its tip
        // without asking for a password.
        activity.wkVBinding.edtAmount.setText("0.001");
        activity.wkVBinding.tvSend.performClick();
        assertEquals(View.VISIBLE, activity.wkVBinding.errorTipTv.getVisibility());
        assertEquals(activity.getString(R.string.red_envelope_each_amount_smallest),
                activity.wkVBinding.errorTipTv.getText().toString());
        // a wrong pay password, then a balance too low: the server's message, nothing paid
        pay(singleSend("u_bob"), "12.34", "111111");
        // Refusals come back as a toast, so the test waits for one and then checks its wording.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("pay password"));
        // Clearing the toast keeps the next wait from seeing the previous message.
        ShadowToast.reset();
        // The amount 2000 is 200000 units, twice Alice's 100000, so the send is refused for the
        // balance.
        pay(singleSend("u_bob"), "2000", "123456");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("balance"));
        // Neither refused payment changed the balance.
        assertEquals(100000, balance());
    }

    @Test
    public void withoutPayPasswordTheSendOpensThePayPasswordScreen() throws Exception {
        login("bob", "bob123");
        SingleSendActivity activity = singleSend("u_alice");
        activity.wkVBinding.edtAmount.setText("1.00");
        activity.wkVBinding.tvSend.performClick();
        Intent[] next = new Intent[1];
        // The pay-password screen is started after the tap rather than during it, so the started
        // intent is polled for.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PayPwdActivity.class.getName(), next[0].getComponent().getClassName());
        // The extra's default here is true, so this passes only if the intent set modify to false,
        // meaning the screen opens to set a password rather than change one.
        assertFalse(next[0].getBooleanExtra("modify", true));
    }

    private static SendEnvelopeFragment groupForm(GroupSendActivity activity, int tab) {
        // Tab 0 is the equal split and tab 1 the lucky split, as the packet types checked below
        // show. Selecting the tab first makes the pager create that fragment.
        activity.wkVBinding.vpEnvelope.setCurrentItem(tab);
        return (SendEnvelopeFragment) ((TabPagerAdapter) activity.wkVBinding.vpEnvelope.getAdapter()).fragments.get(tab);
    }

    /** Fills the group form of {@code tab} and taps its send button. */
    private static SendEnvelopeFragment groupSend(GroupSendActivity activity, int tab, String count, String amount) {
        SendEnvelopeFragment form = groupForm(activity, tab);
        form.binding.countEdit.setText(count);
        form.binding.amountEdit.setText(amount);
        // The send button is found by its label, the put-in string, rather than by id.
        withText(form.getView(), activity.getString(R.string.chat_envelope_put_in)).performClick();
        return form;
    }

    private static PayDialog payDialog() {
        // Robolectric keeps every dialog shown so far, so only a PayDialog still showing counts;
        // null means none is up.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PayDialog && dialog.isShowing()) {
                return (PayDialog) dialog;
            }
        }
        return null;
    }

    private static void groupPay(GroupSendActivity activity, int tab, String count, String amount, String password)
            throws Exception {
        groupSend(activity, tab, count, amount);
        await(() -> payDialog() != null);
        // The group flow asks for the password through PayDialog's field rather than the single
        // send's popup.
        payDialog().passwordEdit.setText(password);
    }

    @Test
    public void groupSendEqualAndLucky() throws Exception {
        login("alice", "alice123");
        setPayPassword("alice123", "123456");
        Intent intent = new Intent().putExtra("channel", new WKChannel("g_team", (byte) 2));
        GroupSendActivity activity = Robolectric.buildActivity(GroupSendActivity.class, intent).setup().get();
        // Equal split: 0.50 is each share, so two shares cost 1.00, which is 100 units.
        groupPay(activity, 0, "2", "0.50", "123456");
        await(activity::isFinishing);
        // The first activity has finished, so a fresh one is built from the same intent for the
        // lucky send.
        activity = Robolectric.buildActivity(GroupSendActivity.class, intent).setup().get();
        // Lucky split: 1.00 is the total for both shares, again 100 units.
        groupPay(activity, 1, "2", "1.00", "123456");
        await(activity::isFinishing);

        assertEquals(100000 - 100 - 100, balance());
        JsonObject sent = get("redpacket/sent?page=1&limit=20");
        assertEquals(2, sent.get("total_count").getAsInt());
        // The sent list is expected newest first, so the lucky envelope precedes the equal one.
        assertEquals("LUCKY_SPLIT", sent.getAsJsonArray("list").get(0).getAsJsonObject().get("packet_type").getAsString());
        assertEquals("EQUAL_SPLIT", sent.getAsJsonArray("list").get(1).getAsJsonObject().get("packet_type").getAsString());
    }

    /** The tip the group form shows after a send was refused locally (before any pay password). */
    private static String groupTip(GroupSendActivity activity, int tab, String count, String amount) throws Exception {
        SendEnvelopeFragment form = groupSend(activity, tab, count, amount);
        await(() -> form.binding.errorText.getVisibility() == View.VISIBLE);
        assertEquals(null, payDialog());
        return form.binding.errorText.getText().toString();
    }

    @Test
    public void groupSendChecksBalanceCountAndShareBeforeAskingThePassword() throws Exception {
        login("alice", "alice123");
        setPayPassword("alice123", "123456");
        Intent intent = new Intent().putExtra("channel", new WKChannel("g_team", (byte) 2));
        GroupSendActivity activity = Robolectric.buildActivity(GroupSendActivity.class, intent).setup().get();
        // Equal split of 2 × 600 is 1200.00, or 120000 units, which is above Alice's 100000.
        assertEquals(activity.getString(R.string.red_envelope_wallet_amount_not_enough), groupTip(activity, 0, "2", "600"));
        // An empty count is refused with the same tip on both tabs.
        assertEquals(activity.getString(R.string.red_envelope_input_num), groupTip(activity, 1, "", "1.00"));
        assertEquals(activity.getString(R.string.red_envelope_input_num), groupTip(activity, 0, "", "1.00"));
        // A lucky total of 0.01 over two shares leaves each share under one cent.
        assertEquals(activity.getString(R.string.red_envelope_each_smallest), groupTip(activity, 1, "2", "0.01"));
        assertEquals(100000, balance());
    }

    @Test
    public void payPasswordIsSetThenChangedAndAMismatchIsRefused() throws Exception {
        login("alice", "alice123");
        PayPwdActivity activity = Robolectric.buildActivity(PayPwdActivity.class).setup().get();
        activity.wkVBinding.pwdEt.setText("alice123");
        activity.wkVBinding.payPwdEt.setText("123456");
        activity.wkVBinding.payConfirmPwdEt.setText("654321");
        activity.wkVBinding.confirmBtn.performClick();
        // The mismatch is caught before any request, so the toast is there at once without
        // waiting.
        assertEquals(activity.getString(R.string.pay_pwd_diff), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.wkVBinding.payConfirmPwdEt.setText("123456");
        activity.wkVBinding.confirmBtn.performClick();
        await(activity::isFinishing);
        // The wallet state read back from the server confirms the new password was stored.
        assertTrue(get("wallet/open?uid=u_alice").get("password_new_set").getAsBoolean());

        // The modify extra switches the screen to changing the password, which its title shows.
        PayPwdActivity change = Robolectric.buildActivity(PayPwdActivity.class,
                new Intent().putExtra("modify", true)).setup().get();
        assertEquals(change.getString(R.string.modify_pay_pwd), change.wkVBinding.topTv.getText().toString());
        change.wkVBinding.pwdEt.setText("wrong");
        change.wkVBinding.payPwdEt.setText("222222");
        change.wkVBinding.payConfirmPwdEt.setText("222222");
        ShadowToast.reset();
        change.wkVBinding.confirmBtn.performClick();
        // A wrong login password comes back as a toast, and the screen stays open.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(change.isFinishing());
    }
}
