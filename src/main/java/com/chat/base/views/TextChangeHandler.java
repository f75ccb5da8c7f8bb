package com.chat.base.views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of the app's search fields; kind 20: the search field of the selected-users bar (the target, a
 * SelectedUserAdapter) hands its text to the bar's listener; otherwise the text goes to the target when it is a
 * {@link SearchTarget}.
 */
public class TextChangeHandler implements TextWatcher {
    public final Object target;
    public final int kind;

    public TextChangeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 20) {
            ((chat.contacts.SelectedUserAdapter) target).listener.onUserSelected(s == null ? "" : s.toString());
        } else if (target instanceof SearchTarget) {
            ((SearchTarget) target).onSearch(s == null ? "" : s.toString());
        }
    }

    /** Receives the search text. */
    public interface SearchTarget {
        void onSearch(String text);
    }
}
