package com.chat.uikit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserLimit;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ContactsService;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.GroupEntity;
import com.chat.uikit.user.UserDetailActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.adapter.OnlineStateAdapter;
import app.analytics.AnalyticsLogger;
import app.chat.action2.IconTextItem;
import app.chat.callback.ChannelRefreshListener;
import app.chat2.ClickActionHandler;
import app.net.RequestCallback;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * The contacts page of the home screen: the user's groups, then the friends (person channels followed), by name.
 * It follows channel changes (a friend sync stores the friends as channels: {@link ChannelRefreshListener} kind 1
 * reloads the list); it loads the user's groups from the API ({@code group/my}) into the channel store. A tap
 * opens the chat with that friend or group, a long press its details. A friend online (as the last
 * {@code user/online} answer stored it on the channel) shows "Online" unless the user's limits hide it: the list's
 * {@link OnlineStateAdapter} follows {@code update_user_limit_for_contacts} through {@link ClickActionHandler}.
 */
public class ContactsFragment extends Fragment {
    private static final String LISTENER_KEY = "contacts_fragment";
    /** The rows shown, in order. */
    public final List<WKChannel> channels = new ArrayList<>();
    /** The column of rows. */
    public LinearLayout listView;
    /** Whether friends' online state shows. */
    public final OnlineStateAdapter onlineState = new OnlineStateAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.setBackgroundColor(inflater.getContext().getColor(R.color.white));
        listView = new LinearLayout(inflater.getContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WKIM.getInstance().getChannelManager().addOnRefreshChannelInfo(LISTENER_KEY,
                new ChannelRefreshListener(this, 1));
        onlineState.recyclerView = listView;
        onlineState.redraw = this::refreshContacts;
        onlineState.userLimit = new UserLimit();
        ClickActionHandler limitHandler = new ClickActionHandler(onlineState, 0);
        limitHandler.invoke(AppConfig.getUserLimitInfo().limit);
        AnalyticsLogger.registry.unregister("update_user_limit_for_contacts");
        AnalyticsLogger.registry.registerDefault("update_user_limit_for_contacts", limitHandler);
        refreshContacts();
        syncGroups();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshContacts();
    }

    @Override
    public void onDestroyView() {
        WKIM.getInstance().getChannelManager().removeRefreshChannelInfo(LISTENER_KEY);
        AnalyticsLogger.registry.unregister("update_user_limit_for_contacts");
        super.onDestroyView();
    }

