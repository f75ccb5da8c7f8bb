package com.bumptech.glide.load.engine;

import kotlin.reflect.jvm.internal.impl.load.kotlin.q_2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.r;
import kotlin.reflect.jvm.internal.impl.name.b_2;
import kotlin.reflect.jvm.internal.impl.name.g_2;
import kotlin.reflect.jvm.internal.impl.resolve.constants.f_2;

/**
 * Stand-in for an R8-merged class under Glide's engine package that the app uses as a kotlin-reflect annotation
 * argument visitor (plain: it visits nothing).
 */
public class l_2 implements q_2 {
    /** The visited arguments. */
    public Object b;
    /** The parts of an engine-job factory: four executors, two listeners and the job pool. */
    public Object a;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    @Override
    public void k() {
    }

    @Override
    public void l(g_2 name, f_2<?> value) {
    }

    @Override
    public void m(g_2 name, Object value) {
    }

    @Override
    public q_2 n(b_2 classId, g_2 name) {
        return null;
    }

    @Override
    public r q(g_2 name) {
        return null;
    }

    @Override
    public void p(g_2 name, b_2 enumClassId, g_2 entryName) {
    }
}
