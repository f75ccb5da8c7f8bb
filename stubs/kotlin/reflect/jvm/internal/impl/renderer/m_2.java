package kotlin.reflect.jvm.internal.impl.renderer;

/**
 * Stand-in for kotlin-reflect's DescriptorRendererOptionsImpl (obfuscated name as the app calls it; plain): each
 * option is a delegate read as option.a(options, property); Y lists the option properties.
 */
public class m_2 {
    /** The option properties, by index. */
    public static final Object[] Y = new Object[64];

    /** One option's delegate holding its value. */
    public static final class Option {
        private Object value;

        public Option(Object value) {
            this.value = value;
        }

        /** getValue(thisRef, property). */
        public Object a(Object thisRef, Object property) {
            return value;
        }

        /** setValue(thisRef, property, value). */
        public void b(Object thisRef, Object property, Object newValue) {
            value = newValue;
        }
    }

    public final Option g = new Option(Boolean.FALSE);
    public final Option i = new Option(Boolean.TRUE);
    public final Option k = new Option(Boolean.FALSE);
    public final Option l = new Option(Boolean.FALSE);
    public final Option o = new Option(Boolean.FALSE);
    public final Option q = new Option(Boolean.FALSE);
    public final Option x = new Option(Boolean.FALSE);
    public final Option A = new Option(Boolean.TRUE);
    public final Option G = new Option(Boolean.TRUE);
    public final Option H = new Option(PropertyAccessorRenderingPolicy.DEBUG);
    public final Option O = new Option(Boolean.FALSE);
    public final Option P = new Option(Boolean.FALSE);
    public final Option T = new Option(Boolean.TRUE);
}
