/*
 * Handles taps on a numeric keypad grid that fills up to six password fields of a NumPwdView.
 * currentIndex is the last filled field, with -1 meaning none. Positions 0 to 8 and 10 write the
 * key's name into the next field, position 11 clears the last filled field, and other positions
 * are ignored.
 */
package app.passcode;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.chat.base.views.pwdview.NumPwdView;

import java.util.Map;

/**
 * Click listener for numeric password pad buttons
 */
public final class NumPadClickListener implements AdapterView.OnItemClickListener {
    public final NumPwdView pwdView;

    public NumPadClickListener(NumPwdView pwdView) {
        this.pwdView = pwdView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EditText[] editTextArr = this.pwdView.editTexts;

        if (position < 11 && position != 9) {
            int index = this.pwdView.currentIndex;
            // At index 5 all six fields are full and the tap is dropped; from -1 the first digit
            // lands in field 0.
            if (index >= -1 && index < 5) {
                int next = index + 1;
                this.pwdView.currentIndex = next;
                Map map = (Map) this.pwdView.keyList.get(position);
                editTextArr[next].setText((CharSequence) map.get("name"));
            }
        } else if (position == 11) {
            int current = this.pwdView.currentIndex;
            int previous = current - 1;
            // When currentIndex is -1 the previous value is -2, so deleting with nothing entered
            // does nothing.
            if (previous >= -1) {
                this.pwdView.currentIndex = previous;
                editTextArr[current].setText("");
            }
        }
    }
}
