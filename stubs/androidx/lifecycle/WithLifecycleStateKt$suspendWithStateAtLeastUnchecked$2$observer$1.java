package androidx.lifecycle;

/** Stand-in for the lifecycle observer that androidx.lifecycle's withStateAtLeast registers (name as the app calls it). */
public final class WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1 {
}
