package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for CameraX's HandlerScheduledExecutorService (obfuscated name as the app calls it). */
public interface e extends ScheduledExecutorService {
}
