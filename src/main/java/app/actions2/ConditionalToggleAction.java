/*
 * Click handler that, when its captured condition holds, sets the primary flag and sends a
 * continue event to the callback; otherwise it sets only the error flag.
 */
package app.actions2;

import kotlin.Unit;

import cart2.ContinueClicked;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ConditionalToggleAction implements Function0 {
    public final boolean $condition;
    public final MutableState $primaryState;
    public final Function1 $orderingValue;
    public final MutableState $errorState;

    public ConditionalToggleAction(boolean condition, MutableState booleanState, Function1 function1, MutableState booleanState2) {
        this.$condition = condition;
        this.$primaryState = booleanState;
        this.$orderingValue = function1;
        this.$errorState = booleanState2;
    }

    @Override
    public final Object invoke() {
        // The condition is fixed when the object is built, so each instance always takes the same
        // branch. The flag is set before the callback runs, so the flag is already true when the
        // continue event is handled.
        if (this.$condition) {
            this.$primaryState.setValue(Boolean.TRUE);
            this.$orderingValue.invoke(ContinueClicked.INSTANCE);
        } else {
            this.$errorState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
