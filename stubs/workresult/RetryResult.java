package workresult;

/** Stand-in for WorkManager's ListenableWorker.Result.Retry. */
public final class RetryResult {
}
