package kotlin.reflect.jvm.internal.impl.types.checker;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.descriptors.q0_2;
import kotlin.reflect.jvm.internal.impl.types.a0_2;
import kotlin.reflect.jvm.internal.impl.types.k0_2;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;
import kotlin.reflect.jvm.internal.impl.types.r;
import kotlin.reflect.jvm.internal.impl.types.w;
import kotlin.reflect.jvm.internal.impl.types.x0;

/**
 * Stand-in for kotlin-reflect's ClassicTypeSystemContext (obfuscated name and member names as the app calls them):
 * the type-system queries the app's implementer answers.
 */
public interface b_2 {
    boolean A(wg.g_2 constructor);

    boolean B(wg.b_2 type);

    a0_2 C(r type);

    a0_2 F(wg.a_2 type);

    TypeVariance H(q0_2 parameter);

    wg.b_2 I(wg.f_2 argument);

    boolean J(wg.g_2 constructor);

    boolean K(wg.g_2 constructor);

    a0_2 L(wg.b_2 type);

    wg.f_2 M(wg.e arguments, int index);

    boolean N(wg.c_2 type);

    boolean P(wg.b_2 type);

    void Q(wg.c_2 type);

    a0_2 R(r type);

    wg.a_2 S(a0_2 type);

    int T(wg.e arguments);

    a0_2 U(w type);

    boolean V(wg.c_2 first, wg.c_2 second);

    boolean W(wg.b_2 type);

    x0 X(ArrayList<?> types);

    boolean Y(wg.c_2 type);

    boolean Z(x0 type);

    wg.f_2 a(wg.c_2 type, int index);

    boolean a0(wg.b_2 type);

    boolean b(wg.f_2 argument);

    boolean b0(wg.g_2 constructor);

    boolean c(wg.b_2 type);

    boolean d0(wg.c_2 type);

    boolean e(wg.c_2 type);

    wg.b_2 f(wg.d_2 lower, wg.d_2 upper);

    a0_2 f0(wg.c_2 type);

    boolean g(wg.c_2 type);

    boolean g0(wg.b_2 type);

    boolean h(q0_2 parameter, wg.g_2 constructor);

    boolean h0(wg.c_2 type);

    a0_2 i(wg.a_2 type);

    a0_2 i0(wg.a_2 type);

    int j(wg.g_2 constructor);

    a0_2 k(r type);

    boolean l(wg.a_2 type);

    wg.a_2 l0(wg.c_2 type);

    int m(wg.b_2 type);

    void m0(wg.c_2 type);

    k0_2 n(wg.c_2 type);

    q0_2 n0(wg.g_2 constructor, int index);

    a0_2 o0(wg.b_2 type);

    wg.f_2 p(wg.b_2 type, int index);

    k0_2 p0(wg.b_2 type);

    a0_2 q(wg.b_2 type);

    boolean q0(wg.g_2 constructor);

    void r(wg.b_2 type);

    a0_2 r0(r type);

    wg.b_2 s(wg.f_2 argument);

    boolean s0(wg.c_2 type);

    boolean t(wg.c_2 type);

    boolean t0(wg.g_2 first, wg.g_2 second);

    boolean u(wg.g_2 constructor);

    boolean u0(wg.c_2 type);

    a0_2 v(wg.c_2 type, CaptureStatus status);

    void v0(wg.c_2 type, wg.g_2 constructor);

    boolean w(wg.g_2 constructor);

    r w0(wg.b_2 type);

    boolean x(wg.a_2 type);

    boolean x0(wg.b_2 type);

    a0_2 y(wg.c_2 type);

    boolean y0(og.b_2 type);

    boolean z(wg.g_2 constructor);
}
