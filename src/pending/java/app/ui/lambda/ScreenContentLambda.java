/*
 * Wraps one of twenty-two composable calls (kinds 0 to 20 and a default) as a two-argument
 * function that takes a composer and a change value. Each constructor stores a kind, up to four
 * untyped captured objects and an int. invoke switches on kind, casts target, payload, callback
 * and extra to the types that case expects, and forwards them with the composer. Many cases pass
 * flags with bit 0 set through u1.q_2.N and return rx.a0_2.a. Cases 2 to 8 instead hand flags and
 * the incoming change value straight to the callee and return its result. Case 15 builds its
 * cancel and confirm row inline.
 */
package app.ui.lambda;

import cart2.CustomItem;
import cart2.SimpleItem;

import app.actions2.CartComposablesKt;

import checkout.CheckoutPaymentFormKt;

import app.checkout6.CheckoutInputModel;

import com.quarera.core.model.product.ProductDomainModel;
import com.quarera.pelredor.cvs.R;
import com.quarera.pelredor.features.gallery.screens.photos.PhotosState$Success;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenKt;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.link.ui.wallet.WalletViewModel;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor;
import com.stripe.android.paymentsheet.ui.RemovePaymentMethodDialogUIKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import components.ButtonsKt;
import components.ScreenStyle;

import dispatch.DispatchLambda;

import feedback.FeedbackState;

import app.font2.FontSelectorKt;
import app.font2.FontUiState;

import j0.c1_2;
import j0.h1_2;
import j0.u1_2;
import j0.v1_2;
import j0.z1_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import layout.ScreenLayoutKt;

import org.json.JSONArray;

import app.ui6.s6_2;

import app.product3.ProductActionCallback;

import scaffold.AppScaffoldKt;

import screen.ScreenState;

import app.ui.screens.ScreenHelpersKt;

import store.StoreSelectionKt;

import app.ui3.Spacing;
import theme.SpacingKt;

import u1.m1;
import u1.s2_2;

import views.ViewExtensions;

/**
 * Composable lambda that dispatches on {@link #kind} to one of several screen content calls,
 * passing the captured arguments and the {@link #flags} value.
 */
public final class ScreenContentLambda implements hy.m_2 {
    /**
     * Each typed constructor fixes this value; the two generic ones take it as their last
     * argument. Any value outside 0 to 20 falls to the default branch.
     */
    public final int kind;
    /**
     * Forwarded differently per branch. It is ORed with 1 and passed through u1.q_2.N, passed as a
     * separate argument, or captured in the confirm callback of case 15.
     */
    public final int flags;
    /**
     * These four fields have no fixed type; each case casts them. An object of the wrong type for
     * the stored kind is accepted at construction and fails with ClassCastException only when
     * invoke runs.
     */
    public final Object target;
    public final Object callback;
    public final Object payload;
    public final Object extra;

