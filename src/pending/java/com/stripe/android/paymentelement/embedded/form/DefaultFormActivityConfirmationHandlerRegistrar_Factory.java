package com.stripe.android.paymentelement.embedded.form;

import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;

import app.di3.g_2;

/**
 * Builds DefaultFormActivityConfirmationHandlerRegistrar instances from a provider of
 * ConfirmationHandler.
 */
public final class DefaultFormActivityConfirmationHandlerRegistrar_Factory implements g_2 {
    private final g_2 confirmationHandlerProvider;

    public DefaultFormActivityConfirmationHandlerRegistrar_Factory(g_2 confirmationHandlerProvider) {
        this.confirmationHandlerProvider = confirmationHandlerProvider;
    }

    @Override
    public DefaultFormActivityConfirmationHandlerRegistrar get() {
        // Every call asks the provider again and builds a new registrar. The cast throws if the
        // provider yields something other than a ConfirmationHandler.
        return newInstance((ConfirmationHandler) this.confirmationHandlerProvider.get());
    }

    /**
     * Adapts a qx.a_2 provider to g_2 through ge.a_2.h before building the factory.
     */
    public static DefaultFormActivityConfirmationHandlerRegistrar_Factory create(qx.a_2 confirmationHandlerProvider) {
        return new DefaultFormActivityConfirmationHandlerRegistrar_Factory(ge.a_2.h(confirmationHandlerProvider));
    }

    public static DefaultFormActivityConfirmationHandlerRegistrar newInstance(ConfirmationHandler confirmationHandler) {
        return new DefaultFormActivityConfirmationHandlerRegistrar(confirmationHandler);
    }

    public static DefaultFormActivityConfirmationHandlerRegistrar_Factory create(g_2 confirmationHandlerProvider) {
        return new DefaultFormActivityConfirmationHandlerRegistrar_Factory(confirmationHandlerProvider);
    }
}
