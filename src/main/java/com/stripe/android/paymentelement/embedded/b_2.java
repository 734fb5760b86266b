/*
 * Adapts thirty unrelated static calls from the embedded payment element, payment sheet, customer,
 * validator and address code to the single Kotlin Function1 interface, so one class can stand in
 * for many one-argument lambdas. Each instance fixes its branch once, through a, at construction.
 * Each invoke casts the Object argument to the type that branch expects and returns whatever the
 * target call returns. An instance holds nothing but that selector, so it keeps no state between
 * calls and can be reused any number of times.
 */
package com.stripe.android.paymentelement.embedded;

import com.stripe.android.link.ui.inline.InlineSignupViewState;
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedSelectionChooser;
import com.stripe.android.paymentelement.embedded.content.EmbeddedConfirmationStateHolder;
import com.stripe.android.paymentelement.embedded.content.EmbeddedPaymentElementViewModelModule;
import com.stripe.android.paymentelement.embedded.content.NullUiDefinitionFactoryHelper;
import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory;
import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper;
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator;
import com.stripe.android.payments.core.authentication.RealRedirectResolver;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity;
import com.stripe.android.paymentsheet.CustomerStateHolder;
import com.stripe.android.paymentsheet.DefaultFormHelper;
import com.stripe.android.paymentsheet.DeferredIntentValidator;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.addresselement.AddressFormController;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;
import com.stripe.android.paymentsheet.state.CustomerState;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;

import androidx.activity.OnBackPressedCallback;

import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.functions.Function1;

// Runs one of several single-argument bodies, selected by a.
public final class b_2 implements Function1 {
    /**
     * Branch selector, fixed for the instance's life. The values 0 through 28 pick a listed case,
     * and every other value, negatives included, falls to the DefaultFlowController branch.
     */
    public final int a;

    /**
     * No range check is made here, so an out-of-range i only shows up later, when invoke takes the
     * default branch.
     */
    public b_2(int i) {
        this.a = i;
    }

