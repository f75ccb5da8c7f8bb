/*
 * Holds the group send form's views as the inflating code passes them in; getRoot returns that
 * root view for b2.a_2.
 */
package envelopebinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/** View binding of the group send form (amount, count, greeting and the error line). */
public final class SendEnvelopeBinding implements b2.a_2 {
    public final View rootView;
    public final EditText amountEdit;
    public final EditText countEdit;
    /**
     * The line that shows a validation message for the form.
     */
    public final TextView errorText;
    public final EditText remarkEdit;

    public SendEnvelopeBinding(View rootView, EditText amountEdit, EditText countEdit, TextView errorText,
                               EditText remarkEdit) {
        this.rootView = rootView;
        this.amountEdit = amountEdit;
        this.countEdit = countEdit;
        this.errorText = errorText;
        this.remarkEdit = remarkEdit;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
