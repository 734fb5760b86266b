/*
 * Click handler that runs haptic feedback and then sends one cart event to onEvent: AddToCart when
 * the addToCart flag is set, otherwise DoneClicked. All inputs are fixed in final fields at
 * construction, so each invoke sends an event built from the same values.
 */
package app.gardevia.ui;

import com.quarera.pelredor.features.gardevia.AddToCart;
import com.quarera.pelredor.features.gardevia.DoneClicked;

import kotlin.jvm.functions.Function1;

import app.cropper.GardeViaSuccessState;

public final class AddOrDoneAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.ui.hapticfeedback.HapticFeedback haptic;
    public final boolean addToCart;
    public final Function1 onEvent;
    public final int count;
    public final GardeViaSuccessState state;

    public AddOrDoneAction(androidx.compose.ui.hapticfeedback.HapticFeedback haptic, boolean addToCart, Function1 onEvent, int count, GardeViaSuccessState state) {
        this.haptic = haptic;
        this.addToCart = addToCart;
        this.onEvent = onEvent;
        this.count = count;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Feedback runs before the event is dispatched, so it has already happened even if onEvent
        // throws.
        y2.HapticFeedbackKt.a(haptic, 1);
        boolean addToCart = this.addToCart;
        Function1 onEvent = this.onEvent;
        int count = this.count;
        // AddToCart also carries the state's origin. DoneClicked carries only the count.
        if (addToCart) {
            onEvent.invoke(new AddToCart(count, state.getOrigin()));
        } else {
            onEvent.invoke(new DoneClicked(count));
        }
        return kotlin.Unit.INSTANCE;
    }
}
