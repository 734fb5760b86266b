/*
 * Wraps an order-details composable so it can be drawn later: invoke takes a Composer and an
 * Integer, then calls renderOrderCard for variant 0 or OrderDetailsContent otherwise, with the
 * stored modifier, SuccessState and callback, and returns the value in a0_2.a.
 */
package app.ui;

import app.orders2.SuccessState;

import app.ui.screens.ScreenHelpersKt;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

public final class ComposableSessionAction implements kotlin.jvm.functions.Function2 {
    public final Function1 callback;
    public final androidx.compose.ui.Modifier session;
    public final SuccessState source;
    public final int variant;

    public ComposableSessionAction(androidx.compose.ui.Modifier session, SuccessState source, Function1 callback, int flags, int variant) {
        this.variant = variant;
        this.session = session;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.variant;
        // The first argument must be a Composer and the second an Integer; the cast on the next
        // line throws ClassCastException otherwise, though the Integer's value is never read.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        switch (i) {
            case 0:
                // renderOrderCard takes a trailing 0 argument that OrderDetailsContent does not.
                OrderDetailsKt.renderOrderCard(this.session, this.source, this.callback, composer, u1.q_2.N(1), 0);
                return a0_2.a;
            // Any variant other than 0 renders OrderDetailsContent with the same session, source and
            // callback.
            default:
                ScreenHelpersKt.OrderDetailsContent(this.session, this.source, this.callback, composer, u1.q_2.N(1));
                return a0_2.a;
        }
    }
}
