package app.checkout;

import app.ui.common.ViewKind;

import serializers.SerializerFactory;

/**
 * Singleton screen key. Equality is by type, so any ThankYou equals INSTANCE.
 */
@w10.h_2
public final class ThankYou extends OrderScreen {
    public static final ThankYou INSTANCE = new ThankYou();
    public static final Object serializerLazy9 = ViewKind.createLazy(rx.i_2.PUBLICATION, new SerializerFactory(13));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThankYou)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, so that all equal instances share one hash value.
        return -183631800;
    }

    public final w10.b_2 serializer() {
        return (w10.b_2) ((rx.h_2) serializerLazy9).getValue();
    }

    @Override
    public final String toString() {
        // This string is the screen's printed name.
        return "ThankYou";
    }
}
