/*
 * Bundles several unrelated no-argument callbacks into one type, where up to five captured objects
 * and a variant number decide what invoke does. The cases range from dismissing a payment flag and
 * showing a message, through Link and confirmation-handler delegation, to gallery selection, a
 * three-field submit and the cart checkout button. Typed constructors fix the variant for the
 * gallery (5) and cart (7) cases, while the other two take it as an argument. Each branch casts
 * the fields it needs, so a variant must be built with objects of the matching types.
 */
package app.confirmation;

import android.os.Parcelable;

import com.quarera.pelredor.ui.gallery.TabGalleryFragment;
import com.stripe.android.link.LinkPaymentDetails;
import com.stripe.android.link.confirmation.DefaultLinkConfirmationHandler;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentelement.confirmation.ConfirmationMediator;
import com.stripe.android.uicore.utils.StateFlowsKt;

import cart2.Content;
import app.cart2.LimitPriceWarning;
import app.cart2.LimitQuantityWarning;
import cart2.OpenCheckout;

import app.payment.PaymentParamsManager;

import app.ui.compose2.SnackBarState;
import app.ui.compose2.TextFieldState2;

import i10.e0_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.upload.flow.n1_2;

import app.ui6.n4_2;

import rx.a0_2;

import u1.x0_2;

public final class ActionLambda implements hy.a_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int variant;

    /**
     * Stores firstText in fourth and secondText in fifth, the order in which cases 1 and 2 hand
     * them on.
     */
    public ActionLambda(DefaultLinkConfirmationHandler handler, Parcelable paymentDetails, LinkAccount account, String firstText, String secondText, int variant) {
        this.variant = variant;
        this.first = handler;
        this.second = paymentDetails;
        this.third = account;
        this.fourth = firstText;
        this.fifth = secondText;
    }

    /**
     * The fourth and fifth parameters land in fifth and fourth. As a result, cases 3, 4 and 6 pass
     * the captured values back out in constructor-argument order.
     */
    public ActionLambda(Object first, Object second, Object third, Object fifth, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                x0_2 booleanState = (x0_2) this.first;
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.second;
                SnackBarState snackBarState = (SnackBarState) this.third;
                String message = (String) this.fourth;
                hy.a_2 onDismiss = (hy.a_2) this.fifth;
                // The flag is hidden and the payment parameters are reset before the message is
                // queued, and onDismiss runs last.
                booleanState.setValue(Boolean.FALSE);
                ((PaymentParamsManager) paymentViewModel.paymentRepository).reset();
                paymentViewModel.paymentService.d();
                // A DelayedActionLambda carrying the snack bar state and message is handed to
                // e0_2.z together with the snack bar's scope.
                e0_2.z(snackBarState.scope, null, null, new DelayedActionLambda(snackBarState, message, null, 0), 3);
                onDismiss.invoke();
                return a0_2.a;
            case 1:
                Object linkDetails = this.second;
                return DefaultLinkConfirmationHandler.a((DefaultLinkConfirmationHandler) this.first, (LinkPaymentDetails) linkDetails, (LinkAccount) this.third, (String) this.fourth, (String) this.fifth);
            case 2:
                Object consumerDetails = this.second;
                return DefaultLinkConfirmationHandler.b((DefaultLinkConfirmationHandler) this.first, (ConsumerPaymentDetails.PaymentDetails) consumerDetails, (LinkAccount) this.third, (String) this.fourth, (String) this.fifth);
            case 3:
                // The launch action comes from fifth, the constructor's fourth argument, and
                // fourth is passed untyped.
                return ConfirmationMediator.a((ConfirmationMediator) this.first, (ConfirmationHandler.Option) this.second, (ConfirmationHandler.Args) this.third, (ConfirmationDefinition.Action.Launch) this.fifth, this.fourth);
            case 4:
                return StateFlowsKt.d((hy.o) this.first, (n1_2) this.second, (n1_2) this.third, (n1_2) this.fifth, (n1_2) this.fourth);
            case 5:
                n4_2 scrollController = (n4_2) this.second;
                TabGalleryFragment tabGalleryFragment = (TabGalleryFragment) this.third;
                String albumLabel = (String) this.fourth;
                List list = (List) this.fifth;
                x0_2 sheetVisible = (x0_2) this.first;
                // The sheet is hidden and the selection reported only when scrollController.e() is
                // false; otherwise nothing happens. The count reported is the list size, so three
                // picked photos give 3.
                if (!scrollController.e()) {
                    sheetVisible.setValue(Boolean.FALSE);
                    tabGalleryFragment.onPhotosSelected(list.size(), albumLabel);
                }
                return a0_2.a;
            case 6:
                n2.m_2 subscriptionHandle = (n2.m_2) this.first;
                hy.n onSubmit = (hy.n) this.second;
                TextFieldState2 firstField = (TextFieldState2) this.third;
                TextFieldState2 secondField = (TextFieldState2) this.fifth;
                TextFieldState2 thirdField = (TextFieldState2) this.fourth;
                // n2.m_2.a is called with the handle before the three texts are read and passed to
                // onSubmit.
                n2.m_2.a(subscriptionHandle);
                onSubmit.invoke(firstField.getText(), secondField.getText(), thirdField.getText());
                return a0_2.a;
            // Variant 7 from the cart constructor lands here, as does any variant number not
            // listed above.
            default:
                Content content = (Content) this.second;
                x0_2 priceWarningVisible = (x0_2) this.first;
                Function1 onEvent = (Function1) this.third;
                x0_2 quantityWarningVisible = (x0_2) this.fifth;
                Function1 onCheckout = (Function1) this.fourth;
                // The price warning wins over the quantity warning: with both flags set, only the
                // price warning is shown and reported. Checkout opens only when neither flag is
                // set.
                if (content.cartLimitPriceWarning) {
                    priceWarningVisible.setValue(Boolean.TRUE);
                    onEvent.invoke(LimitPriceWarning.INSTANCE);
                } else if (content.cartLimitQuantityWarning) {
                    quantityWarningVisible.setValue(Boolean.TRUE);
                    onEvent.invoke(LimitQuantityWarning.INSTANCE);
                } else {
                    onCheckout.invoke(OpenCheckout.INSTANCE);
                }
                return a0_2.a;
        }
    }

    /**
     * Fixes variant 5; the state goes into first and the other four into second to fifth in
     * parameter order.
     */
    public ActionLambda(n4_2 scrollController, TabGalleryFragment tabGalleryFragment, String albumLabel, List list, x0_2 booleanState) {
        this.variant = 5;
        this.second = scrollController;
        this.third = tabGalleryFragment;
        this.fourth = albumLabel;
        this.fifth = list;
        this.first = booleanState;
    }

    /**
     * Fixes variant 7, which invoke handles in its default branch.
     */
    public ActionLambda(Content content, x0_2 priceWarningVisible, Function1 onEvent, x0_2 quantityWarningVisible, Function1 onCheckout) {
        this.variant = 7;
        this.second = content;
        this.first = priceWarningVisible;
        this.third = onEvent;
        this.fifth = quantityWarningVisible;
        this.fourth = onCheckout;
    }
}
