/*
 * Issues friend, group and channel requests and handles QR scan results, with one shared INSTANCE
 * for callers. Each request method builds a JSON body or query and sends it through the base
 * model's request. It wraps the caller's ResultCallback, usually in a ResponseCallbackAdapter
 * whose type selects the adapter's branch. buildChannelMembers maps server group members to IM
 * channel members, and shortHash produces the check value that scanned results are compared
 * against. The holder field is shared state: the int constructor fills it with a TaskQueue or a
 * main-thread Handler, and handleScanResult overwrites it with the ChatHelper it receives.
 */
package app.chat.callback2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.core.z_2;
import androidx.core.util.Preconditions$zzc;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.act.WKWebViewActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;
import com.chat.base.racing.models.BootInfo;
import com.chat.scan.R;
import com.chat.scan.WKScanActivity;
import com.chat.scan.WKScanOtherResultActivity;
import com.chat.uikit.group.service.entity.GroupMember;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKChannelType;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.ActivityContext;
import app.call.TabActivityCallbacks;
import app.chat.action2.ChatActionActivity;
import app.chat.support.ChatHelper;
import app.chat.ui3.FriendSyncCallback;
import app.api.ServiceApi;
import app.scan.ScanResultHandler;
import app.media.CommonUtils;
import app.media.TaskQueue;
import app.media.ToastHelper;
import app.net.ResultCallback;
import api.ApiService;

public final class GroupModel extends WKBaseModel {
    public static final GroupModel INSTANCE = new GroupModel();
    /**
     * A second name for the same object as INSTANCE, not a separate model.
     */
    public static final GroupModel instance = INSTANCE;
    /**
     * Stays null under the no-argument constructor that INSTANCE uses, until handleScanResult
     * assigns it.
     */
    public Object holder;

