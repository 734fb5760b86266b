/*
 * Click handler that toggles a number in a shared MutableState: it stores null when selected is
 * true and the boxed number otherwise.
 */
package app.gardevia.ui;

import androidx.compose.runtime.MutableState;

public final class SetValueAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final boolean selected;
    public final int number;
    public final MutableState selectedNumber;

    public SetValueAction(boolean selected, int number, MutableState selectedNumber, int variant) {
        this.variant = variant;
        this.selected = selected;
        this.number = number;
        this.selectedNumber = selectedNumber;
    }

    @Override
    public final Object invoke() {
        // Both branches compute the same value, so variant does not change the result. Example:
        // selected false with number 4 stores 4, and selected true stores null.
        switch (variant) {
            case 0:
                {
                    // Selecting an already selected number clears the selection
                    Integer value = selected ? null : Integer.valueOf(number);
                    selectedNumber.setValue(value);
                    break;
                }
            default:
                {
                    Integer value = selected ? null : Integer.valueOf(number);
                    selectedNumber.setValue(value);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
