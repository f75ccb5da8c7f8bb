package pc;

import java.util.ArrayList;

/** Stand-in for a parsed AndroidManifest (package, sdk version, permissions, queries and components). */
public final class ManifestData {
    public String packageName = "";
    public Object sdkVersion;
    public final ArrayList<Object> permissions = new ArrayList<>();
    public final ArrayList<String> queriedPackages = new ArrayList<>();
    public final ArrayList<Object> activities = new ArrayList<>();
    public final ArrayList<Object> services = new ArrayList<>();
    public final ArrayList<Object> receivers = new ArrayList<>();
}
