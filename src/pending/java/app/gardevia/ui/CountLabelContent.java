/*
 * Composable content for picking one number from a set. Variant 0 draws a selectable chip, and any
 * other variant draws a bordered, clickable box sized with 48 that shows the number as text. Both
 * variants build or reuse a SetValueAction as the click handler, so a tap writes number into
 * selectedNumber, or clears it when selected is true. Colours come from the composition locals
 * fk.f_2.a and p1.u0_2.a, and both variants take the selected look from the colour fields b and h.
 */
package app.gardevia.ui;

import h3.b1_2;

import j0.z1_2;

import app.ui6.a4_2;
import app.ui6.h6_2;
import app.ui6.p1_2;

import u1.m1;
import u1.s2_2;
import u1.x0_2;

public final class CountLabelContent implements hy.m_2 {
    /**
     * 0 selects the chip layout; every other value selects the box layout.
     */
    public final int variant;
    public final boolean selected;
    public final int number;
    /**
     * Shared state that the SetValueAction built here writes on click.
     */
    public final x0_2 selectedNumber;

    public CountLabelContent(boolean selected, int number, x0_2 selectedNumber, int variant) {
        this.variant = variant;
        this.selected = selected;
        this.number = number;
        this.selectedNumber = selectedNumber;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int variant = this.variant;
        rx.a0_2 unit = rx.a0_2.a;
        // Compared with the value read from Q(). A match forces a new SetValueAction to be built.
        u1.e_2 emptyValue = u1.k_2.a;
        // Base modifier. In the box branch it is replaced with one styled by shape f and colour b
        // when selected is true.
        i2.s modifier = i2.p_2.a;
        x0_2 selectedNumber = this.selectedNumber;
        int number = this.number;
        switch (variant) {
            case 0:
                {
                    u1.l_2 composer = (u1.l_2) o1;
                    int changedFlags = (Integer) o2;
                    // Example: changedFlags 2 gives shouldCompose false and changedBit 0, while 3
                    // gives true and 1. The result of T decides whether the body runs or W() is
                    // called instead.
                    boolean shouldCompose = (changedFlags & 3) != 2;
                    int changedBit = changedFlags & 1;
                    u1.p_2 composerImpl = (u1.p_2) composer;
                    if (composerImpl.T(changedBit, shouldCompose)) {
                        boolean selected = this.selected;
                        // Both calls run on every pass because | does not short-circuit. If
                        // selected or number changed, or Q() returned emptyValue, a fresh
                        // SetValueAction with variant 0 is built and passed to n0. Otherwise the
                        // object read from Q() is reused.
                        boolean changed = composerImpl.h(selected) | composerImpl.e(number);
                        Object onClickValue = composerImpl.Q();
                        if (changed || onClickValue == emptyValue) {
                            onClickValue = new SetValueAction(selected, number, selectedNumber, 0);
                            composerImpl.n0(onClickValue);
                        }
                        hy.a_2 onClick = (hy.a_2) onClickValue;
                        // The label is a composable lambda keyed by a fixed integer and built
                        // around number.
                        c2.h_2 label = c2.m_2.c(-174545354, new com.stripe.android.link.ui.wallet.c_2(number, 28, (byte) 0), composerImpl);
                        i2.s chipModifier = z1_2.b(z1_2.f(modifier, 1.0F), 0.0F, 36, 1);
                        float defaultWidth = p1_2.a;
                        s2_2 colorsLocal = fk.f_2.a;
                        // Field b of the theme colours is used below as the selected container
                        // colour, and field h as the selected label colour.
                        long themeSelectedColor = ((fk.e_2) composerImpl.k(colorsLocal)).b;
                        long themeSelectedLabelColor = ((fk.e_2) composerImpl.k(colorsLocal)).h;
                        long unspecified = p2.t_2.l;
                        p1.t0_2 colorScheme = (p1.t0_2) composerImpl.k(p1.u0_2.a);
                        // The fallback chip colours are built once from the colour scheme and
                        // cached in colorScheme.a0, so later compositions reuse the same object.
                        a4_2 defaultColors = colorScheme.a0;
                        if (defaultColors == null) {
                            long transparent;
                            // The same value p2.t_2.k fills both the first and the fifth slots.
                            defaultColors = new a4_2(transparent = p2.t_2.k, p1.u0_2.c(colorScheme, t1.q_2.t), p1.u0_2.c(colorScheme, t1.q_2.x),
                                    p1.u0_2.c(colorScheme, t1.q_2.B), transparent, p2.t_2.b(p1.u0_2.c(colorScheme, t1.q_2.c), t1.q_2.d),
                                    p2.t_2.b(p1.u0_2.c(colorScheme, t1.q_2.u), t1.q_2.v),
                                    p2.t_2.b(p1.u0_2.c(colorScheme, t1.q_2.y), t1.q_2.z), p1.u0_2.c(colorScheme, t1.q_2.k),
                                    p2.t_2.b(p1.u0_2.c(colorScheme, t1.q_2.g), t1.q_2.h), p1.u0_2.c(colorScheme, t1.q_2.s),
                                    p1.u0_2.c(colorScheme, t1.q_2.w), p1.u0_2.c(colorScheme, t1.q_2.A));
                            colorScheme.a0 = defaultColors;
                        }
                        // Unspecified colors (16L) fall back to the cached default chip colors
                        long containerColor = unspecified != 16L ? unspecified : defaultColors.a;
                        long labelColor = unspecified != 16L ? unspecified : defaultColors.b;
                        long leadingIconColor = unspecified != 16L ? unspecified : defaultColors.c;
                        long trailingIconColor = unspecified != 16L ? unspecified : defaultColors.d;
                        long disabledContainerColor = unspecified != 16L ? unspecified : defaultColors.e;
                        long disabledLabelColor = unspecified != 16L ? unspecified : defaultColors.f;
                        long disabledLeadingIconColor = unspecified != 16L ? unspecified : defaultColors.g;
                        long disabledTrailingIconColor = unspecified != 16L ? unspecified : defaultColors.h;
                        // Only the selected container colour and the selected label colour can
                        // come from the theme. The other eleven slots use unspecified when it is
                        // not 16L, and otherwise the cached defaults.
                        long selectedContainerColor = themeSelectedColor != 16L ? themeSelectedColor : defaultColors.i;
                        long disabledSelectedContainerColor = unspecified != 16L ? unspecified : defaultColors.j;
                        long selectedLabelColor = themeSelectedLabelColor == 16L ? defaultColors.k : themeSelectedLabelColor;
                        long selectedLeadingIconColor = unspecified != 16L ? unspecified : defaultColors.l;
                        long selectedTrailingIconColor = unspecified == 16L ? defaultColors.m : unspecified;
                        a4_2 chipColors = new a4_2(containerColor, labelColor, leadingIconColor, trailingIconColor,
                                disabledContainerColor, disabledLabelColor, disabledLeadingIconColor,
                                disabledTrailingIconColor, selectedContainerColor, disabledSelectedContainerColor,
                                selectedLabelColor, selectedLeadingIconColor, selectedTrailingIconColor);
                        long themeBorderColor = ((fk.e_2) composerImpl.k(colorsLocal)).b;
                        // 0xf8 & 4 is 0, so the condition is false and borderColor is always
                        // themeBorderColor, which is field b.
                        long borderColor = (0xf8 & 4) != 0 ? p1.u0_2.d(t1.q_2.p, composerImpl) : themeBorderColor;
                        // Selected chips use p2.t_2.k for the border, the same value as the first
                        // default slot.
                        long selectedBorderColor = p2.t_2.k;
                        p2.t_2.b(p1.u0_2.d(t1.q_2.i, composerImpl), t1.q_2.j);
                        float borderWidth = t1.q_2.q;
                        float selectedBorderWidth = t1.q_2.n_2;
                        // selected picks the border colour and the width together:
                        // selectedBorderColor with selectedBorderWidth, or else borderColor with
                        // borderWidth.
                        p1.q0_2.b(selected, onClick, label, chipModifier, false, null, chipColors, null,
                                b0.q_2.a(selected ? selectedBorderColor : borderColor, selected ? selectedBorderWidth : borderWidth),
                                composerImpl, 3456);
                    } else {
                        // Taken when T returns false, so no chip is emitted on this pass.
                        composerImpl.W();
                    }
                    return unit;
                }
            default:
                {
                    u1.l_2 composer = (u1.l_2) o1;
                    int changedFlags = (Integer) o2;
                    boolean shouldCompose = (changedFlags & 3) != 2;
                    int changedBit = changedFlags & 1;
                    u1.p_2 composerImpl = (u1.p_2) composer;
                    if (composerImpl.T(changedBit, shouldCompose)) {
                        // The box starts from the base modifier sized with 48. It then gets a
                        // border whose width is field a from fk.h_2.a, whose colour is field b,
                        // and whose shape is field f.
                        i2.s sizedModifier = z1_2.p(modifier, 48);
                        float borderWidth = ((fk.g_2) composerImpl.k(fk.h_2.a)).a;
                        s2_2 colorsLocal = fk.f_2.a;
                        long borderColor = ((fk.e_2) composerImpl.k(colorsLocal)).b;
                        s2_2 shapesLocal = fk.o.a;
                        i2.s borderedModifier = b0.q_2.h(sizedModifier, borderWidth, borderColor, ((fk.n) composerImpl.k(shapesLocal)).f);
                        boolean selected = this.selected;
                        // When selected is true, the base modifier is rebuilt with shape f and
                        // colour b; when it is false, the modifier stays as it is. Each path calls
                        // c0 with its own key and then q(false).
                        if (selected) {
                            composerImpl.c0(429192599);
                            modifier = b0.q_2.g(m2.g_2.b(modifier, ((fk.n) composerImpl.k(shapesLocal)).f), ((fk.e_2) composerImpl.k(colorsLocal)).b, p2.a0_2.b);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(429381854);
                            composerImpl.q(false);
                        }
                        // The border modifier comes first and the possibly filled base modifier
                        // second, joined through A.
                        i2.s boxModifier = borderedModifier.A(modifier);
                        boolean changed = composerImpl.h(selected) | composerImpl.e(number);
                        Object onClickValue = composerImpl.Q();
                        if (changed || onClickValue == emptyValue) {
                            // Same reuse rule as the chip branch, but here the SetValueAction gets
                            // variant 1, which stores the same value.
                            onClickValue = new SetValueAction(selected, number, selectedNumber, 1);
                            composerImpl.n0(onClickValue);
                        }
                        i2.s clickableModifier = b0.q_2.n(boxModifier, false, null, (hy.a_2) onClickValue, 15);
                        b1_2 measurePolicy = j0.n.d(i2.d_2.y, false);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        m1 localMap = composerImpl.m();
                        i2.s materializedModifier = i2.a_2.c(clickableModifier, composerImpl);
                        j3.h_2.n.getClass();
                        j3.f_2 nodeFactory = j3.g_2.b;
                        composerImpl.g0();
                        // When S is true, a node is created from nodeFactory through l; otherwise
                        // q0 is called. The J, z and F calls that follow then pass the measure
                        // policy, the local map, the key hash and the materialized modifier, in
                        // that order.
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        u1.q_2.J(j3.g_2.f, measurePolicy, composerImpl);
                        u1.q_2.J(j3.g_2.e, localMap, composerImpl);
                        u1.q_2.z(composerImpl, compositeKeyHash, j3.g_2.g);
                        u1.q_2.F(composerImpl, j3.g_2.h);
                        u1.q_2.J(j3.g_2.d, materializedModifier, composerImpl);
                        // The tile text is number in decimal, so 7 shows as "7".
                        String text = String.valueOf(number);
                        // Selected tiles use weight C and colour h, the same field the chip uses
                        // for its selected label. Other tiles use weight z and colour b.
                        y3.r_2 fontWeight = selected ? y3.r_2.C : y3.r_2.z;
                        long textColor;
                        if (selected) {
                            composerImpl.c0(1735014789);
                            textColor = ((fk.e_2) composerImpl.k(colorsLocal)).h;
                        } else {
                            composerImpl.c0(1735016254);
                            textColor = ((fk.e_2) composerImpl.k(colorsLocal)).b;
                        }
                        composerImpl.q(false);
                        h6_2.b(text, null, textColor, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262074);
                        composerImpl.q(true);
                    } else {
                        // Same skip path as in the chip branch.
                        composerImpl.W();
                    }
                    return unit;
                }
        }
    }
}
