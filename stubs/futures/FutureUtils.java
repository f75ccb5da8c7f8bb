package futures;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's Futures.transformAsync, on Guava's futures. */
public final class FutureUtils {
    private FutureUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ListenableFuture<Object> transformAsync(Object input, Object function, Executor executor) {
        if (input instanceof ListenableFuture && function instanceof AsyncFunction) {
            return Futures.transformAsync((ListenableFuture) input, (AsyncFunction) function, executor);
        }
        // Mismatched argument types yield a done null future here; CameraX's signature admits only
        // a ListenableFuture and an AsyncFunction.
        return Futures.immediateFuture(null);
    }
}
