package com.chad.library.adapter.base.loadmore;

/** Stand-in for BaseRecyclerViewAdapterHelper's load-more footer status. */
public enum LoadMoreStatus {
    Complete, Loading, Fail, End
}
