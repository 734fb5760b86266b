/*
 * Returns the shared UploadDtoSerializer instance rather than building a new serializer.
 */
package app.sync;

public final class SyncCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return UploadDtoSerializer.instance;
    }
}