    /** Loads the user's groups from the API and keeps them as saved group channels. */
    public static void syncGroups() {
        new WKBaseModel().request(WKBaseModel.createService(ContactsService.class).myGroups(), new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                if (!(result instanceof List)) {
                    return;
                }
                List<WKChannel> groups = new ArrayList<>();
                for (Object item : (List<?>) result) {
                    if (!(item instanceof GroupEntity) || TextUtils.isEmpty(((GroupEntity) item).group_no)) {
                        continue;
                    }
                    GroupEntity entity = (GroupEntity) item;
                    WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(entity.group_no, WKChannelType.GROUP);
                    if (channel == null) {
                        channel = new WKChannel(entity.group_no, WKChannelType.GROUP);
                    }
                    channel.channelName = entity.name;
                    if (!TextUtils.isEmpty(entity.remark)) {
                        channel.channelRemark = entity.remark;
                    }
                    channel.save = 1;
                    channel.status = entity.status == 0 ? 1 : entity.status;
                    groups.add(channel);
                }
                if (!groups.isEmpty()) {
                    WKIM.getInstance().getChannelManager().saveOrUpdateChannels(groups, true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * A channel changed (called off the main thread by the refresh chain of {@link ChannelRefreshListener}): the
     * list is redrawn on the main thread, the channel goes on to the observer.
     */
    public static void loadChannel(ContactsFragment fragment, WKChannel channel, ObservableEmitter emitter) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(fragment::refreshContacts);
        }
        if (emitter != null && !emitter.isDisposed()) {
            if (channel != null) {
                emitter.onNext(channel);
            }
            emitter.onComplete();
        }
    }

    /** The groups (saved group channels) and the friends (followed person channels), each by name. */
    public static List<WKChannel> contacts() {
        List<WKChannel> groups = new ArrayList<>();
        List<WKChannel> all = WKIM.getInstance().getChannelManager().getWithFollowAndStatus(WKChannelType.GROUP, 0, 1);
        for (WKChannel channel : all) {
            if (channel.save == 1 && channel.isDeleted == 0) {
                groups.add(channel);
            }
        }
        for (WKChannel channel : WKIM.getInstance().getChannelManager().getWithFollowAndStatus(WKChannelType.GROUP, 1, 1)) {
            if (channel.isDeleted == 0 && !groups.contains(channel)) {
                groups.add(channel);
            }
        }
        List<WKChannel> friends = new ArrayList<>();
        for (WKChannel channel : WKIM.getInstance().getChannelManager().getWithFollowAndStatus(WKChannelType.PERSONAL, 1, 1)) {
            if (channel.isDeleted == 0) {
                friends.add(channel);
            }
        }
        Collator collator = Collator.getInstance();
        Comparator<WKChannel> byName = (a, b) -> collator.compare(nameOf(a), nameOf(b));
        groups.sort(byName);
        friends.sort(byName);
        List<WKChannel> list = new ArrayList<>(groups);
        list.addAll(friends);
        return list;
    }

    /**
     * Redraws the list: the modules' header entries, then from the channel store a header and rows for the groups,
     * then for the friends.
     */
    public void refreshContacts() {
        if (listView == null) {
            return;
        }
        channels.clear();
        listView.removeAllViews();
        // the modules' header entries (new friends, groups)
        List<?> items = AnalyticsLogger.instance.invokeAll(listView.getContext(), "contacts_header");
        for (Object entry : items == null ? new ArrayList<>() : items) {
            IconTextItem item = (IconTextItem) entry;
            TextView row = new TextView(listView.getContext());
            row.setText(item.text);
            row.setTextColor(listView.getContext().getColor(R.color.black));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), 0, dp(16), 0);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconResId, 0, 0, 0);
            row.setCompoundDrawablePadding(dp(12));
            row.setOnClickListener(v -> item.click.onClick());
            listView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
        }
        int lastType = -1;
        for (WKChannel channel : contacts()) {
            if (channel.channelType != lastType) {
                lastType = channel.channelType;
                TextView header = new TextView(listView.getContext());
                header.setText(lastType == 2 ? R.string.chat_contacts_groups : R.string.chat_contacts_friends);
                header.setTextColor(listView.getContext().getColor(R.color.color999));
                header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                header.setBackgroundColor(listView.getContext().getColor(R.color.pageBackground));
                header.setPadding(dp(16), dp(6), dp(16), dp(6));
                listView.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            channels.add(channel);
            TextView row = new TextView(listView.getContext());
            row.setText(nameOf(channel));
            row.setTextColor(listView.getContext().getColor(R.color.black));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), 0, dp(16), 0);
            row.setOnClickListener(v -> openChat(channel));
            row.setOnLongClickListener(v -> openDetail(channel));
            listView.addView(withOnlineState(row, channel), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
        }
    }

    /** The row, with "Online" at its end while the friend is online and the user's limits show it. */
    private View withOnlineState(TextView row, WKChannel channel) {
        if (channel.channelType != WKChannelType.PERSONAL || channel.online != 1 || !onlineState.showOnlineState) {
            return row;
        }
        LinearLayout line = new LinearLayout(row.getContext());
        line.addView(row, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        TextView state = new TextView(row.getContext());
        state.setText(R.string.chat_contacts_online);
        state.setTextColor(row.getContext().getColor(R.color.blue));
        state.setGravity(Gravity.CENTER_VERTICAL);
        state.setPadding(0, 0, dp(16), 0);
        line.addView(state, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return line;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                listView.getResources().getDisplayMetrics()));
    }

    public static String nameOf(WKChannel channel) {
        if (!TextUtils.isEmpty(channel.channelRemark)) {
            return channel.channelRemark;
        }
        return TextUtils.isEmpty(channel.channelName) ? channel.channelID : channel.channelName;
    }

    /** The friend's or the group's details. */
    private boolean openDetail(WKChannel channel) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent(activity, channel.channelType == WKChannelType.GROUP ? GroupDetailActivity.class
                : UserDetailActivity.class);
        intent.putExtra(channel.channelType == WKChannelType.GROUP ? "groupId" : "uid", channel.channelID);
        activity.startActivity(intent);
        return true;
    }

    private void openChat(WKChannel channel) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // the open-chat path, which asks a chat password first where the channel has one
        AnalyticsLogger.instance.invokeFirst(new app.chat.action2.ChatViewOptions(activity, channel.channelID,
                channel.channelType, 0L, false), "chat_show_chat_view");
    }
}
