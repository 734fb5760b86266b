/*
 * Continuation for GardeViaViewModel.computeItemCrop, keeping a text, a product, an ItemInfo, two
 * ints and two booleans.
 */
package app.cropper;

import com.quarera.core.model.product.ProductDomainModel;

import crop.ItemInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationH extends ContinuationImpl {
    public Object result;
    public int label;
    public final GardeViaViewModel owner;
    public String text;
    public ProductDomainModel product;
    public ItemInfo itemInfo;
    public int intSlot0;
    public int intSlot1;
    public boolean booleanSlot0;
    public boolean booleanSlot1;

    public SuspendContinuationH(GardeViaViewModel gardeViaViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = gardeViaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry fills every other parameter with null, 0 or false and passes this object last,
        // after result is stored and bit 31 of label is set.
        return this.owner.computeItemCrop(null, null, 0, 0, false, null, this);
    }
}
