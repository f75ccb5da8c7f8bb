/*
 * Wraps a g0 and exposes it through the j1_2 interface. N forwards the task straight to the
 * wrapped config and getConfig returns it. Each other method passes the wrapper itself, along with
 * its own arguments, to a matching static method of f_2.
 */
package app.camera.capture;

import android.support.v4.media.session.f_2;

import androidx.camera.core.impl.Config$OptionPriority;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.g0;
import androidx.camera.core.impl.j1_2;

import bundle.ContactsRefreshTask;

import java.util.Set;

public class ConfigWrapper implements j1_2 {

    public final g0 config;

    /**
     * The wrapped config is fixed at construction; CameraConfigProvider.toConfig creates wrappers
     * around d1_2.b of its option set.
     */
    public ConfigWrapper(g0 config) {
        this.config = config;
    }

    @Override
    public final void N(ContactsRefreshTask task) {
        getConfig().N(task);
    }

    @Override
    public final Config$OptionPriority U(c_2 option) {
        return f_2.e(this, option);
    }

    @Override
    public final Object V(c_2 option, Object obj) {
        return f_2.n(this, option, obj);
    }

    @Override
    public final boolean a(c_2 option) {
        return f_2.a(this, option);
    }

    @Override
    public final g0 getConfig() {
        return this.config;
    }

    @Override
    public final Object h(c_2 option, Config$OptionPriority priority) {
        return f_2.o(this, option, priority);
    }

    @Override
    public final Object n(c_2 option) {
        return f_2.m(this, option);
    }

    @Override
    public final Set p() {
        return f_2.l(this);
    }

    @Override
    public final Set y(c_2 option) {
        return f_2.g(this, option);
    }
}
