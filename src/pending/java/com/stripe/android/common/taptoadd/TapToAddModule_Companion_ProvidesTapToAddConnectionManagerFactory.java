/*
 * Dependency-injection factory for TapToAddConnectionManager. Five providers supply SDK
 * availability, the terminal wrapper, the error reporter, an Android application Context and an
 * ExecutionContext. On each call, get() reads and casts all five and hands them to the module's
 * providesTapToAddConnectionManager. The result passes through checkNotNullProvided before it is
 * returned, and the module method runs again on every get() with no caching here.
 */
package com.stripe.android.common.taptoadd;

import android.content.Context;

import com.stripe.android.payments.core.analytics.ErrorReporter;

import app.di3.Provider2;

import provider.InstanceProvider;

import app.ui.screens.ScreenHelpersKt;

import app.sidesheet.SideSheetEdgeHelper;

import work.ExecutionContext;

public final class TapToAddModule_Companion_ProvidesTapToAddConnectionManagerFactory implements Provider2 {
  /**
   * Each field holds a provider, so the dependency is looked up when get() runs rather than at
   * construction.
   */
  private final Provider2 isStripeTerminalSdkAvailableProvider;

  private final Provider2 terminalWrapperProvider;

  private final Provider2 errorReporterProvider;

  private final Provider2 applicationContextProvider;

  private final Provider2 workContextProvider;

  public TapToAddModule_Companion_ProvidesTapToAddConnectionManagerFactory(
      Provider2 isStripeTerminalSdkAvailableProvider,
      Provider2 terminalWrapperProvider, Provider2 errorReporterProvider,
      Provider2 applicationContextProvider, Provider2 workContextProvider) {
    this.isStripeTerminalSdkAvailableProvider = isStripeTerminalSdkAvailableProvider;
    this.terminalWrapperProvider = terminalWrapperProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.workContextProvider = workContextProvider;
  }

  public static TapToAddModule_Companion_ProvidesTapToAddConnectionManagerFactory create(
      InstanceProvider isStripeTerminalSdkAvailableSource,
      InstanceProvider terminalWrapperSource, InstanceProvider errorReporterSource,
      InstanceProvider applicationContextSource, InstanceProvider workContextSource) {
    // Each InstanceProvider source is adapted independently through asSafeSubscriber, keeping the
    // constructor's argument order.
    return new TapToAddModule_Companion_ProvidesTapToAddConnectionManagerFactory(SideSheetEdgeHelper.asSafeSubscriber(isStripeTerminalSdkAvailableSource),
        SideSheetEdgeHelper.asSafeSubscriber(terminalWrapperSource),
        SideSheetEdgeHelper.asSafeSubscriber(errorReporterSource),
        SideSheetEdgeHelper.asSafeSubscriber(applicationContextSource),
        SideSheetEdgeHelper.asSafeSubscriber(workContextSource));
  }

  public static TapToAddModule_Companion_ProvidesTapToAddConnectionManagerFactory create(
      Provider2 isStripeTerminalSdkAvailableProvider,
      Provider2 terminalWrapperProvider, Provider2 errorReporterProvider,
      Provider2 applicationContextProvider, Provider2 workContextProvider) {
    // All five parameters are Provider2, so an order mismatch compiles and only surfaces as a
    // ClassCastException inside get().
    return new TapToAddModule_Companion_ProvidesTapToAddConnectionManagerFactory(isStripeTerminalSdkAvailableProvider, terminalWrapperProvider, errorReporterProvider, applicationContextProvider, workContextProvider);
  }

  public static TapToAddConnectionManager providesTapToAddConnectionManager(
      IsStripeTerminalSdkAvailable isStripeTerminalSdkAvailable, TerminalWrapper terminalWrapper,
      ErrorReporter errorReporter, Context applicationContext, ExecutionContext workContext) {
    // The module method builds the manager from the given dependencies; this wrapper adds only the
    // checkNotNullProvided step.
    TapToAddConnectionManager result = TapToAddModule.Companion.providesTapToAddConnectionManager(isStripeTerminalSdkAvailable, terminalWrapper, errorReporter, applicationContext, workContext);
    ScreenHelpersKt.checkNotNullProvided(result);
    return result;
  }

  @Override
  public TapToAddConnectionManager get() {
    // The providers are read in parameter order, and a wrong type from any of them makes its cast
    // throw before the module method is reached.
    return providesTapToAddConnectionManager((IsStripeTerminalSdkAvailable) isStripeTerminalSdkAvailableProvider.get(), (TerminalWrapper) terminalWrapperProvider.get(), (ErrorReporter) errorReporterProvider.get(), (Context) applicationContextProvider.get(), (ExecutionContext) workContextProvider.get());
  }
}
