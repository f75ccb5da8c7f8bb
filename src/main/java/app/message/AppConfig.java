package app.message;

import android.app.Activity;
import android.content.Intent;

import com.chat.uikit.user.UserDetailActivity;

/** Opens a group member's info screen. */
public class AppConfig {
    public static void showMemberInfo(AppConfig handler, String uid, String groupCode, Activity activity) {
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("groupID", groupCode);
        activity.startActivity(intent);
    }
}
