/*
 * Captures a modifier, label, width, height and visibility flag, and when invoked with a Composer
 * and an Integer draws them with renderDepositSummary, returning the value in a0_2.a.
 */
package app.ui;

import rx.a0_2;

public final class SessionSizeAction implements kotlin.jvm.functions.Function2 {
    public final double height;
    public final String label;
    public final androidx.compose.ui.Modifier session;
    public final boolean visible;
    public final double width;

    public SessionSizeAction(androidx.compose.ui.Modifier session, String label, double width, double height, boolean visible, int flags) {
        this.session = session;
        this.label = label;
        this.width = width;
        this.height = height;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        OrderDetailsKt.renderDepositSummary(this.session, this.label, this.width, this.height, this.visible, composer, u1.q_2.N(1), 0);
        return a0_2.a;
    }
}
