/*
 * Wraps one of many composable calls as a two-argument function object that can be invoked later
 * with a composer and a changed value. Each constructor stores up to three arguments in firstArg,
 * secondArg and thirdArg, plus an int of change bits, and sets kind either from its own parameter
 * or to a fixed number. invoke switches on kind, casts the slots back to the types the chosen
 * target expects, and forwards them with the composer. All fields are final, so kind and the slot
 * contents never change after construction. The kind must match what the slots hold, or the casts
 * in invoke throw.
 */
package app.callbacks;

import androidx.lifecycle.d0_2;

import com.google.android.gms.internal.measurement.b4_2;
import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsState$Success;
import com.stripe.android.link.LinkScreen;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import com.stripe.android.paymentsheet.addresselement.AddressElementNavigator;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonType;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import app.ui.compose2.ComposeComponents;

import observers.ValueObserver;
import observers.ChannelFactory;

import api.catalog.Alignment;
import api.catalog.Modifier;

import app.core2.NavController;

import app.catalog.model.ProductOption;

import kotlin.jvm.functions.Function1;

import graphics.ColorInterpolator;

import lazy.SavedStateHandleEntry;
import app.ui5.LazyListItemProvider;
import lazy.LazyLayoutItems;

import material.SurfaceStyle;
import app.ui6.SurfaceWrapper;
import app.ui6.Navigator;

import lang.Unit;

import app.lambda.TextLayoutState;

import app.cropper.GardeViaSuccessState;
import app.cropper.PelteRexLoadingState;

import app.actions2.CartComposablesKt;
import app.gardevia.ui.GardeViaComposables;
import app.ui.screens.ScreenHelpersKt;
import app.gardevia.LoadingScreen;
import providers.StyleProviders;
import app.cropper2.GardeViaMenuItem;
import app.orderstatus.OrderState;
import crop.ItemInfo;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import inject.Provider;

import events.LifecycleEventSource;

import painting.Painter;

import interaction.InteractionComposables;
import interaction.InteractionSource;

import saveable.SaveableStateHolder;
import saveable.SaveableStateHolderImpl;

import shapes.Shape;

import views.ViewExtensions;

import gradients.GradientBuilder;

import layout.LayoutScope;

import androidx.compose.runtime.MutableState;
import runtime.ComposeHelpers;
import runtime.Composer;

