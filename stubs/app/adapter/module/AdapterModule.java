package app.adapter.module;

import com.chad.library.adapter.base.e;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's load-more module as an adapter creates it for itself (BRVAH's
 * BaseLoadMoreModule under the name the app calls it): the footer status of the adapter it belongs to.
 */
public class AdapterModule extends BaseLoadMoreModule {
    public final e<?, ?> adapter;

    public AdapterModule(e<?, ?> adapter) {
        this.adapter = adapter;
    }
}
