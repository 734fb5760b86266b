/*
 * Returns the serializer held by GalleryRoute's cached delegate, read through getValue and cast to
 * KSerializer.
 */
package app.gallery.serializers;

import com.quarera.pelredor.features.gallery.navigation.GalleryRoute;

public final class NavigationSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) GalleryRoute.$cachedSerializer$delegate.getValue();
    }
}
