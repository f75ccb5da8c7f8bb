package robotapi;

import com.chat.base.base.WKBaseModel;

/** The model that runs the robot API calls. */
public final class RobotModel extends WKBaseModel {
    public static final RobotModel instance = new RobotModel();
}
