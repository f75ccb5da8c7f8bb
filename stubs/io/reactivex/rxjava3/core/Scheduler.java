package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.Disposable;

/** Stand-in for RxJava 3's Scheduler: runs a task on its threads. */
public abstract class Scheduler {
    public abstract Disposable scheduleDirect(Runnable run);
}
