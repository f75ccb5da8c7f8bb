package com.lorvevan.wukongim.msgmodel;

/** Stand-in for the WuKongIM SDK's message entity span (mention, link ...): type, offset, length and value. */
public class WKMsgEntity {
    public String type;
    public int offset;
    public int length;
    public String value;
}
