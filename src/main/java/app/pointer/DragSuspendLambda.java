/*
 * Callback that takes an Offset. It marks $visibility true, fires $onTransform the first time it
 * sees $isDragging false, and then launches a ScaleAnimationCoroutine in $scope with the captured
 * values and that Offset. It returns Unit at once and does not wait for the launched coroutine.
 */
package app.pointer;

import androidx.compose.runtime.MutableFloatState;
import coroutines.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;


import androidx.compose.runtime.MutableState;

public final class DragSuspendLambda implements Function1 {
    public final /* synthetic */ Function0 $onTransform;
    public final /* synthetic */ CoroutineScope $scope;
    /**
     * Set to true on every call; this class never sets it back to false.
     */
    public final /* synthetic */ MutableState $visibility;
    /**
     * Gate for $onTransform: once it is true, later calls skip the callback until other code sets
     * it to false.
     */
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

    public DragSuspendLambda(Function0 function0, CoroutineScope coroutineScope, MutableState booleanState, MutableState booleanState2, float f, float f2, long j, float f3, float f4, float f5, float f6, float f7, float f8, MutableFloatState animatedFloatHolder, MutableFloatState animatedFloatHolder2, MutableFloatState animatedFloatHolder3) {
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
    public final Object invoke(Object obj) {
        // The argument must be an Offset, or the cast throws ClassCastException.
        Offset pointerEvent = (Offset) obj;
        Boolean bool = Boolean.TRUE;
        this.$visibility.setValue(bool);
        if (!((Boolean) this.$isDragging.getValue()).booleanValue()) {
            // The flag is set before $onTransform runs, so any read of $isDragging inside the
            // callback already sees true.
            this.$isDragging.setValue(bool);
            this.$onTransform.invoke();
        }
        // Each call launches a separate coroutine. The Offset is inserted after $label, so
        // ScaleAnimationCoroutine's argument order differs from this constructor's. The two nulls
        // and the 3 go to CoroutineLauncher.launch unchanged.
        CoroutineLauncher.launch(this.$scope, null, null, new ScaleAnimationCoroutine(this.$target, this.$label, pointerEvent, this.$volume, this.$x$1, this.$y$1, this.$onClick, this.$onRemove, this.$greater, this.$smaller, this.$valueOf, this.$value, this.$animate), 3);
        return Unit.INSTANCE;
    }
}
