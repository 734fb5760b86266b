/*
 * Holds EffectSlider's modifier, value, callback, effect style and value range, so the slider can
 * be composed again from a two-argument function that takes a Composer and an Integer.
 */
package app.gardevia.ui;

import kotlin.jvm.functions.Function1;

/**
 * Re-runs EffectSlider with the captured arguments. The incoming flags are not used, and N(1) is passed
 * instead.
 */
public final class ToolbarContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float value;
    public final Function1 onValueChange;
    public final effects.EffectType style;
    public final kotlin.ranges.ClosedFloatingPointRange range;

    public ToolbarContent(androidx.compose.ui.Modifier modifier, float value, Function1 onValueChange, effects.EffectType style, kotlin.ranges.ClosedFloatingPointRange range, int flags) {
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.style = style;
        this.range = range;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // o1 is cast to Integer and getClass is called on it only as a check. A null argument
        // throws NullPointerException and a non-Integer one throws ClassCastException, both before
        // EffectSlider runs.
        int updatedFlags = u1.q_2.N(1);
        GardeViaComposables.INSTANCE.EffectSlider(modifier, value, this.onValueChange, style, range, composer, updatedFlags, 0);
        return rx.a0_2.a;
    }
}
