/*
 * Robolectric tests that drive ChatActivity against the seeded server started before each test.
 * Another account's messages are posted over HTTP through sendAs, built with text and mentioning.
 * Then `as` logs a user in and re-initialises the process-wide WKIM singleton for them, and chat
 * opens the screen. The helpers row, inDialog, span and pad wait for views, dialogs, spans and the
 * password pad and return them, and the tests check what they show and which intents they start.
 * Because WKIM is shared, each test must call `as` in the order it wants the SDK's local data to
 * belong to.
 */
package com.chat.uikit;

import static com.chat.redenvelop.WalletTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.config.ConfigStore;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.msg.model.WKGameContent;
import com.chat.base.views.pwdview.NumPwdView;
import com.chat.login.ui.PCLoginViewActivity;
import com.chat.redenvelop.WalletTestSupport;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.search.SearchUserActivity;
import com.chat.uikit.user.UserDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKReminder;
import com.lorvevan.wukongim.entity.WKSendOptions;
import com.lorvevan.wukongim.msgmodel.WKTextContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.UUID;

import app.chat.action2.MessageMenuAction;
import app.chat2.ChatItemAnimator;
import app.chat.action2.MessageMenuTarget;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The chat's texts on the seeded stand-in: text rows (links, the reply they carry), phone numbers and mail
 * addresses, the chat password, unknown types and games, group members' names and mentions.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTextTest extends WalletTestSupport {
    /**
     * A single client serves every sendAs call of the test instance; each response is closed by
     * the try-with-resources in sendAs.
     */
    private final OkHttpClient http = new OkHttpClient();

    @Before
    @Override
    public void startServer() throws Exception {
        // Replaces the inherited @Before hook, so each test gets the seeded accounts and channels
        // it logs into and opens, such as u_bob, g_club and g_team.
        startSeededServer();
    }

    /** Logs the user in and starts the IM SDK for them (what the home screen does). */
    private UserInfoEntity as(String username, String password) throws IOException {
        UserInfoEntity user = login(username, password);
        // The IM SDK is a singleton: initialising it with this uid and IM token switches every
        // later WKIM.getInstance() lookup to this user's local data, so calling `as` again moves
        // the whole process to another user.
        WKIM.getInstance().init(RuntimeEnvironment.getApplication(), user.uid, user.im_token);
        return user;
    }

    /** The user sends the payload to the channel through the stand-in IM server (another phone's message). */
    private void sendAs(UserInfoEntity user, String channelId, int channelType, JsonObject payload) throws IOException {
        JsonObject body = new JsonObject();
        // A fresh UUID per call with its four hyphens dropped, so a 36-character UUID becomes a
        // 32-character number and two sends of the same payload still carry distinct client
        // numbers.
        body.addProperty("client_msg_no", UUID.randomUUID().toString().replace("-", ""));
        body.addProperty("channel_id", channelId);
        body.addProperty("channel_type", channelType);
        body.add("payload", payload);
        // The API token, not the IM token, goes in the "token" header, so the server files the
        // message under this user; any status other than 200 fails the test at once.
        Request request = new Request.Builder().url(server.apiUrl() + "message/send").header("token", user.token)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = http.newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }

    /**
     * A text payload in the shape the server forwards as message content; mentioning adds to such
     * an object.
     */
    private static JsonObject text(String content) {
        JsonObject payload = new JsonObject();
        payload.addProperty("type", 1);
        payload.addProperty("content", content);
        return payload;
    }

    /**
     * Adds a mention with a single uid to the given payload and returns that same object, so it
     * wraps a text(...) result in place; the reminder and mentionInfo the tests read later come
     * from this field.
     */
    private static JsonObject mentioning(JsonObject payload, String uid) {
        JsonObject mention = new JsonObject();
        JsonArray uids = new JsonArray();
        uids.add(uid);
        mention.add("uids", uids);
        payload.add("mention", mention);
        return payload;
    }

    private static ChatActivity chat(String channelId, int channelType) {
        // channelId is put as a String and channelType as a byte extra; setup() runs the lifecycle
        // through resume, so the chat is on screen when returned.
        Intent intent = new Intent().putExtra("channelId", channelId).putExtra("channelType", (byte) channelType);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** The text view with this text once it shows in the chat. */
    private static TextView row(ChatActivity chat, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        // The one-element array lets the lambda hand its match out; await repeats the search over
        // the recycler until a view with this text appears.
        await(() -> (found[0] = (TextView) find(chat.recyclerView, text)) != null);
        return found[0];
    }

    /** The text view with this text in the dialog on top, once it shows. */
    private static TextView inDialog(String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        // Always the latest dialog: one that exists but is not yet showing, or shows without the
        // text, keeps the wait going.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (found[0] = (TextView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** The clickable span over exactly this part of the text view's text. */
    private static ClickableSpan span(TextView view, String part) {
        // The cast needs the view's text to carry spans; a plain String text would throw
        // ClassCastException here instead of reporting a missing link.
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Only a span covering exactly the part matches; a span over a longer or shorter
            // stretch of the text is passed over.
            if (part.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                return span;
            }
        }
        // The whole text goes into the failure, so a wrong or shifted link shows what was actually
        // linked.
        throw new AssertionError("no link over " + part + " in " + text);
    }

    private static void sendInput(ChatActivity chat, String text) {
        ((TextView) chat.findViewById(R.id.editText)).setText(text);
        // The send control is found by its label text, not by id, then tapped like a user would.
        find(chat.getWindow().getDecorView(), chat.getString(R.string.chat_send)).performClick();
    }

    @Test
    public void aTextShowsTheMessageItRepliesToAndItsLinkOpensInTheWebView() throws Exception {
        // Bob posts first, then the SDK is switched to Alice, so the chat she opens has his text
        // in its local store.
        sendAs(as("bob", "bob123"), "u_alice", 1, text("See www.example.com"));
        as("alice", "alice123");
        ChatActivity chat = chat("u_bob", 1);
        TextView bobs = row(chat, "See www.example.com");
        // With only Bob's text in the channel so far, the first stored message is the one replied
        // to.
        WKMsg replied = WKIM.getInstance().getMsgManager().getWithChannel("u_bob", (byte) 1).get(0);
        // The test relies on the menu action with code 5 arming a reply to this message, as the
        // quote row over the next sent text then shows.
        new MessageMenuAction(new MessageMenuTarget(chat.chatAdapter, replied), 5).onClick();
        sendInput(chat, "Thanks");

        // The quote is the first child of the layout holding the text view, above the reply's own
        // text.
        TextView reply = (TextView) ((ViewGroup) row(chat, "Thanks").getParent()).getChildAt(0);
        assertTrue(reply.isShown());
        // Only the ending is checked here, the sender's name before ": " is left open; the second
        // reply checks the full form for the user's own message.
        assertTrue(reply.getText().toString().endsWith(": See www.example.com"));
        // a reply to one's own message names oneself
        WKMsg thanks = WKIM.getInstance().getMsgManager().getWithChannel("u_bob", (byte) 1).stream()
                .filter(m -> "Thanks".equals(m.baseContentMsgModel.content)).findFirst().get();
        new MessageMenuAction(new MessageMenuTarget(chat.chatAdapter, thanks), 5).onClick();
        sendInput(chat, "Again");
        TextView again = (TextView) ((ViewGroup) row(chat, "Again").getParent()).getChildAt(0);
        assertEquals("Alice: Thanks", again.getText().toString());
        span(bobs, "www.example.com").onClick(bobs);
        Intent web = started();
        assertEquals(WKWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The bare host in the text gets an http scheme in front when the link is opened in the
        // web view.
        assertEquals("http://www.example.com", web.getStringExtra("url"));
    }

    @Test
    public void aReceivedTextFadesInThroughTheChatsItemAnimatorAndEndsFullyShown() throws Exception {
        UserInfoEntity bob = as("bob", "bob123");
        sendAs(bob, "u_alice", 1, text("Hi Alice"));
        as("alice", "alice123");
        ChatActivity chat = chat("u_bob", 1);
        row(chat, "Hi Alice");
        // Taken after the first row shows, so the animator read is the one set on the recycler by
        // the time the chat is up.
        ChatItemAnimator animator = (ChatItemAnimator) chat.recyclerView.getItemAnimator();
        // frames only as the clock goes on (50 ms each wait), so the fading row is seen half shown
        ShadowChoreographer.setPaused(true);
        // The chat is paused before this second message arrives, so its fade cannot run to the end
        // within one idle and a mid-fade alpha can be seen.
        sendAs(bob, "u_alice", 1, text("Still there?"));
        chat.syncMessages(); // as when the chat shows again
        View received = row(chat, "Still there?");
        // Item animators fade the item root, the recycler's direct child, not the inner text view,
        // so the loop climbs parents until it reaches that child.
        while (received.getParent() != chat.recyclerView) {
            received = (View) received.getParent();
        }
        View fading = received;
        // First a value strictly between 0 and 1 proves a fade is in progress; only after that
        // does the test wait for the animator to stop.
        await(() -> fading.getAlpha() > 0f && fading.getAlpha() < 1f);
        await(() -> !animator.isRunning());
        // Every visible child, not only the new row, must end at alpha exactly 1 and no vertical
        // offset, with zero tolerance.
        for (int i = 0; i < chat.recyclerView.getChildCount(); i++) {
            assertEquals(1f, chat.recyclerView.getChildAt(i).getAlpha(), 0f);
            assertEquals(0f, chat.recyclerView.getChildAt(i).getTranslationY(), 0f);
        }
    }

    @Test
    public void aMessageThatComesWhileTheChatIsOpenShowsInItAndIsRead() throws Exception {
        UserInfoEntity alice = as("alice", "alice123");
        as("bob", "bob123");
        // Only the receiving side connects here, so the message has to arrive while the chat is
        // open rather than be loaded when it opens.
        WKIM.getInstance().getConnectionManager().connection(); // as the home screen connects
        ChatActivity chat = chat("u_alice", 1);
        sendAs(alice, "u_bob", 1, text("five"));
        row(chat, "five");
        // -1 marks "not yet seen"; each await pass queries all conversations again and keeps the
        // unread count of the one with u_alice, until it reads 0.
        int[] unread = {-1};
        await(() -> {
            WKIM.getInstance().getConversationManager().getAll(all -> all.stream()
                    .filter(c -> c.channelID.equals("u_alice")).forEach(c -> unread[0] = c.unreadCount));
            return unread[0] == 0;
        });
    }

    @Test
    public void aTextToAPersonIsUnreadUntilTheyOpenTheChat() throws Exception {
        UserInfoEntity alice = as("alice", "alice123");
        ChatActivity chat = chat("u_bob", 1);
        // Alice's own text first shows the unread label, as Bob has not opened the chat yet.
        sendInput(chat, "ping");
        await(() -> find(chat.recyclerView, chat.getString(R.string.chat_msg_unread)) != null);
        as("bob", "bob123");
        // Bob opening his chat with Alice is what should mark her text read.
        row(chat("u_alice", 1), "ping");
        await(() -> {
            try {
                // The server query runs with Alice's API token; the IOException is wrapped because
                // the await lambda cannot throw checked exceptions.
                return call("GET", "channels/u_bob/1", alice.token, null).get("max_message_seq").getAsInt() > 0;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        as("alice", "alice123");
        ChatActivity again = chat("u_bob", 1);
        // Reopened as Alice after the server shows a positive max_message_seq for her channel with
        // Bob, the same row must now carry the read label.
        await(() -> find(again.recyclerView, again.getString(R.string.chat_msg_read)) != null);
    }

    @Test
    public void aPhoneNumberOrAMailAddressOffersItsActions() throws Exception {
        as("alice", "alice123");
        ChatActivity chat = chat("u_bob", 1);
        // the input field has the row's width (the toolbar has a row of its own)
        assertTrue(chat.findViewById(R.id.editText).getWidth() > chat.recyclerView.getWidth() / 2);
        sendInput(chat, "Call 13800000002");
        row(chat, "Call 13800000002").performClick();
        // Tapping the row, not a link, opens the action dialog; the clipboard then holds the bare
        // number without the words before it.
        inDialog("Copy").performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row(chat, "Call 13800000002").performClick();
        inDialog(chat.getString(R.string.chat_text_search_user)).performClick();
        Intent search = started();
        assertEquals(SearchUserActivity.class.getName(), search.getComponent().getClassName());
        // A second tap opens the dialog again; the user search starts with the number under the
        // "phone" extra.
        assertEquals("13800000002", search.getStringExtra("phone"));

        sendInput(chat, "Write to bob@example.com");
        Spanned mailText = (Spanned) row(chat, "Write to bob@example.com").getText();
        // Zero clickable spans: the mail address is not turned into a link, its actions go through
        // tapping the row as for the number.
        assertEquals(0, mailText.getSpans(0, mailText.length(), ClickableSpan.class).length);
        row(chat, "Write to bob@example.com").performClick();
        inDialog(chat.getString(R.string.chat_text_send_mail)).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent sits inside a chooser under EXTRA_INTENT, so it is taken out before its
        // action and data are checked.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // the scheme before the address is hidden in the app (SendEmailItemClick): the address alone
        assertEquals("bob@example.com", mail.getData().toString());
    }

    @Test
    public void theFileHelperChatIsTitledByTheChannelInfoTheImAsksTheAppFor() throws Exception {
        as("bob", "bob123");
        PCLoginViewActivity pc = Robolectric.buildActivity(PCLoginViewActivity.class).setup().get();
        pc.fileHelperBtn.performClick();
        // The intent the file helper button started is the one the chat is built from, so the
        // title comes from the channel info asked for through that launch.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started()).setup().get();
        await(() -> find(chat.getWindow().getDecorView(), "File helper") != null);
    }

    @Test
    public void aWrongChatPasswordIsRefusedAndAfterTheLastTryTheChatIsCleared() throws Exception {
        as("bob", "bob123");
        // Bob's own text in the group gives the channel a local message that the last wrong try
        // must wipe.
        WKIM.getInstance().getMsgManager().sendWithOptions(new WKTextContent("Are you there?"),
                new WKChannel("g_club", (byte) 2), new WKSendOptions());
        TabActivity home = Robolectric.buildActivity(TabActivity.class).setup().get();
        home.selectTab(TabActivity.TAB_CONTACTS);
        // left runs 3, 2, 1, 0, so there are four tries; each opens the group, enters six pad
        // items at positions 0 to 5, and the first three must be refused.
        for (int left = 3; left >= 0; left--) {
            TextView[] club = new TextView[1];
            await(() -> (club[0] = (TextView) find(home.getWindow().getDecorView(), "Book club")) != null);
            club[0].performClick();
            NumPwdView[] pad = new NumPwdView[1];
            await(() -> (pad[0] = pad()) != null);
            for (int position = 0; position < 6; position++) {
                // Which digits positions 0 to 5 stand for depends on the pad's keyboard; the test
                // only needs the entry to be wrong.
                pad[0].keyboardView.performItemClick(null, position, position);
            }
            if (left > 0) {
                AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
                assertTrue(refused.isShowing());
                // The refusal message is formatted with the tries left twice, and the stored count
                // is one less: on the first try left is 3, the message uses 3 and
                // wk_chat_pwd_count holds 2 (3 is only the default when unset).
                assertEquals(home.getString(R.string.forget_chat_pwd, left, left),
                        ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
                assertEquals(left - 1, ConfigStore.getInstance().preferences.getInt("wk_chat_pwd_count", 3));
                // Dismissing the refusal uncovers the contacts list so the next pass can tap the
                // group again.
                refused.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            }
        }
        // After the fourth entry there is no refusal to check; the test waits for the cleared
        // toast instead.
        await(() -> home.getString(R.string.chat_msg_is_cleard).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(WKIM.getInstance().getMsgManager().getWithChannel("g_club", (byte) 2).isEmpty());
        // Drains every intent started during the test; an intent without a component is allowed,
        // but none may open the chat.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue(next.getComponent() == null
                    || !ChatActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    /** The chat password pad on screen, or null. */
    private static NumPwdView pad() {
        // getShownDialogs keeps dialogs that were shown before, so only those still showing are
        // searched.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow().getDecorView() instanceof ViewGroup) {
                NumPwdView found = padIn(dialog.getWindow().getDecorView());
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static NumPwdView padIn(View view) {
        // Depth-first search: the view itself first, then each child in order; the first pad found
        // wins.
        if (view instanceof NumPwdView) {
            return (NumPwdView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumPwdView found = padIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void unknownTypesAndGamesShowThroughTheirProviders() throws Exception {
        JsonObject game = new JsonObject();
        // A game payload with a dice content nested inside it, result 4; the 77 payload below has
        // no content.
        game.addProperty("type", 18);
        JsonObject dice = new JsonObject();
        dice.addProperty("type", WKGameContent.TYPE_DICE);
        dice.addProperty("result", 4);
        game.add("content", dice);
        JsonObject unknown = new JsonObject();
        unknown.addProperty("type", 77);
        UserInfoEntity bob = as("bob", "bob123");
        sendAs(bob, "u_alice", 1, game);
        sendAs(bob, "u_alice", 1, unknown);
        as("alice", "alice123");
        ChatActivity chat = chat("u_bob", 1);

        // The dice message shows through its provider's display string and the 77 message through
        // the unknown-type string.
        row(chat, chat.getString(R.string.game_content_dice_display));
        row(chat, chat.getString(R.string.msg_unknown_type));
        WKMsg first = WKIM.getInstance().getMsgManager().getWithChannel("u_bob", (byte) 1).get(0);
        // The first stored message is the game, sent first, and its nested result survives parsing
        // into WKGameContent.
        assertEquals(4, ((WKGameContent) first.baseContentMsgModel).content.result);
    }

    /** The members of g_team as the group's member sync keeps them. */
    private static void teamMembers() {
        // Each row is uid, name and role, the role parsed from its string; they are saved straight
        // into the SDK's member store, so names show without a member sync.
        String[][] members = {{"u_alice", "Alice", "1"}, {"u_bob", "Bob", "0"}};
        for (String[] row : members) {
            WKChannelMember member = new WKChannelMember();
            member.channelID = "g_team";
            member.channelType = 2;
            member.memberUID = row[0];
            member.memberName = row[1];
            member.role = Integer.parseInt(row[2]);
            WKIM.getInstance().getChannelMembersManager().save(member);
        }
    }

    @Test
    public void inAGroupTheSenderIsNamedAndAMemberIsMentionedFromTheList() throws Exception {
        teamMembers();
        sendAs(as("bob", "bob123"), "g_team", 2, text("Hello team"));
        as("alice", "alice123");
        ChatActivity chat = chat("g_team", 2);
        View bobs = (View) row(chat, "Hello team").getParent();
        // Climbs from the text to the row layout with id viewContentLayout, which also holds the
        // sender's name view.
        while (bobs.getId() != R.id.viewContentLayout) {
            bobs = (View) bobs.getParent();
        }
        assertEquals("Bob", ((TextView) bobs.findViewById(R.id.receivedNameTv)).getText().toString());

        ((TextView) chat.findViewById(R.id.editText)).setText("Hi @");
        // Typing "@" at the end of the input opens the member picker; it lists Bob but not Alice,
        // the user typing.
        TextView pick = inDialog("Bob");
        assertNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Alice"));
        pick.performClick();
        // The pick replaces the "@" with the name and a trailing space; the stored message content
        // has no trailing space.
        assertEquals("Hi @Bob ", ((TextView) chat.findViewById(R.id.editText)).getText().toString());
        find(chat.getWindow().getDecorView(), chat.getString(R.string.chat_send)).performClick();
        await(() -> WKIM.getInstance().getMsgManager().getWithChannel("g_team", (byte) 2).stream()
                .anyMatch(m -> m.status == 1 && "Hi @Bob".equals(m.baseContentMsgModel.content)));
        WKMsg sent = WKIM.getInstance().getMsgManager().getWithChannel("g_team", (byte) 2).stream()
                .filter(m -> "Hi @Bob".equals(m.baseContentMsgModel.content)).findFirst().get();
        // The picked member becomes the message's only mentioned uid.
        assertEquals(Collections.singletonList("u_bob"), sent.baseContentMsgModel.mentionInfo.uids);

        TextView mine = row(chat, "Hi @Bob");
        span(mine, "@Bob").onClick(mine);
        Intent member = started();
        assertEquals(UserDetailActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("u_bob", member.getStringExtra("uid"));
        // The span opens the member's detail with both the member's uid and the group id.
        assertEquals("g_team", member.getStringExtra("groupID"));
    }

    @Test
    public void aMentionFloatsOverTheGroupChatUntilTappedAndIsDoneOnTheServer() throws Exception {
        teamMembers();
        sendAs(as("bob", "bob123"), "g_team", 2, mentioning(text("Look @Alice"), "u_alice"));
        as("alice", "alice123");
        WKIM.getInstance().getConnectionManager().connection(); // as the home screen does: the reminders sync
        // The reminder for the mention has to be synced into the SDK before the chat opens, else
        // the float view has nothing to show.
        await(() -> !WKIM.getInstance().getReminderManager().getRemindersWithType("g_team", (byte) 2, 1).isEmpty());
        ChatActivity chat = chat("g_team", 2);
        TextView[] reminder = new TextView[1];
        // The float text is formatted with a count of 1 and must be visible, not only present.
        await(() -> (reminder[0] = (TextView) find(chat.topFloatView,
                chat.getString(R.string.chat_text_reminder_mention, 1))) != null && reminder[0].isShown());
        reminder[0].performClick();
        // The float hides at once on tap, before any server answer.
        assertFalse(reminder[0].isShown());
        // The reminder object from before the resync is kept; comparing by identity below makes
        // sure the done flag read is from a fresh sync, not from this object.
        WKReminder done = WKIM.getInstance().getReminderManager().getReminders("g_team", (byte) 2).get(0);
        // synced again (the done call goes out on its own) until the server's answer has it done
        await(() -> {
            WKIM.getInstance().getConnectionManager().connection();
            WKReminder synced = WKIM.getInstance().getReminderManager().getReminders("g_team", (byte) 2).get(0);
            return synced != done && synced.done == 1;
        });
    }

    @Test
    public void aMemberMayNotOpenTheDetailOfAMentionedStranger() throws Exception {
        teamMembers();
        // Bob stays logged in, so the chat opened below is his and Alice is a member he has no
        // friendship with.
        sendAs(as("bob", "bob123"), "g_team", 2, mentioning(text("Thanks @Alice"), "u_alice"));
        WKChannel alice = new WKChannel("u_alice", (byte) 1);
        alice.channelName = "Alice";
        // A local channel gives u_alice a name before the group chat opens.
        WKIM.getInstance().getChannelManager().saveOrUpdateChannel(alice);
        ChatActivity chat = chat("g_team", 2);
        TextView thanks = row(chat, "Thanks @Alice");
        span(thanks, "@Alice").onClick(thanks);
        // A refusal toast and no started activity: the tap on the mention does nothing else.
        assertEquals(chat.getString(R.string.no_permission_scan_member_info), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // shown by a shorter remark, the mention leaves a link after it over the address
        WKChannelMember remarked = WKIM.getInstance().getChannelMembersManager().getMember("g_team", (byte) 2, "u_alice");
        // The remark replaces the shown name, so "@Alice" (6 characters) shows as "@Al" (3), and
        // the later link must sit 3 characters further left than in the sent text.
        remarked.remark = "Al";
        WKIM.getInstance().getChannelMembersManager().save(remarked);
        sendAs(as("bob", "bob123"), "g_team", 2, mentioning(text("Ask @Alice at www.example.com"), "u_alice"));
        chat.syncMessages();
        TextView ask = row(chat, "Ask @Al at www.example.com");
        // span throws if no link covers the host exactly at its new place.
        span(ask, "www.example.com");
    }
}
