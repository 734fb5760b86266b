/*
 * Packs the arguments of one of eight composable calls into one object whose two-argument invoke
 * replays that call. Each constructor fixes the variant and stores its values in the shared slots
 * subject, first, second, third, flag, content and changed. invoke casts each slot back to the
 * type its variant expects, so a slot filled with the wrong type fails only when invoke runs, with
 * ClassCastException. Variants 4 and 5 can only be built through the constructor that takes the
 * variant as an argument, since the others fix it at 0, 1, 2, 3, 6 or 7.
 */
package app.ui;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import j0.o1_2;

import kotlin.jvm.functions.Function1;

import m4.b0_2;

import app.ui6.c5_2;
import app.ui6.d5_2;
import app.ui6.i0_2;
import app.ui6.k0_2;
import app.ui6.o6_2;
import app.ui6.q1_2;
import app.ui6.r3_2;
import app.ui6.s6_2;

import p2.r0_2;

import rx.a0_2;

import u1.x0_2;

public final class ComposableAction implements hy.m_2 {
    // Selects which composable call this instance forwards to.
    public final int variant;
    /**
     * Holds the i2.s modifier in every variant except 7 and the default branch, where it holds the
     * b0_2 button state.
     */
    public final Object subject;
    /**
     * Variants 2 and above pass it to the callee OR-ed with 1, so 6 becomes 7 and 0 becomes 1;
     * variants 0 and 1 pass it unchanged as a separate argument.
     */
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    /**
     * The last callable or slot argument of the wrapped call: a Function1 in variant 0, an hy.n in
     * 1, an hy.a_2 in 2, an r2.h_2 in 3, an hy.m_2 in 4, and a c2.h_2 in 5, 6 and 7.
     */
    public final Object content;

    /**
     * Variant 0, replayed through renderFooterActions with the three strings in first, second,
     * third order.
     */
    public ComposableAction(i2.s modifier, int changed, String first, String second, String third, boolean flag, Function1 callback, int mask) {
        this.variant = 0;
        this.subject = modifier;
        this.changed = changed;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.content = callback;
    }

    /**
     * The slots must match the chosen variant: for 4, first to content hold hy.a_2, r0_2, q1_2 and
     * hy.m_2; for 5, they hold d5_2, h0.l_2, c2.h_2 and c2.h_2. A value outside 0 to 6 reaches the
     * default branch, which expects the variant 7 layout.
     */
    public ComposableAction(i2.s modifier, Object first, boolean flag, Object second, Object third, hy.m_2 content, int changed, int variant) {
        this.variant = variant;
        this.subject = modifier;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.content = content;
        this.changed = changed;
    }

    public ComposableAction(String text, boolean flag, e0.c_2 contentState, i2.s modifier, hy.n slot, hy.a_2 action, int changed) {
        this.variant = 2;
        this.first = text;
        this.flag = flag;
        this.second = contentState;
        this.subject = modifier;
        this.third = slot;
        this.content = action;
        this.changed = changed;
    }

    public ComposableAction(b0_2 buttonState, c2.h_2 firstSlot, s6_2 navigator, i2.s modifier, boolean flag, c2.h_2 secondSlot, int changed) {
        this.variant = 6;
        this.first = buttonState;
        this.second = firstSlot;
        this.third = navigator;
        this.subject = modifier;
        this.flag = flag;
        this.content = secondSlot;
        this.changed = changed;
    }

    /**
     * Takes the same kinds of values as variant 6 but stores them in other slots: variant 7 has no
     * modifier and puts the button state in subject.
     */
    public ComposableAction(b0_2 buttonState, s6_2 navigator, i10.b0_2 coroutineScope, boolean flag, x0_2 booleanState, c2.h_2 slot, int changed) {
        this.variant = 7;
        this.subject = buttonState;
        this.first = navigator;
        this.second = coroutineScope;
        this.flag = flag;
        this.third = booleanState;
        this.content = slot;
        this.changed = changed;
    }

    public ComposableAction(boolean flag, o1_2 borderStroke, hy.n firstSlot, i2.s modifier, PaymentSheet.Appearance.Embedded.RowStyle.FlatWithCheckmark flatWithCheckmark, hy.n secondSlot, int changed) {
        this.variant = 1;
        this.flag = flag;
        this.first = borderStroke;
        this.second = firstSlot;
        this.subject = modifier;
        this.third = flatWithCheckmark;
        this.content = secondSlot;
        this.changed = changed;
    }

