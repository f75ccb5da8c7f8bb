package com.google.common.reflect;

import java.lang.reflect.TypeVariable;
import java.util.Objects;

/** Stand-in for Guava's TypeResolver.TypeVariableKey (obfuscated name as the app calls it): a map key for a type variable. */
public final class g_2 {
    private final TypeVariable<?> var;

    public g_2(TypeVariable<?> var) {
        this.var = var;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof g_2)) {
            return false;
        }
        TypeVariable<?> that = ((g_2) obj).var;
        return var.getGenericDeclaration().equals(that.getGenericDeclaration()) && var.getName().equals(that.getName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(var.getGenericDeclaration(), var.getName());
    }
}
