/*
 * Common base of the checkout route singletons, holding a Companion and a serializer built lazily
 * from SerializerFactory(5).
 */
package app.checkout;


import serializers.SerializerFactory;

@w10.h_2
public abstract class OrderScreen {
    public static final OrderScreenCompanion Companion = new OrderScreenCompanion();
    public static final Object serializerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(5));
}
