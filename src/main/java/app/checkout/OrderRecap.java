/*
 * Singleton checkout route "OrderRecap", compared by type and hashed to a constant so it behaves
 * as a single value. Its serializer is created lazily by SerializerFactory(9).
 */
package app.checkout;


import serializers.SerializerFactory;

@w10.h_2
public final class OrderRecap extends OrderScreen {
    public static final OrderRecap INSTANCE = new OrderRecap();
    public static final Object serializerLazy5 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(9));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderRecap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1440883908;
    }

    /**
     * Each call returns the one cached serializer, so callers share a single KSerializer instance.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy5).getValue();
    }

    @Override
    public final String toString() {
        return "OrderRecap";
    }
}
