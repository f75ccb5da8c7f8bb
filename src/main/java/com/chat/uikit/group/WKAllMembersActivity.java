package com.chat.uikit.group;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.contacts.ContactRows;
import com.chat.uikit.user.UserDetailActivity;
import com.google.android.material.internal.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.chat.util.ChatCallbackAdapter;
import group.GroupService;
import holders.ObjectPair;

/**
 * All members of the group "groupId", a page at a time from the API (answered through ChatCallbackAdapter kind 3);
 * "more" loads the next page and "retry" the first again (c_2). A member opens the user's details.
 */
public class WKAllMembersActivity extends SimpleScreenActivity {
    private static final int PAGE_SIZE = 20;
    public int page = 1;
    public String groupId = "";
    public final List<Object> members = new ArrayList<>();
    private LinearLayout list;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.contacts_all_members);
    }

    @Override
    public void initView() {
        String group = getIntent().getStringExtra("groupId");
        groupId = group == null ? "" : group;
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        content.addView(list);
    }

    @Override
    public void initData() {
        loadMembers();
    }

    /** Loads the current page of members. */
    public void loadMembers() {
        new WKBaseModel().request(WKBaseModel.createService(GroupService.class).getMembers(groupId, "", page, PAGE_SIZE),
                new ChatCallbackAdapter(new ObjectPair(this, members), 3));
    }

    /** A page of members arrived (or null on failure). */
    public static void onMembersResult(WKAllMembersActivity activity, List<?> current, List<?> loaded) {
        activity.list.removeAllViews();
        if (loaded == null) {
            ContactRows.row(activity.list, activity.getString(R.string.contacts_retry), v -> new c_2(activity, 15).onRetry());
            return;
        }
        List<Object> rows = activity.members;
        if (activity.page == 1) {
            rows.clear();
        }
        rows.addAll(loaded);
        for (Object row : rows) {
            Map<?, ?> member = (Map<?, ?>) row;
            String uid = String.valueOf(member.get("uid"));
            Object remark = member.get("remark");
            String name = remark != null && !TextUtils.isEmpty(remark.toString()) ? remark.toString()
                    : String.valueOf(member.get("name"));
            int role = member.get("role") instanceof Number ? ((Number) member.get("role")).intValue() : 0;
            String label = role == 1 ? activity.getString(R.string.contacts_owner)
                    : role == 2 ? activity.getString(R.string.contacts_manager) : "";
            ContactRows.row(activity.list, name + label, v -> {
                Intent intent = new Intent(activity, UserDetailActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("groupID", activity.groupId);
                intent.putExtra("vercode", String.valueOf(member.get("vercode")));
                activity.startActivity(intent);
            });
        }
        if (loaded.size() >= PAGE_SIZE) {
            ContactRows.row(activity.list, activity.getString(R.string.contacts_more),
                    v -> new c_2(activity, 15).incrementPage());
        }
    }
}
