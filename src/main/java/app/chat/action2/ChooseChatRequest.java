package app.chat.action2;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import app.chat2.TaskRunner;

/** Asks the choose-chat screen for channels to send the content to; the task's callback gets the picked ones. */
public class ChooseChatRequest {
    public final TaskRunner task;
    public final WKMessageContent content;

    public ChooseChatRequest(TaskRunner task, WKMessageContent content) {
        this.task = task;
        this.content = content;
    }
}
