package sharing;

/** A pending url share request and the plugin that made it. */
public class UrlRequestHolder {
    public Object plugin;

    public UrlRequestHolder(Object plugin) {
        this.plugin = plugin;
    }
}
