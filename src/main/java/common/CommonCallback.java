package common;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import app.net.RequestCallback;

import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.interfaces.IChannelMemberListResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Answer of a request made for the IM SDK (kind 6: a page of group members for the SDK's listener); also makes
 * video covers for uploads.
 */
public final class CommonCallback implements RequestCallback {
    public final Object model;
    public final int kind;
    public final Object listener;
    public final boolean flag;

    public CommonCallback(Object model, int kind, Object listener, boolean flag) {
        this.model = model;
        this.kind = kind;
        this.listener = listener;
        this.flag = flag;
    }

    /** Kind 6: the page of group members (GroupMember rows) goes to the SDK's listener as channel members. */
    @Override
    public void onSuccess(Object result) {
        if (kind != 6 || !(listener instanceof IChannelMemberListResult)) {
            return;
        }
        List<WKChannelMember> members = new ArrayList<>();
        for (Object row : result instanceof List ? (List<?>) result : new ArrayList<>()) {
            Map<?, ?> map = (Map<?, ?>) row;
            WKChannelMember member = new WKChannelMember();
            member.channelID = String.valueOf(map.get("group_no"));
            member.channelType = WKChannelType.GROUP;
            member.memberUID = String.valueOf(map.get("uid"));
            member.memberName = map.get("name") == null ? "" : String.valueOf(map.get("name"));
            member.memberRemark = map.get("remark") == null ? "" : String.valueOf(map.get("remark"));
            members.add(member);
        }
        ((IChannelMemberListResult) listener).onResult(members);
    }

    /** Saves the video's first frame as a JPEG next to it and returns that file's path ("" when none can be made). */
    public static String getVideoCover(String videoPath) {
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            return "";
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return "";
            }
            File cover = new File(videoPath + "_cover.jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
            }
            return cover.getAbsolutePath();
        } catch (Exception e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
