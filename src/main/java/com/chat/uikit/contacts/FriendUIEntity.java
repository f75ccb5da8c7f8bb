package com.chat.uikit.contacts;

import android.os.Parcel;

import com.lorvevan.wukongim.entity.WKChannel;

/**
 * A friend row of the contacts list with the pinyin of its name (for sorting); in pickers also whether it may be
 * picked, is picked, and (selected-users bar) whether it is the search row (itemType 1) or marked for removal.
 */
public class FriendUIEntity implements entity.ItemTypeProvider {
    public WKChannel channel;
    public String pying = "";
    public int itemType;
    public boolean isCanCheck = true;
    public boolean check;
    public boolean isSetDelete;

    public FriendUIEntity(WKChannel channel) {
        this.channel = channel;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /** Read back from a parcel: the channel, then the flags. */
    public FriendUIEntity(Parcel in) {
        this.channel = in.readParcelable(WKChannel.class.getClassLoader());
        String pinyin = in.readString();
        this.pying = pinyin == null ? "" : pinyin;
        this.itemType = in.readInt();
        this.isCanCheck = in.readInt() != 0;
        this.check = in.readInt() != 0;
    }
}
