/*
 * Holds the resume state of GardeViaViewModel.refreshCartItems as a ContinuationImpl: a result, a
 * label and public slots for lists, an iterator, items, a product and state. Resuming stores the
 * incoming value and calls refreshCartItems again with this same object.
 */
package app.cropper;

import com.quarera.core.model.product.ProductDomainModel;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final GardeViaViewModel owner;
    /**
     * This class sets only result, label and owner; the remaining slots are plain storage with no
     * logic here.
     */
    public Collection mappedItems;
    public String text;
    public Object objectSlot;
    public ProductDomainModel product;
    public ItemState updatedItem;
    public int intSlot0;
    public int intSlot1;
    public int intSlot2;
    public int intSlot3;
    public int intSlot4;
    public int intSlot5;
    public kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public GardeViaSuccessState state;
    public GardeViaSuccessState updatedState;
    public Collection sourceItems;
    public Iterator iterator;
    public ItemState item;

    public SuspendContinuationC(GardeViaViewModel gardeViaViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = gardeViaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the low 31 bits of label keep their
        // value; for example, 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshCartItems(this);
    }
}
