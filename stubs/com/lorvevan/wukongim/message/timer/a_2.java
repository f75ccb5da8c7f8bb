package com.lorvevan.wukongim.message.timer;

import app.redenvelope.RedEnvelopeClaimCallback;

/**
 * Stand-in for an R8-merged delayed runnable under the SDK's timer package (the first commit's DeferredActionRunner
 * is its merged body). Kind 26: a second after an envelope's detail arrived, the envelope bubble takes clicks again
 * (clears its provider's {@code claiming}); the other kinds are plain no-ops.
 */
public final class a_2 implements Runnable {
    public final Object a;
    public final int b;

    public a_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void run() {
        if (b == 26 && a instanceof RedEnvelopeClaimCallback) {
            ((RedEnvelopeClaimCallback) a).provider.claiming = false;
        }
    }
}
