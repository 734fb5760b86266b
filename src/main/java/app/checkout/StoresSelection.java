/*
 * Singleton route "StoresSelection". CheckoutAction kind 3 pops back to it without removing it,
 * and equality by type with a fixed hash makes every instance the same key.
 */
package app.checkout;


import serializers.SerializerFactory;

@w10.h_2
public final class StoresSelection extends OrderScreen {
    public static final StoresSelection INSTANCE = new StoresSelection();
    /**
     * Kept behind a PUBLICATION lazy, so SerializerFactory(12) is only used when serializer() is
     * first called.
     */
    public static final Object serializerLazy8 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(12));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoresSelection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 481284903;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy8).getValue();
    }

    @Override
    public final String toString() {
        return "StoresSelection";
    }
}
