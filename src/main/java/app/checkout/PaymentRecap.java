/*
 * Checkout route singleton "PaymentRecap", the fallback target when CheckoutAction kind 7 finds no
 * PaymentMethod entry to pop back to.
 */
package app.checkout;


import serializers.SerializerFactory;

@w10.h_2
public final class PaymentRecap extends OrderScreen {
    public static final PaymentRecap INSTANCE = new PaymentRecap();
    /**
     * Lazy serializer from SerializerFactory(11), created on first use.
     */
    public static final Object serializerLazy7 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(11));

    /**
     * Equality depends only on the type, so any separately created PaymentRecap equals INSTANCE.
     */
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
        return -771650484;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy7).getValue();
    }

    @Override
    public final String toString() {
        return "PaymentRecap";
    }
}
