/*
 * Each invoke calls GradientBuilder.gradient with the eleven captured values in constructor order,
 * the Composer from the first argument and flags derived from $$changed. The second argument is
 * not read.
 */
package app.pointer;

import gradient.GradientBuilder;

import app.imagestate.ImageState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

import runtime.Composer;

import shapes.ShapeState;

import api.catalog.Modifier2;

public final class GradientLambda implements Function2 {
    public final /* synthetic */ ImageState $theme;
    public final /* synthetic */ ImageState $darkColor;
    public final /* synthetic */ boolean $darkTheme;
    public final /* synthetic */ float $themeColor;
    public final /* synthetic */ boolean $lightTheme;
    public final /* synthetic */ boolean $systemTheme;
    public final /* synthetic */ ShapeState $variant;
    public final /* synthetic */ float $lightColor;
    public final /* synthetic */ float $textColor;
    public final /* synthetic */ float $x;
    public final /* synthetic */ Modifier2 $wallpaper;
    /**
     * ORed with 1 on each call before it goes to ComposeHelpers.updateChangedFlags, so a captured
     * 4 is passed as updateChangedFlags(5).
     */
    public final /* synthetic */ int $$changed;

    /**
     * Floats and booleans interleave: a boolean, a float, two booleans, then three floats after
     * the ShapeState. A shifted argument therefore still compiles, so this order must match the
     * gradient call.
     */
    public GradientLambda(ImageState imageState, ImageState imageState2, boolean z, float f, boolean z2, boolean z3, ShapeState shapeState, float f2, float f3, float f4, Modifier2 modifier2, int i) {
        this.$theme = imageState;
        this.$darkColor = imageState2;
        this.$darkTheme = z;
        this.$themeColor = f;
        this.$lightTheme = z2;
        this.$systemTheme = z3;
        this.$variant = shapeState;
        this.$lightColor = f2;
        this.$textColor = f3;
        this.$x = f4;
        this.$wallpaper = modifier2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer makes the cast throw ClassCastException.
        Composer composer = (Composer) obj;
        int x = ComposeHelpers.updateChangedFlags(this.$$changed | 1);
        GradientBuilder.gradient(this.$theme, this.$darkColor, this.$darkTheme, this.$themeColor, this.$lightTheme, this.$systemTheme, this.$variant, this.$lightColor, this.$textColor, this.$x, this.$wallpaper, composer, x);
        return Unit.INSTANCE;
    }
}
