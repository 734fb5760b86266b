/*
 * Flow collector that turns emitted values into singleton visibility events on onEvent. It reads a
 * Boolean for variant 0 and a Number for any other variant.
 */
package app.gardevia.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.cropper.AdditionalVisibility;
import app.cropper.ItemVisibility;

public final class VisibilityCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int variant;
    public final Function1 onEvent;

    public VisibilityCollector(Function1 onEvent, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        switch (variant) {
            case 0:
                // Only true emissions send AdditionalVisibility; false ones send nothing.
                if ((Boolean) o) {
                    onEvent.invoke(AdditionalVisibility.INSTANCE);
                }
                return kotlin.Unit.INSTANCE;
            default:
                {
                    ((Number) o).intValue();
                    // Every emission sends ItemVisibility, whatever the number is. A value that is
                    // not a Number fails the cast before the event is sent.
                    onEvent.invoke(ItemVisibility.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
