package app.call;

import java.util.ArrayList;

/** Receives the channels picked in a chooser. */
public interface CallListener {
    void onResult(ArrayList<Object> items);
}
