/*
 * Base description of a reflected member. It stores the Member, its return type, an optional
 * receiver class and a parameter type list, and gives subclasses receiver checking and argument
 * validation. parameterTypes is fixed in the constructor, so its getter returns the same list each
 * time. isVarArgs reports false here, and validateArgs passes this member and the arguments to
 * e0_2.a.
 */
package app.reflect;

import androidx.camera.core.impl.i1_2;
import androidx.core.util.Preconditions$zzc;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.e0_2;
import kotlin.collections.l_2;
import kotlin.collections.q_2;

public abstract class ExecutableMember implements MethodInfo {

    public final Member member;

    public final Type returnType;

    public final Class rawClass;

    public final List parameterTypes;

    public ExecutableMember(Member member, Type type, Class cls, Type[] typeArr) {
        List types;
        Type[] array;

        this.member = member;
        this.returnType = type;
        this.rawClass = cls;
        // With a receiver class, it is placed ahead of the declared parameter types.
        if (cls != null) {
            i1_2 builder = new i1_2(2);
            builder.a(cls);
            builder.b(typeArr);
            ArrayList arrayList = (ArrayList) builder.a;
            array = new Type[arrayList.size()];
            array = (Type[]) arrayList.toArray(array);
            List converted = q_2.y(array);
            // If q_2.y returns null, the declared types alone are used and the receiver class is
            // left out of the list.
            types = converted != null ? converted : l_2.T(typeArr);
        }
        else {
            types = l_2.T(typeArr);
        }
        this.parameterTypes = types;
    }

    public final void checkReceiver(Object obj) {
        // Rejects null and any object that is not an instance of the member's declaring class, so
        // a String passed for a member declared on Integer throws IllegalArgumentException.
        if (obj == null || !this.member.getDeclaringClass().isInstance(obj)) {
            throw new IllegalArgumentException(Preconditions$zzc.b(""));
        }
    }

    @Override
    public final Member getMember() {
        return this.member;
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }

    @Override
    public final List getParameterTypes() {
        return this.parameterTypes;
    }

    @Override
    public final boolean isVarArgs() {
        return false;
    }

    public void validateArgs(Object[] objArr) {
        e0_2.a(this, objArr);
    }
}
