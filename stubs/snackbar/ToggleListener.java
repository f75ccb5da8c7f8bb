package snackbar;

import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Material's Snackbar as the app calls it: shows its text as a short toast. */
public class ToggleListener {
    public final ViewGroup parent;
    public final CharSequence text;
    public final List<Object> callbacks = new ArrayList<>();

    public ToggleListener(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        this.text = text;
    }

    public static ToggleListener make(ViewGroup parent, CharSequence text) {
        return new ToggleListener(parent, text);
    }

    public ToggleListener setCallback(Object callback) {
        callbacks.clear();
        if (callback != null) {
            callbacks.add(callback);
        }
        return this;
    }

    public ToggleListener addCallback(Object callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
        return this;
    }

    public void show() {
        Toast.makeText(parent.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** The bar goes away for this reason (a toast goes by itself). */
    public void notifyDismiss(int event) {
    }
}
