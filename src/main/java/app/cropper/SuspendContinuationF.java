/*
 * Continuation object for GardeViaViewModel.applyItemMode, holding slots for an item, its
 * ItemInfo, a CropMode, seven int counters, state values and iteration over items. Each resume
 * records the incoming value and re-enters applyItemMode.
 */
package app.cropper;

import crop.ItemInfo;
import sq.CropMode;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationF extends ContinuationImpl {
    public Object result;
    public int label;
    public final GardeViaViewModel owner;
    public ItemState item;
    public Collection mappedItems;
    public ItemInfo itemInfo;
    public int intSlot0;
    public int intSlot1;
    public int intSlot2;
    public int intSlot3;
    public int intSlot4;
    public int intSlot5;
    public int intSlot6;
    public CropMode mode;
    public kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public GardeViaSuccessState state;
    public GardeViaSuccessState updatedState;
    public Collection sourceItems;
    public Iterator iterator;

    public SuspendContinuationF(GardeViaViewModel gardeViaViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = gardeViaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the first parameter and this continuation as the second.
        // Whatever applyItemMode returns is handed back unchanged.
        return this.owner.applyItemMode(null, this);
    }
}
