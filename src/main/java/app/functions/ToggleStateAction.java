/*
 * Runs a callback and writes a Boolean MutableState, in an order set by variant. Variant 0 runs
 * the callback first and then flips the state. Variants 1 to 4 and 6 set it false, 5 sets it true,
 * and any other value flips it; each of these writes the state before running the callback. Every
 * path returns Unit.
 */
package app.functions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int variant;
    public final Function0 callback;
    public final MutableState state;

    public ToggleStateAction(Function0 function0, MutableState mutableState, int i) {
        this.variant = i;
        this.callback = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // This is the only branch where the callback runs before the state change, so the
            // callback sees the old value.
            case 0:
                this.callback.invoke();
                MutableState booleanState = this.state;
                // Reads the current value and stores its negation. The cast requires the state to
                // already hold a non-null Boolean; otherwise this throws.
                booleanState.setValue(Boolean.valueOf(!((Boolean) booleanState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                MutableState booleanState2 = this.state;
                booleanState2.setValue(Boolean.valueOf(!((Boolean) booleanState2.getValue()).booleanValue()));
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the same three values as the first constructor, with state and callback swapped in the
     * parameter list.
     */
    public ToggleStateAction(MutableState mutableState, Function0 function0, int i) {
        this.variant = i;
        this.state = mutableState;
        this.callback = function0;
    }
}
