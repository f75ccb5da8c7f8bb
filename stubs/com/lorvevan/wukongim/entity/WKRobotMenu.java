package com.lorvevan.wukongim.entity;

/** Stand-in for the WuKongIM SDK's robot menu entry. */
public class WKRobotMenu {
    public String robotID;
    public String cmd;
    public String remark;
    public String type;
    public String createdAT;
    public String updatedAT;
}