    // kind 19
    public ScreenContentLambda(int flags, FontUiState target, Function1 callback, hy.a_2 payload, hy.a_2 extra, int ignored) {
        // The last int argument is never stored. flags reaches FontSelectorScreen as its first
        // argument instead of being merged into the change value.
        this.kind = 19;
        this.flags = flags;
        this.target = target;
        this.callback = callback;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * p1 is the composer and p2 the caller's change value. The captured fields are copied to
     * locals first, so each case can cast them to its own types.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        int flags = this.flags;
        rx.a0_2 unit = rx.a0_2.a;
        Object payload = this.payload;
        Object extra = this.extra;
        Object callback = this.callback;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    i2.s modifier = (i2.s) target;
                    OrdersSuccessState state = (OrdersSuccessState) payload;
                    Function1 dismissDialog = (Function1) callback;
                    Function1 removeItemModal = (Function1) extra;
                    u1.l_2 composer = (u1.l_2) p1;
                    ((Integer) p2).getClass();
                    // p2 is only cast and null-checked on the line before and its value is
                    // dropped. The forwarded change value therefore depends on flags alone; for
                    // example, flags 0 gives u1.q_2.N(1).
                    OrderHistoryScreenKt.LoadedOrderHistory(modifier, state, dismissDialog, removeItemModal, composer, u1.q_2.N(1 | flags));
                    return unit;
                }
            case 1:
                {
                    c2.h_2 lambda = (c2.h_2) target;
                    u1.l_2 composer = (u1.l_2) p1;
                    ((Integer) p2).intValue();
                    // Here bit 0 is ORed after u1.q_2.N runs, the opposite order from most cases.
                    // The three forwarded arguments are read from the fields rather than the
                    // locals.
                    int updatedFlags = u1.q_2.N(flags) | 1;
                    lambda.f(this.payload, this.callback, this.extra, composer, updatedFlags);
                    return unit;
                }
            case 2:
                {
                    LinkAccount linkAccount = (LinkAccount) target;
                    hy.a_2 first = (hy.a_2) payload;
                    hy.a_2 second = (hy.a_2) extra;
                    Function1 onAction = (Function1) callback;
                    u1.l_2 composer = (u1.l_2) p1;
                    int changed = (Integer) p2;
                    // Cases 2 to 8 forward flags untouched together with the raw p2 and return the
                    // callee's result. Unboxing p2 throws NullPointerException if it is null.
                    return LinkContentKt.e(linkAccount, first, second, onAction, this.flags, composer, changed);
                }
            case 3:
                {
                    StripeImageLoader imageLoader = (StripeImageLoader) target;
                    String first = (String) payload;
                    String second = (String) callback;
                    String third = (String) extra;
                    u1.l_2 composer = (u1.l_2) p1;
                    int changed = (Integer) p2;
                    return OAuthConsentScreenKt.d(imageLoader, first, second, third, this.flags, composer, changed);
                }
            case 4:
                {
                    PaymentMethodState paymentMethodState = (PaymentMethodState) target;
                    Function1 onAction = (Function1) callback;
                    hy.a_2 first = (hy.a_2) payload;
                    hy.a_2 second = (hy.a_2) extra;
                    u1.l_2 composer = (u1.l_2) p1;
                    int changed = (Integer) p2;
                    // Callback comes second here, before payload and extra, unlike case 2 where it
                    // comes last.
                    return PaymentMethodScreenKt.a(paymentMethodState, onAction, first, second, this.flags, composer, changed);
                }
            case 5:
                {
                    EditCardDetailsInteractor editCardDetailsInteractor = (EditCardDetailsInteractor) target;
                    UpdateCardScreenState updateCardScreenState = (UpdateCardScreenState) payload;
                    hy.a_2 first = (hy.a_2) callback;
                    hy.a_2 second = (hy.a_2) extra;
                    u1.l_2 composer = (u1.l_2) p1;
                    int changed = (Integer) p2;
                    return UpdateCardScreenKt.a(editCardDetailsInteractor, updateCardScreenState, first, second, this.flags, composer, changed);
                }
            case 6:
                {
                    WalletUiState walletUiState = (WalletUiState) target;
                    hy.a_2 first = (hy.a_2) payload;
                    hy.a_2 second = (hy.a_2) callback;
                    hy.a_2 third = (hy.a_2) extra;
                    u1.l_2 composer = (u1.l_2) p1;
                    int changed = (Integer) p2;
                    return WalletScreenKt.m(walletUiState, first, second, third, this.flags, composer, changed);
                }
            case 7:
                {
                    WalletViewModel walletViewModel = (WalletViewModel) target;
                    Function1 first = (Function1) callback;
                    Function1 second = (Function1) extra;
                    hy.a_2 action = (hy.a_2) payload;
                    u1.l_2 composer = (u1.l_2) p1;
                    int changed = (Integer) p2;
                    // The kind 7 constructor stores the two functions in callback and extra and
                    // the action in payload, which matches this argument order.
                    return WalletScreenKt.k(walletViewModel, first, second, action, this.flags, composer, changed);
                }
            case 8:
                {
                    DisplayableSavedPaymentMethod savedPaymentMethod = (DisplayableSavedPaymentMethod) target;
                    String label = (String) payload;
                    hy.a_2 first = (hy.a_2) callback;
                    hy.a_2 second = (hy.a_2) extra;
                    u1.l_2 composer = (u1.l_2) p1;
                    int changed = (Integer) p2;
                    return RemovePaymentMethodDialogUIKt.a(savedPaymentMethod, label, first, second, this.flags, composer, changed);
                }
            case 9:
                {
                    Boolean canUse = (Boolean) target;
                    androidx.lifecycle.d0_2 lifecycleOwner = (androidx.lifecycle.d0_2) extra;
                    Function1 onChange = (Function1) callback;
                    u1.l_2 composer = (u1.l_2) p1;
                    ((Integer) p2).getClass();
                    int updatedFlags = u1.q_2.N(1 | flags);
                    // payload is forwarded without a cast, so no type is enforced for it here.
                    ScreenHelpersKt.OnLifecycleChangeEffect(canUse, this.payload, lifecycleOwner, onChange, composer, updatedFlags);
                    return unit;
                }
            case 10:
                {
                    String text = (String) target;
                    Integer number = (Integer) payload;
                    FeedbackState feedbackState = (FeedbackState) extra;
                    Function1 onTextChanged = (Function1) callback;
                    u1.l_2 composer = (u1.l_2) p1;
                    ((Integer) p2).intValue();
                    com.bumptech.glide.d_2.d(text, number, feedbackState, onTextChanged, composer, u1.q_2.N(1 | flags));
                    return unit;
                }
            case 11:
                {
                    CheckoutInputModel checkoutInputModel = (CheckoutInputModel) target;
                    JSONArray paymentConfig = (JSONArray) payload;
                    hy.n onFormLoaded = (hy.n) callback;
                    hy.a_2 onFormFailed = (hy.a_2) extra;
                    u1.l_2 composer = (u1.l_2) p1;
                    ((Integer) p2).intValue();
                    CheckoutPaymentFormKt.cardPaymentForm(checkoutInputModel, paymentConfig, onFormLoaded, onFormFailed, composer, u1.q_2.N(1 | flags));
                    return unit;
                }
            case 12:
                {
                    i2.s modifier = (i2.s) target;
                    u2.c_2 imageVector = (u2.c_2) payload;
                    String first = (String) callback;
                    String second = (String) extra;
                    u1.l_2 composer = (u1.l_2) p1;
                    ((Integer) p2).getClass();
                    StoreSelectionKt.storeSelection(modifier, imageVector, first, second, composer, u1.q_2.N(1 | flags));
                    return unit;
                }
            case 13:
                {
                    hy.n content = (hy.n) payload;
                    i2.s modifier = (i2.s) target;
                    Function1 first = (Function1) callback;
                    Function1 second = (Function1) extra;
                    u1.l_2 composer = (u1.l_2) p1;
                    ((Integer) p2).getClass();
                    ViewExtensions.ContentSection(content, modifier, first, second, composer, u1.q_2.N(1 | flags));
                    return unit;
                }
            case 14:
                {
                    i2.s modifier = (i2.s) target;
                    List items = (List) payload;
                    hy.m_2 content = (hy.m_2) extra;
                    Function1 onItemClick = (Function1) callback;
                    u1.l_2 composer = (u1.l_2) p1;
                    ((Integer) p2).getClass();
                    // The change value is u1.q_2.N(1) with no flags bits, and flags travels as its
                    // own final argument.
                    ScreenHelpersKt.CrossSellSection(modifier, items, content, onItemClick, composer, u1.q_2.N(1), this.flags);
                    return unit;
                }
            case 15:
                {
                    // Cancel and confirm buttons shown when changing product and size
                    Function1 onCancel = (Function1) callback;
                    hy.m_2 onConfirm = (hy.m_2) target;
                    ProductDomainModel product = (ProductDomainModel) payload;
                    String confirmText = (String) extra;
                    u1.l_2 composer = (u1.l_2) p1;
                    int changed = (Integer) p2;
                    // Only the low two bits are tested. A value of 2 gives false, while 0, 1 and 3
                    // give true. forceFlag keeps bit 0 alone.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    u1.p_2 composerImpl = (u1.p_2) composer;
                    // When this check fails, the else branch calls W and none of the row below is
                    // built.
                    if (composerImpl.T(forceFlag, shouldCompose)) {
                        i2.p_2 modifierCompanion = i2.p_2.a;
                        float weight = 1.0F;
                        i2.s fillWidth = z1_2.f(modifierCompanion, 1.0F);
                        s2_2 localSpacing = SpacingKt.LocalSpacing;
                        // The row's horizontal padding and the gap between its children both come
                        // from the Spacing read through SpacingKt.LocalSpacing, so a different
                        // Spacing there moves both buttons.
                        i2.s rowModifier = j0.c_2.s(j0.c_2.D(fillWidth, ((Spacing) composerImpl.k(localSpacing)).horizontalPadding, 0.0F, 2), c1_2.Min);
                        j0.b_2 arrangementStart = j0.h_2.a;
                        v1_2 rowMeasurePolicy = u1_2.a(j0.h_2.g(((Spacing) composerImpl.k(localSpacing)).itemSpacing), i2.d_2.D, composerImpl, 0);
                        // The key hash is Long.hashCode of the composer's T field and is later
                        // passed to u1.q_2.z together with j3.g_2.g.
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        m1 localMap = composerImpl.m();
                        i2.s materializedModifier = i2.a_2.c(rowModifier, composerImpl);
                        j3.h_2.n.getClass();
                        j3.f_2 nodeFactory = j3.g_2.b;
                        composerImpl.g0();
                        // The order of steps is fixed: this branch on S, then the four u1.q_2
                        // calls with measure policy, local map, key hash and modifier, then both
                        // buttons, then q(true) at the end.
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        u1.q_2.J(j3.g_2.f, rowMeasurePolicy, composerImpl);
                        u1.q_2.J(j3.g_2.e, localMap, composerImpl);
                        u1.q_2.z(composerImpl, compositeKeyHash, j3.g_2.g);
                        u1.q_2.F(composerImpl, j3.g_2.h);
                        u1.q_2.J(j3.g_2.d, materializedModifier, composerImpl);
                        i2.s cancelBase = z1_2.c(modifierCompanion, 1.0F);
                        if (!(1.0F > 0.0)) {
                            k0.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The clamp against Float.MAX_VALUE leaves 1.0. The confirm button below
                        // gets the same value, so both buttons are built with matching modifier
                        // chains.
                        i2.s cancelModifier = cancelBase.A(new h1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                        // The cancel label is a fixed string resource, while the confirm label
                        // comes from the captured extra.
                        String cancelText = com.bumptech.glide.e_2.P(composerImpl, R.string.showcase_change_product_and_size_cancel);
                        // The cancel wrapper captures only onCancel. It is rebuilt only when g
                        // reports a change for onCancel or the slot equals u1.k_2.a; otherwise the
                        // stored DispatchLambda is reused.
                        boolean cancelChanged = composerImpl.g(onCancel);
                        // The two Q reads happen in a fixed order, cancel first and confirm
                        // second. Swapping the buttons would give each one the other's stored
                        // wrapper.
                        Object onCancelClick = composerImpl.Q();
                        u1.e_2 empty = u1.k_2.a;
                        if (cancelChanged || onCancelClick == empty) {
                            onCancelClick = new DispatchLambda(onCancel, 17);
                            composerImpl.n0(onCancelClick);
                        }
                        ButtonsKt.SecondaryButton((hy.a_2) onCancelClick, cancelModifier, false, null, null, null, 0.0F, 0.0F, cancelText, null, composerImpl, 0);
                        i2.s confirmBase = z1_2.c(modifierCompanion, 1.0F);
                        if (!(1.0F > 0.0)) {
                            k0.a_2.a("invalid weight; must be greater than zero");
                        }
                        i2.s confirmModifier = confirmBase.A(new h1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
                        // ProductActionCallback captures onConfirm, product and flags, so all
                        // three are checked. Leaving one out would keep a callback holding that
                        // value's old state.
                        boolean confirmChanged = composerImpl.g(onConfirm) | composerImpl.i(product) | composerImpl.e(flags);
                        Object onConfirmClick = composerImpl.Q();
                        if (confirmChanged || onConfirmClick == empty) {
                            onConfirmClick = new ProductActionCallback(onConfirm, product, flags, 0);
                            composerImpl.n0(onConfirmClick);
                        }
                        ButtonsKt.PrimaryButton((hy.a_2) onConfirmClick, confirmModifier, false, null, null, null, null, 0.0F, 0.0F, confirmText, null, composerImpl, 0, 24572);
                        composerImpl.q(true);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 16:
                {
                    m4.b0_2 controller = (m4.b0_2) target;
                    c2.h_2 header = (c2.h_2) payload;
                    s6_2 hostState = (s6_2) callback;
                    c2.h_2 content = (c2.h_2) extra;
                    u1.l_2 composer = (u1.l_2) p1;
                    ((Integer) p2).getClass();
                    AppScaffoldKt.AppScaffold(controller, header, hostState, content, composer, u1.q_2.N(1 | flags));
                    return unit;
                }
            case 17:
                {
                    i2.s modifier = (i2.s) target;
                    CustomItem customItem = (CustomItem) payload;
                    Function1 onAction = (Function1) callback;
                    hy.a_2 onClick = (hy.a_2) extra;
                    u1.l_2 composer = (u1.l_2) p1;
                    ((Integer) p2).getClass();
                    CartComposablesKt.CartItemEntry(modifier, customItem, onAction, onClick, composer, u1.q_2.N(1 | flags));
                    return unit;
                }
            case 18:
                {
                    i2.s modifier = (i2.s) target;
                    SimpleItem simpleItem = (SimpleItem) payload;
                    Function1 first = (Function1) callback;
                    Function1 second = (Function1) extra;
                    u1.l_2 composer = (u1.l_2) p1;
                    ((Integer) p2).getClass();
                    CartComposablesKt.DiscountItemRow(modifier, simpleItem, first, second, composer, u1.q_2.N(flags | 1));
                    return unit;
                }
            case 19:
                {
                    FontUiState fontUiState = (FontUiState) target;
                    Function1 onFontSelected = (Function1) callback;
                    hy.a_2 first = (hy.a_2) payload;
                    hy.a_2 second = (hy.a_2) extra;
                    u1.l_2 composer = (u1.l_2) p1;
                    ((Integer) p2).getClass();
                    // The change value is u1.q_2.N(1) whatever flags holds, because flags is
                    // already passed as the first argument.
                    int updatedFlags = u1.q_2.N(1);
                    FontSelectorKt.FontSelectorScreen(this.flags, fontUiState, onFontSelected, first, second, composer, updatedFlags);
                    return unit;
                }
            case 20:
                {
                    i2.s modifier = (i2.s) target;
                    PhotosState$Success success = (PhotosState$Success) payload;
                    c2.h_2 content = (c2.h_2) extra;
                    Function1 onAction = (Function1) callback;
                    u1.l_2 composer = (u1.l_2) p1;
                    ((Integer) p2).getClass();
                    android.support.v4.media.session.a_2.c(modifier, success, content, onAction, composer, u1.q_2.N(flags | 1));
                    return unit;
                }
            // Reached for kind 21 and for any value outside 0 to 20, including negatives. A wrong
            // kind therefore fails on the ScreenState cast unless target happens to be one.
            default:
                {
                    ScreenState screenState = (ScreenState) target;
                    ScreenStyle screenStyle = (ScreenStyle) payload;
                    hy.a_2 action = (hy.a_2) callback;
                    c2.h_2 content = (c2.h_2) extra;
                    u1.l_2 composer = (u1.l_2) p1;
                    ((Integer) p2).getClass();
                    ScreenLayoutKt.ScreenLayout(screenState, screenStyle, action, content, composer, u1.q_2.N(flags | 1));
                    return unit;
                }
        }
    }

    // kind 4
    public ScreenContentLambda(PaymentMethodState target, Function1 callback, hy.a_2 payload, hy.a_2 extra, int flags) {
        // Takes flags last, like every typed constructor except the ones for kinds 19 and 15.
        this.kind = 4;
        this.target = target;
        this.callback = callback;
        this.payload = payload;
        this.extra = extra;
        this.flags = flags;
    }

    // kind 7
    public ScreenContentLambda(WalletViewModel target, Function1 callback, Function1 extra, hy.a_2 payload, int flags) {
        this.kind = 7;
        this.target = target;
        this.callback = callback;
        this.extra = extra;
        this.payload = payload;
        this.flags = flags;
    }

    // kind 13
    public ScreenContentLambda(hy.n payload, i2.s target, Function1 callback, Function1 extra, int flags) {
        // The content function comes first and goes into payload, matching the argument order that
        // case 13 forwards to ContentSection.
        this.kind = 13;
        this.payload = payload;
        this.target = target;
        this.callback = callback;
        this.extra = extra;
        this.flags = flags;
    }

    // kind 14
    public ScreenContentLambda(i2.s target, List payload, hy.m_2 extra, Function1 callback, int ignored, int flags) {
        // The fifth int argument is not stored.
        this.kind = 14;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Used for kinds without a typed constructor. The caller must pair kind with objects of the
     * types that kind's case casts to.
     */
    public ScreenContentLambda(Object target, Object payload, Object callback, Object extra, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.callback = callback;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Stores the same fields as the constructor above, but takes extra third and callback fourth.
     * When a call's fourth argument is statically a Function1, Java picks this more specific
     * overload, so the third argument lands in extra rather than callback.
     */
    public ScreenContentLambda(Object target, Object payload, Object extra, Function1 callback, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.callback = callback;
        this.flags = flags;
    }

    // kind 15
    public ScreenContentLambda(Function1 callback, hy.m_2 target, ProductDomainModel payload, int flags, String extra) {
        // The order here is callback, target, payload, flags, extra. In case 15, flags ends up
        // inside ProductActionCallback and the confirm check instead of in a forwarded change
        // value.
        this.kind = 15;
        this.callback = callback;
        this.target = target;
        this.payload = payload;
        this.flags = flags;
        this.extra = extra;
    }

    // kind 16
    public ScreenContentLambda(m4.b0_2 target, c2.h_2 payload, s6_2 callback, c2.h_2 extra, int flags) {
        // The s6_2 host state is kept in the callback field and cast back to s6_2 in case 16.
        this.kind = 16;
        this.target = target;
        this.payload = payload;
        this.callback = callback;
        this.extra = extra;
        this.flags = flags;
    }
}
