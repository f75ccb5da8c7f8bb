package db;

import java.util.ArrayList;

/** Images chosen in the picker. */
public interface Observer2 {
    default void onImagesChosen(ArrayList<?> images) {
    }
}
