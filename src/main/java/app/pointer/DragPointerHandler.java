/*
 * Pointer-input handler that, when run in a PointerInputScope, passes
 * PointerDragHandler.detectTaps a DragSuspendLambda built from all sixteen captured values. The
 * handler keeps no mutable state of its own; everything that changes lives in the shared state
 * holders it forwards. It stays suspended for as long as the detector does and otherwise completes
 * with Unit.
 */
package app.pointer;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlinx.coroutines.CoroutineScope;

import gestures.PointerDragHandler;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function0;


import androidx.compose.runtime.MutableState;

public final class DragPointerHandler implements PointerInputEventHandler {
    public final /* synthetic */ Function0 $onTransform;
    public final /* synthetic */ CoroutineScope $scope;
    public final /* synthetic */ MutableState $visibility;
    public final /* synthetic */ MutableState $isDragging;
    public final /* synthetic */ float $target;
    public final /* synthetic */ float $label;
    public final /* synthetic */ long $volume;
    public final /* synthetic */ float $x$1;
    public final /* synthetic */ float $y$1;
    public final /* synthetic */ float $onClick;
    public final /* synthetic */ float $onRemove;
    public final /* synthetic */ float $greater;
    public final /* synthetic */ float $smaller;
    public final /* synthetic */ MutableFloatState $valueOf;
    public final /* synthetic */ MutableFloatState $value;
    public final /* synthetic */ MutableFloatState $animate;

    /**
     * Parameters are stored in the order that DragSuspendLambda's constructor expects, so the two
     * signatures must change together. Many of them are adjacent floats, so a swapped pair still
     * compiles.
     */
    public DragPointerHandler(Function0 function0, CoroutineScope coroutineScope, MutableState booleanState, MutableState booleanState2, float f, float f2, long j, float f3, float f4, float f5, float f6, float f7, float f8, MutableFloatState animatedFloatHolder, MutableFloatState animatedFloatHolder2, MutableFloatState animatedFloatHolder3) {
        this.$onTransform = function0;
        this.$scope = coroutineScope;
        this.$visibility = booleanState;
        this.$isDragging = booleanState2;
        this.$target = f;
        this.$label = f2;
        this.$volume = j;
        this.$x$1 = f3;
        this.$y$1 = f4;
        this.$onClick = f5;
        this.$onRemove = f6;
        this.$greater = f7;
        this.$smaller = f8;
        this.$valueOf = animatedFloatHolder;
        this.$value = animatedFloatHolder2;
        this.$animate = animatedFloatHolder3;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // A new DragSuspendLambda is built on each invoke, but the shared MutableState and
        // MutableFloatState holders carry state across runs. The two nulls and the 14 are passed
        // through to detectTaps unchanged.
        Object e = PointerDragHandler.detectTaps(pointerInputScope, new DragSuspendLambda(this.$onTransform, this.$scope, this.$visibility, this.$isDragging, this.$target, this.$label, this.$volume, this.$x$1, this.$y$1, this.$onClick, this.$onRemove, this.$greater, this.$smaller, this.$valueOf, this.$value, this.$animate), null, null, continuation, 14);
        // Returning COROUTINE_SUSPENDED unchanged lets the caller suspend until detection resumes;
        // any other result is reported as Unit.
        return e == CoroutineSingletons.COROUTINE_SUSPENDED ? e : Unit.INSTANCE;
    }
}
