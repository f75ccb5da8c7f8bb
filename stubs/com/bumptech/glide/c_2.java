package com.bumptech.glide;

import java.lang.annotation.Annotation;
import java.util.Collection;

/** Stand-in for an R8-merged static helper class under Glide's package (text/list checks, distance, annotations). */
public final class c_2 {
    private c_2() {
    }

    /** The text is neither null nor empty. */
    public static boolean a(String text) {
        return text != null && !text.isEmpty();
    }

    /** The collection is neither null nor empty. */
    public static boolean b(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** Emoji font config lookup (plain: no downloadable emoji font here). */
    public static androidx.emoji2.text.h_2 i(Object context) {
        return null;
    }

    /** Distance between two points. */
    public static float k(int aX, int aY, int bX, int bY) {
        double dx = aX - bX;
        double dy = aY - bY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** The annotation's type (in place of its Kotlin class). */
    public static Object n(Object annotation) {
        return annotation instanceof Annotation ? ((Annotation) annotation).annotationType() : annotation;
    }

    /** The Java class of a class reference. */
    public static Class<?> o(Object classRef) {
        if (classRef instanceof Class) {
            return (Class<?>) classRef;
        }
        if (classRef instanceof kotlin.jvm.internal.ClassBasedDeclarationContainer) {
            return ((kotlin.jvm.internal.ClassBasedDeclarationContainer) classRef).getJClass();
        }
        return classRef == null ? null : classRef.getClass();
    }
}
