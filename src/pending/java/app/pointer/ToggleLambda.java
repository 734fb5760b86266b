/*
 * Each invoke calls f_2.a with the four booleans, the two Function0 values and the Modifier2
 * captured at construction, plus the Composer from the first argument and flags from $$changed |
 * 1. The second argument is not read.
 */
package app.pointer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

import runtime.Composer;

import api.catalog.Modifier2;

public final class ToggleLambda implements Function2 {
    public final /* synthetic */ boolean $bold;
    public final /* synthetic */ boolean $italic;
    public final /* synthetic */ boolean $underline;
    public final /* synthetic */ boolean $strikethrough;
    public final /* synthetic */ Function0 $onTextChange;
    public final /* synthetic */ Function0 $onFormatChange;
    public final /* synthetic */ Modifier2 $onEditorReady;
    public final /* synthetic */ int $$changed;

    /**
     * The four booleans are adjacent, so a swap among them still compiles; keep their order
     * matched to the f_2.a call.
     */
    public ToggleLambda(boolean z, boolean z2, boolean z3, boolean z4, Function0 function0, Function0 function02, Modifier2 modifier2, int i) {
        this.$bold = z;
        this.$italic = z2;
        this.$underline = z3;
        this.$strikethrough = z4;
        this.$onTextChange = function0;
        this.$onFormatChange = function02;
        this.$onEditorReady = modifier2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A captured mask of 2 is passed on as ComposeHelpers.updateChangedFlags(3).
        int x = ComposeHelpers.updateChangedFlags(this.$$changed | 1);
        com.bumptech.glide.f_2.a(this.$bold, this.$italic, this.$underline, this.$strikethrough, this.$onTextChange, this.$onFormatChange, this.$onEditorReady, composer, x);
        return Unit.INSTANCE;
    }
}
