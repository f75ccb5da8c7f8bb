package com.chat.uikit.contacts;

import com.chat.base.base.SimpleScreenActivity;
import com.lorvevan.wukongim.entity.WKChannel;

import java.util.ArrayList;
import java.util.List;

/** Screen to pick friends (plain): type 1 adds members to a group, type 2 keeps a given selection. */
public class ChooseContactsActivity extends SimpleScreenActivity {
    public static final int requestCode = 0;
    public int type;
    public String groupId = "";
    /** Ids not offered (comma separated). */
    public String excludedIds = "";
    public List<WKChannel> selectedChannels = new ArrayList<>();
    public List<FriendUIEntity> allContacts = new ArrayList<>();

    @Override
    protected CharSequence screenTitle() {
        return "Choose contacts";
    }
}
