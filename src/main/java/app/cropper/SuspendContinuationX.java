/*
 * Continuation for GardeViaViewModel.rotateSelectedItem, with three int slots, the state flow and
 * state, an item, its ItemInfo and a product.
 */
package app.cropper;

import com.quarera.core.model.product.ProductDomainModel;

import crop.ItemInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationX extends ContinuationImpl {
    public Object result;
    public int label;
    public final GardeViaViewModel owner;
    public int intSlot0;
    public int intSlot1;
    public int intSlot2;
    public kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public GardeViaSuccessState state;
    public ItemState item;
    public ItemInfo itemInfo;
    public ProductDomainModel product;

    public SuspendContinuationX(GardeViaViewModel gardeViaViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = gardeViaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 is forced on without touching the lower bits, and result is saved before
        // rotateSelectedItem runs again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.rotateSelectedItem(this);
    }
}
