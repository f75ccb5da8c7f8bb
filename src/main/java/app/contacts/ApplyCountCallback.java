package app.contacts;

import com.chat.uikit.enity.FriendApplyCount;

/** Answer of the friend-apply count request (code 200 with the count, else the failure code). */
public interface ApplyCountCallback {
    void onResult(int code, FriendApplyCount count);
}
