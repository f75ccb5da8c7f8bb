/*
 * A Runnable that carries an int payload `b`, a mode `a` and a target `c`, and that performs one
 * of eight actions chosen by `a` when run. Each mode casts `c` to its own type: a callback, a set
 * of sessions, an audio focus manager, a side sheet, a font listener, a chat screen, or a contact
 * picker. In the last case, which is the default, the picker's contact list is built, filtered,
 * pinyin-sorted and grouped into `allContacts`, and a UI task is then posted.
 */
package androidx.camera.camera2.internal;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.util.Preconditions$zzc;

import app.chat.action.ChatItemModel;
import app.media.CommonUtils;
import app.media.PinyinHelper;
import app.net.dns.AppUtils;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.uikit.contacts.FriendUIEntity;
import com.google.android.exoplayer2.b0_2;
import com.google.android.exoplayer2.b_2;
import com.google.android.exoplayer2.e0_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;

import font.FontRetrievalListener;
import tasks.ActivityTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class l_2 implements Runnable {
    public final int b;
    public final int a;
    public final Object c;

    /**
     * The first argument becomes the payload `b` and the second the mode `a`, so swapping them
     * runs the wrong branch.
     */
    public l_2(int i, int i2, Object obj) {
        this.a = i2;
        this.c = obj;
        this.b = i;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ((androidx.camera.core.impl.l_2) c).a(b);
                return;
            case 1:
                // `b` is a state code, and only state 5 does any work; for other codes the loop
                // merely touches each session, and getClass throws on a null element.
                LinkedHashSet<u1_2> sessions = (LinkedHashSet<u1_2>) c;
                int state = b;
                for (u1_2 session : sessions) {
                    if (state == 5) {
                        // For each session, the `n()`/`q` check, the `l(...)` call and the
                        // callbacks all run while holding the session's lock `p`, and each `i0_2`
                        // in `q` gets `a()` in list order.
                        synchronized (session.p) {
                            if (session.n() && session.q != null) {
                                session.l(Preconditions$zzc.b(""));
                                Iterator it = ((ArrayList) session.q).iterator();
                                while (it.hasNext()) {
                                    ((androidx.camera.core.impl.i0_2) it.next()).a();
                                }
                            }
                        }
                    } else {
                        session.getClass();
                    }
                }
                return;
            case 2:
                com.google.android.exoplayer2.c_2 focusManager = ((b_2) c).b;
                focusManager.getClass();
                int focusChange = b;
                // `b` is a focus change code, and the values match Android's AudioManager codes.
                // -3 only calls `b(3)`. -2 first tells the player and then calls `b(2)`. -1 tells
                // the player with -1 and then calls `a()`. 1 calls `b(1)` and then tells the
                // player. Any other code is just logged.
                if (focusChange == -3 || focusChange == -2) {
                    if (focusChange != -2) {
                        focusManager.b(3);
                    } else {
                        b0_2 listener = focusManager.c;
                        if (listener != null) {
                            e0_2 player = listener.a;
                            boolean playWhenReady = player.C1();
                            // The middle argument is 2 when playback is wanted and 1 otherwise;
                            // `C1()` supplies that flag.
                            player.X1(0, true != playWhenReady ? 1 : 2, playWhenReady);
                        }
                        focusManager.b(2);
                    }
                } else if (focusChange != -1) {
                    if (focusChange != 1) {
                        androidx.viewpager.widget.e.t(focusChange, Preconditions$zzc.b(""), "AudioFocusManager");
                    } else {
                        focusManager.b(1);
                        b0_2 listener2 = focusManager.c;
                        if (listener2 != null) {
                            e0_2 player2 = listener2.a;
                            // On focus gain the player always gets 1 and 1, along with its current
                            // `C1()` flag.
                            player2.X1(1, 1, player2.C1());
                        }
                    }
                } else {
                    b0_2 listener3 = focusManager.c;
                    if (listener3 != null) {
                        e0_2 player3 = listener3.a;
                        boolean playWhenReady2 = player3.C1();
                        player3.X1(-1, true != playWhenReady2 ? 1 : 2, playWhenReady2);
                    }
                    focusManager.a();
                }
                return;
            case 3:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) c;
                View view = sideSheetBehavior.p.get();
                // When `p` yields no view, the state change `b` is dropped without retry.
                if (view != null) {
                    sideSheetBehavior.A(view, b, false);
                }
                return;
            case 4:
                ((FontRetrievalListener) c).onFontRetrievalFailed(b);
                return;
            case 5:
                ChatActivity chatActivity = (ChatActivity) c;
                List items = chatActivity.chatAdapter.items;
                int position = b;
                // Positions outside the adapter's items are ignored; the `items.size()` call in
                // the else branch has no effect.
                if (position >= 0 && position < items.size()) {
                    ChatItemModel chatItemModel = (ChatItemModel) items.get(position);
                    chatItemModel.updated = true;
                    // The item itself is passed as the payload after it is flagged `updated`, so
                    // the adapter gets a partial-change notification for that row.
                    chatActivity.chatAdapter.notifyItemChanged(position, chatItemModel);
                } else {
                    items.size();
                }
                return;
            case 6:
                ChatActivity chatActivity2 = (ChatActivity) ((androidx.recyclerview.widget.p_2) c).b;
                // The indicator is shown while either `b` or the activity's `pendingCount` is
                // positive.
                com.bumptech.glide.c_2.z(chatActivity2.binding.topBar.indicatorLayout, b > 0 || chatActivity2.pendingCount > 0, true, false);
                return;
            default:
                int requestCode = ChooseContactsActivity.requestCode;
                final ChooseContactsActivity chooseContactsActivity = (ChooseContactsActivity) c;
                chooseContactsActivity.getClass();
                final long startTime = System.currentTimeMillis();
                List<String> membersId = null;
                // Only picker type 1 loads the group's current member ids; later those members
                // stay listed but cannot be checked.
                if (chooseContactsActivity.type == 1) {
                    membersId = WKIM.getInstance().getChannelMembersManager().getMembersId(chooseContactsActivity.groupId, WKChannelType.GROUP);
                    Log.d("AddMemeber", Preconditions$zzc.b("") + (System.currentTimeMillis() - startTime));
                }
                final long channelsStart = System.currentTimeMillis();
                List<WKChannel> withFollowAndStatus = WKIM.getInstance().getChannelManager().getWithFollowAndStatus(WKChannelType.PERSONAL, 1, 1);
                Log.d("AddMemeber", Preconditions$zzc.b("") + (System.currentTimeMillis() - channelsStart));
                final long filterStart = System.currentTimeMillis();
                ArrayList friends = new ArrayList<>();
                for (int i = 0; i < withFollowAndStatus.size(); i++) {
                    // A channel is skipped when its id occurs in `excludedIds`, which is a
                    // String.contains match, so any substring of that text counts. When `b` is 0,
                    // the "fileHelper" id and an empty id are skipped as well.
                    if ((TextUtils.isEmpty(chooseContactsActivity.excludedIds) || !chooseContactsActivity.excludedIds.contains(withFollowAndStatus.get(i).channelID)) && (b != 0 || (!withFollowAndStatus.get(i).channelID.equals("fileHelper") && !withFollowAndStatus.get(i).channelID.equals("")))) {
                        FriendUIEntity friendUIEntity = new FriendUIEntity(withFollowAndStatus.get(i));
                        // Usernames ending in the suffix from `Preconditions$zzc.b` are dropped,
                        // without adding them to the list.
                        if (friendUIEntity.channel != null && !TextUtils.isEmpty(friendUIEntity.channel.username) && friendUIEntity.channel.username.endsWith(Preconditions$zzc.b(""))) {
                            continue;
                        }
                        if (membersId != null && membersId.contains(withFollowAndStatus.get(i).channelID)) {
                            friendUIEntity.isCanCheck = false;
                        }
                        boolean checked = false;
                        // Only for type 2, a friend starts checked when some entry in
                        // `selectedChannels` matches both its channel id and its channel type.
                        if (chooseContactsActivity.type == 2 && CommonUtils.isNotEmptyList(chooseContactsActivity.selectedChannels)) {
                            for (int j = 0; j < chooseContactsActivity.selectedChannels.size(); j++) {
                                if (friendUIEntity.channel.channelID.equals(chooseContactsActivity.selectedChannels.get(j).channelID) && friendUIEntity.channel.channelType == chooseContactsActivity.selectedChannels.get(j).channelType) {
                                    checked = true;
                                    break;
                                }
                            }
                        }
                        friendUIEntity.check = checked;
                        friends.add(friendUIEntity);
                    }
                }
                Log.d("AddMemeber", Preconditions$zzc.b("") + (System.currentTimeMillis() - filterStart));
                final long pinyinStart = System.currentTimeMillis();
                ArrayList otherGroup = new ArrayList();
                ArrayList letterGroup = new ArrayList();
                ArrayList digitGroup = new ArrayList();
                int size = friends.size();
                for (int i = 0; i < size; i++) {
                    // The remark is preferred and the channel name is used when the remark is
                    // empty; the result becomes the sort key `pying`.
                    String channelRemark = ((FriendUIEntity) friends.get(i)).channel.channelRemark;
                    if (TextUtils.isEmpty(channelRemark)) {
                        channelRemark = ((FriendUIEntity) friends.get(i)).channel.channelName;
                    }
                    if (!TextUtils.isEmpty(channelRemark)) {
                        // Keys that start with a digit are kept verbatim; other keys go through
                        // PinyinHelper, which is initialised before every conversion.
                        if (Character.isDigit(channelRemark.substring(0, 1).charAt(0))) {
                            ((FriendUIEntity) friends.get(i)).pying = channelRemark;
                        } else {
                            FriendUIEntity friendUIEntity = (FriendUIEntity) friends.get(i);
                            PinyinHelper.init();
                            friendUIEntity.pying = PinyinHelper.toPinyin(channelRemark);
                        }
                    } else {
                        ((FriendUIEntity) friends.get(i)).pying = "";
                    }
                }
                final long pinyinEnd = System.currentTimeMillis();
                // Sorting happens before bucketing, so each bucket keeps the pinyin order.
                // Example: keys "anna", "3d" and "#x" end up as letters [anna], digits [3d],
                // others [#x], and are concatenated in that order.
                AppUtils.INSTANCE.sortByPinyin(friends);
                final long sortEnd = System.currentTimeMillis();
                int size2 = friends.size();
                for (int i = 0; i < size2; i++) {
                    if (TextUtils.isEmpty(((FriendUIEntity) friends.get(i)).pying)) {
                        otherGroup.add((FriendUIEntity) friends.get(i));
                    } else if (Character.isLetter(((FriendUIEntity) friends.get(i)).pying.substring(0, 1).charAt(0))) {
                        letterGroup.add((FriendUIEntity) friends.get(i));
                    } else {
                        if (Character.isDigit(((FriendUIEntity) friends.get(i)).pying.substring(0, 1).charAt(0))) {
                            digitGroup.add((FriendUIEntity) friends.get(i));
                        } else {
                            otherGroup.add((FriendUIEntity) friends.get(i));
                        }
                    }
                }
                // A new list is assigned rather than cleared in place, so any earlier list held
                // elsewhere stays as it was.
                chooseContactsActivity.allContacts = new ArrayList<>();
                chooseContactsActivity.allContacts.addAll(letterGroup);
                chooseContactsActivity.allContacts.addAll(digitGroup);
                chooseContactsActivity.allContacts.addAll(otherGroup);
                long totalTime = System.currentTimeMillis() - startTime;
                long splitTime = System.currentTimeMillis() - sortEnd;
                // Logs the total elapsed time, then the pinyin, sort and split phase times, taken
                // from the timestamps collected above.
                Log.d("AddMemeber", android.support.v4.media.session.f_2.J(totalTime, Preconditions$zzc.b(""), Preconditions$zzc.b("")).append(pinyinEnd - pinyinStart).append(Preconditions$zzc.b("")).append(sortEnd - pinyinEnd).append(Preconditions$zzc.b("")).append(splitTime).toString());
                // `allContacts` is fully assigned before the UI task is posted, so task 19 sees
                // the finished list.
                chooseContactsActivity.runOnUiThread(new ActivityTask(chooseContactsActivity, 19));
                return;
        }
    }
}
