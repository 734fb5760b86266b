/*
 * Packs a target, an argument, a flag, a number and an id into one m_2 object whose two-argument
 * invoke dispatches on id to ten branches. Branches 0–6 forward to static functions and return
 * their result. Branches 7, 8 and the default call a composable with u1.q_2.N(number | 1) and
 * return a0_2.a. Branch 9 builds an action button inline, choosing its text from the flag and
 * remembering its click action. Four constructors take the same fields in different orders, and
 * two of them fix the id.
 */
package com.stripe.android.link.ui.verification;

import dispatch.AddToCartAction;

import android.content.Context;

import com.quarera.core.model.product.ProductDomainModel;
import com.quarera.pelredor.cvs.R;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.uicore.elements.TextFieldIcon;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import app.ui.compose2.ComposeComponents;

import buttons.IconButtons;

import color.ColorInterpolator;

import model.ItemModel;

import pricing.PriceUpdater;

import spec.ColorSpec;

import app.ui3.Spacing;
import app.ui3.SpacingValues;

import api.catalog.ItemComposables;

import hy.a_2;
import hy.m_2;
import hy.n;

import i2.s;

import j0.q_2;
import j0.z1_2;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

import u1.k_2;
import u1.l_2;
import u1.p_2;

public final class VerificationContentLambda implements m_2 {
    public final int number;
    public final boolean flag;
    public final Object target;
    public final Object argument;
    public final int id;

