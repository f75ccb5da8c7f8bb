package kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil;

/**
 * Stand-in for an R8-merged class under kotlin-reflect's descriptorUtil package that the app uses as a condition
 * variable: e() opens it and wakes the waiters.
 */
public class c_2 {
    private boolean open;

    public synchronized void e() {
        open = true;
        notifyAll();
    }

}
