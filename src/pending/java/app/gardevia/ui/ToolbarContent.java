package app.gardevia.ui;

import kotlin.jvm.functions.Function1;

/**
 * Re-runs Toolbar with the captured arguments. The incoming flags are not used, and N(1) is passed
 * instead.
 */
public final class ToolbarContent implements hy.m_2 {
    public final i2.s modifier;
    public final float value;
    public final Function1 onValueChange;
    public final nl.d_2 style;
    public final ny.d_2 range;

    public ToolbarContent(i2.s modifier, float value, Function1 onValueChange, nl.d_2 style, ny.d_2 range, int flags) {
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.style = style;
        this.range = range;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        u1.l_2 composer = (u1.l_2) o;
        ((Integer) o1).getClass();
        int updatedFlags = u1.q_2.N(1);
        GardeViaComposables.Toolbar(modifier, value, this.onValueChange, style, range, composer, updatedFlags);
        return rx.a0_2.a;
    }
}
