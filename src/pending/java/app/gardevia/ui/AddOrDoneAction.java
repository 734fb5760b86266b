package app.gardevia.ui;

import com.quarera.pelredor.features.gardevia.GardeViaEvent$AddToCart;
import com.quarera.pelredor.features.gardevia.GardeViaEvent$DoneClicked;

import kotlin.jvm.functions.Function1;

import app.cropper.GardeViaSuccessState;

/**
 * Fires haptic 1, then sends exactly one event carrying count.
 */
public final class AddOrDoneAction implements hy.a_2 {
    public final y2.a_2 haptic;
    public final boolean addToCart;
    public final Function1 onEvent;
    public final int count;
    public final GardeViaSuccessState state;

    public AddOrDoneAction(y2.a_2 haptic, boolean addToCart, Function1 onEvent, int count, GardeViaSuccessState state) {
        this.haptic = haptic;
        this.addToCart = addToCart;
        this.onEvent = onEvent;
        this.count = count;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        haptic.a(1);
        boolean addToCart = this.addToCart;
        Function1 onEvent = this.onEvent;
        int count = this.count;
        // AddToCart also carries state.product. DoneClicked carries only the count.
        if (addToCart) {
            onEvent.invoke(new GardeViaEvent$AddToCart(count, state.product));
        } else {
            onEvent.invoke(new GardeViaEvent$DoneClicked(count));
        }
        return rx.a0_2.a;
    }
}
