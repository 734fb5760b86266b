package app.gardevia.ui;

import u1.x0_2;

/**
 * Click handler that toggles selectedNumber. If this option is already selected, the value is
 * cleared to null. Otherwise it becomes this number.
 */
public final class SetValueAction implements hy.a_2 {
    public final int variant;
    public final boolean selected;
    public final int number;
    public final x0_2 selectedNumber;

    public SetValueAction(boolean selected, int number, x0_2 selectedNumber, int variant) {
        this.variant = variant;
        this.selected = selected;
        this.number = number;
        this.selectedNumber = selectedNumber;
    }

    @Override
    public final Object invoke() {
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
                    // Same behaviour as variant 0.
                    Integer value = selected ? null : Integer.valueOf(number);
                    selectedNumber.setValue(value);
                    break;
                }
        }
        return rx.a0_2.a;
    }
}
