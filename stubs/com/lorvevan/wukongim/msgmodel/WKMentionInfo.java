package com.lorvevan.wukongim.msgmodel;

import java.util.List;

/** Stand-in for the WuKongIM SDK's mention info of a message content. */
public class WKMentionInfo {
    public boolean isMentionMe;
    public List<String> uids;
}
