package kotlin.reflect.jvm.internal.impl.load.kotlin;

import kotlin.reflect.jvm.internal.impl.name.b_2;
import kotlin.reflect.jvm.internal.impl.name.g_2;
import kotlin.reflect.jvm.internal.impl.resolve.constants.f_2;

/**
 * Stand-in for kotlin-reflect's AnnotationArgumentVisitor (obfuscated name as the app calls it; plain). Every visit
 * defaults to doing nothing; visitAnnotation is offered with both argument orders the app's visitors use.
 */
public interface q_2 {
    /** visitEnd(). */
    default void k() {
    }

    /** visitClassLiteral(name, value). */
    default void l(g_2 name, f_2<?> value) {
    }

    /** visit(name, value). */
    default void m(g_2 name, Object value) {
    }

    /** visitAnnotation(name, classId). */
    default q_2 n(g_2 name, b_2 classId) {
        return null;
    }

    /** visitAnnotation(classId, name), as some of the app's visitors declare it. */
    default q_2 n(b_2 classId, g_2 name) {
        return null;
    }

    /** visitEnum(name, enumClassId, enumEntryName). */
    default void p(g_2 name, b_2 enumClassId, g_2 enumEntryName) {
    }

    /** visitArray(name). */
    default r q(g_2 name) {
        return null;
    }
}
