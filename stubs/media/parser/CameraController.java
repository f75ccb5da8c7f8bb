package media.parser;

/** Stand-in for CameraX's ring buffer removal listener (name as the app calls it; plain). */
public class CameraController {
}
