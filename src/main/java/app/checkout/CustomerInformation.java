/*
 * Route whose identity is its type: equals accepts any CustomerInformation, hashCode is constant,
 * and toString yields "CustomerInformation", which CheckoutAction kind 0 navigates to after
 * popping.
 */
package app.checkout;


import serializers.SerializerFactory;

@w10.h_2
public final class CustomerInformation extends OrderScreen {
    public static final CustomerInformation INSTANCE = new CustomerInformation();
    public static final Object serializerLazy3 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(7));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerInformation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -437541605;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        // The serializer is created by SerializerFactory(7) on the first call, and the same
        // instance is returned after that.
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy3).getValue();
    }

    @Override
    public final String toString() {
        return "CustomerInformation";
    }
}
