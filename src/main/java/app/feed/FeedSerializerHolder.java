/*
 * Serializer accessor that returns the shared ProductDetailsSerializer.INSTANCE on every call.
 */
package app.feed;

import kotlinx.serialization.KSerializer;

public final class FeedSerializerHolder {
    public final KSerializer serializer() {
        return ProductDetailsSerializer.INSTANCE;
    }
}
