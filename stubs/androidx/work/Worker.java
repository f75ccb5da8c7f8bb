package androidx.work;

/** Stand-in for androidx.work.Worker. */
public abstract class Worker extends ListenableWorker {
}
