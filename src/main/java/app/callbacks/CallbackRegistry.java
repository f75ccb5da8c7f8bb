/*
 * Keeps named callbacks grouped under string keys in a ConcurrentHashMap whose values are lists of
 * CallbackEntry objects. register appends an entry to its group's list unless that group already
 * holds one with the same non-empty name, and unregister removes a matching entry from every
 * group, dropping any group that becomes empty. invokeFirst runs one callback whose name matches
 * in any group, while invokeAll and getList run every callback of one group and collect the
 * non-null results. invokeAll sorts a group's stored list in place, which changes the order in
 * which invokeFirst and unregister later scan that list.
 */
package app.callbacks;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.endpoints.Callback2;
import app.endpoints.CallbackEntry;
import app.media.CommonUtils;

public final class CallbackRegistry {

    public static final int DEFAULT = 0;

    /**
     * Maps each group key to its List of CallbackEntry objects; the lists are plain ArrayLists
     * created by register and are changed in place.
     */
    public ConcurrentHashMap listeners;

    public CallbackRegistry() {
        this.listeners = new ConcurrentHashMap();
    }

    public CallbackRegistry(final int i) {
        this.listeners = new ConcurrentHashMap();
    }

    public void register(String name, String group, int priority, Callback2 callback) {
        boolean found;
        Log.d("EndpointManager", String.format(Preconditions$zzc.b(""), new Object[] { name, group, Integer.valueOf(priority) }));
        // The field is public and non-final, so it is checked and recreated before use.
        if (this.listeners == null) {
            this.listeners = new ConcurrentHashMap();
        }
        Log.d("EndpointManager", new StringBuilder(Preconditions$zzc.b("")).append(this.listeners.containsKey(group)).toString());
        List entries;
        if (this.listeners.containsKey(group)) {
            entries = (List) this.listeners.get(group);
            Log.d("EndpointManager", Preconditions$zzc.b(""));
            if (entries == null) {
                entries = new ArrayList();
            }
        } else {
            entries = new ArrayList();
        }
        Iterator it = entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = false;
                break;
            }
            CallbackEntry callbackEntry = (CallbackEntry) it.next();
            // Duplicates are checked only within the target group, and an empty or null name never
            // counts as a duplicate, so several unnamed entries can share one group.
            if (!TextUtils.isEmpty(name) && name.equals(callbackEntry.name)) {
                found = true;
                break;
            }
        }
        // A duplicate is logged and ignored, and the existing entry keeps its priority and
        // callback.
        if (found) {
            Log.d("EndpointManager", Preconditions$zzc.b(""));
            return;
        }
        CallbackEntry newEntry = new CallbackEntry();
        newEntry.name = name;
        newEntry.priority = priority;
        newEntry.callback = callback;
        entries.add(newEntry);
        // Writing the list back is what stores a newly created list; for an existing group it puts
        // the same list again.
        this.listeners.put(group, entries);
    }

    public final Object invokeFirst(Object arg, String name) {
        CallbackEntry callbackEntry = null;
        // Each group is searched from its newest entry; a match in a later group replaces an earlier one.
        for (Iterator iterator = this.listeners.keySet().iterator(); iterator.hasNext();) {
            String key = (String) iterator.next();
            List list = (List) this.listeners.get(key);
            if (CommonUtils.isNotEmptyList(list)) {
                for (int size = list.size() - 1; size >= 0; size--) {
                    if (((CallbackEntry) list.get(size)).name.equals(name)) {
                        callbackEntry = (CallbackEntry) list.get(size);
                        break;
                    }
                }
            }
        }
        // With no match null is returned, and a matching entry with no callback is returned as the
        // entry itself instead of a callback result.
        if (callbackEntry == null || callbackEntry.callback == null) {
            return callbackEntry;
        }
        return callbackEntry.callback.invoke(arg);
    }

    public final ArrayList invokeAll(Object arg, String group) {
        // An absent group yields null, while a present group with an empty list yields an empty
        // ArrayList.
        if (this.listeners == null || this.listeners.isEmpty() || !this.listeners.containsKey(group)) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        List list = (List) this.listeners.get(group);
        if (list != null && !list.isEmpty()) {
            Collections.sort(list);
            for (int i = 0; i < list.size(); i++) {
                // Null results are dropped, so callbacks returning "a", null and "b" produce the
                // list [a, b].
                Object result = ((CallbackEntry) list.get(i)).callback.invoke(arg);
                if (result != null) {
                    arrayList.add(result);
                }
            }
        }
        return arrayList;
    }

    @SuppressWarnings("unchecked")
    public final <T> ArrayList<T> getList(Object arg, String group) {
        return (ArrayList<T>) invokeAll(arg, group);
    }

    public final void unregister(String name) {
        for (Iterator iterator = this.listeners.keySet().iterator(); iterator.hasNext();) {
            String key = (String) iterator.next();
            List list = (List) this.listeners.get(key);
            if (CommonUtils.isNotEmptyList(list)) {
                for (int size = list.size() - 1; size >= 0; size--) {
                    if (((CallbackEntry) list.get(size)).name.equals(name)) {
                        // Only the last matching entry in each group is removed, but every group
                        // is visited, so a name is removed once per group that holds it.
                        list.remove(size);
                        break;
                    }
                }
                if (CommonUtils.isEmptyList(list)) {
                    // ConcurrentHashMap allows removing keys while its keySet is being iterated,
                    // because its iterators do not throw ConcurrentModificationException.
                    this.listeners.remove(key);
                } else {
                    this.listeners.put(key, list);
                }
            }
        }
    }

    public final void registerDefault(String name, Callback2 callback) {
        register(name, "", 0, callback);
    }
}
