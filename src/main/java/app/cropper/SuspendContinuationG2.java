/*
 * Stores what GardeViaViewModel.changeItemProduct keeps across suspension: an item, a product, an
 * UpdateItem change, the state flow with its state, and slots for list iteration. invokeSuspend
 * saves the result, marks label and calls changeItemProduct(null, this).
 */
package app.cropper;

import com.quarera.core.model.product.ProductDomainModel;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationG2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final GardeViaViewModel owner;
    public ItemState item;
    public ProductDomainModel product;
    public int intSlot0;
    public int intSlot1;
    public int intSlot2;
    public int intSlot3;
    public UpdateItem productChange;
    public kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public GardeViaSuccessState state;
    public Collection sourceItems;
    public Iterator iterator;
    public Collection mappedItems;

    public SuspendContinuationG2(GardeViaViewModel gardeViaViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = gardeViaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is turned on; for example, label 3 becomes Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        return this.owner.changeItemProduct(null, this);
    }
}
