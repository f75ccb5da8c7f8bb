package app.chat.ui3;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevan.wukongim.msgmodel.WKTextContent;

/** The chat part a text message's actions run in: its context and what a click on the text does. */
public class ChatPresenter implements ContextSource {
    public final Context context;
    public TextClickListener textClickListener;

    public ChatPresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Context c() {
        return context;
    }

    public void handleTextClick(WKTextContent content) {
        if (content == null || TextUtils.isEmpty(content.content) || textClickListener == null) {
            return;
        }
        textClickListener.onTextClick(content);
    }

    /** Hears clicks on a text message. */
    public interface TextClickListener {
        void onTextClick(WKTextContent content);
    }
}
