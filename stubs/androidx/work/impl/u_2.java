package androidx.work.impl;

import android.content.Context;

import androidx.work.Configuration;
import java.util.ArrayList;

import constraints.ConstraintTrackers;

/**
 * Stand-in for WorkManager's Processor (obfuscated name as the app calls it): b is the configuration, f the execution
 * listeners (f.a adds one); method f starts work, g stops it. No work runs here. The constraint-tracking worker reaches
 * it as the work manager: b(context) the instance, c its database, j_3 its constraint trackers (none here).
 */
public class u_2 {
    private static u_2 instance;

    public final Configuration b;
    public final Listeners f = new Listeners();
    public final WorkDatabase c = new WorkDatabase_Impl();
    public ConstraintTrackers j_3;

    public u_2(Configuration configuration) {
        this.b = configuration;
    }

    /** getInstance. */
    public static synchronized u_2 b(Context context) {
        if (instance == null) {
            instance = new u_2(new Configuration.Builder().build());
        }
        return instance;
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
