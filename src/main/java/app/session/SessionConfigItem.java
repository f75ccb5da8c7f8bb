package app.session;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;
import java.util.concurrent.Executor;

/** A capture session's configuration (CameraX's SessionConfigurationCompat, library internal). */
public class SessionConfigItem {
    public final Impl impl;

    public SessionConfigItem(Impl impl) {
        this.impl = impl;
    }

    /** What the configuration holds. */
    public interface Impl {
        Object getInputConfiguration();

        int getSessionType();

        CameraCaptureSession.StateCallback getStateCallback();

        Executor getExecutor();

        List<?> getOutputConfigurations();
    }
}
