package app.call;

import com.chat.base.entity.UserLimit;

import app.chat2.TaskRunner;

/** What the chat screen's pickers need to know: the user's limits and the pending choose-chat task. */
public final class CallContext {
    public UserLimit userLimit;
    public TaskRunner chooseTask;
}
