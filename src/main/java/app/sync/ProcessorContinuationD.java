/*
 * Carries an uploadFile call's saved index and HttpResponse along with its label and result.
 * Resuming stores the value, sets label's high bit and re-enters uploadFile on the same
 * UploadApiRepository.
 */
package app.sync;

import io.ktor.client.statement.HttpResponse;

public final class ProcessorContinuationD extends xx.c_2 {
    public int index;
    public HttpResponse state;
    public Object result;
    public int label;
    public final UploadApiRepository owner;

    public ProcessorContinuationD(UploadApiRepository uploadApiRepository, xx.c_2 continuation) {
        super(continuation);
        this.owner = uploadApiRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadFile(null, null, null, this);
    }
}
