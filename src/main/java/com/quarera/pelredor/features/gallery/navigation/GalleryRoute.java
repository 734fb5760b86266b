/*
 * Abstract serializable base for gallery navigation routes. It keeps no instance state, and
 * write$Self writes nothing because the base declares no serialized properties.
 */
package com.quarera.pelredor.features.gallery.navigation;

import kotlin.LazyKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;

import lambdas.LazyInitializer;

import app.gallery.serializers.NavigationSerializers;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class GalleryRoute {
    public static final int $stable = 0;
    public static final NavigationSerializers Companion = new NavigationSerializers();
    /**
     * Under PUBLICATION mode the initializer may run on several threads at once, but only the
     * first stored value is ever returned.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(10));

    public static final void write$Self(GalleryRoute self, CompositeEncoder output, SerialDescriptor serialDesc) {
    }
}
