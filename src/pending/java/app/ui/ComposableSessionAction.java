package app.ui;

import app.orders2.SuccessState;

import app.ui.screens.ScreenHelpersKt;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

public final class ComposableSessionAction implements hy.m_2 {
    public final Function1 callback;
    public final i2.s session;
    public final SuccessState source;
    public final int variant;

    public ComposableSessionAction(i2.s session, SuccessState source, Function1 callback, int flags, int variant) {
        this.variant = variant;
        this.session = session;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.variant;
        u1.l_2 composer = (u1.l_2) p0;
        ((Integer) p1).getClass();
        switch (i) {
            case 0:
                OrderDetailsKt.renderOrderCard(this.session, this.source, this.callback, composer, u1.q_2.N(1));
                return a0_2.a;
            // Any variant other than 0 renders OrderContentView with the same session, source and
            // callback.
            default:
                ScreenHelpersKt.OrderContentView(this.session, this.source, this.callback, composer, u1.q_2.N(1));
                return a0_2.a;
        }
    }
}
