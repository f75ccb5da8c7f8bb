package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.reflect.jvm.internal.impl.descriptors.q0_2;
import kotlin.reflect.jvm.internal.impl.types.a0_2;
import kotlin.reflect.jvm.internal.impl.types.k0_2;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.r;
import kotlin.reflect.jvm.internal.impl.types.w;

/**
 * Stand-in for kotlin-reflect's ClassicTypeSystemContext default implementations (obfuscated name and member names
 * as the app calls them; plain: answers that no type is special).
 */
public final class h_2 {
    private h_2() {
    }

    /** $$$reportNull$$$0(index). */
    public static void a(int index) {
    }

    /** Debug text of a type constructor. */
    public static String n(Object constructor) {
        return String.valueOf(constructor);
    }

    public static boolean A(wg.g_2 constructor) {
        return false;
    }

    public static boolean B(wg.c_2 type) {
        return false;
    }

    public static boolean D(wg.g_2 constructor) {
        return false;
    }

    public static boolean E(wg.g_2 constructor) {
        return false;
    }

    /** isMarkedNullable. */
    public static boolean F(wg.b_2 type) {
        // Always false here, whereas kotlin-reflect reports whether the type itself is marked
        // nullable.
        return false;
    }

    public static boolean G(wg.g_2 constructor) {
        return false;
    }

    public static boolean H(wg.c_2 type) {
        return false;
    }

    public static a0_2 J(wg.a_2 type) {
        return null;
    }

    /** getType of a type argument. */
    public static wg.b_2 K(wg.f_2 argument) {
        return argument instanceof kotlin.reflect.jvm.internal.impl.types.o0_2
                ? ((kotlin.reflect.jvm.internal.impl.types.o0_2) argument).b() : null;
    }

    public static void L(wg.c_2 type) {
    }

    public static void M(wg.c_2 type) {
    }

    /** lowerBound of a flexible type. */
    public static a0_2 N(r type) {
        return type.b;
    }

    public static boolean O(wg.a_2 type) {
        return false;
    }

    public static boolean P(wg.b_2 type) {
        return false;
    }

    /** parametersCount. */
    public static int Q(wg.g_2 constructor) {
        // Always zero here, whereas kotlin-reflect returns how many type parameters the
        // constructor declares.
        return 0;
    }

    public static boolean R(b_2 context, wg.c_2 type) {
        return false;
    }

    public static boolean S(og.b_2 type) {
        return false;
    }

    public static boolean T(b_2 context, wg.c_2 type) {
        return false;
    }

    public static boolean U(wg.g_2 constructor) {
        return false;
    }

    /** typeConstructor of a simple type. */
    public static k0_2 V(wg.c_2 type) {
        return type instanceof w ? (k0_2) ((w) type).H() : null;
    }

    public static a0_2 W(wg.a_2 type) {
        return null;
    }

    /** upperBound of a flexible type. */
    public static a0_2 X(r type) {
        return type.c;
    }

    /** withNullability. */
    public static a0_2 Y(wg.c_2 type, boolean nullable) {
        // Ignores the nullable flag and hands back the same type, whereas kotlin-reflect returns a
        // copy made nullable or not as asked.
        return type instanceof a0_2 ? (a0_2) type : null;
    }

    public static boolean Z(b_2 context, wg.b_2 type) {
        return false;
    }

    /** areEqualTypeConstructors. */
    public static boolean b(wg.g_2 first, wg.g_2 second) {
        return first == second || first != null && first.equals(second);
    }

    /** argumentsCount. */
    public static int c(wg.b_2 type) {
        return type instanceof w ? ((w) type).C().size() : 0;
    }

    public static boolean d(wg.c_2 type) {
        return false;
    }

    public static wg.a_2 e(b_2 context, wg.d_2 type) {
        return null;
    }

    /** asDefinitelyNotNullType: none here. */
    public static r f(wg.c_2 type) {
        return null;
    }

    /** asFlexibleType. */
    public static r g(wg.b_2 type) {
        return type instanceof r ? (r) type : null;
    }

    /** asSimpleType. */
    public static a0_2 h(wg.b_2 type) {
        return type instanceof a0_2 ? (a0_2) type : null;
    }

    public static boolean i(wg.b_2 type) {
        return false;
    }

    public static a0_2 j(wg.c_2 type, CaptureStatus status) {
        return null;
    }

    public static a0_2 k(wg.a_2 type) {
        return null;
    }

    public static wg.b_2 m(b_2 context, wg.d_2 lower, wg.d_2 upper) {
        return lower;
    }

    /** getArgument(type, index). */
    public static wg.f_2 p(wg.b_2 type, int index) {
        return type instanceof w ? ((w) type).C().get(index) : null;
    }

    public static q0_2 q(wg.g_2 constructor, int index) {
        return null;
    }

    public static wg.b_2 r(b_2 context, wg.f_2 argument) {
        return K(argument);
    }

    public static boolean t(wg.f_2 argument) {
        return argument instanceof kotlin.reflect.jvm.internal.impl.types.o0_2
                && ((kotlin.reflect.jvm.internal.impl.types.o0_2) argument).c();
    }

    public static boolean v(q0_2 parameter, wg.g_2 constructor) {
        return false;
    }

    public static boolean w(wg.c_2 first, wg.c_2 second) {
        return first == second;
    }

    public static boolean x(wg.g_2 constructor) {
        return false;
    }

    public static boolean y(wg.g_2 constructor) {
        return false;
    }

    public static boolean z(wg.g_2 constructor) {
        return false;
    }
}
