package com.chat.uikit.search;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.LinearLayout;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.config.UserConfig;
import com.chat.uikit.R;
import com.chat.uikit.contacts.ContactRows;
import com.chat.uikit.enity.MailListEntity;
import com.chat.uikit.user.UserDetailActivity;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.List;

import app.callback.ActionDispatcher;
import app.chat.callback2.CallbackDispatcher;
import app.media.DialogHelper;

/**
 * Phone contacts that use the app: once the contacts may be read (ActionDispatcher hands the answer to
 * CallbackDispatcher kind 16), they are read and uploaded, and the contacts with an account come back
 * ({@link #handleContactsResult}); a contact opens the user's details, "add" sends a friend request (the typed note
 * through app.callback.CallbackDispatcher).
 */
public class MailListActivity extends SimpleScreenActivity {
    /** The loading popup shown while the contacts are matched. */
    public LoadingPopupView loadingView;
    private LinearLayout list;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.contacts_phone_contacts);
    }

    @Override
    public void initView() {
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        content.addView(list);
    }

    @Override
    public void initData() {
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            onPermission(true);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermission(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    private void onPermission(boolean granted) {
        new ActionDispatcher(this, 5, getString(R.string.contacts_permission_desc), new CallbackDispatcher(this, 16))
                .accept(granted);
    }

    /** The contacts with an account arrived (null on failure). */
    public static void handleContactsResult(MailListActivity activity, int code, String msg, List<?> contacts) {
        if (activity.loadingView != null) {
            activity.loadingView.d();
        }
        if (code != 200) {
            activity.showToast(msg);
            return;
        }
        activity.list.removeAllViews();
        if (contacts == null || contacts.isEmpty()) {
            ContactRows.row(activity.list, activity.getString(R.string.contacts_no_phone_contacts), null);
            return;
        }
        for (Object item : contacts) {
            MailListEntity entry = (MailListEntity) item;
            ContactRows.row(activity.list, entry.name + "  " + entry.phone, v -> {
                Intent intent = new Intent(activity, UserDetailActivity.class);
                intent.putExtra("uid", entry.uid);
                intent.putExtra("vercode", entry.vercode);
                activity.startActivity(intent);
            });
            if (entry.is_friend == 1) {
                continue;
            }
            ContactRows.button(activity.list, R.string.contacts_add_friend, v -> DialogHelper.showInputDialog(activity,
                    activity.getString(R.string.apply), activity.getString(R.string.input_remark),
                    activity.getString(R.string.default_input_remark, UserConfig.getUserInfo().name),
                    activity.getString(R.string.input_remark), 20,
                    new app.callback.CallbackDispatcher(21, activity, entry)));
        }
    }
}
