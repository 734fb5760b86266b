/*
 * Holds the label and result for an UploadApiRepository.fetchUploadInfo call. On resume it sets
 * label's sign bit and re-enters fetchUploadInfo with null, 0, null and itself.
 */
package app.sync;

public final class ProcessorContinuationC extends xx.c_2 {
    public Object result;
    public int label;
    public final UploadApiRepository owner;

    public ProcessorContinuationC(UploadApiRepository uploadApiRepository, xx.c_2 continuation) {
        super(continuation);
        this.owner = uploadApiRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUploadInfo(null, 0, null, this);
    }
}
