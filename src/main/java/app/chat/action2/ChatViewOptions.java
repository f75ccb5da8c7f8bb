package app.chat.action2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.chat.base.common.TaskExecutor;
import com.chat.base.views.pwdview.NumPwdView;
import com.chat.uikit.R;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.manager.ChannelManager;

import app.callback.ActionDispatcher;
import app.message.MessageNavigator;
import app.passcode.PasswordTextWatcher;
import top.zibin.luban.io.a_2;

/**
 * The chat to show ("chat_show_chat_view"): channel, type, message to show and whether in a new task. A channel with
 * a chat password (its info's extra {@code chat_pwd_on}) asks for it first: the password pad ({@link NumPwdView}),
 * checked when its last digit is typed ({@link PasswordTextWatcher} with an {@link ActionDispatcher} holding the pad,
 * the channel, the chat to open and the {@link MessageNavigator}, and the dialog).
 */
public class ChatViewOptions extends ChatAction {
    public ChatViewOptions(Context context, String channelId, byte channelType, long aroundOrderSeq, boolean newTask) {
        super(context, channelId, channelType, aroundOrderSeq, newTask);
    }

    @Override
    public void run() {
        TaskExecutor.instance.getChannelInfo(channelId, channelType, (code, msg, info) -> {
            Object on = info == null || info.extra == null ? null : info.extra.get("chat_pwd_on");
            if (!(on instanceof Number) || ((Number) on).intValue() != 1 || !(context instanceof Activity)
                    || ((Activity) context).isFinishing()) {
                super.run();
                return;
            }
            WKChannel channel = ChannelManager.getInstance().getChannel(channelId, channelType);
            if (channel == null) {
                channel = new WKChannel(channelId, channelType);
            }
            ChatAction open = new ChatAction(context, channelId, channelType, aroundOrderSeq, newTask);
            NumPwdView pwdView = new NumPwdView(context);
            Dialog dialog = new Dialog(context);
            dialog.setTitle(R.string.chat_text_pwd_title);
            dialog.setContentView(pwdView);
            ActionDispatcher check = new ActionDispatcher(pwdView, 0, new a_2(channel, MessageNavigator.INSTANCE, open),
                    dialog);
            pwdView.editTexts[5].addTextChangedListener(new PasswordTextWatcher(pwdView, check));
            dialog.show();
        });
    }
}
