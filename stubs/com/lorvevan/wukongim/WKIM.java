package com.lorvevan.wukongim;

import com.lorvevan.wukongim.manager.ChannelManager;
import com.lorvevan.wukongim.manager.ChannelMembersManager;
import com.lorvevan.wukongim.manager.CmdManager;
import com.lorvevan.wukongim.manager.ConnectionManager;
import com.lorvevan.wukongim.manager.ConversationManager;
import com.lorvevan.wukongim.manager.MsgManager;
import com.lorvevan.wukongim.manager.ReminderManager;
import com.lorvevan.wukongim.manager.RobotManager;

/** Stand-in for the WuKongIM SDK's entry point: hands out the SDK's managers. */
public class WKIM {
    private static final WKIM INSTANCE = new WKIM();
    /** Whether group notices are shown (the user limit setting). */
    public boolean isShowGroupNotice = true;

    public static WKIM getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK for the logged-in user: the uid its messages go out from and the token it connects with. */
    public void init(android.content.Context context, String uid, String token) {
        WKIMApplication.getInstance().uid = uid;
        WKIMApplication.getInstance().token = token;
    }

    public MsgManager getMsgManager() {
        return MsgManager.getInstance();
    }

    public CmdManager getCmdManager() {
        return CmdManager.getInstance();
    }

    /**
     * getCmdManager under the name the login callback uses; static so that Kotlin's {@code cmdManager} property
     * stays the one of getCmdManager (Java callers reach it through an instance all the same).
     */
    public static CmdManager getCMDManager() {
        return CmdManager.getInstance();
    }

    public ConnectionManager getConnectionManager() {
        return ConnectionManager.getInstance();
    }

    public ChannelManager getChannelManager() {
        return ChannelManager.getInstance();
    }

    public ChannelMembersManager getChannelMembersManager() {
        return ChannelMembersManager.getInstance();
    }

    public ConversationManager getConversationManager() {
        return ConversationManager.getInstance();
    }

    public ReminderManager getReminderManager() {
        return ReminderManager.getInstance();
    }

    public RobotManager getRobotManager() {
        return RobotManager.getInstance();
    }
}
