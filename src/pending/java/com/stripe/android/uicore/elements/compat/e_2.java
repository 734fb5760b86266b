/*
 * Stores the arguments of a text field layout call and replays them as a two-argument function
 * over a composer and an Integer. When a is 0 it calls TextFieldLayoutKt.a with the incoming
 * Integer. Any other value calls w4_2.b with the stored flags instead.
 */
package com.stripe.android.uicore.elements.compat;

import h1.w4_2;

import hy.m_2;
import hy.n;

import i2.s;

import j0.o1_2;

import rx.a0_2;

import u1.l_2;
import u1.q_2;

// Calls one of two text field layout bodies, selected by a.
public final class e_2 implements m_2 {
    public final int a;
    public final s b;
    public final m_2 c;
    public final m_2 d;
    public final n y;
    public final m_2 z;
    public final m_2 A;
    public final boolean B;
    public final float C;
    public final o1_2 D;
    public final int E;

    public e_2(s modifier, m_2 firstSlot, m_2 secondSlot, n decoration, m_2 thirdSlot, m_2 fourthSlot, boolean flag, float amount, o1_2 border, int changed, int variant) {
        this.a = variant;
        this.b = modifier;
        this.c = firstSlot;
        this.d = secondSlot;
        this.y = decoration;
        this.z = thirdSlot;
        this.A = fourthSlot;
        this.B = flag;
        this.C = amount;
        this.D = border;
        this.E = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.a;
        // Both casts run before the switch, so a non-Integer second argument throws in either
        // branch.
        l_2 composer = (l_2) first;
        Integer changed = (Integer) second;
        switch (variant) {
            case 0:
                return TextFieldLayoutKt.a(this.b, this.c, this.d, this.y, this.z, this.A, this.B, this.C, this.D, this.E, composer, changed.intValue());
            default:
                // Ignores the incoming changed value and passes E with its lowest bit set; for
                // example, E of 6 becomes 7 before q_2.N.
                w4_2.b(this.b, this.c, this.d, this.y, this.z, this.A, this.B, this.C, this.D, composer, q_2.N(this.E | 1));
                return a0_2.a;
        }
    }
}
