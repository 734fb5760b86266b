/*
 * Continuation for GardeViaViewModel.resetCropHints, with slots for the l10.y0_2 flow, a
 * CropperState, source and mapped collections, an iterator, the current CropperItem and four ints.
 */
package app.cropper;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationW extends ContinuationImpl {
    public Object result;
    public int label;
    public final GardeViaViewModel owner;
    public int intSlot0;
    public int intSlot1;
    public int intSlot2;
    public int intSlot3;
    public l10.y0_2 stateFlow;
    public CropperState state;
    public Collection sourceItems;
    public Iterator iterator;
    public CropperItem item;
    public Collection mappedItems;

    public SuspendContinuationW(GardeViaViewModel gardeViaViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = gardeViaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 of label before resetCropHints(this) runs again; for example, 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetCropHints(this);
    }
}
