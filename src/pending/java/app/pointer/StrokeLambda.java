/*
 * Each invoke calls z3_2.a with the seventeen captured values, the Composer from the first
 * argument and two flag values, one derived from each captured changed mask. The second argument
 * is not read.
 */
package app.pointer;

import com.google.android.gms.internal.measurement.z3_2;

import app.imagestate.ImageState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

import runtime.Composer;

public final class StrokeLambda implements Function2 {
    public final /* synthetic */ ImageState $containerColor;
    public final /* synthetic */ ImageState $contentColor;
    public final /* synthetic */ boolean $shape;
    public final /* synthetic */ float $dismissSignal;
    public final /* synthetic */ float $dismissProgress;
    public final /* synthetic */ float $dismissWarning;
    public final /* synthetic */ float $dismissError;
    public final /* synthetic */ Function0 $dismissComposition;
    public final /* synthetic */ Function0 $dismissChange;
    public final /* synthetic */ boolean $dismissComplete;
    public final /* synthetic */ Function2 $content;
    public final /* synthetic */ Function0 $dismissDestroy;
    public final /* synthetic */ Function0 $dismissPause;
    public final /* synthetic */ Function0 $dismissResume;
    public final /* synthetic */ Function0 $dismissStart;
    public final /* synthetic */ Function0 $dismissStop;
    public final /* synthetic */ Function0 $dismissDisposed;
    /**
     * First mask; only this one has 1 ORed in before it goes to ComposeHelpers.updateChangedFlags.
     */
    public final /* synthetic */ int $$changed;
    /**
     * Second mask, passed to ComposeHelpers.updateChangedFlags unchanged. With both masks at 4,
     * the calls are updateChangedFlags(5) and updateChangedFlags(4).
     */
    public final /* synthetic */ int $$changed1;

    /**
     * Order: two ImageState values, a boolean, four floats, two Function0, a boolean, a Function2,
     * six Function0, then the two masks. The runs of floats and Function0 values compile in any
     * order, so keep the fields, the constructor and the z3_2.a call aligned.
     */
    public StrokeLambda(ImageState imageState, ImageState imageState2, boolean z, float f, float f2, float f3, float f4, Function0 function0, Function0 function02, boolean z2, Function2 function2, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, int i, int i2) {
        this.$containerColor = imageState;
        this.$contentColor = imageState2;
        this.$shape = z;
        this.$dismissSignal = f;
        this.$dismissProgress = f2;
        this.$dismissWarning = f3;
        this.$dismissError = f4;
        this.$dismissComposition = function0;
        this.$dismissChange = function02;
        this.$dismissComplete = z2;
        this.$content = function2;
        this.$dismissDestroy = function03;
        this.$dismissPause = function04;
        this.$dismissResume = function05;
        this.$dismissStart = function06;
        this.$dismissStop = function07;
        this.$dismissDisposed = function08;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) obj;
        int x = ComposeHelpers.updateChangedFlags(this.$$changed | 1);
        // The two results go to z3_2.a as its last two arguments, in the same order as the mask
        // fields.
        int x2 = ComposeHelpers.updateChangedFlags(this.$$changed1);
        z3_2.a(this.$containerColor, this.$contentColor, this.$shape, this.$dismissSignal, this.$dismissProgress, this.$dismissWarning, this.$dismissError, this.$dismissComposition, this.$dismissChange, this.$dismissComplete, this.$content, this.$dismissDestroy, this.$dismissPause, this.$dismissResume, this.$dismissStart, this.$dismissStop, this.$dismissDisposed, composer, x, x2);
        return Unit.INSTANCE;
    }
}
