/*
 * Suspend callback that turns each pointer event into a scroll target. invoke creates a fresh
 * collector bound to the same state, stores the event position in it and runs its body at once.
 * The body picks the coordinate on the state's orientation axis, mirrors it for right-to-left
 * layouts, subtracts the start offset and writes the result to scrollTo.
 */
package app.ui6;

import gestures.Orientation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import pointer.PointerEvent;

public final class DragOffsetCollector extends SuspendLambda implements Function3 {
    public final OrderV6Request state;

    public long pointerPosition;

    public DragOffsetCollector(OrderV6Request fVar, Continuation abVar) {
        super(3, abVar);
        this.state = fVar;
    }

    @Override
    public final Object invoke(Object obj, Object pointerEvent, Object obj3) {
        long position = ((PointerEvent) pointerEvent).position;
        Continuation tag2 = (Continuation) obj3;
        // A new instance per event keeps pointerPosition from being shared between calls.
        DragOffsetCollector collector = new DragOffsetCollector(this.state, tag2);
        collector.pointerPosition = position;
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it completes here, and invoke returns Unit rather
        // than the body's result.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        long position = this.pointerPosition;

        OrderV6Request fVar = this.state;
        Orientation orientation = fVar.orientation;
        float yor;

        // The packed position holds x in the high 32 bits and y in the low 32 bits.
        if (orientation == Orientation.Vertical) {
            // Vertical orientation uses y, which is the low 32 bits reinterpreted as a float.
            yor = Float.intBitsToFloat((int) (position & 0xffffffffL));
        } else {
            if (fVar.isRtl) {
                float scroll = fVar.scrollState.value();
                float bor = Float.intBitsToFloat((int) (position >> 32));

                // In right-to-left layouts, x is measured from the far end using the scroll
                // state's value. Example: a value of 300 and x of 120 give 180; with a startOffset
                // of 20, scrollTo becomes 160.
                yor = (scroll - bor);
            } else {
                float bor = Float.intBitsToFloat((int) (position >> 32));
                yor = bor;
            }
        }

        float x = (yor - fVar.startOffset.value());
        fVar.scrollTo.setValue(x);
        return Unit.INSTANCE;
    }
}
