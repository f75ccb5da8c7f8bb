package androidx.work.impl;

import androidx.work.Configuration;
import java.util.ArrayList;

/**
 * Stand-in for WorkManager's Processor (obfuscated name as the app calls it): b is the configuration, f the execution
 * listeners (f.a adds one); method f starts work, g stops it. No work runs here.
 */
public class u_2 {
    public final Configuration b;
    public final Listeners f = new Listeners();

    public u_2(Configuration configuration) {
        this.b = configuration;
    }

    /** startWork. */
    public boolean f(m_2 token, Object runtimeExtras) {
        return false;
    }

    /** stopWork. */
    public boolean g(m_2 token) {
        return false;
    }

    /** The processor's execution listeners. */
    public static final class Listeners {
        private final ArrayList<d_2> listeners = new ArrayList<>();

        /** addExecutionListener. */
        public void a(d_2 listener) {
            listeners.add(listener);
        }
    }
}