    /**
     * The third parameter is typed a_2, so Java picks this constructor over the one below whenever
     * that argument's static type is a_2. The first value then goes to target; otherwise the first
     * value goes to argument.
     */
    public VerificationContentLambda(Object target, boolean flag, a_2 argument, int number, int id) {
        this.id = id;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
        this.number = number;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // Branches 0–6 each unbox the second call argument and pass it, the captured
                // fields and the first call argument straight through, returning the callee's
                // result.
                return VerificationBodyKt.d(this.flag, (a_2) this.argument, (n) this.target, this.number, (l_2) obj, ((Integer) obj2).intValue());
            case 1:
                return VerificationBodyKt.i((String) this.target, this.flag, (a_2) this.argument, this.number, (l_2) obj, ((Integer) obj2).intValue());
            case 2:
                return PaymentSheetScreenKt.b((q_2) this.argument, this.flag, (WalletsProcessingState) this.target, this.number, (l_2) obj, ((Integer) obj2).intValue());
            case 3:
                return PrimaryButtonNewKt.b((PrimaryButtonProcessingState) this.argument, this.flag, (n) this.target, this.number, (l_2) obj, ((Integer) obj2).intValue());
            case 4:
                return UpdatePaymentMethodUIKt.e((UpdatePaymentMethodInteractor) this.argument, this.flag, (Context) this.target, this.number, (l_2) obj, ((Integer) obj2).intValue());
            case 5:
                Object obj3 = this.target;
                return TextFieldUIKt.r((TextFieldIcon.Dropdown) this.argument, this.flag, (Function1) obj3, this.number, (l_2) obj, ((Integer) obj2).intValue());
            case 6:
                return TextFieldUIKt.c((TextFieldIcon) this.argument, this.flag, (Function1) this.target, this.number, (l_2) obj, ((Integer) obj2).intValue());
            case 7:
                ((Integer) obj2).intValue();
                // The second argument is unboxed only so a wrong type throws. Its value is unused,
                // and number | 1 sets the low bit instead, so 6 becomes 7 and 7 stays 7.
                ItemComposables.ItemRow((ItemModel) this.target, (a_2) this.argument, this.flag, (l_2) obj, u1.q_2.N(this.number | 1));
                return a0_2.a;
            case 8:
                ((Integer) obj2).intValue();
                ColorInterpolator.ColorContent(this.flag, (ColorSpec) this.argument, (PriceUpdater) this.target, (l_2) obj, u1.q_2.N(this.number | 1));
                return a0_2.a;
            case 9:
                l_2 composer = (l_2) obj;
                int intValue = ((Integer) obj2).intValue();
                p_2 composerImpl = (p_2) composer;
                // Both tests come from the passed int: with 3 the call gets 1 and true, with 2 it
                // gets 0 and false. Only when T returns true is the button built; otherwise W()
                // runs instead.
                if (composerImpl.T(intValue & 1, (intValue & 3) != 2)) {
                    boolean z = this.flag;
                    Function1 onSelect = (Function1) this.argument;
                    ProductDomainModel product = (ProductDomainModel) this.target;
                    int i = this.number;
                    // The modifier is built from z1_2.f(i2.p_2.a, 1.0f), with the spacing4 value
                    // read through composerImpl.k(SpacingValues.cache) as the next argument.
                    s modifier = j0.c_2.D(z1_2.f(i2.p_2.a, 1.0f), ((Spacing) composerImpl.k(SpacingValues.cache)).spacing4, 0.0f, 2);
                    String text;
                    // With the flag set, the plural resource uses the count both to pick its form
                    // and as the format argument. Otherwise the add-to-cart string is formatted
                    // with the same count, so i = 3 yields 3 in either text.
                    if (z) {
                        // Each text branch opens with its own constant c0 key and closes with
                        // q(false). Edits must keep that pairing within the branch.
                        composerImpl.c0(834355966);
                        text = com.bumptech.glide.e_2.I(R.plurals.showcase_select_items, i, new Object[]{Integer.valueOf(i)}, composerImpl);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(834359159);
                        text = com.bumptech.glide.e_2.O(R.string.showcase_add_to_cart, new Object[]{Integer.valueOf(i)}, composerImpl);
                        composerImpl.q(false);
                    }
                    // Remembered click action, recreated when its inputs change
                    boolean changed = composerImpl.g(onSelect) | composerImpl.i(product) | composerImpl.e(i);
                    Object onClick = composerImpl.Q();
                    // A new AddToCartAction is made and stored with n0 only when an input changed
                    // or the slot holds k_2.a. Otherwise the stored instance is reused.
                    if (changed || onClick == k_2.a) {
                        onClick = new AddToCartAction(onSelect, product, i);
                        composerImpl.n0(onClick);
                    }
                    // The remembered object is cast to a_2 here, so whatever was stored in that
                    // slot must be an a_2.
                    ComposeComponents.ActionButton((a_2) onClick, modifier, false, null, null, null, null, 0.0f, 0.0f, text, null, composerImpl, 0, 24572);
                } else {
                    composerImpl.W();
                }
                return a0_2.a;
            // Covers id 10 and any id not matched above, casting target to u2.c_2.
            default:
                ((Integer) obj2).intValue();
                IconButtons.IconButton((u2.c_2) this.target, this.flag, (a_2) this.argument, (l_2) obj, u1.q_2.N(this.number | 1));
                return a0_2.a;
        }
    }

    public VerificationContentLambda(Object argument, boolean flag, Object target, int number, int id) {
        this.id = id;
        this.argument = argument;
        this.flag = flag;
        this.target = target;
        this.number = number;
    }

    /**
     * Fixes id 7, the ItemRow branch, so target must be the ItemModel and argument the a_2.
     */
    public VerificationContentLambda(ItemModel target, a_2 argument, boolean flag, int number) {
        this.id = 7;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
        this.number = number;
    }

    /**
     * Fixes id 9, the inline button branch. argument holds the Function1 passed on click and
     * target the product, with number as the count.
     */
    public VerificationContentLambda(boolean flag, int number, Function1 argument, ProductDomainModel target) {
        this.id = 9;
        this.flag = flag;
        this.number = number;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Same fields as the 276 constructor but with the flag first, so the two cannot be confused by
     * argument type alone.
     */
    public VerificationContentLambda(boolean flag, Object argument, Object target, int number, int id) {
        this.id = id;
        this.flag = flag;
        this.argument = argument;
        this.target = target;
        this.number = number;
    }
}