    public ComposableAction(boolean flag, t3.a_2 tabState, i2.s modifier, i0_2 tabInfo, r2.h_2 actionHolder, r2.h_2 otherActionHolder, int changed) {
        this.variant = 3;
        this.flag = flag;
        this.first = tabState;
        this.subject = modifier;
        this.second = tabInfo;
        this.third = actionHolder;
        this.content = otherActionHolder;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                i2.s modifier = (i2.s) this.subject;
                String first = (String) this.first;
                String second = (String) this.second;
                String third = (String) this.third;
                Function1 callback = (Function1) this.content;
                ((Integer) p1).getClass();
                OrderDetailsKt.renderFooterActions(modifier, this.changed, first, second, third, this.flag, callback, (u1.l_2) p0, u1.q_2.N(1));
                return a0_2.a;
            }
            case 1: {
                o1_2 borderStroke = (o1_2) this.first;
                hy.n firstSlot = (hy.n) this.second;
                i2.s modifier = (i2.s) this.subject;
                PaymentSheet.Appearance.Embedded.RowStyle.FlatWithCheckmark flatWithCheckmark = (PaymentSheet.Appearance.Embedded.RowStyle.FlatWithCheckmark) this.third;
                hy.n secondSlot = (hy.n) this.content;
                u1.l_2 composer = (u1.l_2) p0;
                // Variant 1 is the only branch that reads the Integer argument and passes it on,
                // and the only one that returns the callee's result instead of the value in
                // a0_2.a.
                int intValue = ((Integer) p1).intValue();
                return PaymentMethodRowButtonKt.b(this.flag, borderStroke, firstSlot, modifier, flatWithCheckmark, secondSlot, this.changed, composer, intValue);
            }
            case 2: {
                String text = (String) this.first;
                e0.c_2 contentState = (e0.c_2) this.second;
                i2.s modifier = (i2.s) this.subject;
                hy.n slot = (hy.n) this.third;
                hy.a_2 action = (hy.a_2) this.content;
                ((Integer) p1).getClass();
                // The call order (text, flag, contentState, modifier) differs from the slot order,
                // with flag placed second.
                e0.f_2.c(text, this.flag, contentState, modifier, slot, action, (u1.l_2) p0, u1.q_2.N(this.changed | 1));
                return a0_2.a;
            }
            case 3: {
                t3.a_2 tabState = (t3.a_2) this.first;
                i2.s modifier = (i2.s) this.subject;
                i0_2 tabInfo = (i0_2) this.second;
                r2.h_2 actionHolder = (r2.h_2) this.third;
                r2.h_2 otherActionHolder = (r2.h_2) this.content;
                u1.l_2 composer = (u1.l_2) p0;
                ((Integer) p1).getClass();
                k0_2.b(this.flag, tabState, modifier, tabInfo, actionHolder, otherActionHolder, composer, u1.q_2.N(this.changed | 1));
                return a0_2.a;
            }
            case 4: {
                i2.s modifier = (i2.s) this.subject;
                hy.a_2 action = (hy.a_2) this.first;
                r0_2 circleShape = (r0_2) this.second;
                q1_2 surfaceState = (q1_2) this.third;
                hy.m_2 slot = (hy.m_2) this.content;
                u1.l_2 composer = (u1.l_2) p0;
                ((Integer) p1).getClass();
                r3_2.h(modifier, action, this.flag, circleShape, surfaceState, slot, composer, u1.q_2.N(this.changed | 1));
                return a0_2.a;
            }
            case 5: {
                i2.s modifier = (i2.s) this.subject;
                d5_2 listItems = (d5_2) this.first;
                h0.l_2 lazyState = (h0.l_2) this.second;
                c2.h_2 firstSlot = (c2.h_2) this.third;
                c2.h_2 secondSlot = (c2.h_2) this.content;
                u1.l_2 composer = (u1.l_2) p0;
                ((Integer) p1).getClass();
                c5_2.c(modifier, listItems, this.flag, lazyState, firstSlot, secondSlot, composer, u1.q_2.N(this.changed | 1));
                return a0_2.a;
            }
            case 6: {
                b0_2 buttonState = (b0_2) this.first;
                c2.h_2 firstSlot = (c2.h_2) this.second;
                s6_2 navigator = (s6_2) this.third;
                i2.s modifier = (i2.s) this.subject;
                c2.h_2 secondSlot = (c2.h_2) this.content;
                u1.l_2 composer = (u1.l_2) p0;
                ((Integer) p1).getClass();
                o6_2.b(buttonState, firstSlot, navigator, modifier, this.flag, secondSlot, composer, u1.q_2.N(this.changed | 1));
                return a0_2.a;
            }
            // Handles variant 7 and any value outside 0 to 6 given to the second constructor.
            default: {
                b0_2 buttonState = (b0_2) this.subject;
                s6_2 navigator = (s6_2) this.first;
                i10.b0_2 coroutineScope = (i10.b0_2) this.second;
                x0_2 booleanState = (x0_2) this.third;
                c2.h_2 slot = (c2.h_2) this.content;
                u1.l_2 composer = (u1.l_2) p0;
                ((Integer) p1).getClass();
                r1.g_2.c(buttonState, navigator, coroutineScope, this.flag, booleanState, slot, composer, u1.q_2.N(this.changed | 1));
                return a0_2.a;
            }
        }
    }
}
