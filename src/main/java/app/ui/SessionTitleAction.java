/*
 * Holds every argument of renderPaymentRecap, from the Modifier kept in title to the callback, and
 * replays them in the same order when invoked with a Composer and an Integer. Nothing is computed
 * here: the stored values pass through unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

public final class SessionTitleAction implements kotlin.jvm.functions.Function2 {
    public final String caption;
    public final int count;
    public final String footer;
    public final String note;
    public final double startX;
    public final double startY;
    public final String subtitle;
    /**
     * The Modifier given as the first argument to renderPaymentRecap.
     */
    public final androidx.compose.ui.Modifier title;
    public final boolean visible;
    public final Function1 callback;

    /**
     * Parameter order matches the order of the renderPaymentRecap call in invoke.
     */
    public SessionTitleAction(androidx.compose.ui.Modifier title, double startX, double startY, String caption, int count, String subtitle, String footer, String note, boolean visible, Function1 callback, int flags) {
        this.title = title;
        this.startX = startX;
        this.startY = startY;
        this.caption = caption;
        this.count = count;
        this.subtitle = subtitle;
        this.footer = footer;
        this.note = note;
        this.visible = visible;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        // The call always ends with the value from u1.q_2.N(1) and a 0, whatever values are
        // stored.
        OrderDetailsKt.renderPaymentRecap(this.title, this.startX, this.startY, this.caption, this.count, this.subtitle, this.footer, this.note, this.visible, this.callback, composer, u1.q_2.N(1), 0);
        return a0_2.a;
    }
}
