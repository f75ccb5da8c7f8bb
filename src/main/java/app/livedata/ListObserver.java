/*
 * Callback base for list changes. Subclasses must handle a whole-list replacement, while the
 * insert, remove, change and move hooks do nothing unless overridden.
 */
package app.livedata;

import java.util.List;

public abstract class ListObserver {
    public abstract void onDataChanged(List list);

    public void onItemInserted(int i, Object obj) {
    }

    public void onItemRemoved(int i, Object obj) {
    }

    public void onItemChanged(int i, Object obj) {
    }

    public void onItemMoved(int i, int j, Object obj) {
    }


    public ListObserver() {
    }
}
