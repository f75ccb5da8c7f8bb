package com.chat.uikit.robot.entity;

import java.util.List;

/**
 * Answer of a robot's inline query.
 */
public class WKRobotInlineQueryResult {
    public List<Object> results;
}
