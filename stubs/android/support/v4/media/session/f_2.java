package android.support.v4.media.session;

import android.util.Log;

import androidx.camera.core.impl.Config$OptionPriority;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.j1_2;

import java.util.Set;

import bundle.ContactsRefreshTask;

/**
 * Stand-in for R8-outlined helpers that the app calls under this obfuscated name: string builders, and the default
 * methods of CameraX's ReadableConfig (each reads the config given by getConfig).
 */
public final class f_2 {
    private f_2() {
    }

    public static String C(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String F(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder I(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** Logs prefix + value under tag. */
    public static void M(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    public static String O(String text, String suffix) {
        return text + suffix;
    }

    public static String t(int value, String prefix) {
        return prefix + value;
    }

    public static String y(Object value, String prefix) {
        return prefix + value;
    }
    /** ReadableConfig.containsOption. */
    public static boolean a(j1_2 config, c_2 option) {
        return config.getConfig().a(option);
    }

    /** ReadableConfig.findOptions. */
    public static void b(j1_2 config, ContactsRefreshTask matcher) {
        config.getConfig().N(matcher);
    }

    /** ReadableConfig.getOptionPriority. */
    public static Config$OptionPriority e(j1_2 config, c_2 option) {
        return config.getConfig().U(option);
    }

    /** ReadableConfig.getPriorities. */
    public static Set g(j1_2 config, c_2 option) {
        return config.getConfig().y(option);
    }

    /** ReadableConfig.listOptions. */
    public static Set l(j1_2 config) {
        return config.getConfig().p();
    }

    /** ReadableConfig.retrieveOption. */
    public static Object m(j1_2 config, c_2 option) {
        return config.getConfig().n(option);
    }

    /** ReadableConfig.retrieveOption with a default value. */
    public static Object n(j1_2 config, c_2 option, Object valueIfMissing) {
        return config.getConfig().V(option, valueIfMissing);
    }

    /** ReadableConfig.retrieveOptionWithPriority. */
    public static Object o(j1_2 config, c_2 option, Config$OptionPriority priority) {
        return config.getConfig().h(option, priority);
    }

    public static String B(String first, String second, String third) {
        return first + second + third;
    }

    public static String D(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String G(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static StringBuilder H(int first, String text, int second, String text2, String text3) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(text);
        builder.append(second);
        builder.append(text2);
        builder.append(text3);
        return builder;
    }

    public static StringBuilder J(long value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder K(String prefix, String text, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(text);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder L(String prefix, String first, String text, String second, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(text);
        builder.append(second);
        builder.append(suffix);
        return builder;
    }

    public static String v(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
