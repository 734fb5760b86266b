package app.checkout;

import app.ui.common.ViewKind;

import serializers.SerializerFactory;

/**
 * Singleton screen key. Equality is by type, so any FastCheckoutMissingInfo equals INSTANCE.
 */
@w10.h_2
public final class FastCheckoutMissingInfo extends OrderScreen {
    public static final FastCheckoutMissingInfo INSTANCE = new FastCheckoutMissingInfo();
    public static final Object serializerLazy4 = ViewKind.createLazy(rx.i_2.PUBLICATION, new SerializerFactory(8));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FastCheckoutMissingInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, so that all equal instances share one hash value.
        return -1586527169;
    }

    public final w10.b_2 serializer() {
        return (w10.b_2) ((rx.h_2) serializerLazy4).getValue();
    }

    @Override
    public final String toString() {
        // This string is the screen's printed name.
        return "FastCheckoutMissingInfo";
    }
}
