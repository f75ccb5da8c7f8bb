package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKRobot;
import com.lorvevan.wukongim.entity.WKRobotMenu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the WuKongIM SDK's robot manager: robots and their menus kept in memory. */
public class RobotManager extends BaseManager {
    private static final RobotManager INSTANCE = new RobotManager();
    private final Map<String, WKRobot> robots = new LinkedHashMap<>();
    private final List<WKRobotMenu> menus = new ArrayList<>();

    public static RobotManager getInstance() {
        return INSTANCE;
    }

    public synchronized void saveOrUpdateRobots(List<WKRobot> list) {
        if (list != null) {
            for (WKRobot robot : list) {
                if (robot.robotID != null) {
                    robots.put(robot.robotID, robot);
                }
            }
        }
    }

    public synchronized void saveOrUpdateRobotMenus(List<WKRobotMenu> list) {
        if (list == null) {
            return;
        }
        for (WKRobotMenu menu : list) {
            menus.removeIf(old -> old.robotID != null && old.robotID.equals(menu.robotID)
                    && old.cmd != null && old.cmd.equals(menu.cmd));
            menus.add(menu);
        }
    }

    public synchronized WKRobot getWithRobotID(String robotID) {
        return robotID == null ? null : robots.get(robotID);
    }

    public synchronized List<WKRobot> getWithRobotIds(List<String> robotIDs) {
        List<WKRobot> result = new ArrayList<>();
        if (robotIDs != null) {
            for (String id : robotIDs) {
                WKRobot robot = robots.get(id);
                if (robot != null) {
                    result.add(robot);
                }
            }
        }
        return result;
    }
}
