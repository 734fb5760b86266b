/*
 * Holds the suspended state of the worker's reportWithRetry call: when resumed it stores the
 * result, flags savedIndex and calls reportWithRetry again, passing itself as the continuation.
 */
package app.config5;

import com.quarera.services.attribution.InstallRefererReportWorker;

import kotlin.jvm.functions.Function1;

import app.coroutines5.c_2;

public final class InstallRefererReportWorkerContinuation extends c_2 {
    public final InstallRefererReportWorker worker;
    public Function1 callback;
    public int resultFlags;
    public Object result;
    public int savedIndex;

    public InstallRefererReportWorkerContinuation(InstallRefererReportWorker worker, c_2 continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE sets only the sign bit, so the other bits of savedIndex stay as
        // they were.
        this.savedIndex |= Integer.MIN_VALUE;
        return this.worker.reportWithRetry(null, this);
    }
}
