/*
 * A stateless singleton subtype of FeedKind: INSTANCE is its shared value, equality holds for any
 * Feed object, and serializer() hands out one serializer that is built on first use.
 */
package app.feed;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

import serializers.SerializerFactory;

@Serializable
public final class Feed extends FeedKind {

    public static final Object serializerLazy11;

    public static final Feed INSTANCE;

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy11).getValue();
    }

    static {
        INSTANCE = new Feed();
        // In PUBLICATION mode the factory may run more than once if the first accesses are
        // concurrent, but only the first result is kept and returned afterwards.
        serializerLazy11 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(25));
    }


    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof Feed);
    }

    @Override
    public final int hashCode() {
        return 1154265539;
    }

    @Override
    public final String toString() {
        return "Feed";
    }
}
