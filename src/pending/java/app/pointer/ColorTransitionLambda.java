/*
 * Each invoke calls d5_2.f with the fourteen captured values, the Composer from the first argument
 * and flags from ComposeHelpers.updateChangedFlags(1).
 */
package app.pointer;

import com.google.android.gms.internal.measurement.d5_2;

import app.imagestate.ImageState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

import runtime.Composer;

import shapes.ShapeState;

import api.catalog.Modifier2;

public final class ColorTransitionLambda implements Function2 {
    public final /* synthetic */ ImageState $width;
    public final /* synthetic */ ImageState $colors;
    public final /* synthetic */ boolean $darkTheme;
    public final /* synthetic */ float $shape;
    public final /* synthetic */ float $variant;
    public final /* synthetic */ float $x;
    public final /* synthetic */ float $y;
    public final /* synthetic */ float $z;
    public final /* synthetic */ float $variant2;
    public final /* synthetic */ boolean $isDarkMode;
    public final /* synthetic */ boolean $isLightMode;
    public final /* synthetic */ boolean $isAutoMode;
    public final /* synthetic */ ShapeState $state;
    public final /* synthetic */ Modifier2 $onThemeChange;

    /**
     * The order is two ImageState values, a boolean, six floats, three booleans, a ShapeState and
     * a Modifier2. Adjacent floats and booleans can be swapped without a compile error, so keep
     * this order aligned with the d5_2.f call.
     */
    public ColorTransitionLambda(ImageState imageState, ImageState imageState2, boolean z, float f, float f2, float f3, float f4, float f5, float f6, boolean z2, boolean z3, boolean z4, ShapeState shapeState, Modifier2 modifier2, int i) {
        this.$width = imageState;
        this.$colors = imageState2;
        this.$darkTheme = z;
        this.$shape = f;
        this.$variant = f2;
        this.$x = f3;
        this.$y = f4;
        this.$z = f5;
        this.$variant2 = f6;
        this.$isDarkMode = z2;
        this.$isLightMode = z3;
        this.$isAutoMode = z4;
        this.$state = shapeState;
        this.$onThemeChange = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags come from the constant 1 on every call, not from any value captured at
        // construction. The second argument is cast to Integer on the line above, so a non-Integer
        // throws ClassCastException and null throws NullPointerException, although its value is
        // not otherwise read.
        d5_2.f(this.$width, this.$colors, this.$darkTheme, this.$shape, this.$variant, this.$x, this.$y, this.$z, this.$variant2, this.$isDarkMode, this.$isLightMode, this.$isAutoMode, this.$state, this.$onThemeChange, composer, ComposeHelpers.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
