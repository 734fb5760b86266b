package app.sync;

/**
 * Every call returns the same shared UploadDtoSerializer instance.
 */
public final class SyncCompanion {
    public final w10.b_2 serializer() {
        return UploadDtoSerializer.instance;
    }
}
