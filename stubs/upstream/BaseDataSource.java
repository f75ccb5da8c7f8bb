package upstream;

/** Stand-in for ExoPlayer's BaseDataSource: a data source that knows whether it reads from the network. */
public abstract class BaseDataSource implements DataSource {
    public final boolean isNetwork;

    protected BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }
}
