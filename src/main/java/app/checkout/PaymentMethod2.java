/*
 * Singleton route whose toString is "PaymentMethod", not the class name, so navigation and
 * popBackStack by route use that shorter string.
 */
package app.checkout;


import serializers.SerializerFactory;

@w10.h_2
public final class PaymentMethod2 extends OrderScreen {
    public static final PaymentMethod2 INSTANCE = new PaymentMethod2();
    /**
     * SerializerFactory(10) runs on the first serializer() call, and later calls reuse the stored
     * result.
     */
    public static final Object serializerLazy6 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(10));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentMethod2)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash is consistent with equals, since all PaymentMethod2 instances are equal.
     */
    @Override
    public final int hashCode() {
        return 1706006260;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy6).getValue();
    }

    @Override
    public final String toString() {
        return "PaymentMethod";
    }
}
