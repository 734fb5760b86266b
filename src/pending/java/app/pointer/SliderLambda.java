/*
 * Each invoke calls GeometryUtils.slider with the five captured values, the Composer from the
 * first argument and flags from ComposeHelpers.updateChangedFlags(1). The second argument is not
 * read.
 */
package app.pointer;

import geometry.GeometryUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

import runtime.Composer;

import api.catalog.Modifier2;

public final class SliderLambda implements Function2 {
    public final /* synthetic */ boolean $checked;
    public final /* synthetic */ float $value;
    public final /* synthetic */ Function1 $onCheckedChange;
    public final /* synthetic */ float $isError;
    public final /* synthetic */ Modifier2 $icon;

    /**
     * The two floats sit second and fourth, and exchanging them still compiles, so keep this order
     * matched to the slider call.
     */
    public SliderLambda(boolean z, float f, Function1 function1, float f2, Modifier2 modifier2, int i) {
        this.$checked = z;
        this.$value = f;
        this.$onCheckedChange = function1;
        this.$isError = f2;
        this.$icon = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int x = ComposeHelpers.updateChangedFlags(1);
        GeometryUtils.slider(this.$checked, this.$value, this.$onCheckedChange, this.$isError, this.$icon, composer, x);
        return Unit.INSTANCE;
    }
}
