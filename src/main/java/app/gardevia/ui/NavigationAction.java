/*
 * Click handler that calls y2.HapticFeedbackKt.a with the constant 26 and then sends a singleton
 * navigation event to onEvent, chosen by variant. The branches differ only in the event they send.
 */
package app.gardevia.ui;

import kotlin.jvm.functions.Function1;

import app.cropper.NavigateBack;
import app.cropper.NavigateNext;
import app.cropper.NavigatePrevious;

public final class NavigationAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final androidx.compose.ui.hapticfeedback.HapticFeedback haptic;
    public final Function1 onEvent;

    /**
     * The constructor takes variant last, although it is the first field.
     */
    public NavigationAction(androidx.compose.ui.hapticfeedback.HapticFeedback haptic, Function1 onEvent, int variant) {
        this.variant = variant;
        this.haptic = haptic;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends NavigatePrevious and 1 sends NavigateNext. Any other value, including a
        // negative one, sends NavigateBack.
        switch (variant) {
            case 0:
                {
                    y2.HapticFeedbackKt.a(haptic, 26);
                    NavigatePrevious event = NavigatePrevious.INSTANCE;
                    onEvent.invoke(event);
                    break;
                }
            case 1:
                {
                    y2.HapticFeedbackKt.a(haptic, 26);
                    NavigateNext event = NavigateNext.INSTANCE;
                    onEvent.invoke(event);
                    break;
                }
            default:
                {
                    y2.HapticFeedbackKt.a(haptic, 26);
                    NavigateBack event = NavigateBack.INSTANCE;
                    onEvent.invoke(event);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
