package com.stripe.android.uicore.elements.compat;

import h0.l_2;

import h1.g4_2;

import hy.m_2;

import i2.s;

import j0.o1_2;

import kotlin.jvm.functions.Function1;

import p2.r0_2;

import app.lambda.v0_2;
import app.lambda.w0_2;

import u3.x0_2;

import z3.d0_2;
import z3.v_2;

// Calls one of two CompatTextFieldKt overloads, selected by a.
public final class c_2 implements m_2 {
    /**
     * Set by the constructor used: 0 by the v_2 form and 1 by the String form. It decides how
     * invoke reads U.
     */
    public final int a;
    public final String b;
    public final Function1 c;
    public final s d;
    public final boolean y;
    public final boolean z;
    public final x0_2 A;
    public final m_2 B;
    public final m_2 C;
    public final m_2 D;
    public final m_2 E;
    public final boolean F;
    /**
     * Holds a v_2 when a is 0 and a String when a is 1. invoke casts U by a, so a and U must stay
     * in step.
     */
    public final Object U;
    public final d0_2 G;
    public final w0_2 H;
    public final v0_2 I;
    public final boolean J;
    public final int K;
    public final int L;
    public final l_2 M;
    public final r0_2 N;
    public final g4_2 O;
    public final o1_2 P;
    public final int Q;
    public final int R;
    public final int S;
    public final int T;

    /**
     * Builds the a = 0 form. fieldValue goes to U and is passed to CompatTextFieldKt.b, while text
     * is kept in b.
     */
    public c_2(v_2 fieldValue, Function1 onChange, s modifier, boolean firstFlag, boolean secondFlag, x0_2 style, m_2 firstSlot, m_2 secondSlot, m_2 thirdSlot, m_2 fourthSlot, boolean thirdFlag, String text, d0_2 firstOption, w0_2 secondOption, v0_2 thirdOption, boolean fourthFlag, int firstCount, int secondCount, l_2 source, r0_2 shape, g4_2 colors, o1_2 border, int firstMask, int secondMask, int thirdMask, int fourthMask) {
        this.a = 0;
        this.U = fieldValue;
        this.c = onChange;
        this.d = modifier;
        this.y = firstFlag;
        this.z = secondFlag;
        this.A = style;
        this.B = firstSlot;
        this.C = secondSlot;
        this.D = thirdSlot;
        this.E = fourthSlot;
        this.F = thirdFlag;
        this.b = text;
        this.G = firstOption;
        this.H = secondOption;
        this.I = thirdOption;
        this.J = fourthFlag;
        this.K = firstCount;
        this.L = secondCount;
        this.M = source;
        this.N = shape;
        this.O = colors;
        this.P = border;
        this.Q = firstMask;
        this.R = secondMask;
        this.S = thirdMask;
        this.T = fourthMask;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Only the two constructors set a, to 0 or 1, so default only ever sees the String form.
        switch (a) {
            case 0:
                v_2 fieldValue = (v_2) this.U;
                u1.l_2 composer = (u1.l_2) first;
                // second is an Integer passed through unchanged. A null or non-Integer throws
                // before the call.
                int changed = ((Integer) second).intValue();
                return CompatTextFieldKt.b(fieldValue, this.c, this.d, this.y, this.z, this.A, this.B, this.C, this.D, this.E, this.F, this.b, this.G, this.H, this.I, this.J, this.K, this.L, this.M, this.N, this.O, this.P, this.Q, this.R, this.S, this.T, composer, changed);
            default:
                String text = (String) this.U;
                u1.l_2 currentComposer = (u1.l_2) first;
                int changedFlags = ((Integer) second).intValue();
                // Passes b as the first argument and U in the later text position, the reverse of
                // where the constructor received them.
                return CompatTextFieldKt.e(this.b, this.c, this.d, this.y, this.z, this.A, this.B, this.C, this.D, this.E, this.F, text, this.G, this.H, this.I, this.J, this.K, this.L, this.M, this.N, this.O, this.P, this.Q, this.R, this.S, this.T, currentComposer, changedFlags);
        }
    }

    /**
     * Builds the a = 1 form. text goes to b and secondText to U, and invoke hands them to
     * CompatTextFieldKt.e.
     */
    public c_2(String text, Function1 onChange, s modifier, boolean firstFlag, boolean secondFlag, x0_2 style, m_2 firstSlot, m_2 secondSlot, m_2 thirdSlot, m_2 fourthSlot, boolean thirdFlag, String secondText, d0_2 firstOption, w0_2 secondOption, v0_2 thirdOption, boolean fourthFlag, int firstCount, int secondCount, l_2 source, r0_2 shape, g4_2 colors, o1_2 border, int firstMask, int secondMask, int thirdMask, int fourthMask) {
        this.a = 1;
        this.b = text;
        this.c = onChange;
        this.d = modifier;
        this.y = firstFlag;
        this.z = secondFlag;
        this.A = style;
        this.B = firstSlot;
        this.C = secondSlot;
        this.D = thirdSlot;
        this.E = fourthSlot;
        this.F = thirdFlag;
        this.U = secondText;
        this.G = firstOption;
        this.H = secondOption;
        this.I = thirdOption;
        this.J = fourthFlag;
        this.K = firstCount;
        this.L = secondCount;
        this.M = source;
        this.N = shape;
        this.O = colors;
        this.P = border;
        this.Q = firstMask;
        this.R = secondMask;
        this.S = thirdMask;
        this.T = fourthMask;
    }
}
