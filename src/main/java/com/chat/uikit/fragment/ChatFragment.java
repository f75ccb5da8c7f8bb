package com.chat.uikit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.camera2.internal.l1_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.base.WKBaseModel;
import com.chat.base.net.CommonService;
import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;
import com.chat.base.racing.models.BootInfo;
import com.chat.login.ui.PCLoginViewActivity;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.enity.ChatConversationMsg;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.ApiModel;
import api.ApiService;
import app.analytics.AnalyticsLogger;
import app.callback.CallbackDispatcher;
import app.chat.callback.ChannelRefreshListener;
import app.chat.callback.ChatFragmentListener;
import app.chat.callback.ConversationDeleteListener;
import app.chat.callback.ConversationMenu;
import app.compat3.WrappedDelegate;
import app.media.DialogHelper;
import app.net.RequestCallback;
import app.net.dns.DnsResolverHelper;

/**
 * The conversation list of the home screen: one row per channel that has messages, with its last message, newest
 * first (pinned channels on top), and the unread count of each. It loads the conversations from the IM SDK
 * ({@link ChatFragmentListener} shows them), follows new messages and channel changes
 * ({@link ChannelRefreshListener} kind 0); a tap opens the chat. The unread total goes to the home screen's tab.
 */
public class ChatFragment extends Fragment {
    private static final String LISTENER_KEY = "chat_fragment";

