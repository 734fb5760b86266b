/*
 * Continuation object for GridSnapCollector.collectSnap. Resuming it stores the result, sets the
 * highest bit of label, and calls collectSnap again with false and itself.
 */
package app.gardevia.ui;

import kotlin.coroutines.Continuation;

public final class SuspendingCallState extends xx.c_2 {
    public Object result;
    public int label;
    public final GridSnapCollector collector;

    public SuspendingCallState(GridSnapCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.collectSnap(false, this);
    }
}
