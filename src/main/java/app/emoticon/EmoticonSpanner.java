/*
 * Turns emoticon codes in text into inline image spans. Drawables come from EmoticonRegistry's
 * catalog and are scaled from their intrinsic size. buildSpannable finds codes with the catalog's
 * pattern, while toSpannable uses its own compiled pattern. insertEmoticon puts one code at the
 * cursor of an EditText and spans it in a copy of the whole text. A code with no drawable stays as
 * plain text.
 */
package app.emoticon;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Preconditions$zzc;

import app.chat.action.RoundedImageSpan;
import app.util.EmoticonCodeUtil;

import com.chat.uikit.chat.ChatActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class EmoticonSpanner {
    public static final int DEFAULT_FLAGS = 0;

    static {
        Pattern.compile(Preconditions$zzc.b(""));
    }

    public static void insertEmoticon(final EditText editText, final String emoticon, final ChatActivity chatActivity) {
        final StringBuilder code = EmoticonCodeUtil.buildCode(emoticon);
        // Inserts at the selection start without replacing any selected text; the start and end
        // below rely on the cursor moving to just after the inserted code.
        editText.getText().insert(editText.getSelectionStart(), (CharSequence)code.toString());
        // Copying the editable keeps the spans already on it, so earlier emoticons keep their
        // images.
        final SpannableString spannableString = new SpannableString((CharSequence)editText.getText());
        // For example, a cursor at 5 and a 6-character code give selectionEnd 11 and start 5,
        // which covers exactly the new code.
        final int start = editText.getSelectionEnd() - code.toString().length();
        final int selectionEnd = editText.getSelectionEnd();
        // The 0.4 scale bounds a 100x80 drawable to 40x32.
        final BitmapDrawable drawable = loadDrawable(chatActivity, emoticon, 0.4f);
        if (drawable != null) {
            spannableString.setSpan((Object)new RoundedImageSpan(drawable, 4), start, selectionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // setText replaces the content, so the cursor is restored to the end of the inserted code
        // afterwards.
        editText.setText((CharSequence)spannableString);
        editText.setSelection(selectionEnd);
    }

    public static BitmapDrawable loadDrawable(final Context context, final String emoticon, final float scale) {
        final BitmapDrawable drawable = EmoticonRegistry.catalog.loadBitmapDrawable(context, emoticon);
        if (drawable != null) {
            // The bounds are truncated to int: scale 0.4 on a 57-pixel width gives 22.
            drawable.setBounds(0, 0, (int)(drawable.getIntrinsicWidth() * scale), (int)(scale * drawable.getIntrinsicHeight()));
        }
        return drawable;
    }

    public static SpannableString buildSpannable(final Context context, String text, final float scale) {
        // Null or empty text becomes an empty string, which yields an empty spannable.
        if (TextUtils.isEmpty((CharSequence)text)) {
            text = "";
        }
        final SpannableString spannableString = new SpannableString((CharSequence)text);
        final Matcher matcher = ((Pattern) EmoticonRegistry.catalog.host).matcher(text);
        while (matcher.find()) {
            final int start = matcher.start();
            final int end = matcher.end();
            final String substring = text.substring(start, end);
            final StringBuilder sb = new StringBuilder();
            sb.append(substring);
            sb.append("");
            sb.append(start);
            sb.append("");
            sb.append(end);
            sb.append("");
            sb.append(text.length());
            Log.e(Preconditions$zzc.b(""), sb.toString());
            // Each match is looked up by its exact text; a match with no drawable gets no span.
            final BitmapDrawable drawable = loadDrawable(context, substring, scale);
            if (drawable != null) {
                spannableString.setSpan((Object)new RoundedImageSpan(drawable, 4), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public static SpannableString toSpannable(final Context context, final String text) {
        final SpannableString spannableString = new SpannableString((CharSequence)text);
        // Compiles its pattern on every call, whereas buildSpannable uses the catalog's
        // precompiled pattern.
        final Matcher matcher = Pattern.compile(Preconditions$zzc.b("")).matcher((CharSequence)spannableString);
        while (matcher.find()) {
            final String group = matcher.group();
            final int start = matcher.start();
            final BitmapDrawable drawable = loadDrawable(context, group, 0.4f);
            if (drawable != null) {
                // The end is the start plus the match length, the same position as matcher.end().
                spannableString.setSpan((Object)new RoundedImageSpan(drawable, 4), start, group.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public static void setEmoticonText(final Context context, final View view, final String text, final float scale) {
        final SpannableString spannable = buildSpannable(context, text, scale);
        // Views that are not a TextView are left unchanged.
        if (view instanceof TextView) {
            ((TextView)view).setText((CharSequence)spannable);
        }
        else if (view instanceof EditText) {
            ((EditText)view).setText((CharSequence)spannable);
        }
    }
}
