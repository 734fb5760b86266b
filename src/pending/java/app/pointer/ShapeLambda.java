/*
 * Each invoke calls b4_2.F with the six captured values, the first argument as the Composer and
 * flags from ComposeHelpers.updateChangedFlags(1).
 */
package app.pointer;

import com.google.android.gms.internal.measurement.b4_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

import runtime.Composer;

public final class ShapeLambda implements Function2 {
    /**
     * Set from the last constructor argument. Both switch branches make the same call, so its
     * value does not change the outcome.
     */
    public final /* synthetic */ int $switch_field;
    public final /* synthetic */ float $title;
    public final /* synthetic */ long $containerColor;
    public final /* synthetic */ float $contentColor;
    public final /* synthetic */ float $shape;
    public final /* synthetic */ float $focused;
    public final /* synthetic */ float $pressed;

    /**
     * The switch value is the last argument, i2, and the long sits second, between the floats.
     */
    public ShapeLambda(float f, long j, float f2, float f3, float f4, float f5, int i, int i2) {
        this.$switch_field = i2;
        this.$title = f;
        this.$containerColor = j;
        this.$contentColor = f2;
        this.$shape = f3;
        this.$focused = f4;
        this.$pressed = f5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        // Computed once per call from the constant 1, before the branch, so every switch value
        // gets the same flags.
        int x = ComposeHelpers.updateChangedFlags(1);
        switch (this.$switch_field) {
            case 0:
                b4_2.F(this.$title, this.$containerColor, this.$contentColor, this.$shape, this.$focused, this.$pressed, (Composer) obj3, x);
                break;
            default:
                b4_2.F(this.$title, this.$containerColor, this.$contentColor, this.$shape, this.$focused, this.$pressed, (Composer) obj3, x);
                break;
        }
        return Unit.INSTANCE;
    }
}
