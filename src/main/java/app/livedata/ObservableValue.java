/*
 * Holds one value, often a collection of users, plus copy-on-write ValueObserver callbacks.
 * setValue and the user-adding methods update the value and then notify each observer with it.
 * Nothing is notified while the value is null.
 */
package app.livedata;

import com.tencent.qcloud.tuikit.tuicallkit.state.UserState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObservableValue {


    /**
     * Declared volatile so a value set on one thread is seen by readers on others.
     */
    public volatile Object value;
    public final CopyOnWriteArrayList observers;

    public ObservableValue(Object obj) {
        observers = new CopyOnWriteArrayList<>();
        value = obj;
    }


    public final void addUser(UserState.User user) {
        if (value == null)
            return;

        // HashSet is tested before the general Set case, so hash sets notify only when the size
        // changed; adding a duplicate user stays silent.
        if (value instanceof HashSet) {
            HashSet hashSet = (HashSet) value;
            int n = hashSet.size();
            hashSet.add(user);
            if (n != hashSet.size())
                notifyObservers();
        } else
        if (value instanceof List) {
            List list = (List) value;
            list.add(user);
            notifyObservers();
        } else
        if (value instanceof Set) {
            Set set = (Set) value;
            set.add(user);
            notifyObservers();
        }
    }



    public final void addAllUsers(ArrayList users) {
        if (value == null)
            return;

        // Unlike addUser, there is no size check here, so any list or set notifies after addAll,
        // even if nothing was added.
        if (value instanceof List) {
            List list = (List) value;
            list.addAll(users);
            notifyObservers();
        } else
        if (value instanceof Set) {
            Set set = (Set) value;
            set.addAll(users);
            notifyObservers();
        }
    }



    public final void notifyObservers() {
        if (value == null)
            return;

        for (ValueObserver observer : (CopyOnWriteArrayList<ValueObserver>) observers)
            observer.onChanged(value);
    }

    public final void addObserver(ValueObserver observer) {
        // Null and already-registered observers are ignored. A new observer is called at once with
        // the current value, unless that value is null.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
            if (value == null)
                return;
            else {
                observer.onChanged(value);
                return;
            }
        } else {
            return;
        }
    }


    public final void removeObserver(ValueObserver observer) {
        observers.remove(observer);
    }

    public final void setValue(Object value) {
        // A null argument is ignored, leaving the previous value in place with no notification.
        if (value != null) {
            this.value = value;
            notifyObservers();
        }
    }

}
