/*
 * Wraps four TextFieldMeasurePolicy int-returning measuring bodies as one Kotlin two-argument
 * function, chosen by a. Each takes an IntrinsicMeasurable and an int.
 */
package com.stripe.android.uicore.elements.compat;

import androidx.compose.ui.layout.IntrinsicMeasurable;

import kotlin.jvm.functions.Function2;

// Calls one of the TextFieldMeasurePolicy measuring bodies, selected by a.
public final class g_2 implements Function2 {
    /**
     * Values 0, 1 and 2 pick d, e and c; any other value picks b.
     */
    public final int a;

    public g_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Both casts run before the switch, so a wrong argument type fails whatever a is.
        IntrinsicMeasurable it = (IntrinsicMeasurable) first;
        int value = ((Integer) second).intValue();
        switch (a) {
            case 0:
                // Each result is boxed to Integer because Function2 returns Object.
                return Integer.valueOf(TextFieldMeasurePolicy.d(it, value));
            case 1:
                return Integer.valueOf(TextFieldMeasurePolicy.e(it, value));
            case 2:
                return Integer.valueOf(TextFieldMeasurePolicy.c(it, value));
            default:
                return Integer.valueOf(TextFieldMeasurePolicy.b(it, value));
        }
    }
}
