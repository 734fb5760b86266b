package app.gallery.serializers;

import com.quarera.pelredor.features.gallery.navigation.GalleryRoute;

public final class NavigationSerializers {
    public final w10.b_2 serializer() {
        // The cached value must be a w10.b_2, or this cast throws ClassCastException.
        return (w10.b_2) GalleryRoute.$cachedSerializer$delegate.getValue();
    }
}
