package bindings;

import android.view.View;
import android.widget.TextView;

import envelopebinding.RecordsBinding;

/**
 * The envelope records tab's binding under the names the sent-tab code reads (sendNumTv, amountTv); it is a
 * {@link RecordsBinding}, so the received-tab code can read the same object.
 */
public final class EnvelopeRecordsBinding extends RecordsBinding {
    public final TextView sendNumTv;
    public final TextView amountTv;

    public EnvelopeRecordsBinding(View rootView, TextView countText, TextView amountText) {
        super(rootView, countText, amountText);
        this.sendNumTv = countText;
        this.amountTv = amountText;
    }
}
