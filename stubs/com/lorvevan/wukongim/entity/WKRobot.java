package com.lorvevan.wukongim.entity;

/** Stand-in for the WuKongIM SDK's robot entity. */
public class WKRobot {
    public String robotID;
    public String username;
    public String placeholder;
    public int inlineOn;
    public int status;
    public long version;
    public String createdAT;
    public String updatedAT;
}
