package loader;

import java.lang.reflect.Constructor;

/** Stand-in for a library's reflective constructor lookup (R8-renamed). */
public interface ConstructorProvider {
    Constructor<?> getConstructor() throws Exception;
}
