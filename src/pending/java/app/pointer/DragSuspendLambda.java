package app.pointer;

import coroutines.CoroutineLauncher;

import coroutines.CoroutineScope;

import input.PointerEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import runtime.AnimatedFloatHolder;

import runtime.BooleanState;

/**
 * Tap handler that marks the view visible, raises the dragging flag with a callback, then starts a
 * scale animation from the tap position.
 */
public final class DragSuspendLambda implements Function1 {
    public final /* synthetic */ Function0 $onTransform;
    public final /* synthetic */ CoroutineScope $scope;
    public final /* synthetic */ BooleanState $visibility;
    public final /* synthetic */ BooleanState $isDragging;
    public final /* synthetic */ float $target;
    public final /* synthetic */ float $label;
    public final /* synthetic */ long $volume;
    public final /* synthetic */ float $x$1;
    public final /* synthetic */ float $y$1;
    public final /* synthetic */ float $onClick;
    public final /* synthetic */ float $onRemove;
    public final /* synthetic */ float $greater;
    public final /* synthetic */ float $smaller;
    public final /* synthetic */ AnimatedFloatHolder $valueOf;
    public final /* synthetic */ AnimatedFloatHolder $value;
    public final /* synthetic */ AnimatedFloatHolder $animate;

    public DragSuspendLambda(Function0 function0, CoroutineScope coroutineScope, BooleanState booleanState, BooleanState booleanState2, float f, float f2, long j, float f3, float f4, float f5, float f6, float f7, float f8, AnimatedFloatHolder animatedFloatHolder, AnimatedFloatHolder animatedFloatHolder2, AnimatedFloatHolder animatedFloatHolder3) {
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
        PointerEvent pointerEvent = (PointerEvent) obj;
        Boolean bool = Boolean.TRUE;
        // Visibility is set on every tap, before the callback runs, so the callback already
        // observes it as true.
        this.$visibility.setValue(bool);
        // The dragging flag makes onTransform fire only on the first tap. Later taps skip it until
        // the flag is cleared elsewhere.
        if (!((Boolean) this.$isDragging.getValue()).booleanValue()) {
            this.$isDragging.setValue(bool);
            this.$onTransform.invoke();
        }
        // The animation is launched in the captured scope without waiting, so this handler returns
        // before the animation finishes.
        CoroutineLauncher.launch(this.$scope, null, null, new ScaleAnimationCoroutine(this.$target, this.$label, pointerEvent, this.$volume, this.$x$1, this.$y$1, this.$onClick, this.$onRemove, this.$greater, this.$smaller, this.$valueOf, this.$value, this.$animate, null), 3);
        return Unit.INSTANCE;
    }
}
