package app.text.mask;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.chat.velmetix.view.NumberKeyboard;

/**
 * Keys of the number keyboard (kind 0): twelve cells in a phone keypad's order, the last one the delete key. A key's
 * label and value are its entry of the keyboard's keys (the app's own key labels are hidden, so they stay empty).
 * A tap on a cell is the grid's item click.
 */
public final class KeyboardAdapter extends BaseAdapter {
    public static final int KEY_COUNT = 12;
    public static final int EMPTY_POSITION = 9;
    public static final int DELETE_POSITION = 11;

    public final NumberKeyboard keyboard;
    public final int kind;

    public KeyboardAdapter(NumberKeyboard keyboard, int kind) {
        this.keyboard = keyboard;
        this.kind = kind;
    }

    /** The value of a key cell ("" when the keyboard's entry is empty). */
    public String keyAt(int position) {
        String[] keys = keyboard.keys;
        if (keys != null && position < keys.length && !TextUtils.isEmpty(keys[position])) {
            return keys[position];
        }
        return "";
    }

    @Override
    public int getCount() {
        return KEY_COUNT;
    }

    @Override
    public Object getItem(int position) {
        return keyAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52,
                parent.getResources().getDisplayMetrics()));
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(parent.getContext().getColor(com.chat.base.R.color.black));
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == DELETE_POSITION ? 15 : 22);
        cell.setBackgroundColor(parent.getContext().getColor(position == EMPTY_POSITION || position == DELETE_POSITION
                ? com.chat.base.R.color.greyBackground : com.chat.base.R.color.white));
        cell.setText(keyAt(position));
        cell.setOnClickListener(v -> {
            if (parent instanceof AdapterView) {
                ((AdapterView<?>) parent).performItemClick(v, position, position);
            }
        });
        return cell;
    }
}
