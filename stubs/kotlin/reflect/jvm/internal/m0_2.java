package kotlin.reflect.jvm.internal;

/** Stand-in for one of kotlin-reflect's KProperty implementations (obfuscated name as the app calls it; plain). */
public class m0_2 {
    public final e0_2 container;
    public final Object descriptor;

    public m0_2(e0_2 container, Object descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
