package app.http.content;

import app.assetview.GardeViaCoroutine;

import io.ktor.http.ContentType;

/**
 * Metadata holding a content type and a GardeViaCoroutine value.
 */
public final class MetadataEntry extends MetadataBase {
    public final GardeViaCoroutine timestamp;
    public final ContentType source;

    public MetadataEntry(GardeViaCoroutine timestamp, ContentType source) {
        this.timestamp = timestamp;
        this.source = source;
    }

    /**
     * Always returns null; the stored timestamp field is never consulted here.
     */
    @Override
    public final Long getTimestamp() {
        return null;
    }

    @Override
    public final ContentType getSource() {
        return this.source;
    }
}
