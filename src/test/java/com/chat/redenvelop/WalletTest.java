/*
 * Checks that app startup wires the envelope module in: the message content type, the
 * personal-center wallet entry and the send action. It also checks that the wallet screen lists
 * the balance and bills for both receiver and sender. Module entries are reached through
 * AnalyticsLogger.instance by string keys. The bill checks reuse the send and claim helpers to
 * create one bill on each side.
 */
package com.chat.redenvelop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.chat.velmetix.R;
import com.chat.velmetix.SingleSendActivity;
import com.chat.velmetix.model.BillListItem;
import com.chat.velmetix.model.BillMultiItem;
import com.chat.velmetix.model.VelmeTixContent;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import app.chat.action2.IconTextItem;
import safe.imcaqfe2.xrb64ls6pt.MainActivity;

/** The module joined to the app at its start, and the wallet's bills. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends WalletTestSupport {

    @Test
    public void theAppStartRegistersTheEnvelopeModule() throws Exception {
        // Content type 19 already resolves to VelmeTixContent before any activity is built, so
        // registration happens when the application starts.
        assertTrue(WKIM.getInstance().getMsgManager().getMsgContentModel(19, "{}") instanceof VelmeTixContent);

        // The main activity is built without setup and serves only as the context passed to the
        // module entries.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).get();
        // The personal_center key returns that screen's entries, and the wallet entry is expected
        // first.
        ArrayList<?> entries = AnalyticsLogger.instance.invokeAll(home, "personal_center");
        IconTextItem wallet = (IconTextItem) entries.get(0);
        assertEquals(home.getString(R.string.wallet_title), wallet.text);
        wallet.click.onClick();
        // The wallet is started through the application, so its intent is read from the
        // application's shadow rather than the activity's.
        assertEquals(WalletActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The send_red_en key takes the activity and a channel, and starts the single send screen
        // with that channel as its extra.
        AnalyticsLogger.instance.invokeFirst(new Object[]{home, new WKChannel("u_bob", (byte) 1)}, "send_red_en");
        Intent send = shadowOf(home).getNextStartedActivity();
        assertEquals(SingleSendActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("u_bob", ((WKChannel) send.getParcelableExtra("channel")).channelID);
    }

    @Test
    public void walletShowsTheBalanceAndBillsOfBothSides() throws Exception {
        login("alice", "alice123");
        setPayPassword("alice123", "123456");
        String id = send("u_bob", 1, "SINGLE", 1234, 1, "For Bob");
        login("bob", "bob123");
        claim(id);

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        await(() -> wallet.adapter.b.size() == 2);
        // Bob's 50000 plus the 1234 he claimed is 51234 units, shown as 512.34.
        assertEquals("512.34", wallet.wkVBinding.walletAmountTv.getText().toString());
        // Of the two bills, the one at index 1 is the claim, recorded with its amount in units.
        BillMultiItem.Record record = ((BillListItem) wallet.adapter.b.get(1)).getRecord();
        assertEquals("receive_packet", record.change_type);
        assertEquals(1234L, (long) record.amount);

        wallet.openBill(record);
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class, intent).setup().get();
        // The bill detail names the sender by display name.
        assertEquals(detail.getString(R.string.red_envelop_from, "Alice"),
                ((TextView) detail.findViewById(R.id.tvDes)).getText().toString());

        login("alice", "alice123");
        WalletActivity mine = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // the bills asked again twice before an answer (the wallet resumed quickly): they are listed once
        mine.refreshBills();
        mine.refreshBills();
        await(() -> mine.adapter.b.size() == 2);
        // Once both results are in, sleeping and draining the main looper lets any late duplicate
        // response land before the count is checked again.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, mine.adapter.b.size());
        // Alice's side records the same envelope as a send_packet bill.
        assertEquals("send_packet", ((BillListItem) mine.adapter.b.get(1)).getRecord().change_type);
    }
}
