/*
 * Resume state for PelteRexLayout.countBorderOverlap. The ProductDomainModel, ItemInfo and boolean
 * slots are never assigned in this class. invokeSuspend saves the incoming value, sets the sign
 * bit of label, and calls countBorderOverlap again with two null arguments and this continuation.
 */
package app.product;

import com.quarera.core.model.product.ProductDomainModel;

import app.coroutines5.ContinuationImpl;

import crop.ItemInfo;

public final class ProductSuspendContinuation extends ContinuationImpl {
    public ProductDomainModel L$0;
    public ItemInfo L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final PelteRexLayout this$0;

    public ProductSuspendContinuation(PelteRexLayout pelteRexLayout, ContinuationImpl continuation) {
        this.this$0 = pelteRexLayout;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.this$0.countBorderOverlap(null, null, this);
    }
}
