package picker;

import java.util.ArrayList;

/** Receives the media chosen in the picker. */
public interface MediaPickedListener {
    void onMediaPicked(ArrayList<?> list);
}
