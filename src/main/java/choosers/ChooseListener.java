package choosers;

import java.util.ArrayList;

/** Channels chosen in a chooser screen. */
public interface ChooseListener {
    void onResult(ArrayList<?> value);
}
