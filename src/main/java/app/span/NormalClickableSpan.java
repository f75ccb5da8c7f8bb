package app.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.completion.CompletionListener;

import com.chat.base.ui.components.NormalClickableContent;

/**
 * A clickable span for mentions and links: draws its text in {@link #color} (underlined if asked) and hands a click
 * to its listener (an {@link CompletionListener} or a {@link View.OnClickListener}).
 */
public class NormalClickableSpan extends ClickableSpan {
    public final boolean underline;
    public final int color;
    public final NormalClickableContent content;
    public final Object listener;

    public NormalClickableSpan(boolean underline, int color, NormalClickableContent content, Object listener) {
        this.underline = underline;
        this.color = color;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener instanceof CompletionListener) {
            ((CompletionListener) listener).onClick(widget);
        } else if (listener instanceof View.OnClickListener) {
            ((View.OnClickListener) listener).onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(underline);
    }
}
