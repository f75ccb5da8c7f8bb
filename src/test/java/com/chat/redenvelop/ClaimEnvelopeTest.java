/*
 * Drives the receiving side of red envelopes through Robolectric activities. Alice sends through
 * the support helpers, then Bob logs in, opens the conversation, and taps the envelope bubble and
 * its open button. The tests then check the detail screen, the balances and the records lists.
 * Each test logs in as sender first and receiver after, so the receiver's screens load what the
 * sender created. Messages, popups and pages arrive asynchronously, so each check that depends on
 * them polls with await before reading views.
 */
package com.chat.redenvelop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.uikit.chat.ChatActivity;
import com.chat.velmetix.R;
import com.chat.velmetix.RedEnvelopeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The envelope in the conversation and its claim, its detail, and the records of both sides. */
@RunWith(RobolectricTestRunner.class)
public class ClaimEnvelopeTest extends WalletTestSupport {

    private static ChatActivity chat(String channelId, int channelType) {
        // The chat screen takes its channel from the extras "channelId" and "channelType", the
        // type as a byte. These tests use 1 for a one-to-one chat and 2 for a group.
        Intent intent = new Intent().putExtra("channelId", channelId).putExtra("channelType", (byte) channelType);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** The envelope bubble of the conversation's first message, once the messages are loaded. */
    private static View envelopeRow(ChatActivity chat) throws Exception {
        // Messages load after setup returns, so this polls until the first row exists and holds
        // the envelope layout. Returning child 0 relies on the envelope being the conversation's
        // first visible message.
        await(() -> {
            RecyclerView list = chat.recyclerView;
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.envelopeLayout) != null;
        });
        return chat.recyclerView.getChildAt(0);
    }

    private static Intent started(ChatActivity chat) throws Exception {
        // A one-slot array lets the polling lambda keep the intent. getNextStartedActivity removes
        // the intent it returns, so the value found by the successful poll must be kept rather
        // than asked for again.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(chat).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void bobOpensAliceEnvelopeInTheChatAndGetsTheMoney() throws Exception {
        login("alice", "alice123");
        setPayPassword("alice123", "123456");
        // Alice sends one SINGLE envelope of 888 units to Bob; amounts passed to send are in the
        // smallest currency unit.
        send("u_bob", 1, "SINGLE", 888, 1, "For Bob");

        login("bob", "bob123");
        ChatActivity chat = chat("u_alice", 1);
        View row = envelopeRow(chat);
        assertEquals("For Bob", ((TextView) row.findViewById(R.id.tvGreeting)).getText().toString());
        row.findViewById(R.id.envelopeLayout).performClick();
        // Tapping the bubble shows a popup with the open button; it appears asynchronously, hence
        // the wait.
        await(() -> shown(R.id.open_iv) != null);
        shown(R.id.open_iv).performClick();

        Intent detail = started(chat);
        assertEquals(RedEnvelopeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The check expects Bob to start at 50000 units, so a claim of 888 leaves 50888, and the
        // detail screen receives the same 888 as its amount extra.
        assertEquals(50000 + 888, balance());
        assertEquals(888, detail.getLongExtra("amount", 0));
        // the bubble now tells that it was claimed
        await(() -> chat.recyclerView.getChildCount() > 0 && ((TextView) chat.recyclerView.getChildAt(0)
                .findViewById(R.id.tvStatus)).getText().length() > 0);
        // The status text starts empty and is filled once the claim shows in the chat, so the wait
        // above looks for any text before this compares the exact string.
        assertEquals(chat.getString(R.string.red_envelope_claimed_single_short),
                ((TextView) chat.recyclerView.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void detailListsTheClaimsOfAGroupEnvelope() throws Exception {
        login("alice", "alice123");
        setPayPassword("alice123", "123456");
        // A LUCKY_SPLIT of 1000 units in two shares goes to the group g_team; only Bob claims, so
        // the detail list should hold exactly one row.
        send("g_team", 2, "LUCKY_SPLIT", 1000, 2, "Team luck");
        login("bob", "bob123");
        ChatActivity chat = chat("g_team", 2);
        envelopeRow(chat).findViewById(R.id.envelopeLayout).performClick();
        await(() -> shown(R.id.open_iv) != null);
        shown(R.id.open_iv).performClick();

        // The intent the chat started is handed to a real build of the detail activity, so the
        // detail reads the same extras the tap produced.
        RedEnvelopeDetailActivity detail = Robolectric.buildActivity(RedEnvelopeDetailActivity.class, started(chat))
                .setup().get();
        await(() -> detail.wkVBinding.rv.getChildCount() == 1);
        View claim = detail.wkVBinding.rv.getChildAt(0);
        assertEquals("Bob", ((TextView) claim.findViewById(R.id.nameTv)).getText().toString());
        assertEquals("Team luck", detail.wkVBinding.tvGreeting.getText().toString());
        assertEquals(detail.getString(R.string.red_envelope_refund_tip), detail.wkVBinding.tvRefund.getText().toString());
        detail.wkVBinding.recordTv.performClick();
        assertEquals(EnvelopeRecordsActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordsCountBothSidesAndLoadPagesOfTwenty() throws Exception {
        login("alice", "alice123");
        setPayPassword("alice123", "123456");
        // Twenty-two envelopes of 10 to 31 units fill two pages: 20 rows on the first page and 2
        // on the second.
        String[] ids = new String[22];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = send("u_bob", 1, "SINGLE", 10 + i, 1, "n" + i);
        }
        login("bob", "bob123");
        for (String id : ids) {
            claim(id);
        }
        EnvelopeRecordsActivity records = Robolectric.buildActivity(EnvelopeRecordsActivity.class).setup().get();
        com.chat.redenvelop.fragment.EnvelopeRecordsFragment received =
                (com.chat.redenvelop.fragment.EnvelopeRecordsFragment)
                        ((ui.tabs.TabPagerAdapter) records.wkVBinding.vpEnvelope.getAdapter()).fragments.get(0);
        // The first page holds 20 rows, while the count text reports all 22 claimed envelopes.
        await(() -> received.adapter.b.size() == 20);
        assertEquals(records.getString(R.string.red_envelop_received_num, 22),
                received.binding.receivedCountText.getText().toString());
        // the list's end asks for the next page
        received.page = 2;
        // Setting page to 2 before load makes it request the second page, whose two rows are
        // appended to the first 20, giving 22.
        received.load();
        await(() -> received.adapter.b.size() == 22);

        login("alice", "alice123");
        EnvelopeRecordsActivity mine = Robolectric.buildActivity(EnvelopeRecordsActivity.class).setup().get();
        // Switching to tab 1 makes the pager create the sent fragment. Its adapter can be null
        // until then, hence the null check inside the wait.
        mine.wkVBinding.vpEnvelope.setCurrentItem(1);
        com.chat.redenvelop.fragment.EnvelopeRecordsFragment sent =
                (com.chat.redenvelop.fragment.EnvelopeRecordsFragment)
                        ((ui.tabs.TabPagerAdapter) mine.wkVBinding.vpEnvelope.getAdapter()).fragments.get(1);
        await(() -> sent.adapter != null && sent.adapter.b.size() == 20);
        // The sent tab fills the same count view with the sent-count string instead of the
        // received one.
        assertEquals(mine.getString(R.string.red_envelop_send_num, 22), sent.binding.receivedCountText.getText().toString());
    }
}
