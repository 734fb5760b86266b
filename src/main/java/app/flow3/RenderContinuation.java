/*
 * Holds suspension state for SessionState.render: on resume it keeps the result, sets the sign bit
 * of label and calls render again with itself.
 */
package app.flow3;

import app.coroutines5.ContinuationImpl;

public final class RenderContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionState session;

    public RenderContinuation(SessionState session, ContinuationImpl completion) {
        super(completion);
        this.session = session;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.session.render(this);
    }
}
