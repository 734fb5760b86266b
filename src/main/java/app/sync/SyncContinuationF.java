/*
 * Keeps an index, a timestamp and an HttpResponse across suspensions of
 * UploadUrlRemote.requestUploadUrl. Each resume stores the value, sets label's sign bit and calls
 * requestUploadUrl again with itself.
 */
package app.sync;

import io.ktor.client.statement.HttpResponse;

public final class SyncContinuationF extends xx.c_2 {
    public int index;
    public long timestamp;
    public HttpResponse state;
    public Object result;
    public int label;
    public final UploadUrlRemote owner;

    public SyncContinuationF(UploadUrlRemote uploadUrlRemote, xx.c_2 continuation) {
        super(continuation);
        this.owner = uploadUrlRemote;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestUploadUrl(null, 0L, null, this);
    }
}
