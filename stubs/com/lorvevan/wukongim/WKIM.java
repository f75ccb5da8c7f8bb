package com.lorvevan.wukongim;

import com.lorvevan.wukongim.manager.ChannelManager;
import com.lorvevan.wukongim.manager.ChannelMembersManager;
import com.lorvevan.wukongim.manager.CmdManager;
import com.lorvevan.wukongim.manager.ConversationManager;
import com.lorvevan.wukongim.manager.MsgManager;
import com.lorvevan.wukongim.manager.ReminderManager;
import com.lorvevan.wukongim.manager.RobotManager;

/** Stand-in for the WuKongIM SDK's entry point: hands out the SDK's managers. */
public class WKIM {
    private static final WKIM INSTANCE = new WKIM();

    public static WKIM getInstance() {
        return INSTANCE;
    }

    public MsgManager getMsgManager() {
        return MsgManager.getInstance();
    }

    public CmdManager getCmdManager() {
        return CmdManager.getInstance();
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
