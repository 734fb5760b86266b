/*
 * Dependency-injection factory for the publishable key supplier. On each call, get() pulls the
 * current IntentConfirmationChallengeArgs from its provider and hands them to the module's
 * providePublishableKey. The result passes through checkNotNullProvided before it is returned.
 */
package com.stripe.android.challenge.confirmation.di;

import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeArgs;

import functions.ValueSupplier;

import app.di3.Provider2;

import provider.InstanceProvider;

import app.ui.screens.ScreenHelpersKt;

import app.sidesheet.SideSheetEdgeHelper;

public final class IntentConfirmationChallengeModule_Companion_ProvidePublishableKeyFactory implements Provider2 {
  private final Provider2 argsProvider;

  public IntentConfirmationChallengeModule_Companion_ProvidePublishableKeyFactory(
      Provider2 argsProvider) {
    this.argsProvider = argsProvider;
  }

  public static IntentConfirmationChallengeModule_Companion_ProvidePublishableKeyFactory create(
      InstanceProvider argsSource) {
    // The InstanceProvider source is adapted into a Provider2 through
    // SideSheetEdgeHelper.asSafeSubscriber, so both create overloads store the same field type.
    return new IntentConfirmationChallengeModule_Companion_ProvidePublishableKeyFactory(SideSheetEdgeHelper.asSafeSubscriber(argsSource));
  }

  public static IntentConfirmationChallengeModule_Companion_ProvidePublishableKeyFactory create(
      Provider2 argsProvider) {
    return new IntentConfirmationChallengeModule_Companion_ProvidePublishableKeyFactory(argsProvider);
  }

  public static ValueSupplier providePublishableKey(IntentConfirmationChallengeArgs args) {
    ValueSupplier result = IntentConfirmationChallengeModule.Companion.providePublishableKey(args);
    ScreenHelpersKt.checkNotNullProvided(result);
    return result;
  }

  @Override
  public ValueSupplier get() {
    // The args provider is queried on every call, and its value is cast; a provider yielding
    // another type fails here with ClassCastException.
    return providePublishableKey(((IntentConfirmationChallengeArgs) argsProvider.get()));
  }
}
