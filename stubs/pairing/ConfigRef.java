package pairing;

import outputs.ConfigKey;

/** Stand-in for CameraX's pair of output configs of a dual-surface node. */
public class ConfigRef {
    public ConfigKey primary;
    public ConfigKey secondary;
}
