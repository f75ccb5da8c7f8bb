package app.chat2;

import com.chat.uikit.robot.entity.WKRobotInlineQueryResult;

/** Receives a robot's inline query result (null on failure). */
public interface InlineQueryCallback {
    void onInlineQueryResult(WKRobotInlineQueryResult result);
}
