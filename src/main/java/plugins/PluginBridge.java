package plugins;

/** Bridge to a plugin; {@link #target} is the plugin's handler. */
public class PluginBridge {
    public Object target;

    public PluginBridge(Object target) {
        this.target = target;
    }
}