public final class ComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke: kinds 0 to 28 each have their own case, and any other value
     * goes to the default branch.
     */
    public final int kind;
    /**
     * Its meaning depends on kind. For kinds 0, 13, 14, 15, 21, 24 and 26 it holds the content
     * lambda, even when the target takes that lambda last. For kind 25 it is the receiver.
     * Otherwise it is the target's first argument.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * For kinds 14 and 21 this is the state holder whose SaveableStateProvider is called, and its
     * runtime class must match the cast that kind uses.
     */
    public final Object thirdArg;
    /**
     * Change bits captured at construction. Most kinds set bit 0 and pass the result through
     * updateChangedFlags. Kinds 1 to 9, 12, 20 and 23 instead hand it to the target as a plain
     * argument.
     */
    public final int changedBits;

    /**
     * Chosen over the general Object overload when the first argument is statically a
     * SaveableStateHolder. The holder goes to thirdArg and the key to secondArg, which is where
     * kinds 14 and 21 read them back.
     */
    public ComposableLambda(SaveableStateHolder holder, Object key, ComposableLambda2 lambda, int changedBits, int kind) {
        this.kind = kind;
        this.thirdArg = holder;
        this.secondArg = key;
        this.firstArg = lambda;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 12 and stores the arguments in declaration order. invoke later gives
     * InteractionObserver changedBits as a trailing argument and builds the changed flags from the
     * constant 1.
     */
    public ComposableLambda(Modifier modifier, InteractionSource interactionSource, Function1 function1, int flags, int changedBits) {
        this.kind = 12;
        this.firstArg = modifier;
        this.secondArg = interactionSource;
        this.thirdArg = function1;
        this.changedBits = changedBits;
    }

    /**
     * Puts the content lambda in firstArg. Kinds 13, 15 and 26 read the slots back as second,
     * third, first, so their target still receives the content last. Kind 0 instead calls the
     * lambda itself with the other two slots.
     */
    public ComposableLambda(Object second, Object third, ComposableLambda2 content, int changedBits, int kind) {
        this.kind = kind;
        this.secondArg = second;
        this.thirdArg = third;
        this.firstArg = content;
        this.changedBits = changedBits;
    }

    /**
     * Stores the values positionally with no reordering. Kinds whose target takes the slots in
     * first, second, third order, such as 1 to 9, rely on this layout.
     */
    public ComposableLambda(Object first, Object second, Object third, int changedBits, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 20. invoke passes changedBits as the third argument of LazyLayoutItems.Item,
     * between secondArg and thirdArg, and builds the changed flags from the constant 1.
     */
    public ComposableLambda(LazyListItemProvider state, Object key, int changedBits, Object stickyHeaderIndices, int flags) {
        this.kind = 20;
        this.firstArg = state;
        this.secondArg = key;
        this.changedBits = changedBits;
        this.thirdArg = stickyHeaderIndices;
    }

    /**
     * Fixes kind 24 and keeps the content in firstArg, so StyleProviders.Provide receives
     * navigator, state and content in that order.
     */
    public ComposableLambda(Navigator navigator, MutableState state, ComposableLambda2 content, int changedBits) {
        this.kind = 24;
        this.secondArg = navigator;
        this.thirdArg = state;
        this.firstArg = content;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 23. changedBits later becomes the first argument of
     * GradientBuilder.ProductOptionItem, ahead of the text, option and callback.
     */
    public ComposableLambda(int changedBits, String text, ProductOption item, Function1 onSelect, int flags) {
        this.kind = 23;
        this.changedBits = changedBits;
        this.firstArg = text;
        this.secondArg = item;
        this.thirdArg = onSelect;
    }

    /**
     * Always sets kind 16. The three values map to the slots in the order PelteRexLoading takes
     * them.
     */
    public ComposableLambda(PelteRexLoadingState state, Function1 onButtonClick, Function1 message, int changedBits) {
        this.kind = 16;
        this.firstArg = state;
        this.secondArg = onButtonClick;
        this.thirdArg = message;
        this.changedBits = changedBits;
    }

    /**
     * composer must be a Composer. changed is unboxed as an Integer only by kinds 1 to 9, which
     * also return whatever their target returns. Every other kind ignores changed, derives its
     * flags from changedBits and returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                ComposableLambda2 composableLambda = (ComposableLambda2) this.firstArg;
                // Bit 0 is set after updateChangedFlags here, whereas most later kinds set it
                // before. With changedBits 6 this passes updateChangedFlags(6) | 1, where kind 11
                // would pass updateChangedFlags(7).
                composableLambda.invoke(this.secondArg, this.thirdArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits) | 1);
                return Unit.INSTANCE;
            // Kinds 1 to 9 pass changedBits and the unboxed changed value as separate arguments
            // and return the target's result unchanged. A null changed throws NullPointerException
            // on unboxing, and a non-Integer one throws ClassCastException.
            case 1:
                String str = (String) this.firstArg;
                return LinkContentKt.h(str, (LinkScreen.UpdateCard.BillingDetailsUpdateFlow) this.secondArg, (Function1) this.thirdArg, this.changedBits, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return LinkContentKt.f((Function1) this.firstArg, (Function1) this.secondArg, (Function1) this.thirdArg, this.changedBits, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return SignUpScreenKt.g((PhoneNumberController) this.firstArg, (TextFieldController) this.secondArg, (SignUpScreenState) this.thirdArg, this.changedBits, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return ManageActivity.i((ManageActivity) this.firstArg, (ManageNavigator) this.secondArg, (ManageNavigator.Screen) this.thirdArg, this.changedBits, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return AddressElementActivity.h((AddressElementActivity) this.firstArg, (StripeBottomSheetState) this.secondArg, (NavController) this.thirdArg, this.changedBits, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return AutocompleteScreenKt.f((Provider) this.firstArg, (AddressElementNavigator) this.secondArg, (String) this.thirdArg, this.changedBits, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return USBankAccountEmittersKt.b((USBankAccountFormViewModel) this.firstArg, (USBankAccountFormArguments) this.secondArg, (Function0) this.thirdArg, this.changedBits, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return USBankAccountFormKt.o((Function0) this.firstArg, (Function0) this.secondArg, (String) this.thirdArg, this.changedBits, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return BacsMandateButtonKt.a((BacsMandateButtonType) this.firstArg, (String) this.secondArg, (Function0) this.thirdArg, this.changedBits, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                // From here the void targets get changedBits with bit 0 set before conversion, so
                // 2 becomes updateChangedFlags(3).
                ScreenHelpersKt.LifecycleEffect((d0_2) this.firstArg, (LifecycleEventSource) this.secondArg, (Function1) this.thirdArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 11:
                ComposeComponents.IconWithLabel((Modifier) this.firstArg, (String) this.secondArg, (Painter) this.thirdArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 12:
                // Here the changed flags come from the constant 1 alone, and changedBits travels
                // as an extra final argument.
                InteractionComposables.InteractionObserver((Modifier) this.firstArg, (InteractionSource) this.secondArg, (Function1) this.thirdArg, (Composer) composer, ComposeHelpers.updateChangedFlags(1), this.changedBits);
                return Unit.INSTANCE;
            case 13:
                // InteractionSource is read from secondArg and Modifier from thirdArg, the layout
                // the content-first constructor produces.
                InteractionComposables.InteractionContainer((InteractionSource) this.secondArg, (Modifier) this.thirdArg, (ComposableLambda2) this.firstArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 14:
                // The holder must be a SaveableStateHolderImpl at runtime even though the
                // constructor accepts any SaveableStateHolder, so another implementation throws
                // ClassCastException here.
                SaveableStateHolderImpl holder = (SaveableStateHolderImpl) this.thirdArg;
                holder.SaveableStateProvider(this.secondArg, (ComposableLambda2) this.firstArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 15:
                b4_2.H((Shape) this.secondArg, (Alignment) this.thirdArg, (ComposableLambda2) this.firstArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 16:
                LoadingScreen.PelteRexLoading((PelteRexLoadingState) this.firstArg, (Function1) this.secondArg, (Function1) this.thirdArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 17:
                // The Function3 content sits in thirdArg and is passed last, unlike the
                // ComposableLambda2 content kinds, which keep it in firstArg.
                ValueObserver.Observe((ChannelFactory) this.firstArg, (Modifier) this.secondArg, (Function3) this.thirdArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 18:
                ColorInterpolator.OrderStateContent((Modifier) this.firstArg, (OrderState) this.secondArg, (Function0) this.thirdArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 19:
                // Here the Function3 is stored in firstArg and passed first, so this kind must be
                // built with the positional constructor.
                ViewExtensions.EmbeddedView((Function3) this.firstArg, (Modifier) this.secondArg, (Function1) this.thirdArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 20:
                // changedBits is a plain positional argument here, and the flags passed to the
                // composer side come only from the constant 1.
                LazyLayoutItems.Item((LazyListItemProvider) this.firstArg, this.secondArg, this.changedBits, this.thirdArg, (Composer) composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Same slot layout as kind 14, but thirdArg must be a SavedStateHandleEntry, and the
            // key in secondArg is passed untyped.
            case 21:
                ((SavedStateHandleEntry) this.thirdArg).SaveableStateProvider(this.secondArg, (ComposableLambda2) this.firstArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 22:
                SurfaceWrapper.Surface((SurfaceStyle) this.firstArg, (Modifier) this.secondArg, (Function3) this.thirdArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            // changedBits leads the argument list and the flags come from the constant 1, matching
            // the order of the kind 23 constructor.
            case 23:
                GradientBuilder.ProductOptionItem(this.changedBits, (String) this.firstArg, (ProductOption) this.secondArg, (Function1) this.thirdArg, (Composer) composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 24:
                StyleProviders.Provide((Navigator) this.secondArg, (MutableState) this.thirdArg, (ComposableLambda2) this.firstArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            // firstArg is the receiver whose Track method is called, and secondArg must be an
            // Object[] at runtime or the cast throws.
            case 25:
                ((TextLayoutState) this.firstArg).Track((Object[]) this.secondArg, (Function1) this.thirdArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 26:
                CartComposablesKt.ItemInfoRow((ItemInfo) this.secondArg, (Modifier) this.thirdArg, (ComposableLambda2) this.firstArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 27:
                // Both callbacks are Function1 and are passed in stored order, so swapping them at
                // construction goes unnoticed by the casts.
                ColorInterpolator.AlbumDetailsContent((AlbumDetailsState$Success) this.firstArg, (Function1) this.secondArg, (Function1) this.thirdArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 28:
                // The layout scope, success state and callback are forwarded in slot order.
                GardeViaComposables.renderNavigationArrows((LayoutScope) this.firstArg, (GardeViaSuccessState) this.secondArg, (Function1) this.thirdArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 28, for example 29 or -1, lands here and is treated as an
            // action-button call with the menu item, callback and modifier in slot order.
            default:
                GardeViaComposables.renderActionButton((GardeViaMenuItem) this.firstArg, (Function1) this.secondArg, (Modifier) this.thirdArg, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
