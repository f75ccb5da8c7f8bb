package binding;

import app.image.KotlinClassInfo;

/** Stand-in for kotlin-reflect's ReflectKotlinClass: the class and its read Kotlin header. */
public final class KotlinClassBinding {
    public final Class<?> klass;
    public final KotlinClassInfo info;

    public KotlinClassBinding(Class<?> klass, KotlinClassInfo info) {
        this.klass = klass;
        this.info = info;
    }
}
