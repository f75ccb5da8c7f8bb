/*
 * Exercises the chat screen's long-press menu (copy, forward, multi-select, delete, recall, pin),
 * its selection bar and its message search, with alice and bob as users. chat() logs a user in,
 * empties the local IM store and re-inits the IM client as that user, so an opened chat shows only
 * what syncs back from the server; that is how a second chat() as bob sees alice's messages and
 * recalls. Helpers find views by their text, climb to a clickable ancestor to tap them, and read
 * the menu from the popup of the adapter's item provider. Robolectric does not launch started
 * activities, so started(Class) builds the next one from its intent.
 */
package com.chat.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.entity.UserInfoEntity;
import com.chat.base.views.ChatItemView;
import com.chat.redenvelop.WalletTestSupport;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChatMultiForwardDetailActivity;
import com.chat.uikit.chat.ChooseChatActivity;
import com.chat.uikit.search.SearchMsgResultActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.chat.action.BaseMsgItemProvider;
import app.chat.action.ChatItemModel;
import app.chat.action2.MessageMenuAction;
import app.chat.action2.MessageMenuTarget;
import app.chat2.ChooseChatItem;

/** The chat screen's message menu, selection bar, pinned bar and search, as alice and bob on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatMenuTest extends WalletTestSupport {

    /** The user's chat with the channel, its messages synced. */
    private ChatActivity chat(String username, String password, String channelId) throws Exception {
        // login() saves the user in AppConfig, and its uid and im_token are reused for the IM
        // client below.
        UserInfoEntity user = login(username, password);
        // Emptying the store before init means the chat lists only what the server syncs for this
        // user, not what the previous user saw.
        WKIM.getInstance().getMsgManager().clearAll();
        WKIM.getInstance().init(RuntimeEnvironment.getApplication(), user.uid, user.im_token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", channelId).putExtra("channelType", (byte) 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Returns only after loadState reaches 1, so tests can read the synced list right away.
        await(() -> chat.loadState == 1);
        return chat;
    }

    private static void say(ChatActivity chat, String text) throws InterruptedException {
        ((TextView) chat.findViewById(R.id.editText)).setText(text);
        tap(find(chat.getWindow().getDecorView(), chat.getString(R.string.chat_send)));
        // The message must be in the list with status 1 before the next step, so menus act on a
        // message the server already has.
        await(() -> msg(chat, text) != null && msg(chat, text).status == 1);
    }

    /** The message of the chat's list shown with this text (the last one), or null. */
    private static WKMsg msg(ChatActivity chat, String text) {
        WKMsg found = null;
        // Every item in the adapter's list is cast to ChatItemModel. When several messages share
        // the text, the loop keeps the last one.
        for (Object item : chat.chatAdapter.b) {
            WKMsg msg = ((ChatItemModel) item).msg;
            if (msg.baseContentMsgModel != null && text.equals(msg.baseContentMsgModel.getDisplayContent())) {
                found = msg;
            }
        }
        return found;
    }

    /** A tap on the view: the clickable view around it gets it. */
    private static void tap(View view) {
        // The text view itself is often not clickable; the precondition is that some ancestor is.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Long-presses the message's text and returns the menu's entries. */
    private static View menu(ChatActivity chat, String text) throws InterruptedException {
        // The long press waits until the text is on screen, since a message may still be syncing.
        await(() -> find(chat.getWindow().getDecorView(), text) != null);
        find(chat.getWindow().getDecorView(), text).performLongClick();
        // The menu lives in the popup held by the adapter's item provider for type 1, not in the
        // activity's view tree.
        return ((BaseMsgItemProvider) chat.chatAdapter.getItemProvider(1)).popup.getContentView();
    }

    private static void menu(ChatActivity chat, String text, int entry) throws InterruptedException {
        tap(find(menu(chat, text), chat.getString(entry)));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T started(Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Checks the chat on the choose-chat screen. */
    private static void check(ChooseChatActivity choose, String channelId) {
        // The chooser's list is the content's second child, and rows are clicked at the same index
        // as their chat in chatList, so rows and entries must line up.
        RecyclerView list = (RecyclerView) choose.content.getChildAt(1);
        for (int i = 0; i < choose.chatList.size(); i++) {
            if (((ChooseChatItem) choose.chatList.get(i)).channel.channelID.equals(channelId)) {
                list.getChildAt(i).performClick();
            }
        }
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() throws Exception {
        ChatActivity chat = chat("alice", "alice123", "u_bob");
        say(chat, "hello");
        menu(chat, "hello", R.string.copy);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(chat.getString(R.string.copyed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forwardSendsTheMessageToTheCheckedChatsAtMostNine() throws Exception {
        // Ten followed channels are stored locally so the chooser lists more chats than its limit
        // allows.
        ChatActivity chat = chat("alice", "alice123", "u_bob");
        List<WKChannel> friends = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            WKChannel friend = new WKChannel("u_friend" + i, (byte) 1);
            friend.follow = 1;
            friends.add(friend);
        }
        WKIM.getInstance().getChannelManager().saveOrUpdateChannels(friends, false);
        say(chat, "hello");
        menu(chat, "hello", R.string.forward);
        ChooseChatActivity choose = started(ChooseChatActivity.class);
        // Ten checks: the tenth goes past the limit of nine and raises the warning dialog, leaving
        // nine checked.
        for (int i = 0; i < 10; i++) {
            check(choose, "u_friend" + i);
        }
        assertEquals(choose.getString(R.string.max_select_count_chat, 9), ((TextView) dialog().findViewById(
                android.R.id.message)).getText().toString());
        assertEquals(choose.getString(R.string.sure) + "(9)", choose.confirmView.getText().toString());
        // Checking the same nine again unchecks them, so after u_bob is checked the forward goes
        // to bob alone; that is why the chat then holds 2 messages, the original and the forwarded
        // copy.
        for (int i = 0; i < 9; i++) {
            check(choose, "u_friend" + i);
        }
        check(choose, "u_bob");
        tap(choose.confirmView);
        assertTrue(choose.isFinishing());
        await(() -> chat.chatAdapter.b.size() == 2 && msg(chat, "hello").status == 1);
        assertEquals(chat.getString(R.string.is_forward), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSelectionIsForwardedMergedAndBobOpensItsMessages() throws Exception {
        ChatActivity chat = chat("alice", "alice123", "u_bob");
        say(chat, "hello");
        say(chat, "bye");
        menu(chat, "hello", R.string.msg_menu_multi_select);
        // Multi-select swaps the input and the top float for the selection bar.
        assertEquals(View.VISIBLE, chat.chooseBottomView.getVisibility());
        assertEquals(View.GONE, chat.inputLayout.getVisibility());
        assertEquals(View.GONE, chat.topFloatView.getVisibility());
        // a finger on another row checks it too (the row's check box shows it)
        View row = find(chat.recyclerView, "bye");
        // The check box belongs to the ChatItemView row, so the climb stops at that row.
        while (!(row instanceof ChatItemView)) {
            row = (View) row.getParent();
        }
        CheckBox box = row.findViewById(R.id.checkBox);
        await(box::isShown);
        // A plain down and up at (10, 10) on the row, not a click on the box, must toggle the box
        // while selecting.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        }
        await(box::isChecked);
        tap(find(chat.chooseBottomView, chat.getString(R.string.forward)));
        // The positive button of the dialog shown after the bar's forward leads to one merged
        // message, which shows as "[Chat history]".
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ChooseChatActivity choose = started(ChooseChatActivity.class);
        check(choose, "u_bob");
        tap(choose.confirmView);
        // After the merged forward goes out, the selection bar closes and the input returns.
        await(() -> msg(chat, "[Chat history]") != null && msg(chat, "[Chat history]").status == 1);
        assertEquals(View.GONE, chat.chooseBottomView.getVisibility());
        assertEquals(View.VISIBLE, chat.inputLayout.getVisibility());

        // Re-initing as bob syncs the merged message into his chat; opening it must show both
        // original texts.
        ChatActivity bobChat = chat("bob", "bob123", "u_alice");
        tap(find(bobChat.getWindow().getDecorView(), "[Chat history]"));
        ChatMultiForwardDetailActivity detail = started(ChatMultiForwardDetailActivity.class);
        assertNotNull(find(detail.content, "hello"));
        assertNotNull(find(detail.content, "bye"));
    }

    @Test
    public void deleteRemovesTheMessageOrTheSelectionAndCancelKeepsIt() throws Exception {
        ChatActivity chat = chat("alice", "alice123", "u_bob");
        say(chat, "hello");
        say(chat, "bye");
        menu(chat, "bye", R.string.base_delete);
        // Cancelling the confirm dialog must leave the message in place.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNotNull(msg(chat, "bye"));
        menu(chat, "bye", R.string.base_delete);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> msg(chat, "bye") == null);
        // The menu entry selects the message it was opened on, so the bar's delete removes the one
        // remaining message.
        menu(chat, "hello", R.string.msg_menu_multi_select);
        tap(find(chat.chooseBottomView, chat.getString(R.string.base_delete)));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> chat.chatAdapter.b.isEmpty());
        assertEquals(View.VISIBLE, chat.inputLayout.getVisibility());

        // Reopening clears the local store and syncs again, so an empty list shows the deletes
        // reached the server.
        ChatActivity again = chat("alice", "alice123", "u_bob");
        assertTrue(again.chatAdapter.b.isEmpty());
    }

    @Test
    public void theSenderRecallsOwnMessagesOnlyAndBothSidesShowIt() throws Exception {
        // Bob sends first, so alice's chat holds a message she did not send.
        ChatActivity bobChat = chat("bob", "bob123", "u_alice");
        say(bobChat, "from bob");
        ChatActivity chat = chat("alice", "alice123", "u_bob");
        say(chat, "hello");
        // The menu omits the recall entry for bob's message.
        assertNull(find(menu(chat, "from bob"), chat.getString(R.string.msg_menu_withdraw)));
        // Runs the action directly on bob's message, which the menu does not offer. The toast text
        // and the unchanged revoke value of 0 are the expected refusal.
        new MessageMenuAction(new MessageMenuTarget(chat.chatAdapter, msg(chat, "from bob")), 7).onClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("only the sender recalls a message", ShadowToast.getTextOfLatestToast());
        assertEquals(0, msg(chat, "from bob").remoteExtra.revoke);

        menu(chat, "hello", R.string.msg_menu_withdraw);
        await(() -> find(chat.getWindow().getDecorView(), chat.getString(R.string.my_revoke_msg)) != null);
        // Alice's channel is stored with the name Alice and an empty remark, and bob's recall
        // notice must be formatted with that name.
        WKChannel alice = new WKChannel("u_alice", (byte) 1);
        alice.channelName = "Alice";
        alice.channelRemark = "";
        WKIM.getInstance().getChannelManager().saveOrUpdateChannel(alice);
        ChatActivity bobAgain = chat("bob", "bob123", "u_alice");
        // On bob's side the recalled message keeps its place with revoke set to 1 and shows the
        // notice instead of the text.
        assertEquals(1, msg(bobAgain, "hello").remoteExtra.revoke);
        assertNotNull(find(bobAgain.getWindow().getDecorView(),
                String.format(bobAgain.getString(R.string.user_revoke_msg), "Alice")));
    }

    @Test
    public void aPinnedMessageShowsInBothSidesPinnedBarUntilUnpinned() throws Exception {
        ChatActivity chat = chat("alice", "alice123", "u_bob");
        say(chat, "hello");
        menu(chat, "hello", R.string.chat_pin);
        await(() -> chat.binding.pinnedLayout.getVisibility() == View.VISIBLE);
        assertNotNull(find(chat.binding.pinnedLayout, chat.getString(R.string.chat_pinned_message, "hello")));
        menu(chat, "hello", R.string.msg_menu_multi_select);
        // Selection mode hides the pinned bar, and leaving it with back shows the bar again.
        assertEquals(View.GONE, chat.binding.pinnedLayout.getVisibility());
        chat.onBackPressed();
        assertEquals(View.VISIBLE, chat.binding.pinnedLayout.getVisibility());

        // Bob sees alice's pin after his sync. Unpinning from his side hides the bar, and the menu
        // then offers pin again.
        ChatActivity bobChat = chat("bob", "bob123", "u_alice");
        await(() -> bobChat.binding.pinnedLayout.getVisibility() == View.VISIBLE);
        menu(bobChat, "hello", R.string.chat_unpin);
        await(() -> bobChat.binding.pinnedLayout.getVisibility() == View.GONE);
        assertNotNull(find(menu(bobChat, "hello"), bobChat.getString(R.string.chat_pin)));
    }

    @Test
    public void searchFindsTheChatsMessagesAndOpensTheChat() throws Exception {
        ChatActivity chat = chat("alice", "alice123", "u_bob");
        say(chat, "hello");
        say(chat, "world");
        tap(find(chat.getWindow().getDecorView(), chat.getString(R.string.chat_search)));
        SearchMsgResultActivity search = started(SearchMsgResultActivity.class);
        TextView field = (TextView) search.content.getChildAt(0);
        field.setText("xyz");
        // A missing result can't be awaited, so the looper is idled once before asserting that
        // "xyz" matches nothing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(find(search.content, "[hel]lo"));
        // The query HEL matches "hello" and the result row reads "[hel]lo", so matching ignores
        // case.
        field.setText("HEL");
        await(() -> find(search.content, "[hel]lo") != null);
        tap(find(search.content, "[hel]lo"));
        // Tapping a result opens the chat it came from, here the chat with u_bob.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("u_bob", opened.getStringExtra("channelId"));
    }
}
