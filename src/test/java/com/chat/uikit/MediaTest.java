/*
 * Drives the chat screen's media flows end to end under Robolectric against a seeded server: each
 * test logs a user in with role limits, opens a ChatActivity on a one-to-one channel, and works it
 * through helpers that poll until a view, a started intent, a dialog or a message appears.
 * Activities the chat starts are built from the captured intent, and their results are handed back
 * with receiveResult, as the system would on finish. Messages this device sent are told apart from
 * seeded ones by lastSent, and assertions then read message status and content, toasts and screen
 * state.
 */
package com.chat.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.config.AppConfig;
import com.chat.base.msg.mediamixed.ActMediaMixed;
import com.chat.redenvelop.WalletTestSupport;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.FileDetailActivity;
import com.chat.uikit.chat.PreviewNewImgActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.msgmodel.WKImageContent;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;
import com.lorvevan.wukongim.msgmodel.WKVoiceContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import app.chat.action.BaseMsgItemProvider;
import app.chat.callback3.MultiTargetCallback;
import app.media2.ChatVideoPlayerEngine;
import gif.GifDrawable;
import media.parser.TrackHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import upstream.DataSource;
import upstream.DataSpec;

/**
 * Media messages on the seeded stand-in, where alice and carol already have pictures,
 * a video, a GIF, a voice, a file and a mixed message: pick and compose, upload (as far as it gets), show, preview,
 * download, video, voice, stickers and GIFs, and the limits and failures the first-commit code checks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
public class MediaTest extends WalletTestSupport {

    @Before
    @Override
    public void startServer() throws Exception {
        startSeededServer();
        // Runs before each test, so the sticker test's switch to a temporary directory does not
        // carry over; the picker lists this directory's files, whose names (orange.png, blue.png)
        // the tests tap.
        System.setProperty("app.picker.dir", "stubs/standin/gallery");
    }

    private static ChatActivity chat(String channelId) throws Exception {
        // The channel type goes in as a byte with value 1, the same type post sends in its JSON.
        Intent intent = new Intent().putExtra("channelId", channelId).putExtra("channelType", (byte) 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Waits until the adapter's b has at least six entries, so seeded rows are already bound
        // when a test looks for their labels.
        await(() -> chat.chatAdapter.b.size() >= 6);
        return chat;
    }

    /** Taps the view labelled so in the activity or the dialog on top. */
    private static void tap(Activity activity, String label) throws Exception {
        // A one-slot array lets the polling lambda hand out the view it found, since a lambda
        // cannot assign a local variable.
        View[] found = new View[1];
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Looks at the latest dialog on each poll, so a dialog that opens after the previous
            // tap is searched; the activity is searched only while no dialog is showing.
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                    : activity.getWindow().getDecorView();
            return (found[0] = find(root, label)) != null;
        });
        found[0].performClick();
    }

    private static Intent started(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the shadow's queue, so each call yields the
        // next launch, and a second call for the same launch waits for another one.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume and makes it visible, so its
        // views can be found and tapped at once.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The newest message of the type that this device sent (not one of the seed's). */
    private static WKMsg lastSent(int type) {
        // Keeps messages of the type whose client number lacks the seed_ prefix, with a positive
        // messageSeq and no messageID; getAll's order decides which is last, and an empty match
        // gives null, which the refusal test relies on.
        List<WKMsg> sent = WKIM.getInstance().getMsgManager().getAll().stream()
                .filter(m -> m.type == type && !m.clientMsgNO.startsWith("seed_") && m.messageSeq > 0
                        && m.messageID == null).collect(Collectors.toList());
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /** Logs the user in with the role limits the home screen keeps (the seed's user_limit). */
    private void loginWithLimits(String username, String password) throws Exception {
        login(username, password);
        com.chat.base.entity.UserLimitInfo info = AppConfig.getUserLimitInfo();
        // Reads the limit member of the user/limit answer into a UserLimit and stores it through
        // AppConfig, so screens that read the stored limits see the role's values.
        info.limit = new com.google.gson.Gson().fromJson(get("user/limit").get("limit"),
                com.chat.base.entity.UserLimit.class);
        AppConfig.saveUserLimitInfo(info);
    }

    /** The list's holder of the row that holds this view. */
    private static RecyclerView.ViewHolder holderOf(ChatActivity chat, View view) {
        // Climbs until the parent is the list itself; the view must lie inside one of the list's
        // rows.
        while (view.getParent() != chat.recyclerView) {
            view = (View) view.getParent();
        }
        return chat.recyclerView.getChildViewHolder(view);
    }

    private static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A message of the logged-in user through the API (as another device of the user sends it). */
    private void post(String channelId, String payload) throws Exception {
        // The payload is inserted as raw JSON, so callers pass a complete JSON object; nanoTime
        // gives each call its own client number.
        String body = "{\"client_msg_no\":\"" + System.nanoTime() + "\",\"channel_id\":\"" + channelId
                + "\",\"channel_type\":1,\"payload\":" + payload + "}";
        // The token header makes the server treat the message as the logged-in user's, so it
        // arrives as that user's own message.
        Request request = new Request.Builder().url(server.apiUrl() + "message/send").header("token", AppConfig.getToken())
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        // try-with-resources closes the response and its body once the status is checked.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    @Test
    public void picksAreComposedOnTheMixedScreenAndSentAsOneMessageWhoseUploadStops() throws Exception {
        loginWithLimits("alice", "alice123");
        ChatActivity chat = chat("u_carol");
        tap(chat, "wk_chat_toolbar_album");
        tap(chat, "orange.png");
        tap(chat, "blue.png");
        tap(chat, chat.getString(android.R.string.ok));

        Intent compose = started(chat);
        // The compose screen receives both picks, which the item count of two confirms before the
        // title is set.
        ActMediaMixed mixed = open(ActMediaMixed.class, compose);
        assertEquals(2, mixed.adapter.getItemCount());
        mixed.titleView.setText("Colours");
        tap(mixed, mixed.getString(R.string.media_send));
        // The chat gets the compose screen's result code and intent under the intent it started,
        // and builds the message from them.
        shadowOf(chat).receiveResult(compose, shadowOf(mixed).getResultCode(), shadowOf(mixed).getResultIntent());

        // Type 17 is the type whose content casts to WKMixedMessageContent; its title and items
        // come from the compose screen.
        WKMsg sent = lastSent(17);
        assertEquals("Colours", ((WKMixedMessageContent) sent.baseContentMsgModel).content.title);
        assertEquals(2, ((WKMixedMessageContent) sent.baseContentMsgModel).content.items.size());
        // the upload listener stops at FileUploadModel.buildUniqueFileName (hidden extension separator): not sent
        await(() -> sent.status == 2);
    }

    @Test
    public void aPictureTooLargeOrNoRightToUploadIsRefused() throws Exception {
        loginWithLimits("alice", "alice123");
        ChatActivity chat = chat("u_carol");
        // A local limit that allows uploads but caps size at 0 refuses any picture, and the toast
        // shows that cap as "0".
        chat.userLimit = new com.chat.base.entity.UserLimit();
        chat.userLimit.uploadPictureOrVideo = 1;
        chat.userLimit.uploadPictureOrVideoMax = 0;
        chat.applyUserLimit();
        Intent picked = new Intent().putParcelableArrayListExtra("medias", new java.util.ArrayList<>(List.of(
                new com.chat.base.glide.ChooseResult(new File("stubs/standin/gallery/orange.png").getAbsolutePath(),
                        com.chat.base.glide.ChooseResultModel.image))));
        // Calls onPickResult directly with one image ChooseResult under "medias", skipping the
        // picker.
        chat.onPickResult(Activity.RESULT_OK, picked);
        assertEquals(chat.getString(R.string.upload_size_limit, "0"), lastToast());

        com.chat.base.entity.UserLimitInfo info = AppConfig.getUserLimitInfo();
        // Now the stored limits deny upload, and the album path, going through the picker, reports
        // no permission.
        info.limit.uploadPictureOrVideo = 0;
        AppConfig.saveUserLimitInfo(info);
        tap(chat, "wk_chat_toolbar_album");
        tap(chat, "orange.png");
        tap(chat, chat.getString(android.R.string.ok));
        assertEquals(chat.getString(R.string.upload_no_permission), lastToast());
        // No image (type 2) of this device exists after both refusals.
        assertEquals(null, lastSent(2));
    }

    @Test
    public void aPictureGoesToTheUploadListenerWhichFailsBeforeTheUpload() throws Exception {
        loginWithLimits("alice", "alice123");
        ChatActivity chat = chat("u_carol");
        String path = new File("stubs/standin/gallery/orange.png").getAbsolutePath();
        chat.onPickResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("medias",
                new java.util.ArrayList<>(List.of(new com.chat.base.glide.ChooseResult(path,
                        com.chat.base.glide.ChooseResultModel.image)))));
        // Read without waiting: the message already exists once onPickResult returns, before any
        // upload work.
        WKMsg sent = lastSent(2);
        assertEquals(path, ((WKImageContent) sent.baseContentMsgModel).localPath);
        await(() -> sent.status == 2);
        // The remote url stays null, since the upload never ran.
        assertEquals(null, ((WKImageContent) sent.baseContentMsgModel).url);
    }

    @Test
    public void seededMediaShowOnBothSidesEachInItsProvider() throws Exception {
        loginWithLimits("alice", "alice123");
        // Alice opens the chat from her contacts (no chat password in the way)
        TabActivity home = Robolectric.buildActivity(TabActivity.class).setup().get();
        home.selectTab(TabActivity.TAB_CONTACTS);
        View[] carol = new View[1];
        await(() -> (carol[0] = find(home.getWindow().getDecorView(), "Carol")) != null);
        carol[0].performClick();
        // The chat is built from the intent that tapping Carol started, then waits for the seeded
        // rows like chat does.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started(home)).setup().get();
        await(() -> chat.chatAdapter.b.size() >= 6);
        View root = chat.getWindow().getDecorView();
        await(() -> find(root, "Picture") != null && find(root, "notes.txt (48 bytes)") != null);
        assertNotNull(find(root, chat.getString(R.string.media_voice_seconds, 1)));
        assertNotNull(find(root, chat.getString(R.string.media_video_seconds, 1L)));
        // the mixed message's bubble takes its room in the row (most of the screen's width)
        View bubble = (View) find(root, "Two colours").getParent();
        // The mixed bubble must be wider than half the decor view, e.g. over 180dp on this 360dp
        // screen.
        assertTrue(bubble.getWidth() > root.getWidth() / 2);
        WKMsg mixed = WKIM.getInstance().getMsgManager().getAll().stream().filter(m -> m.type == 17).findFirst().get();
        assertTrue(mixed.baseContentMsgModel instanceof WKMixedMessageContent);
        // a medium names itself where a message is one line (a merged forward's history, the conversation list)
        for (String[] named : new String[][]{{"2", "[Picture]"}, {"4", "[Voice]"}, {"5", "[Video]"}}) {
            assertEquals(named[1], app.media.CommonUtils.INSTANCE.getDisplayContent(WKIM.getInstance().getMsgManager()
                    .getAll().stream().filter(m -> m.type == Integer.parseInt(named[0])).findFirst().get()));
        }
        // the GIF plays through the app's GIF decoder
        await(() -> ((android.widget.ImageView) find(root, "GIF")).getDrawable() instanceof GifDrawable);
        // a mixed row bound again to another mixed message acts on that one: Alice's own offers Withdraw
        post("u_carol", "{\"type\":17,\"content\":{\"title\":\"Mine\",\"items\":[{\"mediaType\":\"image\","
                + "\"url\":\"file/preview/blue.png\",\"width\":64,\"height\":64}]}}");
        // Pulls the message just posted into the chat so its row appears.
        chat.syncMessages();
        await(() -> find(root, "Mine") != null);
        RecyclerView.ViewHolder row = holderOf(chat, find(root, "Two colours"));
        // Rebinds the "Two colours" row's holder to the position of the "Mine" row, so the long
        // press below acts on the message last bound.
        chat.chatAdapter.onBindViewHolder((BaseViewHolder) row, holderOf(chat, find(root, "Mine")).getBindingAdapterPosition());
        ((RecyclerView) row.itemView.findViewById(R.id.rvMedias)).getChildAt(0).performLongClick();
        // The provider registered for type 17 owns the popup that the long press opened.
        BaseMsgItemProvider provider = (BaseMsgItemProvider) chat.chatAdapter.getItemProvider(17);
        assertNotNull(find(provider.popup.getContentView(), chat.getString(R.string.msg_menu_withdraw)));
    }

    @Test
    public void aTappedPictureIsPreviewedAndSentAgainFromThePreview() throws Exception {
        loginWithLimits("alice", "alice123");
        ChatActivity chat = chat("u_carol");
        tap(chat, "Picture");
        Intent intent = started(chat);
        PreviewNewImgActivity preview = open(PreviewNewImgActivity.class, intent);
        // Waits for both the file and the drawable, since sending uses the file the preview
        // loaded.
        await(() -> preview.file != null && preview.photoView.getDrawable() != null);
        tap(preview, preview.getString(R.string.media_send));
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // The preview's result intent goes back to the chat, which sends that file as a new image
        // whose localPath is the preview's file path.
        shadowOf(chat).receiveResult(intent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        assertEquals(preview.file.getAbsolutePath(), ((WKImageContent) lastSent(2).baseContentMsgModel).localPath);
    }

    @Test
    public void aFileIsDownloadedOnItsDetailsScreen() throws Exception {
        loginWithLimits("alice", "alice123");
        ChatActivity chat = chat("u_carol");
        tap(chat, "notes.txt (48 bytes)");
        FileDetailActivity detail = open(FileDetailActivity.class, started(chat));
        tap(detail, detail.getString(R.string.media_file_download));
        // downloaded is set only when the download ends, so the comparison below reads a complete
        // file.
        await(() -> detail.downloaded != null);
        assertEquals(Files.readString(Paths.get("stubs/standin/gallery/notes.txt")),
                Files.readString(detail.downloaded.toPath()));
        assertTrue(detail.openButton.isShown());
        // Open hands the viewer a content uri that reads the file
        tap(detail, detail.getString(R.string.media_file_open));
        // The viewer intent is the next activity the details screen started; its data must be a
        // content uri.
        android.net.Uri uri = started(detail).getData();
        assertEquals("content", uri.getScheme());
        try (java.io.InputStream in = detail.getContentResolver().openInputStream(uri)) {
            assertEquals(Files.readString(detail.downloaded.toPath()), new String(in.readAllBytes()));
        }
    }

    @Test
    public void aMissingFileIsNotDownloadedAndAMissingVoiceIsReported() throws Exception {
        loginWithLimits("alice", "alice123");
        // Type 8 and type 4 payloads point at files the server does not have.
        post("u_carol", "{\"type\":8,\"url\":\"file/preview/gone.txt\",\"name\":\"gone.txt\",\"size\":9}");
        post("u_carol", "{\"type\":4,\"url\":\"file/preview/gone.wav\",\"timeTrad\":2}");
        ChatActivity chat = chat("u_carol");
        // Eight entries: the six seeded plus the two just posted.
        await(() -> chat.chatAdapter.b.size() >= 8);
        tap(chat, "gone.txt (9 bytes)");
        FileDetailActivity detail = open(FileDetailActivity.class, started(chat));
        tap(detail, detail.getString(R.string.media_file_download));
        // a refused download is told, and leaves the running downloads
        await(() -> detail.getString(R.string.media_download_failed).equals(detail.stateView.getText().toString()));
        assertEquals(null, detail.downloaded);
        // The failed task must no longer be among the download engine's running tasks.
        assertTrue(download.DownloadManager.engineLazy.getValue().runningTasks.getValue().isEmpty());

        // The two-second label belongs to the voice posted above, not the seeded one-second voice.
        tap(chat, chat.getString(R.string.media_voice_seconds, 2));
        await(() -> chat.getString(R.string.media_download_failed).equals(lastToast()));
    }

    @Test
    public void aTappedVideoPlaysThroughTheDecryptingDataSource() throws Exception {
        loginWithLimits("alice", "alice123");
        ChatActivity chat = chat("u_carol");
        tap(chat, "Video");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View player = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> find(player, chat.getString(R.string.media_video_ended)) != null);
        // The single player read exactly the file's size, so the whole clip went through the data
        // source.
        assertEquals(Files.size(Paths.get("stubs/standin/gallery/clip.mp4")),
                ChatVideoPlayerEngine.players.values().iterator().next().bytesRead);
        // a bounded range at a later position is read alone
        TrackHolder holder = new TrackHolder(7);
        holder.primaryValue = 8000;
        holder.secondaryValue = 8000;
        DataSource source = new MultiTargetCallback(holder, 15).createDataSource();
        // open must report 20, the length asked for, and the loop below must read exactly that
        // many bytes.
        assertEquals(20, source.open(new DataSpec(Uri.parse(server.apiUrl() + "file/preview/clip.mp4"), 1, 10, 20, null, 0)));
        byte[] buffer = new byte[4096];
        int total = 0;
        // Reads until read returns -1, summing each count; a range read alone gives 20 in total.
        for (int n; (n = source.read(buffer, 0, buffer.length)) != -1; ) {
            total += n;
        }
        assertEquals(20, total);
    }

    @Test
    public void aRecordedVoiceIsSentAndAReceivedOnePlays() throws Exception {
        // Robolectric's media player takes any source as 300 ms long with no preparation delay,
        // since it has no decoder.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        loginWithLimits("alice", "alice123");
        ChatActivity chat = chat("u_carol");
        tap(chat, "wk_chat_toolbar_voice");
        // A pause of more than a second between the two taps makes the record long enough for
        // timeTrad of at least 1.
        Thread.sleep(1100);
        tap(chat, "wk_chat_toolbar_voice");
        WKMsg voice = lastSent(4);
        WKVoiceContent content = (WKVoiceContent) voice.baseContentMsgModel;
        assertTrue(new File(content.localPath).length() > 44);
        assertTrue(content.timeTrad >= 1);
        // its upload stops where the picture's does (FileUploadModel.buildFileTag)
        await(() -> voice.status == 2);

        // The seeded voice also reads one second; tap takes the first match in view-tree order,
        // and only the start of playback is checked.
        tap(chat, chat.getString(R.string.media_voice_seconds, 1));
        await(() -> chat.getString(R.string.media_voice_playing).equals(lastToast()));

        // a chat left while recording ends the record: the recorder has written its file
        ActivityController<ChatActivity> left = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("channelId", "u_carol").putExtra("channelType", (byte) 1)).setup();
        tap(left.get(), "wk_chat_toolbar_voice");
        // The recorder's b is read as a file path right after recording starts, before the
        // activity goes away.
        String path = (String) left.get().voiceRecorder.b;
        // Pausing, stopping and destroying the activity while recording must leave a written file
        // at that path.
        left.pause().stop().destroy();
        assertTrue(new File(path).length() > 44);
    }

    @Test
    public void aStickerOfTheGalleryStopsAtTheFileTaskAndABigOneIsRefused() throws Exception {
        loginWithLimits("alice", "alice123");
        ChatActivity chat = chat("u_carol");
        tap(chat, "wk_chat_toolbar_sticker");
        tap(chat, "orange.png");
        // FileTask opens the file with a hidden mode: the upload's error comes back as a toast
        await(() -> lastToast() != null && lastToast().contains("mode"));

        File big = Files.createTempDirectory("stickers").toFile();
        // 600 KiB of zero bytes, only there to exceed the sticker size limit.
        Files.write(new File(big, "big.png").toPath(), new byte[600 * 1024]);
        // Points the picker at the temporary directory, so big.png is the one file it lists.
        System.setProperty("app.picker.dir", big.getPath());
        tap(chat, "wk_chat_toolbar_sticker");
        tap(chat, "big.png");
        assertEquals(chat.getString(R.string.upload_sticker_size_limit, ""), lastToast());
    }
}
