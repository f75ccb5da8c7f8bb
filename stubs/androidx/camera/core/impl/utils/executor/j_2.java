package androidx.camera.core.impl.utils.executor;

import android.content.Context;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for R8-outlined helpers under this obfuscated name: androidx.core's ContextCompat.getColor, and kotlin's
 * createCoroutineUnintercepted / intercepted for a suspend block with a receiver.
 */
public final class j_2 {
    private j_2() {
    }

    public static int g(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    /**
     * createCoroutineUnintercepted: a continuation that, once resumed, runs the block on the receiver and hands its
     * result (unless it suspended) to the completion.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Continuation e(Function2 block, Object receiver, Continuation completion) {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                Object value;
                try {
                    if (result instanceof Result.Failure) {
                        throw ((Result.Failure) result).exception;
                    }
                    value = block.invoke(receiver, completion);
                } catch (Throwable thrown) {
                    completion.resumeWith(new Result.Failure(thrown));
                    return;
                }
                if (value != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    completion.resumeWith(value);
                }
            }
        };
    }

    /** intercepted: no dispatcher is consulted here, the continuation runs where it is resumed. */
    public static Continuation m(Continuation continuation) {
        return continuation;
    }
}
