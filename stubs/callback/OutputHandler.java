package callback;

import androidx.camera.core.ProcessingException;
import androidx.camera.core.q1_2;

/** Stand-in for CameraX's surface-output handler of a processing node (R8-renamed). */
public interface OutputHandler {
    void handle(q1_2 output) throws ProcessingException;
}
