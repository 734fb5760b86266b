/*
 * Dependency-injection factory for TapToAddCollectionHandler. It holds five providers: SDK
 * availability, the connection manager, the terminal wrapper, the error reporter and the setup
 * intent callback retriever. Each get() call reads all five, casts them and passes them to the
 * module's providesTapToAddCollectionHandler. The result then goes through checkNotNullProvided
 * before it is returned. Nothing is cached in this class, so the module method runs again on every
 * get().
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.payments.core.analytics.ErrorReporter;

import app.di3.Provider2;

import provider.InstanceProvider;

import app.ui.screens.ScreenHelpersKt;

import app.sidesheet.SideSheetEdgeHelper;

public final class TapToAddModule_Companion_ProvidesTapToAddCollectionHandlerFactory implements Provider2 {
  /**
   * The fields hold providers rather than values, so each dependency is resolved when get() runs,
   * not when the factory is built.
   */
  private final Provider2 isStripeTerminalSdkAvailableProvider;

  private final Provider2 connectionManagerProvider;

  private final Provider2 terminalWrapperProvider;

  private final Provider2 errorReporterProvider;

  private final Provider2 createCardPresentSetupIntentCallbackRetrieverProvider;

  public TapToAddModule_Companion_ProvidesTapToAddCollectionHandlerFactory(
      Provider2 isStripeTerminalSdkAvailableProvider, Provider2 connectionManagerProvider,
      Provider2 terminalWrapperProvider, Provider2 errorReporterProvider,
      Provider2 createCardPresentSetupIntentCallbackRetrieverProvider) {
    this.isStripeTerminalSdkAvailableProvider = isStripeTerminalSdkAvailableProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.terminalWrapperProvider = terminalWrapperProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.createCardPresentSetupIntentCallbackRetrieverProvider = createCardPresentSetupIntentCallbackRetrieverProvider;
  }

  public static TapToAddModule_Companion_ProvidesTapToAddCollectionHandlerFactory create(
      InstanceProvider isStripeTerminalSdkAvailableSource,
      InstanceProvider connectionManagerSource, InstanceProvider terminalWrapperSource,
      InstanceProvider errorReporterSource,
      InstanceProvider createCardPresentSetupIntentCallbackRetrieverSource) {
    // Each InstanceProvider source is adapted on its own through asSafeSubscriber, in the same
    // order the constructor expects.
    return new TapToAddModule_Companion_ProvidesTapToAddCollectionHandlerFactory(SideSheetEdgeHelper.asSafeSubscriber(isStripeTerminalSdkAvailableSource),
        SideSheetEdgeHelper.asSafeSubscriber(connectionManagerSource),
        SideSheetEdgeHelper.asSafeSubscriber(terminalWrapperSource),
        SideSheetEdgeHelper.asSafeSubscriber(errorReporterSource),
        SideSheetEdgeHelper.asSafeSubscriber(createCardPresentSetupIntentCallbackRetrieverSource));
  }

  public static TapToAddModule_Companion_ProvidesTapToAddCollectionHandlerFactory create(
      Provider2 isStripeTerminalSdkAvailableProvider,
      Provider2 connectionManagerProvider, Provider2 terminalWrapperProvider,
      Provider2 errorReporterProvider,
      Provider2 createCardPresentSetupIntentCallbackRetrieverProvider) {
    // All five parameters share the Provider2 type, so swapping two of them compiles and only
    // fails later as a ClassCastException in get().
    return new TapToAddModule_Companion_ProvidesTapToAddCollectionHandlerFactory(isStripeTerminalSdkAvailableProvider, connectionManagerProvider, terminalWrapperProvider, errorReporterProvider, createCardPresentSetupIntentCallbackRetrieverProvider);
  }

  public static TapToAddCollectionHandler providesTapToAddCollectionHandler(
      IsStripeTerminalSdkAvailable isStripeTerminalSdkAvailable,
      TapToAddConnectionManager connectionManager, TerminalWrapper terminalWrapper,
      ErrorReporter errorReporter,
      CreateCardPresentSetupIntentCallbackRetriever createCardPresentSetupIntentCallbackRetriever) {
    // The static form lets callers pass ready-made dependencies directly, bypassing the providers
    // entirely.
    TapToAddCollectionHandler result = TapToAddModule.Companion.providesTapToAddCollectionHandler(isStripeTerminalSdkAvailable, connectionManager, terminalWrapper, errorReporter, createCardPresentSetupIntentCallbackRetriever);
    ScreenHelpersKt.checkNotNullProvided(result);
    return result;
  }

  @Override
  public TapToAddCollectionHandler get() {
    // The providers are read left to right in parameter order. A provider returning the wrong type
    // makes its cast throw before the module method runs.
    return providesTapToAddCollectionHandler((IsStripeTerminalSdkAvailable) isStripeTerminalSdkAvailableProvider.get(), (TapToAddConnectionManager) connectionManagerProvider.get(), (TerminalWrapper) terminalWrapperProvider.get(), (ErrorReporter) errorReporterProvider.get(), (CreateCardPresentSetupIntentCallbackRetriever) createCardPresentSetupIntentCallbackRetrieverProvider.get());
  }
}