    /** The list's adapter (the callers use both names). */
    public final ConversationAdapter chatAdapter = new ConversationAdapter();
    public final ConversationAdapter adapter = chatAdapter;
    /** Whether the conversations were loaded once. */
    public boolean conversationsLoaded;
    public RecyclerView recyclerView;
    public TextView emptyView;
    /** "Logged in on the computer": opens the PC login screen. */
    public TextView pcBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(inflater.getContext().getColor(R.color.white));
        pcBar = new TextView(inflater.getContext());
        pcBar.setText(R.string.chat_pc_login_title);
        pcBar.setGravity(Gravity.CENTER);
        pcBar.setPadding(0, 24, 0, 24);
        pcBar.setBackgroundColor(inflater.getContext().getColor(R.color.greyBackground));
        pcBar.setVisibility(View.GONE);
        pcBar.setOnClickListener(v -> startActivity(new Intent(getActivity(), PCLoginViewActivity.class)));
        root.addView(pcBar);
        FrameLayout list = new FrameLayout(inflater.getContext());
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        chatAdapter.itemChildClickListener = new ChatFragmentListener(this, 0);
        chatAdapter.itemLongClickListener = this::showConversationMenu;
        recyclerView.setAdapter(chatAdapter);
        list.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(inflater.getContext());
        emptyView.setText(R.string.chat_conversations_empty);
        emptyView.setTextColor(inflater.getContext().getColor(R.color.color999));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        list.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * Asks who is online: DnsResolverHelper keeps the answer (the PC login state among it); the bar that opens the
     * PC login screen shows while the account is logged in on a computer.
     */
    public void loadOnline() {
        ApiModel.instance.request(WKBaseModel.createService(ApiService.class).fetch(), new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                new DnsResolverHelper(0).onSuccess(result);
                boolean pcOnline = ConfigStore.getInstance().getInt(AppConfig.getUid() + "_pc_online") == 1;
                pcBar.setVisibility(pcOnline ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WKIM.getInstance().getMsgManager().addOnNewMsgListener(LISTENER_KEY, msgs -> onRefreshEvent());
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener(LISTENER_KEY, (msg, isEnd) -> {
            if (isEnd) {
                onRefreshEvent();
            }
        });
        WKIM.getInstance().getChannelManager().addOnRefreshChannelInfo(LISTENER_KEY,
                new ChannelRefreshListener(this, 0));
        WKIM.getInstance().getConversationManager().addOnDeleteMsgListener(LISTENER_KEY,
                new ConversationDeleteListener(this, 0));
        // the list's handlers of what the app announces
        for (int i = 0; i < EVENTS.length; i++) {
            AnalyticsLogger.registry.unregister(EVENTS[i]);
            AnalyticsLogger.registry.registerDefault(EVENTS[i], new ChatFragmentListener(this, EVENT_KINDS[i]));
        }
        loadConversations();
        // a call ringing for this user: its chat's row shows the call at once (CallbackDispatcher.updateCallingState)
        WKIM.getInstance().getCmdManager().addCmdListener(LISTENER_KEY, cmd -> {
            if ("rtc_call".equals(cmd.cmdKey)) {
                String from = cmd.paramJsonObject.optString("from_uid");
                WKChannelState state = new WKChannelState();
                state.call_info.setCalling_participants(java.util.Arrays.asList(from, AppConfig.getUid()));
                new CallbackDispatcher(0, this, from).updateCallingState(state);
            }
        });
        // the call service: its config, then the login of the call SDK (ChatFragmentListener.onRtcModuleReady)
        new WKBaseModel().request(WKBaseModel.createService(CommonService.class).rtcConfig(),
                new WrappedDelegate(new ChatFragmentListener(this, 0), 0));
    }

    /**
     * What the app announces and which ChatFragmentListener kind handles it: the limits for the list (1, reloaded),
     * a conversation sync ended (2), a channel deleted (6), the prohibited words changed (7), the channels' call
     * states synced (8), a friend request came (the default kind: the apply count).
     */
    static final String[] EVENTS = {"update_user_limit_for_conversation", "sync_conversation_end", "delete_channel",
            "refresh_prohibit_word", "refresh_calling", "friend_apply"};
    static final int[] EVENT_KINDS = {1, 2, 6, 7, 8, 0};

    /** A long press on a conversation: its menu, whose delete goes through CallbackDispatcher mode 6. */
    public void showConversationMenu(ChatConversationMsg msg) {
        DialogHelper.showDialog(getActivity(), ConversationAdapter.nameOf(msg.uiConversationMsg),
                getString(R.string.chat_delete_conversation_tip), true, getString(R.string.cancel),
                getString(R.string.chat_delete_conversation), new CallbackDispatcher(6, new ConversationMenu(this),
                        msg.uiConversationMsg));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
        loadOnline();
        // the IM SDK works for the logged-in user; connecting syncs the conversations from the server
        WKIM.getInstance().init(getContext(), AppConfig.getUid(), AppConfig.getUserInfo().im_token);
        WKIM.getInstance().getConnectionManager().connection();
    }

    @Override
    public void onDestroyView() {
        WKIM.getInstance().getMsgManager().removeNewMsgListener(LISTENER_KEY);
        WKIM.getInstance().getMsgManager().removeRefreshMsgListener(LISTENER_KEY);
        WKIM.getInstance().getChannelManager().removeRefreshChannelInfo(LISTENER_KEY);
        WKIM.getInstance().getConversationManager().removeOnDeleteMsgListener(LISTENER_KEY);
        WKIM.getInstance().getCmdManager().removeCmdListener(LISTENER_KEY);
        for (String event : EVENTS) {
            AnalyticsLogger.registry.unregister(event);
        }
        super.onDestroyView();
    }

    /** New messages or a message change: the list is loaded again. */
    public void onRefreshEvent() {
        loadConversations();
    }

    /** A message sync finished: the list is loaded again. */
    public static void onSyncEvent(ChatFragment fragment) {
        fragment.loadConversations();
    }

    /** The boot info was looked up again: it is kept (a changed API url applies to the next requests). */
    public static void handleBootInfo(ChatFragment fragment, BootInfo info) {
        if (info != null && !TextUtils.isEmpty(info.getApiUrl())) {
            AppConfig.saveBootInfo(info);
        }
    }

    /** Asks the IM SDK for the conversations (each with its newest message and unread count) and lists them. */
    public void loadConversations() {
        WKIM.getInstance().getConversationManager().getAll(new ChatFragmentListener(this, 0));
    }

    /** The loaded conversations are on screen: the empty hint shows when there are none. */
    public void onConversationsLoaded() {
        if (emptyView != null) {
            emptyView.post(() -> emptyView.setVisibility(chatAdapter.data.isEmpty() ? View.VISIBLE : View.GONE));
        }
    }

    /** Sorts the rows: pinned ones first, then by the time of the last message, newest first. */
    @SuppressWarnings("unchecked")
    public void sortConversations(List data) {
        if (data == null || data.size() < 2) {
            if (data == chatAdapter.data) {
                chatAdapter.notifyDataSetChanged();
            }
            return;
        }
        List<Object> rows = new ArrayList<>(data);
        Collections.sort(rows, new l1_2(3));
        List<Object> top = new ArrayList<>();
        List<Object> others = new ArrayList<>();
        for (Object row : rows) {
            if (row instanceof ChatConversationMsg && ((ChatConversationMsg) row).isTop == 1) {
                top.add(row);
            } else {
                others.add(row);
            }
        }
        data.clear();
        data.addAll(top);
        data.addAll(others);
        if (data == chatAdapter.data) {
            chatAdapter.notifyDataSetChanged();
        }
    }

    /** Redraws one row. */
    public void updateConversation(int index, ChatConversationMsg msg) {
        if (index >= 0 && index < chatAdapter.data.size()) {
            chatAdapter.data.set(index, msg);
            chatAdapter.notifyItemChanged(index);
        }
    }

    /** Pins (1) or unpins (0) a conversation and sorts the list again. */
    public static void updateTop(ChatFragment fragment, String channelId, byte channelType, int top) {
        for (Object row : fragment.chatAdapter.data) {
            ChatConversationMsg msg = (ChatConversationMsg) row;
            if (msg.uiConversationMsg != null && msg.uiConversationMsg.channelType == channelType
                    && TextUtils.equals(msg.uiConversationMsg.channelID, channelId)) {
                msg.isTop = top;
                if (msg.uiConversationMsg.getWkChannel() != null) {
                    msg.uiConversationMsg.getWkChannel().top = top;
                }
            }
        }
        fragment.sortConversations(fragment.chatAdapter.data);
    }

    /** Total of the unread counts: shown on the home screen's chats tab. */
    public int updateUnreadCount() {
        int total = 0;
        for (Object row : chatAdapter.data) {
            ChatConversationMsg msg = (ChatConversationMsg) row;
            if (msg.uiConversationMsg != null) {
                total += Math.max(0, msg.uiConversationMsg.unreadCount);
            }
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof TabActivity) {
            ((TabActivity) activity).setUnreadCount(total);
        }
        return total;
    }
}
