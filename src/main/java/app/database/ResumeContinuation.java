package app.database;

import app.coroutines5.ContinuationImpl;

import java.util.List;

/**
 * Holds the state of a suspended updateEmbeddedContent call so the call can be re-entered.
 */
public final class ResumeContinuation extends ContinuationImpl {
    public EmbeddedContentUpdater savedUpdater;
    public List items;
    public Object result;
    public int stateLabel;
    public final EmbeddedContentUpdater receiver;

    public ResumeContinuation(EmbeddedContentUpdater receiver, ContinuationImpl completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on every resume. The receiver and this continuation carry the state,
        // so null is passed for the list.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.receiver.updateEmbeddedContent(null, this);
    }
}
