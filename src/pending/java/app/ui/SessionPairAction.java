/*
 * Defers a two-text composable: invoked with a composer and an Integer, it draws the stored
 * modifier and both strings with renderItemInfo for variant 0 or DeeplinkImageCard otherwise,
 * returning the value in a0_2.a.
 */
package app.ui;

import app.ui.shop.ShopComposablesKt;

import rx.a0_2;

public final class SessionPairAction implements hy.m_2 {
    public final String primaryText;
    public final String secondaryText;
    public final i2.s session;
    public final int variant;
    public final int changed;

    public SessionPairAction(i2.s session, String primaryText, String secondaryText, int changed, int variant) {
        this.variant = variant;
        this.session = session;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.variant;
        u1.l_2 composer = (u1.l_2) p0;
        ((Integer) p1).getClass();
        switch (i) {
            case 0:
                // changed is OR-ed with 1 before u1.q_2.N in both branches, so 2 becomes 3.
                OrderDetailsKt.renderItemInfo(this.session, this.primaryText, this.secondaryText, composer, u1.q_2.N(this.changed | 1));
                return a0_2.a;
            default:
                ShopComposablesKt.DeeplinkImageCard(this.session, this.primaryText, this.secondaryText, composer, u1.q_2.N(this.changed | 1));
                return a0_2.a;
        }
    }
}
