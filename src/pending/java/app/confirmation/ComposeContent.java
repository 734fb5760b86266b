/*
 * Packs seven composable screens into one two-argument lambda. A variant number chooses between
 * the checkout confirm route, a modal with icon, title, message and two buttons, the thank-you
 * screen, a product category card, the cart item list, a scaffold with shared state, and the order
 * details screen. Up to seven captured objects sit in leading and first to sixth, and each branch
 * casts the ones it needs. Most branches forward to another composable with a fixed mask from
 * u1.q_2.N, while the modal and scaffold branches read the changed mask and build their content
 * directly.
 */
package app.confirmation;

import android.app.Activity;

import app.actions2.CartComposablesKt;

import app.analytics3.AttributionEvents;

import app.cart3.CartManager;

import app.checkout.ui.CheckoutCustomerInfoViewModel;
import app.checkout.ui.CustomerInfoLambda;

import app.checkout5.CheckoutThankYouKt;

import app.coroutines2.FeatureFlags;

import app.font.SizeModifiers;

import app.gallery.albumdetails.ScreenLambda;

import app.orders2.OrderStatusViewModel;

import permission.PermissionManager;

import app.ui.compose2.ComposeComponents;
import app.ui.compose2.SnackBarState;

import app.ui.screens.ScreenHelpersKt;

import app.ui.shop.ShopComposablesKt;

import ui.subcompose.ScopedContentLambda;

import i2.s;

import j0.j0_2;
import j0.u_2;
import j0.v_2;
import j0.z1_2;

import app.core2.c0_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import orders.OrderDetailsRepository;

import app.ui6.h6_2;
import app.ui6.y3_2;

import rx.a0_2;

import app.ui3.DefaultDimensions;
import app.ui3.Dimensions;
import app.ui3.Spacing;
import app.ui3.SpacingValues;
import app.ui3.Typography;
import app.ui3.Typography2;

import u1.m1;
import u1.s2_2;

import u3.x0_2;

