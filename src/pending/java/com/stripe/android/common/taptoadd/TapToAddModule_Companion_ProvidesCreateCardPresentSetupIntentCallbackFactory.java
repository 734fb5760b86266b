/*
 * Dependency-injection factory for the card-present setup intent callback. On each call, get()
 * reads a callback identifier string from its provider and passes it to the module's
 * providesCreateCardPresentSetupIntentCallback.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.paymentelement.CreateCardPresentSetupIntentCallback;

import app.di3.Provider2;

import provider.InstanceProvider;

import app.sidesheet.SideSheetEdgeHelper;

public final class TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory implements Provider2 {
  private final Provider2 paymentElementCallbackIdentifierProvider;

  public TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory(
      Provider2 paymentElementCallbackIdentifierProvider) {
    this.paymentElementCallbackIdentifierProvider = paymentElementCallbackIdentifierProvider;
  }

  public static TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory create(
      InstanceProvider paymentElementCallbackIdentifierSource) {
    // The InstanceProvider source is adapted through SideSheetEdgeHelper.asSafeSubscriber before
    // construction, matching the Provider2 overload below.
    return new TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory(SideSheetEdgeHelper.asSafeSubscriber(paymentElementCallbackIdentifierSource));
  }

  public static TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory create(
      Provider2 paymentElementCallbackIdentifierProvider) {
    return new TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory(paymentElementCallbackIdentifierProvider);
  }

  public static CreateCardPresentSetupIntentCallback providesCreateCardPresentSetupIntentCallback(
      String paymentElementCallbackIdentifier) {
    // The module's result is returned as is, with no checkNotNullProvided step in this method.
    return TapToAddModule.Companion.providesCreateCardPresentSetupIntentCallback(paymentElementCallbackIdentifier);
  }

  @Override
  public CreateCardPresentSetupIntentCallback get() {
    // The identifier is fetched anew on each get() and cast to String; a provider returning
    // another type throws ClassCastException here.
    return providesCreateCardPresentSetupIntentCallback(((String) paymentElementCallbackIdentifierProvider.get()));
  }
}
