package kotlin.reflect.jvm.internal.impl.resolve.constants;

/** Stand-in for kotlin-reflect's AnnotationValue (obfuscated name as the app calls it). */
public class a_2 extends f_2<Object> {
    public final Object value;

    public a_2(Object value) {
        this.value = value;
    }
}
