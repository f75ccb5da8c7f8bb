/*
 * Wraps either one month group header or one bill record as a row of a flat list. The constructor
 * used fixes both the row kind reported by getItemType and which getter returns a value; the other
 * getter returns null.
 */
package com.chat.velmetix.model;

import androidx.annotation.Keep;

import entity.ItemTypeProvider;

@Keep
public class BillListItem implements ItemTypeProvider {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    private BillMultiItem.MonthGroup monthGroup; //可能是月分组，也可能是null
    private BillMultiItem.Record record; //也可能是record，也可能是null
    /**
     * Set only by the two constructors and never changed afterwards, so a row cannot switch
     * between header and item.
     */
    private int itemType;

    public BillListItem(BillMultiItem.MonthGroup monthGroup) {
        this.monthGroup = monthGroup;
        this.itemType = TYPE_HEADER;
    }

    public BillListItem(BillMultiItem.Record record) {
        this.record = record;
        this.itemType = TYPE_ITEM;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public BillMultiItem.MonthGroup getMonthGroup() {
        return monthGroup;
    }

    public BillMultiItem.Record getRecord() {
        return record;
    }
}
