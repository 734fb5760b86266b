package app.http.content;

import app.assetview.GardeViaCoroutine;

import http.RequestConfig;

public final class MetadataEntry extends MetadataBase {
    public final GardeViaCoroutine timestamp;
    public final RequestConfig source;

    public MetadataEntry(GardeViaCoroutine timestamp, RequestConfig source) {
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public final Long getTimestamp() {
        return null;
    }

    @Override
    public final RequestConfig getSource() {
        return this.source;
    }
}
