/*
 * Defers one of two button composables: variant 0 calls renderReorderButton and variant 1 calls
 * b4_2.K, each with the stored modifier, listener and enabled flag plus the first invoke argument.
 */
package app.ui;

import com.google.android.gms.internal.measurement.b4_2;

import rx.a0_2;

public final class ListenerAction implements hy.m_2 {
    public final boolean enabled;
    public final hy.a_2 listener;
    public final i2.s session;
    public final int variant;
    public final int index;

    /**
     * Variant 0; index is passed as the first argument of renderReorderButton.
     */
    public ListenerAction(i2.s session, boolean enabled, int index, hy.a_2 listener, int flags) {
        this.variant = 0;
        this.session = session;
        this.enabled = enabled;
        this.index = index;
        this.listener = listener;
    }

    /**
     * Variant 1; here index serves as the changed mask and is OR-ed with 1 in invoke, so 4 becomes
     * 5.
     */
    public ListenerAction(i2.s session, hy.a_2 listener, boolean enabled, int index) {
        this.variant = 1;
        this.session = session;
        this.listener = listener;
        this.enabled = enabled;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.variant;
        u1.l_2 composer = (u1.l_2) p0;
        ((Integer) p1).getClass();
        switch (i) {
            case 0:
                // Argument order differs from b4_2.K: index first, the value from u1.q_2.N(1)
                // second, and the first invoke argument before enabled.
                OrderDetailsKt.renderReorderButton(this.index, u1.q_2.N(1), this.listener, this.session, composer, this.enabled);
                return a0_2.a;
            default:
                b4_2.K(this.session, this.listener, this.enabled, composer, u1.q_2.N(this.index | 1));
                return a0_2.a;
        }
    }
}
