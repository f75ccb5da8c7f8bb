package app.chat.callback2;

import com.chat.base.base.WKBaseModel;

import app.net.ResultCallback;

/**
 * Friend calls of the API: sends a friend request through the group/friend model. The callback hears the result when
 * it is a {@link ResultCallback} (other callers' requests only get sent).
 */
public class FriendModel extends WKBaseModel {
    public void sendFriendRequest(String toUid, String vercode, String remark, Object callback) {
        ResultCallback resultCallback = callback instanceof ResultCallback ? (ResultCallback) callback
                : new ResultCallback() {
                };
        GroupModel.INSTANCE.sendFriendRequest(toUid, vercode, remark, resultCallback);
    }
}