public final class ComposeContent implements hy.m_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    // Selects which composable this lambda renders.
    public final int variant;
    public final Object leading;

    /**
     * Parameters come in the order leading, first, third, fourth, second, fifth, sixth. That is
     * exactly the argument order that variants 0, 3 and the default branch pass on, so callers
     * list values in the target composable's order.
     */
    public ComposeContent(Object leading, Object first, Object third, Object fourth, Object second, rx.e_2 fifth, rx.e_2 sixth, int defaults, int variant) {
        this.variant = variant;
        this.leading = leading;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        a0_2 unit = a0_2.a;
        switch (variant) {
            case 0:
                u1.l_2 routeComposer = (u1.l_2) composerArg;
                ((Number) changedArg).intValue();
                // Route arguments come out in the general constructor's parameter order; the
                // incoming changed value is ignored and N(1) is passed instead.
                CheckoutConfirmKt.CheckoutConfirmRoute((CheckoutCustomerInfoViewModel) this.leading, (PaymentViewModel) this.first, (hy.a_2) this.third, (hy.a_2) this.fourth, (hy.a_2) this.second, (hy.a_2) this.fifth, (hy.a_2) this.sixth, routeComposer, u1.q_2.N(1));
                break;
            case 1:
                u2.c_2 imageVector = (u2.c_2) this.leading;
                String title = (String) this.first;
                String message = (String) this.second;
                hy.a_2 primaryAction = (hy.a_2) this.third;
                String primaryLabel = (String) this.fifth;
                hy.a_2 secondaryAction = (hy.a_2) this.fourth;
                String secondaryLabel = (String) this.sixth;
                u1.l_2 modalComposer = (u1.l_2) composerArg;
                int modalChanged = (Integer) changedArg;
                // This is false only when the low two bits of changed are exactly 2: changed = 2
                // gives false, while 0, 1 or 3 give true. Bit 0 is passed separately, and when T
                // returns false the column is bypassed through W.
                boolean modalShouldCompose = (modalChanged & 3) != 2;
                int modalForce = modalChanged & 1;
                u1.p_2 modalComposerImpl = (u1.p_2) modalComposer;
                if (modalComposerImpl.T(modalForce, modalShouldCompose)) {
                    i2.p_2 modifierCompanion = i2.p_2.a;
                    s fillWidth = z1_2.f(modifierCompanion, 1.0F);
                    i2.i_2 horizontalAlignment = i2.d_2.H;
                    // The children below come in this order: icon, title, message, primary button,
                    // secondary button.
                    v_2 columnMeasure = u_2.a(j0.h_2.c, horizontalAlignment, modalComposerImpl, 48);
                    int hashCode = Long.hashCode(modalComposerImpl.T);
                    m1 localMap = modalComposerImpl.m();
                    s materializedModifier = i2.a_2.c(fillWidth, modalComposerImpl);
                    j3.h_2.n.getClass();
                    j3.f_2 constructor = j3.g_2.b;
                    modalComposerImpl.g0();
                    if (modalComposerImpl.S) {
                        modalComposerImpl.l(constructor);
                    } else {
                        modalComposerImpl.q0();
                    }
                    u1.q_2.J(j3.g_2.f, columnMeasure, modalComposerImpl);
                    u1.q_2.J(j3.g_2.e, localMap, modalComposerImpl);
                    u1.q_2.z(modalComposerImpl, hashCode, j3.g_2.g);
                    u1.q_2.F(modalComposerImpl, j3.g_2.h);
                    u1.q_2.J(j3.g_2.d, materializedModifier, modalComposerImpl);
                    // The icon size is Dimensions.modalIconSize read from the composer's
                    // DefaultDimensions local.
                    b0.q_2.c(imageVector, null, z1_2.p(modifierCompanion, ((Dimensions) modalComposerImpl.k(DefaultDimensions.dimensStyle)).modalIconSize), null, null, 0.0F, null, modalComposerImpl, u2.c_2.$stable | 0x30, 120);
                    s2_2 spacingLocal = SpacingValues.cache;
                    // Each child's modifier is built by SizeModifiers.withSpacing from a different
                    // spacing step: spacing6 for the title, spacing2 for the message, spacing4 for
                    // the primary button and spacing1 for the secondary.
                    s titleModifier = SizeModifiers.withSpacing(modifierCompanion, ((Spacing) modalComposerImpl.k(spacingLocal)).spacing6, modalComposerImpl, modifierCompanion, 1.0F);
                    x0_2 titleStyle = ((Typography) modalComposerImpl.k(Typography2.cache)).textXl;
                    // The title uses the textXl style, while the message call passes null in that
                    // slot.
                    h6_2.b(title, titleModifier, 0L, 0L, y3.r_2.B, null, 0L, null, new f4.k_2(3), 0L, 0, false, 0, 0, titleStyle, modalComposerImpl, 1572912, 0, 129980);
                    h6_2.b(message, SizeModifiers.withSpacing(modifierCompanion, ((Spacing) modalComposerImpl.k(spacingLocal)).spacing2, modalComposerImpl, modifierCompanion, 1.0F), 0L, 0L, y3.r_2.A, null, 0L, null, new f4.k_2(3), 0L, 0, false, 0, 0, null, modalComposerImpl, 1572912, 0, 261052);
                    // primaryAction comes from third and primaryLabel from fifth, matching the
                    // modal constructor; the secondary pair comes from fourth and sixth.
                    ComposeComponents.WideIconTextButton(primaryAction, SizeModifiers.withSpacing(modifierCompanion, ((Spacing) modalComposerImpl.k(spacingLocal)).spacing4, modalComposerImpl, modifierCompanion, 1.0F), false, null, null, null, null, 0.0F, 0.0F, primaryLabel, null, modalComposerImpl, 48, 24572);
                    ComposeComponents.SmallTextButton(secondaryAction, SizeModifiers.withSpacing(modifierCompanion, ((Spacing) modalComposerImpl.k(spacingLocal)).spacing1, modalComposerImpl, modifierCompanion, 1.0F), false, null, null, null, 0.0F, 0.0F, secondaryLabel, null, modalComposerImpl, 48);
                    modalComposerImpl.q(true);
                } else {
                    modalComposerImpl.W();
                }
                return unit;
            case 2:
                u1.l_2 thankYouComposer = (u1.l_2) composerArg;
                ((Number) changedArg).intValue();
                // Arguments follow the variant-2 constructor's parameter order: events,
                // permissions, view model, then the remaining four values.
                CheckoutThankYouKt.ThankYouScreen((AttributionEvents) this.first, (PermissionManager) this.fifth, (CheckoutCustomerInfoViewModel) this.leading, (hy.a_2) this.third, (hy.m_2) this.sixth, (hy.a_2) this.fourth, (hy.a_2) this.second, thankYouComposer, u1.q_2.N(1));
                break;
            case 3:
                u1.l_2 categoryComposer = (u1.l_2) composerArg;
                ((Number) changedArg).intValue();
                // Variant 3 has no dedicated constructor, so it is built with the general one; the
                // mask passed is N(7) rather than the N(1) used elsewhere.
                ShopComposablesKt.ProductCategoryCard((s) this.leading, (String) this.first, (String) this.third, (String) this.fourth, (List) this.second, (hy.m_2) this.fifth, (Function1) this.sixth, categoryComposer, u1.q_2.N(7));
                break;
            case 4:
                u1.l_2 cartComposer = (u1.l_2) composerArg;
                ((Number) changedArg).intValue();
                // Values leave in the variant-4 constructor's parameter order: modifier, items,
                // flags, cart manager, events, click, item action.
                CartComposablesKt.CartItemList((s) this.leading, (List) this.first, (FeatureFlags) this.fourth, (CartManager) this.second, (AttributionEvents) this.fifth, (hy.a_2) this.third, (Function1) this.sixth, cartComposer, u1.q_2.N(1));
                break;
            case 5:
                u1.l_2 scaffoldComposer = (u1.l_2) composerArg;
                int scaffoldChanged = (Integer) changedArg;
                boolean scaffoldShouldCompose = (scaffoldChanged & 3) != 2;
                int scaffoldForce = scaffoldChanged & 1;
                u1.p_2 scaffoldComposerImpl = (u1.p_2) scaffoldComposer;
                if (scaffoldComposerImpl.T(scaffoldForce, scaffoldShouldCompose)) {
                    // A new state from u1.q_2.C(Boolean.FALSE) is made only when Q returns
                    // u1.k_2.a, and it is then passed to n0; otherwise Q's value is used as is.
                    Object remembered = scaffoldComposerImpl.Q();
                    if (remembered == u1.k_2.a) {
                        remembered = u1.q_2.C(Boolean.FALSE);
                        scaffoldComposerImpl.n0(remembered);
                    }
                    u1.x0_2 booleanState = (u1.x0_2) remembered;
                    // The same booleanState object and the same leading value go to both
                    // ScreenLambda and ScopedContentLambda, so both see one shared state object;
                    // the snack bar state goes only to CustomerInfoLambda. Each lambda is wrapped
                    // by c2.m_2.c under its own key before y3_2.a receives it.
                    y3_2.a(z1_2.d(i2.p_2.a, 1.0F), c2.m_2.c(-1150239031, new ScreenLambda((c0_2) this.leading, booleanState, (Activity) this.first, 9), scaffoldComposerImpl), null, c2.m_2.c(703270475, new CustomerInfoLambda((SnackBarState) this.second, 0), scaffoldComposerImpl), null, 0, 0L, 0L, new j0_2(0), c2.m_2.c(1468385492, new ScopedContentLambda(booleanState, (c0_2) this.leading, (PermissionManager) this.fifth, (AttributionEvents) this.sixth, (hy.a_2) this.third, (hy.a_2) this.fourth, 1), scaffoldComposerImpl), scaffoldComposerImpl, 805309494, 244);
                } else {
                    // Reached when T returns false; no state is looked up and no lambdas are
                    // built.
                    scaffoldComposerImpl.W();
                }
                return unit;
            default:
                u1.l_2 orderComposer = (u1.l_2) composerArg;
                ((Number) changedArg).intValue();
                // Order details, with arguments in the general constructor's order.
                ScreenHelpersKt.OrderDetailsScreen((String) this.leading, (AttributionEvents) this.first, (OrderDetailsRepository) this.third, (OrderStatusViewModel) this.fourth, (hy.n) this.second, (hy.n) this.fifth, (Function1) this.sixth, orderComposer, u1.q_2.N(1));
                break;
        }
        return unit;
    }

    /**
     * Fixes variant 4 and spreads the values so that case 4 passes them back in this parameter
     * order.
     */
    public ComposeContent(s modifier, List items, FeatureFlags featureFlags, CartManager cartManager, AttributionEvents attributionEvents, hy.a_2 onClick, Function1 onItemAction, int defaults) {
        this.variant = 4;
        this.leading = modifier;
        this.first = items;
        this.fourth = featureFlags;
        this.second = cartManager;
        this.fifth = attributionEvents;
        this.third = onClick;
        this.sixth = onItemAction;
    }

    /**
     * Fixes variant 5; navController serves both ScreenLambda and ScopedContentLambda.
     */
    public ComposeContent(c0_2 navController, Activity activity, SnackBarState snackBarState, PermissionManager permissionManager, AttributionEvents attributionEvents, hy.a_2 onFirstAction, hy.a_2 onSecondAction) {
        this.variant = 5;
        this.leading = navController;
        this.first = activity;
        this.second = snackBarState;
        this.fifth = permissionManager;
        this.sixth = attributionEvents;
        this.third = onFirstAction;
        this.fourth = onSecondAction;
    }

    /**
     * Fixes variant 2; case 2 passes the values back in this parameter order.
     */
    public ComposeContent(AttributionEvents attributionEvents, PermissionManager permissionManager, CheckoutCustomerInfoViewModel viewModel, hy.a_2 onFirstAction, hy.m_2 content, hy.a_2 onSecondAction, hy.a_2 onThirdAction, int defaults) {
        this.variant = 2;
        this.first = attributionEvents;
        this.fifth = permissionManager;
        this.leading = viewModel;
        this.third = onFirstAction;
        this.sixth = content;
        this.fourth = onSecondAction;
        this.second = onThirdAction;
    }

    /**
     * Fixes variant 1; onPrimary goes to third and primaryLabel to fifth, which the modal reads
     * back as its main button's action and label.
     */
    public ComposeContent(u2.c_2 imageVector, String title, String message, hy.a_2 onPrimary, String primaryLabel, hy.a_2 onSecondary, String secondaryLabel) {
        this.variant = 1;
        this.leading = imageVector;
        this.first = title;
        this.second = message;
        this.third = onPrimary;
        this.fifth = primaryLabel;
        this.fourth = onSecondary;
        this.sixth = secondaryLabel;
    }
}
