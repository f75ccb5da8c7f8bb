package app.events;

import android.view.View;

import java.util.ArrayList;

/**
 * Marker of the objects that receive shared media events (several roles in one class): list refresh / load more,
 * picker selection, a view action and progress changes (each does nothing unless the implementer overrides it).
 */
public interface EventCallback {
    default void onRefresh() {
    }

    default void onLoadMore() {
    }

    default void onSelected(ArrayList list) {
    }

    default boolean perform(View view) {
        return false;
    }

    default void onProgressChanged(float progress, boolean fromUser) {
    }
}
