/*
 * Singleton route "ThankYou", the destination of CheckoutAction kind 6. equals and hashCode treat
 * every instance alike, and serializer() returns one lazily made KSerializer.
 */
package app.checkout;


import serializers.SerializerFactory;

@w10.h_2
public final class ThankYou extends OrderScreen {
    public static final ThankYou INSTANCE = new ThankYou();
    /**
     * SerializerFactory(13) builds the serializer on first access. Concurrent first calls may
     * build more than one, but one result wins.
     */
    public static final Object serializerLazy9 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(13));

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
        return -183631800;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy9).getValue();
    }

    @Override
    public final String toString() {
        return "ThankYou";
    }
}
