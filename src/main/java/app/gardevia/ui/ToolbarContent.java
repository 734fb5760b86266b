package app.gardevia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import effects.EffectType;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Re-runs EffectSlider (the effects panel's ruler) with the captured arguments. The incoming flags are not used, and N(1) is passed
 * instead.
 */
public final class ToolbarContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final float value;
    public final Function1 onValueChange;
    public final EffectType style;
    public final ClosedFloatingPointRange range;

    public ToolbarContent(Modifier modifier, float value, Function1 onValueChange, EffectType style, ClosedFloatingPointRange range, int flags) {
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.style = style;
        this.range = range;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int updatedFlags = u1.q_2.N(1);
        // The modifier is passed, so the default mask is 0.
        GardeViaComposables.INSTANCE.EffectSlider(modifier, value, this.onValueChange, style, range, composer, updatedFlags, 0);
        return rx.a0_2.a;
    }
}
