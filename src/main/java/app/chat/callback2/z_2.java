/*
 * Handles the answer to one group's member sync. On success, a result that is not a List is
 * treated as empty. The result is turned into channel members by GroupModel.buildChannelMembers
 * and each member is saved. The time since startTime is then logged, and the callback gets 200
 * with an empty message. On failure, the code and message go to the callback unchanged. The
 * callback may be null.
 */
package app.chat.callback2;

import android.util.Log;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.ArrayList;
import java.util.List;

import app.net.RequestCallback;
import app.net.ResultCallback;

/** Answer of a group member sync: the changed members are stored, then the callback hears the result. */
public final class z_2 implements RequestCallback {
    public final GroupModel model;
    public final String groupNo;
    public final long startTime;
    public final ResultCallback callback;

    public z_2(GroupModel model, String groupNo, long startTime, ResultCallback callback) {
        this.model = model;
        this.groupNo = groupNo;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // A non-list result still finishes the flow, saving zero members and reporting 200.
        List<?> list = result instanceof List ? (List<?>) result : new ArrayList<>();
        ArrayList<?> members = GroupModel.buildChannelMembers(model, list);
        for (Object member : members) {
            // All members are saved before the callback runs, so a listener reads data that is
            // already stored.
            WKIM.getInstance().getChannelMembersManager().save((WKChannelMember) member);
        }
        Log.d("GroupModel", groupNo + ": " + members.size() + " members synced in "
                + (System.currentTimeMillis() - startTime) + " ms");
        if (callback != null) {
            callback.onResult(200, "");
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (callback != null) {
            callback.onResult(code, msg);
        }
    }
}
