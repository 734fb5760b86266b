package app.actions2;

import base.UnitValue;

import cart2.ContinueClicked;

import kotlin.jvm.functions.Function1;

import lambdas.Lambda0;

import runtime.BooleanState;

public final class ConditionalToggleAction implements Lambda0 {
    public final boolean $condition;
    public final BooleanState $primaryState;
    public final Function1 $orderingValue;
    public final BooleanState $errorState;

    public ConditionalToggleAction(boolean condition, BooleanState booleanState, Function1 function1, BooleanState booleanState2) {
        this.$condition = condition;
        this.$primaryState = booleanState;
        this.$orderingValue = function1;
        this.$errorState = booleanState2;
    }

    /**
     * Exactly one state is set to true. With the condition, the primary state is set before
     * ContinueClicked is sent. Otherwise only the error state is set. Neither is reset here.
     */
    @Override
    public final Object invoke() {
        if (this.$condition) {
            this.$primaryState.setValue(Boolean.TRUE);
            this.$orderingValue.invoke(ContinueClicked.INSTANCE);
        } else {
            this.$errorState.setValue(Boolean.TRUE);
        }
        return UnitValue.INSTANCE;
    }
}
