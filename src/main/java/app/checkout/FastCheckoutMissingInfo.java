/*
 * Route singleton named "FastCheckoutMissingInfo": equality by type, a constant hash and a lazily
 * built serializer make every instance interchangeable as a navigation key.
 */
package app.checkout;


import serializers.SerializerFactory;

@w10.h_2
public final class FastCheckoutMissingInfo extends OrderScreen {
    public static final FastCheckoutMissingInfo INSTANCE = new FastCheckoutMissingInfo();
    /**
     * Built by SerializerFactory(8) on first access. With PUBLICATION, racing threads may each
     * build one, but all of them see the first one stored.
     */
    public static final Object serializerLazy4 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(8));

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
        return -1586527169;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy4).getValue();
    }

    @Override
    public final String toString() {
        return "FastCheckoutMissingInfo";
    }
}
