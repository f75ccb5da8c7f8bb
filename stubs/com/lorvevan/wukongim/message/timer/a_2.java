package com.lorvevan.wukongim.message.timer;

/** Stand-in for an R8-merged delayed runnable under the SDK's timer package (plain: the delayed step is a no-op). */
public final class a_2 implements Runnable {
    public final Object a;
    public final int b;

    public a_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void run() {
    }
}
