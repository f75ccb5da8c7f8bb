/*
 * Watches text fields on the envelope send screen, with type choosing which field. Type 0 guards
 * the amount field: input that fails a pattern loses its last character, and then the activity is
 * told the current amount. Other types drive the action icon, showing an enabled clear icon while
 * the field has text and a disabled edit icon when it is empty. All view access goes through
 * SingleSendActivity's static accessors.
 */
package envelope;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.util.Preconditions$zzc;

import com.chat.velmetix.R;
import com.chat.velmetix.SingleSendActivity;

public final class SingleSendTextWatcher implements TextWatcher {
    public final int type;
    public final SingleSendActivity activity;

    private void onPreviewStart(int start, int before, int count, CharSequence text) {
    }

    private void onPreviewChange(int start, int before, int count, CharSequence text) {
    }

    private void onChangeCheck(int start, int before, int count, CharSequence text) {
    }

    private void onChangeUpdate(int start, int before, int count, CharSequence text) {
    }

    public SingleSendTextWatcher(SingleSendActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0: {
                String text = editable.toString();
                boolean matches = text.matches(Preconditions$zzc.b(""));
                if (!matches) {
                    // Drop the last typed character when the input no longer matches
                    SingleSendActivity.bindingToDetach(this.activity).amountEdit.removeTextChangedListener(this);
                    // Only one character is removed and the result is not checked again. So if abc
                    // fails the pattern the field becomes ab, even if ab would also fail; Math.max
                    // keeps an empty field at length 0 instead of a negative end index.
                    SingleSendActivity.bindingToSetText(this.activity).amountEdit.setText(text.substring(0, Math.max(0, text.length() - 1)));
                    // Places the cursor after the last remaining character of the shortened text.
                    SingleSendActivity.bindingToSetSelection(this.activity).amountEdit.setSelection(SingleSendActivity.bindingToMeasure(this.activity).amountEdit.getText().length());
                    SingleSendActivity.bindingToAttach(this.activity).amountEdit.addTextChangedListener(this);
                }
                // Runs for valid and trimmed input alike, and reads the field again so the
                // activity sees the text after any trimming.
                SingleSendActivity.onAmountChanged(this.activity, SingleSendActivity.bindingToReadText(this.activity).amountEdit.getText());
                return;
            }
            default: {
                // A null editable is treated like empty text, which disables the icon.
                if (editable != null && editable.length() > 0) {
                    SingleSendActivity.bindingToShowClear(this.activity).actionIcon.setImageResource(R.drawable.ic_envelope_clear);
                    SingleSendActivity.bindingToEnable(this.activity).actionIcon.setEnabled(true);
                    return;
                } else {
                    SingleSendActivity.bindingToShowEdit(this.activity).actionIcon.setImageResource(R.drawable.ic_envelope_edit);
                    SingleSendActivity.bindingToDisable(this.activity).actionIcon.setEnabled(false);
                    return;
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Reads type but does nothing with it; only afterTextChanged reacts to edits.
        int current = this.type;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int current = this.type;
    }
}
