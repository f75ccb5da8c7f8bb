package com.chad.library.adapter.base.provider;

/** Stand-in for BaseRecyclerViewAdapterHelper's BaseItemProvider (obfuscated generic name as the app calls it). */
public abstract class a_2<T> {
}
