/*
 * When resumed, records the value, ors Integer.MIN_VALUE into label (1 becomes -2147483647) and
 * calls submitUpload on the owning RemoteDataSource with itself.
 */
package app.flow;

public final class StepDContinuation extends xx.c_2 {
    public Object result;
    public int label;
    public final RemoteDataSource owner;

    public StepDContinuation(RemoteDataSource remoteDataSource, xx.c_2 continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitUpload(null, this);
    }
}
