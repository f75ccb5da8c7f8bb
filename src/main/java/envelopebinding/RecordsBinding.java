package envelopebinding;

import android.view.View;
import android.widget.TextView;

/** View binding of an envelope records tab: the count line and the total amount line above the list. */
public class RecordsBinding implements b2.a_2 {
    public final View rootView;
    public final TextView receivedCountText;
    public final TextView amountText;

    public RecordsBinding(View rootView, TextView receivedCountText, TextView amountText) {
        this.rootView = rootView;
        this.receivedCountText = receivedCountText;
        this.amountText = amountText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
