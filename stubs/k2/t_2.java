package k2;

/** Stand-in for CameraX's capture node (obfuscated name as the app calls it; plain). */
public class t_2 {
}