    /**
     * The output keeps the input order and is presized to the input size; an empty input gives an
     * empty list.
     */
    public static ArrayList buildChannelMembers(GroupModel groupModel, List list) {
        groupModel.getClass();
        ArrayList members = new ArrayList(list.size());
        if (!CommonUtils.isEmptyList(list)) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                WKChannelMember member = new WKChannelMember();
                member.memberUID = ((GroupMember) list.get(i)).uid;
                member.memberRemark = ((GroupMember) list.get(i)).remark;
                member.memberName = ((GroupMember) list.get(i)).name;
                member.channelID = ((GroupMember) list.get(i)).group_no;
                // Every converted member gets the GROUP channel type, and its channelID comes from
                // the member's group_no.
                member.channelType = WKChannelType.GROUP;
                member.isDeleted = ((GroupMember) list.get(i)).is_deleted;
                member.version = ((GroupMember) list.get(i)).version;
                member.role = ((GroupMember) list.get(i)).role;
                member.status = ((GroupMember) list.get(i)).status;
                member.memberInviteUID = ((GroupMember) list.get(i)).invite_uid;
                member.robot = ((GroupMember) list.get(i)).robot;
                member.forbiddenExpirationTime = ((GroupMember) list.get(i)).forbidden_expir_time;
                // For robots (robot == 1) a non-empty username replaces the name set above, so a
                // robot with name A and username B ends up named B.
                if (member.robot == 1 && !TextUtils.isEmpty(((GroupMember) list.get(i)).username)) {
                    member.memberName = ((GroupMember) list.get(i)).username;
                }
                member.updatedAt = ((GroupMember) list.get(i)).updated_at;
                member.createdAt = ((GroupMember) list.get(i)).created_at;
                // A fresh map for each member holds the verification code under "code", so no two
                // members share one extras map.
                HashMap extra = new HashMap();
                extra.put("code", ((GroupMember) list.get(i)).vercode);
                member.extraMap = extra;
                members.add(member);
            }
        }
        return members;
    }

    /**
     * Hex-encodes the digest of the text and returns characters 8 to 24 of it.
     */
    public static String shortHash(String text) {
        // A null input is logged and gives null instead of throwing.
        if (text == null) {
            Log.e("ScanUtils", Preconditions$zzc.b(""));
            return null;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("");
            byte[] digest = instance.digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte value : digest) {
                sb.append(String.format(Preconditions$zzc.b(""), Byte.valueOf(value)));
            }
            // Keeps 16 hex characters, indexes 8 through 23. Only NoSuchAlgorithmException is
            // caught, so a hex string shorter than 24 characters would throw out of this method.
            return sb.toString().substring(8, 24);
        } catch (NoSuchAlgorithmException e) {
            Log.e("ScanUtils", Preconditions$zzc.b(""), e);
            return null;
        }
    }

    /**
     * Leaves holder null; this is the constructor behind INSTANCE.
     */
    public GroupModel() {
    }

    /**
     * Kind 2 gets a TaskQueue built with 0; every other kind gets a Handler bound to the main
     * looper.
     */
    public GroupModel(int kind) {
        switch (kind) {
            case 2:
                this.holder = new TaskQueue(0);
                return;
            default:
                this.holder = new Handler(Looper.getMainLooper());
                return;
        }
    }

    /**
     * Sends to_uid, remark and vercode as one JSON body; the adapter's type 6 branch forwards the
     * response status and message.
     */
    public void sendFriendRequest(String toUid, String vercode, String remark, ResultCallback resultCallback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("to_uid", (Object) toUid);
        jsonObject.put("remark", (Object) remark);
        jsonObject.put("vercode", (Object) vercode);
        request(WKBaseModel.createService(ServiceApi.class).addFriend(jsonObject), new ResponseCallbackAdapter(resultCallback, 6));
    }

    public void syncGroupMembers(String groupNo, ResultCallback resultCallback) {
        String logPrefix = Preconditions$zzc.b("");
        // The lock makes reading the local max version and sending the request one step per model,
        // so two syncs on the same instance cannot interleave between the read and the send.
        synchronized (this) {
            long currentTimeMillis = System.currentTimeMillis();
            // The server is asked only for members newer than the highest version already stored
            // locally for this group, at most 1000 per request.
            long maxVersion = WKIM.getInstance().getChannelMembersManager().getMaxVersion(groupNo, WKChannelType.GROUP);
            long currentTimeMillis2 = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder(logPrefix);
            sb.append(maxVersion);
            sb.append(Preconditions$zzc.b(""));
            sb.append(currentTimeMillis - currentTimeMillis2);
            Log.d("GroupModel", sb.toString());
            request(WKBaseModel.createService(GroupApi.class).syncMembers(groupNo, 1000, maxVersion), new z_2(this, groupNo, currentTimeMillis2, resultCallback));
        }
    }

    public void handleScanResult(ActivityContext activityContext, String result, ChatHelper chatHelper) {
        // Replaces whatever the constructor put in holder, so from here on the field holds this
        // scan's ChatHelper.
        this.holder = chatHelper;
        Log.d("ScanUtils", Preconditions$zzc.b("") + result);
        // An empty or null result shows the invalid QR toast and stops.
        if (TextUtils.isEmpty(result)) {
            ToastHelper.INSTANCE.show(activityContext.getString(R.string.invalide_qr));
            return;
        }
        boolean contains = result.contains(Preconditions$zzc.b(""));
        // A result carrying the marker must end with the marker plus shortHash of the default
        // company code. Only then is it fetched from the boot API URL with the whole result
        // appended; any other marked result gets the invalid QR toast.
        if (contains) {
            String expectedSuffix = Preconditions$zzc.b("") + shortHash(AppConfig.getConfig().defaultCompanyCode);
            Log.d("ScanUtils", Preconditions$zzc.b("") + contains);
            if (result.endsWith(expectedSuffix)) {
                BootInfo bootInfo = AppConfig.getBootInfo();
                // Without boot info the scan ends silently, with no request and no toast.
                if (bootInfo != null) {
                    request(WKBaseModel.createService(ApiService.class).fetch(bootInfo.getApiUrl() + result), new ScanResultHandler(this, 12, activityContext, false));
                    return;
                }
                return;
            }
            ToastHelper.INSTANCE.show(activityContext.getString(R.string.invalide_qr));
            return;
        }
        // The prefix check is case-sensitive and accepts only the two spellings of each prefix, so
        // a result starting with Http or Www matches none of them and is shown as plain text
        // instead of being opened.
        if (!result.startsWith("HTTP") && !result.startsWith("http") && !result.startsWith("www") && !result.startsWith("WWW")) {
            // Kind 27 means the target is a WKScanActivity, which launches the result screen and
            // then finishes. Any other kind is cast to ChatActionActivity, which launches from its
            // context without finishing.
            switch (chatHelper.kind) {
                case 27: {
                    WKScanActivity scanActivity = (WKScanActivity) chatHelper.target;
                    Intent intent = new Intent(scanActivity, WKScanOtherResultActivity.class);
                    intent.putExtra("result", result);
                    scanActivity.startActivity(intent);
                    scanActivity.finish();
                    return;
                }
                default: {
                    ChatActionActivity chatActionActivity = (ChatActionActivity) chatHelper.target;
                    Intent intent = new Intent(chatActionActivity.context, WKScanOtherResultActivity.class);
                    intent.putExtra("result", result);
                    chatActionActivity.context.startActivity(intent);
                    return;
                }
            }
        }
        // Uses the same split by kind as above, but passes the result as the url extra to the web
        // view screen.
        switch (chatHelper.kind) {
            case 27: {
                WKScanActivity scanActivity = (WKScanActivity) chatHelper.target;
                Intent intent = new Intent(scanActivity, WKWebViewActivity.class);
                intent.putExtra("url", result);
                scanActivity.startActivity(intent);
                scanActivity.finish();
                return;
            }
            default: {
                ChatActionActivity chatActionActivity = (ChatActionActivity) chatHelper.target;
                Intent intent = new Intent(chatActionActivity.context, WKWebViewActivity.class);
                intent.putExtra("url", result);
                chatActionActivity.context.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Sends action, key and member_uid in one body for the given group; the adapter's type 0
     * branch handles the response.
     */
    public void setMemberFlag(String groupNo, String memberUid, int action, int key, ResultCallback resultCallback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", (Object) Integer.valueOf(action));
        jsonObject.put("key", (Object) Integer.valueOf(key));
        jsonObject.put("member_uid", (Object) memberUid);
        request(WKBaseModel.createService(GroupApi.class).updateMember(groupNo, jsonObject), new ResponseCallbackAdapter(resultCallback, 0));
    }

    /**
     * The stored sync version is per user, keyed by the uid plus the _friend_sync_version suffix.
     * With nothing stored the version is 0, so the first sync asks from the start, 1000 entries at
     * a time, and FriendSyncCallback gets the same key.
     */
    public void syncFriends(TabActivityCallbacks tabActivityCallbacks) {
        String key = android.support.v4.media.session.f_2.O(AppConfig.getUid(), "_friend_sync_version");
        long version = ConfigStore.getInstance().prefs.getLong(key, 0L);
        request(WKBaseModel.createService(ServiceApi.class).syncFriends(version, 1000, 1), new FriendSyncCallback(this, key, tabActivityCallbacks));
    }

    /**
     * The body holds just the one key, so a key k with value 1 gives a body where only k is set to
     * 1; the adapter's type 1 branch forwards the result.
     */
    public void updateGroupSetting(String groupNo, String key, int value, ResultCallback resultCallback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(key, (Object) Integer.valueOf(value));
        request(WKBaseModel.createService(GroupApi.class).updateSetting(groupNo, jsonObject), new ResponseCallbackAdapter(resultCallback, 1));
    }

    /**
     * Same single-field body as updateGroupSetting, but sent to the channel setting endpoint. Type
     * 7 falls into the adapter's default branch, which forwards the status and message the same
     * way.
     */
    public void updateChannelSetting(String channelId, String key, int value, ResultCallback resultCallback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(key, (Object) Integer.valueOf(value));
        request(WKBaseModel.createService(ServiceApi.class).updateSetting(channelId, jsonObject), new ResponseCallbackAdapter(resultCallback, 7));
    }
}