    /**
     * The argument's runtime type must match the branch chosen by a, or the cast throws
     * ClassCastException before any target runs. For example, new b_2(10) applied to an
     * HttpsURLConnection reaches RealRedirectResolver.a, while new b_2(11) given the same
     * connection fails at the OnBackPressedCallback cast. A null argument passes every cast and
     * reaches the target as null.
     */
    @Override
    public final Object invoke(Object argument) {
        switch (a) {
            case 0:
                // Unboxes nothing itself: the Boolean is handed on as an object, so a null flag
                // reaches EmbeddedFormHelperFactory.a unchanged.
                return EmbeddedFormHelperFactory.a((Boolean) argument);
            case 1:
                // Cases 1 and 22 both take a ConfirmationHandler.State, so the argument type alone
                // does not tell which target runs; only a does.
                ConfirmationHandler.State confirmationState = (ConfirmationHandler.State) argument;
                return DefaultEmbeddedContentHelper.a(confirmationState);
            case 2:
                EmbeddedConfirmationStateHolder.State state = (EmbeddedConfirmationStateHolder.State) argument;
                return DefaultEmbeddedContentHelper.c(state);
            case 3:
                // Cases 3, 4 and 15 all accept a PaymentSelection and route it to three different
                // methods, so swapping selector values changes behaviour without any type error.
                PaymentSelection paymentSelection = (PaymentSelection) argument;
                return DefaultEmbeddedSelectionChooser.b(paymentSelection);
            case 4:
                PaymentSelection selection = (PaymentSelection) argument;
                return DefaultEmbeddedSelectionChooser.a(selection);
            case 5:
                EmbeddedConfirmationStateHolder.State holderState = (EmbeddedConfirmationStateHolder.State) argument;
                return EmbeddedPaymentElementViewModelModule.Companion.a(holderState);
            case 6:
                InlineSignupViewState inlineSignupViewState = (InlineSignupViewState) argument;
                return NullUiDefinitionFactoryHelper.a(inlineSignupViewState);
            case 7:
                return EmbeddedFormInteractorFactory.a((FormActivityStateHelper.State) argument);
            case 8:
                ManageNavigator.Screen screen = (ManageNavigator.Screen) argument;
                return ManageNavigator.a(screen);
            case 9:
                ManageScreenInteractor.State screenState = (ManageScreenInteractor.State) argument;
                // This call goes through the nested Screen.All type rather than ManageNavigator
                // itself, unlike case 8, even though both cases belong to the manage screen.
                return ManageNavigator.Screen.All.m(screenState);
            case 10:
                HttpsURLConnection connection = (HttpsURLConnection) argument;
                return RealRedirectResolver.a(connection);
            case 11:
                OnBackPressedCallback receiver = (OnBackPressedCallback) argument;
                return PaymentLauncherConfirmationActivity.l(receiver);
            case 12:
                CustomerState customer = (CustomerState) argument;
                return CustomerStateHolder.c(customer);
            case 13:
                CustomerMetadata.Permissions permissions = (CustomerMetadata.Permissions) argument;
                return CustomerStateHolder.b(permissions);
            case 14:
                PaymentMethodMetadata paymentMethodMetadata = (PaymentMethodMetadata) argument;
                return ((CustomerStateHolder.Companion) null).a(paymentMethodMetadata);
            case 15:
                PaymentSelection formSelection = (PaymentSelection) argument;
                return ((DefaultFormHelper.Companion) null).d(formSelection);
            case 16:
                // Cases 16 through 20 all take a PaymentMethod and differ only in which
                // DeferredIntentValidator method they call. Renumbering these branches silently
                // changes which method runs, with no cast failure to reveal it.
                PaymentMethod paymentMethod = (PaymentMethod) argument;
                return DeferredIntentValidator.a(paymentMethod);
            case 17:
                PaymentMethod method = (PaymentMethod) argument;
                return DeferredIntentValidator.e(method);
            case 18:
                PaymentMethod candidate = (PaymentMethod) argument;
                return DeferredIntentValidator.d(candidate);
            case 19:
                PaymentMethod checkedMethod = (PaymentMethod) argument;
                return DeferredIntentValidator.b(checkedMethod);
            case 20:
                PaymentMethod validatedMethod = (PaymentMethod) argument;
                return DeferredIntentValidator.c(validatedMethod);
            case 21:
                PaymentSheetViewState viewState = (PaymentSheetViewState) argument;
                return PaymentSheetViewModel.h(viewState);
            case 22:
                ConfirmationHandler.State handlerState = (ConfirmationHandler.State) argument;
                return PaymentSheetViewModel.g(handlerState);
            case 23:
                // Cases 14, 23 and 24 share the PaymentMethodMetadata argument type but call three
                // distinct targets across two classes.
                PaymentMethodMetadata metadata = (PaymentMethodMetadata) argument;
                return SavedPaymentMethodMutator.h(metadata);
            case 24:
                PaymentMethodMetadata mutatorMetadata = (PaymentMethodMetadata) argument;
                return SavedPaymentMethodMutator.g(mutatorMetadata);
            case 25:
                PaymentMethod savedMethod = (PaymentMethod) argument;
                return SavedPaymentMethodMutator.c(savedMethod);
            case 26:
                // The raw List cast checks only the container, never its elements, so a list of
                // the wrong element type passes here unchanged. The same holds for the Map in case
                // 27.
                List items = (List) argument;
                return AddressFormController.d(items);
            case 27:
                Map lookup = (Map) argument;
                return AddressFormController.c(lookup);
            case 28:
                List entries = (List) argument;
                return AddressFormController.a(entries);
            default:
                // Also reached for every selector outside 0 to 28, so a mistyped a ends up here
                // with a DefaultFlowController.State cast that will usually fail.
                DefaultFlowController.State flowState = (DefaultFlowController.State) argument;
                return DefaultFlowController.g(flowState);
        }
    }
}
