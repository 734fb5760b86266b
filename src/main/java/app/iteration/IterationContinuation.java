/*
 * Holds the suspension state for JobExecutionController.handleFailedJobs: an Iterator, a Wrapper,
 * a JobInfo2 and an int, kept across suspensions with the label and the last result.
 */
package app.iteration;

import app.flow7.Wrapper;
import wq.JobInfo2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IterationContinuation extends ContinuationImpl {
    public Iterator L$0;
    public Wrapper L$1;
    public JobInfo2 L$2;
    public int I$0;
    public int label;
    public Object result;
    public final JobExecutionController this$0;

    public IterationContinuation(JobExecutionController jobExecutionController, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = jobExecutionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // handleFailedJobs is re-entered with a null first argument, so this continuation is its
        // only non-null input.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleFailedJobs(null, this);
    }
}
