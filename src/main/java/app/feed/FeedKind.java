/*
 * Abstract serializable base for feed kinds; its Companion returns the serializer cached in
 * $cachedSerializer$delegate, which SerializerFactory(24) builds lazily.
 */
package app.feed;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import serializers.SerializerFactory;

@Serializable
public abstract class FeedKind {

    public static final SerializerCompanion Companion = new SerializerCompanion();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(24));
}
