package envelope;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.util.Preconditions$zzc;

import com.chat.velmetix.R;
import com.chat.velmetix.SingleSendActivity;

import databinding.SingleSendBinding;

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
                SingleSendActivity singleSendActivity = this.activity;
                if (!matches) {
                    // Drop the last typed character when the input no longer matches
                    ((SingleSendBinding) SingleSendActivity.bindingToDetach(singleSendActivity)).amountEdit.removeTextChangedListener(this);
                    ((SingleSendBinding) SingleSendActivity.bindingToSetText(singleSendActivity)).amountEdit.setText(text.substring(0, Math.max(0, text.length() - 1)));
                    ((SingleSendBinding) SingleSendActivity.bindingToSetSelection(singleSendActivity)).amountEdit.setSelection(((SingleSendBinding) SingleSendActivity.bindingToMeasure(singleSendActivity)).amountEdit.getText().length());
                    ((SingleSendBinding) SingleSendActivity.bindingToAttach(singleSendActivity)).amountEdit.addTextChangedListener(this);
                }
                SingleSendActivity.onAmountChanged(singleSendActivity, ((SingleSendBinding) SingleSendActivity.bindingToReadText(singleSendActivity)).amountEdit.getText());
                return;
            }
            default: {
                SingleSendActivity sendActivity = this.activity;
                if (editable != null && editable.length() > 0) {
                    ((SingleSendBinding) SingleSendActivity.bindingToShowClear(sendActivity)).actionIcon.setImageResource(R.drawable.ic_envelope_clear);
                    ((SingleSendBinding) SingleSendActivity.bindingToEnable(sendActivity)).actionIcon.setEnabled(true);
                    return;
                } else {
                    ((SingleSendBinding) SingleSendActivity.bindingToShowEdit(sendActivity)).actionIcon.setImageResource(R.drawable.ic_envelope_edit);
                    ((SingleSendBinding) SingleSendActivity.bindingToDisable(sendActivity)).actionIcon.setEnabled(false);
                    return;
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        int current = this.type;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int current = this.type;
    }
}
