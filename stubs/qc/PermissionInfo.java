package qc;

/** Stand-in for a permission entry of a parsed AndroidManifest. */
public final class PermissionInfo {
    public String name;
    public int maxSdkVersion = Integer.MAX_VALUE;
}
