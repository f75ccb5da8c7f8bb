package action;

/** Stand-in for AppCompat's ActionMode (R8-renamed; plain). */
public class ActionModeHandle {
}
