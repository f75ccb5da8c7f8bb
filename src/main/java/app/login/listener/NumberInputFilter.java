/*
 * Filters text entering an input field, with the rule chosen by mode. Mode 0 tests each inserted
 * character on its own against a pattern and rejects the whole insertion if any one fails. Any
 * other mode checks whether the existing text has a decimal point and how many characters follow
 * it. It then keeps the input, trims it to one character, or drops it.
 */
package app.login.listener;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.core.util.Preconditions$zzc;

public final class NumberInputFilter implements InputFilter {
    public final int mode;

    public NumberInputFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (this.mode) {
            case 0: {
                String result;
                for (; start < end; start++) {
                    if (!String.valueOf(source.charAt(start))
                            .matches(Preconditions$zzc.b(""))) {
                        // An empty replacement drops the whole inserted range, not just the
                        // failing character.
                        result = "";
                        return result;
                    }
                }
                // Null tells the framework to keep the source as typed.
                result = null;
                return result;
            }
            default: {
                String destText = dest.toString();
                String input = source.toString();
                if (dstart != 1 || !destText.startsWith("") || input.equals("")) {
                    // 46 is '.'
                    int dotIndex = destText.indexOf(46);
                    if (dotIndex == -1) {
                        if (input.equals("") && TextUtils.isEmpty(destText)) {
                            input = "".concat(input);
                        }
                        return input;
                    }
                    // Characters after the point; e.g. "12.5" has the point at index 2, so 4 - 2 -
                    // 1 = 1.
                    int decimals = destText.length() - dotIndex - 1;
                    String pattern = Preconditions$zzc.b("");
                    if (input.matches(pattern)) {
                        // Matching input is kept only while fewer than two characters follow the
                        // point; with two or more it falls through to the empty return.
                        if (decimals < 2) {
                            return input;
                        }
                    } else {
                        if (input.equals("") && dend > dotIndex) {
                            return input;
                        }
                        if ((!input.equals("") || dend != dotIndex + 1) && input.matches(pattern)) {
                            return input.substring(0, 1);
                        }
                    }
                }
                return "";
            }
        }
    }
}
