/*
 * Builds DefaultFormActivityConfirmationHandlerRegistrar instances from a ConfirmationHandler that
 * is supplied lazily by a provider. Either create overload wraps a provider. After that, each get
 * pulls a handler from the provider and passes it to newInstance, which alone calls the registrar
 * constructor.
 */
package com.stripe.android.paymentelement.embedded.form;

import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;

import app.di3.Provider2;

public final class DefaultFormActivityConfirmationHandlerRegistrar_Factory implements Provider2 {
    /**
     * Queried on every get, never cached here, so whether registrars share one handler depends
     * entirely on this provider.
     */
    private final Provider2 confirmationHandlerProvider;

    public DefaultFormActivityConfirmationHandlerRegistrar_Factory(Provider2 confirmationHandlerProvider) {
        this.confirmationHandlerProvider = confirmationHandlerProvider;
    }

    @Override
    public DefaultFormActivityConfirmationHandlerRegistrar get() {
        // The provider's result is cast to ConfirmationHandler; any other type throws
        // ClassCastException here.
        return newInstance((ConfirmationHandler) this.confirmationHandlerProvider.get());
    }

    /**
     * Adapts a javax.inject.Provider to Provider2 before building the factory.
     */
    public static DefaultFormActivityConfirmationHandlerRegistrar_Factory create(javax.inject.Provider confirmationHandlerProvider) {
        // The method reference defers the javax provider's get to each later call of the adapted
        // Provider2; nothing is fetched now.
        return new DefaultFormActivityConfirmationHandlerRegistrar_Factory(confirmationHandlerProvider::get);
    }

    /**
     * Bypasses providers entirely, for callers that already hold a handler.
     */
    public static DefaultFormActivityConfirmationHandlerRegistrar newInstance(ConfirmationHandler confirmationHandler) {
        return new DefaultFormActivityConfirmationHandlerRegistrar(confirmationHandler);
    }

    public static DefaultFormActivityConfirmationHandlerRegistrar_Factory create(Provider2 confirmationHandlerProvider) {
        return new DefaultFormActivityConfirmationHandlerRegistrar_Factory(confirmationHandlerProvider);
    }
}
