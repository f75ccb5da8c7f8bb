/*
 * Click listener that forwards the stored text content to the presenter's handleTextClick. Kind 0
 * and every other kind make the same call, and the clicked view is not used.
 */
package app.chat.ui3;

import android.view.View;

import com.lorvevan.wukongim.msgmodel.WKTextContent;

public final class TextMessageClickListener implements View.OnClickListener {

    public final int kind;
    public final ChatPresenter owner;
    public final WKTextContent content;

    public TextMessageClickListener(ChatPresenter owner, WKTextContent content, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> owner.handleTextClick(content);
            default -> owner.handleTextClick(content);
        }
    }
}
