/*
 * Singleton route "UploadAndOrder", navigated to by CheckoutAction kind 2. All instances are equal
 * under a type check and share a constant hash.
 */
package app.checkout;


import serializers.SerializerFactory;

@w10.h_2
public final class UploadAndOrder extends OrderScreen {
    public static final UploadAndOrder INSTANCE = new UploadAndOrder();
    /**
     * SerializerFactory(14) is called lazily, only when serializer() is first called, and the
     * resulting serializer is cached for later calls.
     */
    public static final Object serializerLazy10 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(14));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadAndOrder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -112241141;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy10).getValue();
    }

    @Override
    public final String toString() {
        return "UploadAndOrder";
    }
}
