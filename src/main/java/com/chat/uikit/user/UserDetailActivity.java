/*
 * Shows another user's profile and the actions open to the viewer. initView reads the intent
 * extras and builds three text rows and an action column on the vertical layout made in
 * getViewBinding. initData fetches the user, scoped to the group when one is given, then showUser
 * fills the rows and rebuilds the actions. Your own profile shows no actions, a followed user gets
 * message and remark buttons, and anyone else gets an add-friend button. Coming back from the
 * remark screen with RESULT_OK fetches the user again, which rebuilds the buttons.
 */
package com.chat.uikit.user;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.LongClickListener;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.config.UserConfig;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ContactRows;
import com.chat.uikit.contacts.ContactsService;
import com.chat.uikit.enity.UserInfo;
import com.lorvevan.wukongim.entity.WKChannelType;

import app.api.BaseModelRegistry;
import app.chat.callback2.CallbackHolder;
import app.chat.callback2.MultiCallback;
import app.media.DialogHelper;
import app.net.RequestCallback;
import io.reactivex.rxjava3.disposables.Disposable;
import uikitbinding.UserDetailBinding;

/**
 * A user's profile ("uid", "vercode" and "groupID" extras): name, user name and remark (a long press copies them,
 * {@link LongClickListener}); a friend can be sent a message or given a remark, anyone else asked to be a friend
 * (the answer through app.chat.callback2.MultiCallback).
 */
public class UserDetailActivity extends WKBaseActivity<UserDetailBinding> {
    public static final int requestCode = 0;

    /**
     * Empty rather than null, through extra(), so the equals and isEmpty checks below need no null
     * guard.
     */
    public String uid = "";
    public String groupId = "";
    public String vercode = "";
    /**
     * Null until the user request succeeds; showUser and the remark button read it, so they only
     * run after that.
     */
    public UserInfo user;
    /** Countdown of the resend button of a pending request. */
    public Disposable countdownDisposable;
    private TextView nameTv;
    private TextView idTv;
    private TextView remarkTv;
    private LinearLayout actions;

    @Override
    protected UserDetailBinding getViewBinding() {
        // The layout is built in code: one white vertical column, plus a separate TextView handed
        // to the binding as its countdown text, which initView adds to the column.
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(getColor(R.color.white));
        return new UserDetailBinding(column, new TextView(this));
    }

    @Override
    public void setTitle(TextView titleTv) {
        titleTv.setText(R.string.contacts_user_detail);
    }

    @Override
    public void initView() {
        // Missing extras become "" through extra(), so uid, groupId and vercode are never null.
        uid = extra("uid");
        groupId = extra("groupID");
        vercode = extra("vercode");
        LinearLayout column = (LinearLayout) wkVBinding.rootView;
        // The name row starts with the name passed in the intent, so something shows before the
        // request returns.
        nameTv = ContactRows.row(column, extra("name"), null);
        idTv = ContactRows.row(column, "", null);
        remarkTv = ContactRows.row(column, "", null);
        // Only the name and user-name rows get the long-press listener; the remark row does not.
        for (TextView text : new TextView[]{nameTv, idTv}) {
            text.setOnLongClickListener(new LongClickListener(this, 1, text, new float[][]{{0f, 0f}}));
        }
        // The countdown text sits between the rows and the action buttons.
        column.addView(wkVBinding.countdownText);
        actions = new LinearLayout(this);
        actions.setOrientation(LinearLayout.VERTICAL);
        column.addView(actions);
    }

    @Override
    public void initData() {
        // An empty groupId is sent as null, so the request is not scoped to a group; e.g. a
        // missing groupID extra becomes "" and then null.
        new WKBaseModel().request(WKBaseModel.createService(ContactsService.class)
                .user(uid, TextUtils.isEmpty(groupId) ? null : groupId), new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                user = (UserInfo) result;
                // A vercode from the intent wins; the server's value is used only when none was
                // passed.
                if (TextUtils.isEmpty(vercode)) {
                    vercode = user.vercode;
                }
                showUser();
            }

            @Override
            public void onResult(int code, String msg) {
                // On failure the message shows and the rows keep their earlier text.
                showToast(msg);
            }
        });
    }

    private void showUser() {
        nameTv.setText(user.name);
        idTv.setText(getString(R.string.contacts_user_name, user.username));
        remarkTv.setText(TextUtils.isEmpty(user.remark) ? "" : getString(R.string.contacts_remark_of, user.remark));
        // Cleared first because showUser runs again after every reload; without this the buttons
        // would pile up.
        actions.removeAllViews();
        // On your own profile the rows are filled but no action buttons are added.
        if (uid.equals(AppConfig.getUid())) {
            return;
        }
        // Only follow == 1 counts as a friend; any other value, 0 included, gets the add-friend
        // button.
        if (user.follow == 1) {
            ContactRows.button(actions, R.string.contacts_send_message, v -> {
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("channelId", uid);
                intent.putExtra("channelType", WKChannelType.PERSONAL);
                startActivity(intent);
            });
            ContactRows.button(actions, R.string.contacts_set_remark, v -> {
                Intent intent = new Intent(this, SetUserRemarkActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("remark", user.remark);
                // Uses request code 1, but onActivityResult does not check the code and reacts to
                // RESULT_OK from any screen started for a result.
                startActivityForResult(intent, 1);
            });
        } else {
            // The dialog's preset remark is built from the viewer's own name. The text entered is
            // sent with uid and vercode as the friend request, and the answer goes to
            // MultiCallback kind 21.
            ContactRows.button(actions, R.string.contacts_add_friend, v -> DialogHelper.showInputDialog(this,
                    getString(R.string.apply), getString(R.string.input_remark),
                    getString(R.string.default_input_remark, UserConfig.getUserInfo().name),
                    getString(R.string.input_remark), 20,
                    remark -> BaseModelRegistry.INSTANCE.sendFriendRequest(uid, vercode, remark,
                            new MultiCallback(new CallbackHolder(this), 21))));
        }
    }

    @Override
    protected void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        // Any RESULT_OK return runs the whole fetch again, so the new remark or friend state comes
        // from the server, not from the returned intent.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }

    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        // A missing extra becomes "".
        return value == null ? "" : value;
    }

    /** The screen's view binding. */
    public static Object getBinding(UserDetailActivity activity) {
        return activity.wkVBinding;
    }
}
