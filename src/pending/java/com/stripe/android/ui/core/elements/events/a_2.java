/*
 * Supplies zero-argument bodies, chosen by a, that return values from Stripe UI classes or fixed
 * constants. Some cases deliberately throw, and two build a result from an iterator over a fixed
 * array. An instance keeps only the selector, so repeated invokes run the same body each time.
 */
package com.stripe.android.ui.core.elements.events;

import com.quarera.uikit.statelayout.StateLayout;
import com.stripe.android.link.ui.image.LocalStripeImageLoaderKt;
import com.stripe.android.uicore.StripeThemeKt;
import com.stripe.android.uicore.address.FieldType;
import com.stripe.android.uicore.address.NameType;
import com.stripe.android.uicore.image.DrawablePainterKt;
import com.stripe.android.uicore.text.HtmlKt;
import com.stripe.android.view.BecsDebitBsbEditText;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.PaymentAuthWebView;

import d2.b_2;

import e10.k_2;

import f0.e0_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import u1.s2_2;

import app.ui.screens.g_2;

import y8.c_2;

// Runs one of several no-argument bodies, selected by a.
public final class a_2 implements hy.a_2 {
    /**
     * Values 0 through 28 pick a listed case; all others reach the default branch.
     */
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return AnalyticsEventReporterKt.a();
            case 1:
                return CardBrandDisallowedReporterKt.a();
            case 2:
                return CardNumberCompletedEventReporterKt.a();
            case 3:
                return StripeThemeKt.l();
            case 4:
                return StripeThemeKt.k();
            case 5:
                return StripeThemeKt.b();
            case 6:
                return StripeThemeKt.f();
            case 7:
                return StripeThemeKt.a();
            case 8:
                return StripeThemeKt.c();
            case 9:
                return StripeThemeKt.g();
            case 10:
                return StripeThemeKt.h();
            case 11:
                return FieldType.a();
            case 12:
                return NameType.a();
            case 13:
                return DrawablePainterKt.a();
            case 14:
                return HtmlKt.c();
            case 15:
                return BecsDebitBsbEditText.c();
            case 16:
                return CardNumberEditText.g();
            case 17:
                return CvcEditText.d();
            case 18:
                return ExpiryDateEditText.d();
            case 19:
                return PaymentAuthWebView.a();
            case 20:
                return LocalStripeImageLoaderKt.a();
            case 21:
                // Returns null by design, so callers of this branch must accept a null result.
                return null;
            case 22:
                {
                    // Reading the field makes sure its class is initialized.
                    s2_2 ignored = b_2.a;
                    // The value from b_2.a is discarded; the result always comes from d2.a_2.a.
                    return d2.a_2.a;
                }
            case 23:
                // Cases 23 to 25 never return: running them always throws IllegalStateException
                // with the given message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 24:
                throw new IllegalStateException("No SnackBarState provided");
            case 25:
                throw new IllegalStateException("No ToastHostState provided");
            case 26:
                {
                    Iterator iterator;
                    try {
                        // Builds an iterator over a one-element array. Any Throwable raised while
                        // doing so is rethrown as ServiceConfigurationError, keeping the original
                        // message and cause.
                        iterator = Arrays.asList(new c_2[]{new c_2()}).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    // The iterator is passed through k_2.R, k_2.d0 and g_2.V in that order, and
                    // g_2.V's result is returned.
                    return g_2.V(k_2.d0(k_2.R(iterator)));
                }
            case 27:
                {
                    Iterator iterator;
                    try {
                        // Same shape as case 26, but the array is empty, so the iterator yields no
                        // elements before the same chain.
                        iterator = Arrays.asList(new e9.c_2[0]).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    return g_2.V(k_2.d0(k_2.R(iterator)));
                }
            case 28:
                {
                    // Reading the field makes sure StateLayout is initialized.
                    int ignored = StateLayout.DEFAULT_TRANSITION_ANIMATION;
                    // The field's value plays no part in the result, which is always Boolean.TRUE.
                    return Boolean.TRUE;
                }
            default:
                {
                    // Reading the field makes sure its class is initialized.
                    float ignored = e0_2.a;
                    // Also covers every selector outside 0 to 28, and returns Boolean.TRUE
                    // whatever the field holds.
                    return Boolean.TRUE;
                }
        }
    }
}
