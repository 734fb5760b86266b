package app.media;

import app.compose.helpers.u_2;

public final class MediaHolder {
    public final u_2 source;
    public final MediaCache cache;

    public MediaHolder(u_2 roomDatabase) {
        this.source = roomDatabase;
        // Every holder builds its own MediaCache, so caches are not shared between holders.
        this.cache = new MediaCache(0);
    }
}
