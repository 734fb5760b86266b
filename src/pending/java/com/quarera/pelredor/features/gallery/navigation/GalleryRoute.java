package com.quarera.pelredor.features.gallery.navigation;

import app.ui.common.ViewKind;

import descriptors.TypeDescriptor;

import encoding.StructureEncoder;

import lambdas.LazyInitializer;

import routes.GalleryRouteCompanion;

import runtime.LazyMode;

import runtime.LazyValue;

import app.serialization.Serializable2;

@Serializable2
public abstract class GalleryRoute {
    public static final int $stable = 0;
    public static final GalleryRouteCompanion Companion = new GalleryRouteCompanion();
    /**
     * The serializer is built on first access, not at class load, and the result is reused after
     * that.
     */
    public static final LazyValue $cachedSerializer$delegate = ViewKind.createLazy(LazyMode.PUBLICATION, new LazyInitializer(10));

    /**
     * Writes no fields of its own.
     */
    public static final void write$Self(GalleryRoute self, StructureEncoder output, TypeDescriptor serialDesc) {
    }
}
