package androidx.camera.core.impl;

import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeMap;

import bundle.ContactsRefreshTask;

/**
 * Stand-in for CameraX's OptionsBundle (obfuscated name as the app calls it): options ordered by id, each with its
 * value and priority; c is the empty bundle, b copies a config.
 */
public class d1_2 implements g0 {
    static final Comparator<c_2> ORDER = (first, second) -> first.a.compareTo(second.a);

    public static final d1_2 c = new d1_2(new TreeMap<>(ORDER), new TreeMap<>(ORDER));

    final TreeMap<c_2, Object> values;
    final TreeMap<c_2, Config$OptionPriority> priorities;

    d1_2(TreeMap<c_2, Object> values, TreeMap<c_2, Config$OptionPriority> priorities) {
        this.values = values;
        this.priorities = priorities;
    }

    /** from: a copy of the config's options. */
    public static d1_2 b(g0 config) {
        TreeMap<c_2, Object> values = new TreeMap<>(ORDER);
        TreeMap<c_2, Config$OptionPriority> priorities = new TreeMap<>(ORDER);
        if (config != null) {
            for (Object item : config.p()) {
                c_2 option = (c_2) item;
                values.put(option, config.n(option));
                priorities.put(option, config.U(option));
            }
        }
        return new d1_2(values, priorities);
    }

    @Override
    public boolean a(c_2 option) {
        return values.containsKey(option);
    }

    @Override
    public Config$OptionPriority U(c_2 option) {
        Config$OptionPriority priority = priorities.get(option);
        if (priority == null) {
            throw new IllegalArgumentException("Option does not exist: " + option.a);
        }
        return priority;
    }

    @Override
    public Object V(c_2 option, Object valueIfMissing) {
        return values.containsKey(option) ? values.get(option) : valueIfMissing;
    }

    @Override
    public Object h(c_2 option, Config$OptionPriority priority) {
        if (!values.containsKey(option) || priorities.get(option) != priority) {
            throw new IllegalArgumentException("Option does not exist: " + option.a + " with priority=" + priority);
        }
        return values.get(option);
    }

    @Override
    public Object n(c_2 option) {
        if (!values.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.a);
        }
        return values.get(option);
    }

    @Override
    public Set p() {
        return Collections.unmodifiableSet(values.keySet());
    }

    /**
     * Each option holds one priority here, so this gives at most one, unlike CameraX's
     * OptionsBundle, which may keep several priorities for one option.
     */
    @Override
    public Set y(c_2 option) {
        Config$OptionPriority priority = priorities.get(option);
        return priority == null ? Collections.emptySet() : Collections.singleton(priority);
    }

    /**
     * The matcher is never called in this stub, unlike CameraX's OptionsBundle.findOptions, which
     * hands it each option whose id starts with the search prefix.
     */
    @Override
    public void N(ContactsRefreshTask matcher) {
    }
}
