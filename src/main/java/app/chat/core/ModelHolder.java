package app.chat.core;

import app.chat.callback2.GroupModel;

/** The shared group model scan results are routed through. */
public final class ModelHolder {
    public static final GroupModel groupModel = GroupModel.INSTANCE;

    private ModelHolder() {
    }
}
