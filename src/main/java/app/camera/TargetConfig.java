/*
 * Interface extending j1_2 that declares two option keys, a Class-typed target class and a
 * String-typed target name, with no default values. Implementations supply accessors that return
 * or resolve the target name.
 */
package app.camera;

import androidx.camera.core.impl.j1_2;

public interface TargetConfig extends j1_2 {

    static final androidx.camera.core.impl.c_2 TARGET_CLASS = new androidx.camera.core.impl.c_2("camerax.core.target.class", Class.class, null);
    static final androidx.camera.core.impl.c_2 TARGET_NAME = new androidx.camera.core.impl.c_2("camerax.core.target.name", String.class, null);

    public abstract String getTargetName();

    public abstract String resolveTargetName(String s);
}
