/*
 * Captures every argument of a CompatTextFieldKt text field call so that the same call can be made
 * again later as a two-argument function. One constructor stores a TextFieldValue and the other a
 * String; each sets a so that invoke knows which overload, b or e, to call. Invoke takes a
 * Composer and an Integer, and passes them after the stored arguments, all unchanged. Nothing is
 * changed after construction, so each invoke repeats the identical call.
 */
package com.stripe.android.uicore.elements.compat;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.material.TextFieldColors;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.text.input.TextFieldValue;

// Calls one of two CompatTextFieldKt overloads, selected by a.
public final class c_2 implements Function2 {
    /**
     * Set by the constructor used: 0 by the TextFieldValue form and 1 by the String form. It decides how
     * invoke reads U.
     */
    public final int a;
    /**
     * Holds the text parameter in both forms. It goes into the twelfth slot of b when a is 0, but
     * into the first slot of e when a is 1, so its position swaps between the overloads.
     */
    public final String b;
    /**
     * The change callback, passed in the same second position to both overloads.
     */
    public final Function1 c;
    public final Modifier d;
    public final boolean y;
    public final boolean z;
    public final TextStyle A;
    public final Function2 B;
    public final Function2 C;
    public final Function2 D;
    public final Function2 E;
    public final boolean F;
    /**
     * Holds a TextFieldValue when a is 0 and a String when a is 1. invoke casts U by a, so a and U must stay
     * in step.
     */
    public final Object U;
    public final VisualTransformation G;
    public final KeyboardOptions H;
    public final KeyboardActions I;
    public final boolean J;
    /**
     * K and L travel as the pair of ints after J, in the same order for both overloads.
     */
    public final int K;
    public final int L;
    public final MutableInteractionSource M;
    public final Shape N;
    public final TextFieldColors O;
    public final PaddingValues P;
    /**
     * Q through T are the last four stored ints. They are passed in this order just before the
     * composer and changed flags, so their order must match the callee's parameters.
     */
    public final int Q;
    public final int R;
    public final int S;
    public final int T;

    /**
     * TextFieldValue form: the value goes into U and the String parameter into b, and a is fixed
     * at 0.
     */
    public c_2(TextFieldValue fieldValue, Function1 onChange, Modifier modifier, boolean firstFlag, boolean secondFlag, TextStyle style, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, boolean thirdFlag, String text, VisualTransformation firstOption, KeyboardOptions secondOption, KeyboardActions thirdOption, boolean fourthFlag, int firstCount, int secondCount, MutableInteractionSource source, Shape shape, TextFieldColors colors, PaddingValues border, int firstMask, int secondMask, int thirdMask, int fourthMask) {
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
        switch (a) {
            case 0:
                // The cast is safe only because the first constructor sets a to 0 and stores a
                // TextFieldValue in U together.
                TextFieldValue fieldValue = (TextFieldValue) this.U;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                int changed = ((Integer) second).intValue();
                return CompatTextFieldKt.b(fieldValue, this.c, this.d, this.y, this.z, this.A, this.B, this.C, this.D, this.E, this.F, this.b, this.G, this.H, this.I, this.J, this.K, this.L, this.M, this.N, this.O, this.P, this.Q, this.R, this.S, this.T, composer, changed);
            default:
                String text = (String) this.U;
                androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) first;
                int changedFlags = ((Integer) second).intValue();
                // U, cast to String, fills the twelfth slot that case 0 fills with b, so the two
                // stored strings trade places.
                return CompatTextFieldKt.e(this.b, this.c, this.d, this.y, this.z, this.A, this.B, this.C, this.D, this.E, this.F, text, this.G, this.H, this.I, this.J, this.K, this.L, this.M, this.N, this.O, this.P, this.Q, this.R, this.S, this.T, currentComposer, changedFlags);
        }
    }

    /**
     * String form: text goes into b and secondText into U, and a is fixed at 1.
     */
    public c_2(String text, Function1 onChange, Modifier modifier, boolean firstFlag, boolean secondFlag, TextStyle style, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, boolean thirdFlag, String secondText, VisualTransformation firstOption, KeyboardOptions secondOption, KeyboardActions thirdOption, boolean fourthFlag, int firstCount, int secondCount, MutableInteractionSource source, Shape shape, TextFieldColors colors, PaddingValues border, int firstMask, int secondMask, int thirdMask, int fourthMask) {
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
