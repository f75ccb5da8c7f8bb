package com.chat.uikit.robot.entity;

import java.util.List;

/**
 * A robot as the robot sync API returns it, with its menu.
 */
public class WKSyncRobotEntity {
    public String robot_id;
    public String username;
    public String placeholder;
    public int inline_on;
    public int status;
    public long version;
    public String created_at;
    public String updated_at;
    public List<Menu> menus;

    public static class Menu {
        public String robot_id;
        public String cmd;
        public String remark;
        public String type;
        public String created_at;
        public String updated_at;
    }
}
