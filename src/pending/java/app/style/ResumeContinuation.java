/*
 * A continuation frame for ContinuationOwner.resume that keeps an HttpResponse and an int between
 * suspension points; invokeSuspend stores the result, sets the label's sign bit and re-enters
 * resume with this frame.
 */
package app.style;

import io.ktor.client.statement.HttpResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public HttpResponse collector;
    public int savedInt;
    public Object result;
    public int labelBits;
    public final ContinuationOwner owner;

    public ResumeContinuation(ContinuationOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        Object resultObject = this.owner.resume(this);
        return resultObject;
    }
}
