/*
 * A coroutine continuation for StoreSelectionViewModel.loadStores. It keeps the stores list and
 * two selected stores between suspension points so the function can pick up where it stopped.
 */
package app.store;

import app.store.model.AvailableStoreDomainModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreSelectionContinuation extends ContinuationImpl {
    public final StoreSelectionViewModel owner;
    public java.util.List stores;
    public AvailableStoreDomainModel firstSelection;
    public AvailableStoreDomainModel secondSelection;
    public Object result;
    public int labelBits;

    public StoreSelectionContinuation(StoreSelectionViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of the label tells loadStores that this is a resumption, so it
        // reuses this frame instead of making a new one.
        this.labelBits |= Integer.MIN_VALUE;
        Object resultObject = this.owner.loadStores(this);
        return resultObject;
    }
}
