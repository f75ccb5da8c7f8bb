package app.callback;

import com.google.common.util.concurrent.ListenableFuture;

/** Source of a pipeline edge's surface. */
public interface StateSource {
    ListenableFuture<?> future();
}
