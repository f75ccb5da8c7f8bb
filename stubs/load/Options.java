package load;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Glide's Options (R8-renamed): option values, each option's default when unset. */
public final class Options {
    private final Map<Option<?>, Object> values = new HashMap<>();

    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    public Object get(Option<?> option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }

    /** Stand-in for Glide's Option: a key and its default value. */
    public static final class Option<T> {
        public final String key;
        public final T defaultValue;

        public Option(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }
    }
}
