package com.chat.uikit.robot.entity;

/**
 * A robot and the version of it the app has (for the robot sync request).
 */
public class WKRobotEntity {
    public String robot_id;
    public long version;

    public WKRobotEntity() {
    }

    public WKRobotEntity(String robotId, long version) {
        this.robot_id = robotId;
        this.version = version;
    }
}
