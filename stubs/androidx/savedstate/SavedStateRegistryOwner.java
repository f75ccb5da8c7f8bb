package androidx.savedstate;

/** Stand-in for androidx.savedstate.SavedStateRegistryOwner (a view-tree tag value here). */
public interface SavedStateRegistryOwner {
}
