package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;

/** Stand-in for kotlin-reflect's annotation-instance proxy handler (plain: answers members from the value map). */
public final class ProxyInvocationHandler implements InvocationHandler {
    private final Class<?> annotationClass;
    private final Map<?, ?> values;
    private final Lazy<?> toStringValue;
    private final Lazy<?> hashCodeValue;
    private final List<?> methods;

    public ProxyInvocationHandler(Class<?> annotationClass, Map<?, ?> values, Lazy<?> toStringValue,
            Lazy<?> hashCodeValue, List<?> methods) {
        this.annotationClass = annotationClass;
        this.values = values;
        this.toStringValue = toStringValue;
        this.hashCodeValue = hashCodeValue;
        this.methods = methods;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("annotationType")) {
            return annotationClass;
        }
        // This checks identity only, where kotlin-reflect's annotation proxy compares the type and
        // the member values.
        if (name.equals("equals") && args != null && args.length == 1) {
            return proxy == args[0];
        }
        // These use the identity hash and the bare class name, while kotlin-reflect derives both
        // from the member values.
        if (name.equals("hashCode")) {
            return System.identityHashCode(proxy);
        }
        if (name.equals("toString")) {
            return annotationClass.getName();
        }
        return values == null ? null : values.get(name);
    }
}
