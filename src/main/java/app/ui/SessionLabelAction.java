/*
 * Captures the inputs of renderItemsSummary (modifier, label, amount, count and item list) so the
 * summary can be drawn later when invoked with a Composer and an Integer.
 */
package app.ui;

import java.util.ArrayList;

import rx.a0_2;

public final class SessionLabelAction implements kotlin.jvm.functions.Function2 {
    public final double amount;
    public final int count;
    /**
     * Kept by reference, so changes made to the list after construction show up when the summary
     * renders.
     */
    public final ArrayList items;
    public final String label;
    public final androidx.compose.ui.Modifier session;

    public SessionLabelAction(androidx.compose.ui.Modifier session, String label, double amount, int count, ArrayList items, int flags) {
        this.session = session;
        this.label = label;
        this.amount = amount;
        this.count = count;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        OrderDetailsKt.renderItemsSummary(this.session, this.label, this.amount, this.count, this.items, composer, u1.q_2.N(1), 0);
        return a0_2.a;
    }
}
