package app.checkout;

import app.ui.common.ViewKind;

import serializers.SerializerFactory;

/**
 * Singleton screen key. Equality is by type, so any PaymentRecap equals INSTANCE.
 */
@w10.h_2
public final class PaymentRecap extends OrderScreen {
    public static final PaymentRecap INSTANCE = new PaymentRecap();
    public static final Object serializerLazy7 = ViewKind.createLazy(rx.i_2.PUBLICATION, new SerializerFactory(11));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentRecap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, so that all equal instances share one hash value.
        return -771650484;
    }

    public final w10.b_2 serializer() {
        return (w10.b_2) ((rx.h_2) serializerLazy7).getValue();
    }

    @Override
    public final String toString() {
        // This string is the screen's printed name.
        return "PaymentRecap";
    }
}
