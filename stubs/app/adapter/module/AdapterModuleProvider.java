package app.adapter.module;

import com.chad.library.adapter.base.e;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreModule marker (the name the app calls it): an adapter that
 * implements it gets its load-more module from {@link #createModule} (the adapter's p()).
 */
public interface AdapterModuleProvider {
    AdapterModule createModule(e<?, ?> baseQuickAdapter);
}
