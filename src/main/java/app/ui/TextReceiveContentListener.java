/*
 * Pastes received clip content into the target TextView's Editable. The payload is returned
 * untouched when its content's c() is 2; otherwise each clip item is turned into text and
 * inserted. The first non-null item replaces the current selection, each later one goes in at the
 * selection end after a newline, and null is returned once done.
 */
package app.ui;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Preconditions$zzc;
import androidx.core.view.c0_2;
import androidx.core.view.h_2;
import androidx.core.view.i_2;

public final class TextReceiveContentListener implements c0_2 {
    public final i_2 a(View view, i_2 payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) Log.d("ReceiveContent", Preconditions$zzc.b("") + payload);
        if (payload.a.c() == 2) return payload;
        final h_2 contentInfo = payload.a;
        final ClipData clip = contentInfo.d();
        final int flags = contentInfo.P();
        final TextView target = (TextView) view;
        final Editable editable = (Editable) target.getText();
        final Context context = target.getContext();
        boolean lineBreak = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            final CharSequence text;
            // With flag bit 1 clear, styling is kept; with it set, the item is coerced to text and
            // any spans are dropped via toString.
            if ((flags & 1) == 0) text = clip.getItemAt(i).coerceToStyledText(context);
            else {
                final CharSequence charSequence = clip.getItemAt(i).coerceToText(context);
                text = charSequence instanceof Spanned ? charSequence.toString() : charSequence;
            }
            if (text != null) {
                if (!lineBreak) {
                    // The selection bounds are ordered and clamped to 0 because Selection returns
                    // -1 when there is no selection. The cursor is collapsed to selEnd before
                    // replacing, and later items go in at the selection end.
                    final int selStart = Math.max(0, Math.min(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable))),
                            selEnd = Math.max(0, Math.max(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
                    Selection.setSelection(editable, selEnd);
                    editable.replace(selStart, selEnd, text);
                    lineBreak = true;
                }
                else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                }
            }
        }
        return null;
    }
}
