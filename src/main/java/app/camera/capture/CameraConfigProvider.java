/*
 * Holds a mutable option set created by y0_2.c(); create passes a ContactsRefreshTask built around
 * the new provider and the source g0 to that source's N method, and toConfig wraps d1_2.b of the
 * option set in a ConfigWrapper.
 */
package app.camera.capture;

import androidx.camera.core.impl.d1_2;
import androidx.camera.core.impl.g0;
import androidx.camera.core.impl.x0;
import androidx.camera.core.impl.y0_2;
import androidx.camera.core.x_2;

import bundle.ContactsRefreshTask;

public final class CameraConfigProvider implements x_2 {

    public final y0_2 config = y0_2.c();

    public static CameraConfigProvider create(g0 capObser) {
        CameraConfigProvider provider = new CameraConfigProvider();
        capObser.N(new ContactsRefreshTask(5, provider, capObser));
        return provider;
    }

    public final ConfigWrapper toConfig() {
        return new ConfigWrapper(d1_2.b(this.config));
    }

    @Override
    public final x0 b() {
        throw null;
    }
}
