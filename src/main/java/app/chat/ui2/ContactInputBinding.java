/*
 * Pairs a root LinearLayout with its ContactEditText so callers can reach the input field
 * directly, and exposes the layout as the view root.
 */
package app.chat.ui2;

import android.view.View;
import android.widget.LinearLayout;

import com.chat.base.ui.components.ContactEditText;

import b2.a_2;

public final class ContactInputBinding
        implements a_2 {
    public final ContactEditText contactInput;
    public final LinearLayout rootLayout;

    public ContactInputBinding(LinearLayout linearlayout,
            ContactEditText contacteditext)
    {
        rootLayout = linearlayout;
        contactInput = contacteditext;
    }

    /**
     * Returns the layout given to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
