/*
 * Pointer-input handler that runs PointerZoomHandler.detectTransforms with a ZoomPanLambda,
 * wrapped in a PointerZoomLambda and built from its seventeen captured values. It holds no state
 * of its own: the scale, the offsets and the one-shot flags live in the shared holders it passes
 * along.
 */
package app.pointer;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.ui.input.pointer.PointerInputScope;

import gestures.PointerZoomHandler;

import gestures.PointerZoomLambda;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function0;


import androidx.compose.runtime.MutableState;

public final class ZoomPanPointerHandler implements PointerInputEventHandler {
    public final /* synthetic */ Function0 $isAtEnd;
    public final /* synthetic */ Function0 $onComplete;
    public final /* synthetic */ float $target;
    public final /* synthetic */ float $label;
    public final /* synthetic */ float $colors;
    public final /* synthetic */ float $onClick;
    public final /* synthetic */ float $lastScrollVelocity;
    public final /* synthetic */ float $lastScrollOffset;
    public final /* synthetic */ float $cornerRadius;
    public final /* synthetic */ float $x$1;
    public final /* synthetic */ float $y$1;
    public final /* synthetic */ MutableState $greater;
    public final /* synthetic */ MutableState $smaller;
    public final /* synthetic */ MutableState $valueOf;
    public final /* synthetic */ MutableFloatState $value;
    public final /* synthetic */ MutableFloatState $animate;
    public final /* synthetic */ MutableFloatState $onTransform;

    /**
     * Stored in exactly the order that ZoomPanLambda's constructor takes, including nine adjacent
     * floats. Reordering either signature without the other silently swaps limits.
     */
    public ZoomPanPointerHandler(Function0 function0, Function0 function02, float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9, MutableState booleanState, MutableState booleanState2, MutableState booleanState3, MutableFloatState animatedFloatHolder, MutableFloatState animatedFloatHolder2, MutableFloatState animatedFloatHolder3) {
        this.$isAtEnd = function0;
        this.$onComplete = function02;
        this.$target = f;
        this.$label = f2;
        this.$colors = f3;
        this.$onClick = f4;
        this.$lastScrollVelocity = f5;
        this.$lastScrollOffset = f6;
        this.$cornerRadius = f7;
        this.$x$1 = f8;
        this.$y$1 = f9;
        this.$greater = booleanState;
        this.$smaller = booleanState2;
        this.$valueOf = booleanState3;
        this.$value = animatedFloatHolder;
        this.$animate = animatedFloatHolder2;
        this.$onTransform = animatedFloatHolder3;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // A fresh ZoomPanLambda is made on each invoke. Its fields are final and every changing
        // value sits in the holders, so scale, offsets and flags carry over when detection
        // restarts. The null goes to PointerZoomLambda unchanged.
        Object d = PointerZoomHandler.detectTransforms(pointerInputScope, new PointerZoomLambda(new ZoomPanLambda(this.$isAtEnd, this.$onComplete, this.$target, this.$label, this.$colors, this.$onClick, this.$lastScrollVelocity, this.$lastScrollOffset, this.$cornerRadius, this.$x$1, this.$y$1, this.$greater, this.$smaller, this.$valueOf, this.$value, this.$animate, this.$onTransform), null), continuation);
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any result other than COROUTINE_SUSPENDED becomes Unit.
        if (d != aVar) {
            d = unit;
        }
        // After the replacement above, d is either the suspension marker or Unit. This returns the
        // marker when detection suspended and Unit otherwise.
        return d == aVar ? d : unit;
    }
}
