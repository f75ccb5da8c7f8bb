package com.chat.uikit.user;

import com.chat.base.base.SimpleScreenActivity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A user's profile ("uid" and "groupId" extras).
 */
public class UserDetailActivity extends SimpleScreenActivity {
    public static final int requestCode = 0;

    public String uid = "";
    public String groupId = "";
    /** Countdown of the resend button of a pending request. */
    public Disposable countdownDisposable;

    @Override
    protected CharSequence screenTitle() {
        return "";
    }

    @Override
    public void initView() {
        String u = getIntent().getStringExtra("uid");
        uid = u == null ? "" : u;
        String g = getIntent().getStringExtra("groupId");
        groupId = g == null ? "" : g;
    }

    /** The screen's view binding. */
    public static Object getBinding(UserDetailActivity activity) {
        return activity.wkVBinding;
    }
}
