/*
 * Singleton checkout destination: all ConfirmOrder instances compare equal, hashCode is a fixed
 * constant, and toString supplies the route string "ConfirmOrder" that navigation uses.
 */
package app.checkout;


import serializers.SerializerFactory;

@w10.h_2
public final class ConfirmOrder extends OrderScreen {
    public static final ConfirmOrder INSTANCE = new ConfirmOrder();
    /**
     * PUBLICATION mode may run SerializerFactory(6) more than once under concurrent first access,
     * but only the first stored serializer is ever returned.
     */
    public static final Object serializerLazy2 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(6));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfirmOrder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1820222049;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy2).getValue();
    }

    @Override
    public final String toString() {
        return "ConfirmOrder";
    }
}
