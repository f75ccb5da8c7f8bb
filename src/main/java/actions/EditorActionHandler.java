/*
 * Handles the keyboard action of a search field: the search key hides the soft keyboard and is
 * consumed, while any other action is left to the field's default handling.
 */
package actions;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/** IME action of a search field (kind 6: the selected-user chips' search): "search" hides the keyboard. */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final Object owner;
    public final int kind;

    public EditorActionHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false lets the field run its normal behaviour for every other action.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // True tells the field that the search action has been handled.
        return true;
    }
}
