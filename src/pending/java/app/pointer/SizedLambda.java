/*
 * Each invoke forwards the captured values to ChangedFlagsLambda.content, with the Composer from
 * the first argument and flags from $$changed | 1.
 */
package app.pointer;

import indicators.ChangedFlagsLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

import runtime.Composer;

public final class SizedLambda implements Function2 {
    /**
     * Selects no branch here; it is passed as data, as the first argument to content.
     */
    public final /* synthetic */ int $switch_field;
    public final /* synthetic */ boolean $valid;
    public final /* synthetic */ float $value;
    public final /* synthetic */ boolean $isError;
    public final /* synthetic */ int $$changed;

    public SizedLambda(int i, boolean z, float f, boolean z2, int i2) {
        this.$switch_field = i;
        this.$valid = z;
        this.$value = f;
        this.$isError = z2;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast before content runs: a first argument that is not a Composer, or
        // a second that is null or not an Integer, throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int x = ComposeHelpers.updateChangedFlags(this.$$changed | 1);
        ChangedFlagsLambda.content(this.$switch_field, this.$valid, this.$value, this.$isError, composer, x);
        return Unit.INSTANCE;
    }
}
