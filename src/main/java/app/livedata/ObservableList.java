/*
 * Holds a copy-on-write list and its ListObserver callbacks. setList replaces the contents in
 * place and then hands each observer the backing list itself.
 */
package app.livedata;

import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObservableList {

    public final CopyOnWriteArrayList list;
    public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList<>();

    public ObservableList(CopyOnWriteArrayList backingList) {
        list = backingList;
    }


    public final void setList(List newList) {

        // Passing the same instance is rejected, because clear would empty the source before
        // addAll could copy it.
        if (list == newList) {
            Log.e("LiveListData", Preconditions$zzc.b(""));
            return;
        }
        list.clear();
        list.addAll(newList);

        for (ListObserver observer : (CopyOnWriteArrayList<ListObserver>) observers)
            observer.onDataChanged(list);
    }
}
