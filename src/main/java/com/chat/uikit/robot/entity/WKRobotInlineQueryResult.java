package com.chat.uikit.robot.entity;

import java.util.List;

/**
 * Answer of a robot's inline query.
 */
public class WKRobotInlineQueryResult {
    public String inline_query_sid;
    public String next_offset;
    public List<Object> results;
}
