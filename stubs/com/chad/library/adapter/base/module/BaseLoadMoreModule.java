package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

/** Stand-in for BaseRecyclerViewAdapterHelper's load-more module: keeps the footer status of one adapter. */
public class BaseLoadMoreModule {
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    private boolean footerGone;

    public LoadMoreStatus getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public boolean isFooterGone() {
        return footerGone;
    }

    /** loadMoreComplete: the page arrived, more may follow. */
    public void e() {
        loadMoreStatus = LoadMoreStatus.Complete;
        footerGone = false;
    }

    /** loadMoreFail: the page request failed. */
    public void f() {
        loadMoreStatus = LoadMoreStatus.Fail;
        footerGone = false;
    }

    /** loadMoreEnd: no more pages; gone hides the footer. */
    public void g(boolean gone) {
        loadMoreStatus = LoadMoreStatus.End;
        footerGone = gone;
    }
}
