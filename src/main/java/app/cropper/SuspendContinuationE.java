/*
 * Resume record for GardeViaViewModel.squareConversion. invokeSuspend saves the value it is
 * resumed with, flags label and calls squareConversion again with this object. The public fields
 * are slots for the text, counters, state flow, state and item iteration.
 */
package app.cropper;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationE extends ContinuationImpl {
    public Object result;
    public int label;
    public final GardeViaViewModel owner;
    public String text;
    public int intSlot0;
    public int intSlot1;
    public int intSlot2;
    public int intSlot3;
    public kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public GardeViaSuccessState state;
    public Collection sourceItems;
    public Iterator iterator;
    public ItemState item;
    public Collection mappedItems;

    public SuspendContinuationE(GardeViaViewModel gardeViaViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = gardeViaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves label's lower bits alone and turns on bit 31, so label becomes negative.
        this.label |= Integer.MIN_VALUE;
        return this.owner.squareConversion(this);
    }
}
