/*
 * Resumption frame for ProductPricing.getCrossSellPricing that keeps one ProductPageCrossSellItem
 * across a suspension; invokeSuspend stores the result, sets the label's sign bit and re-enters
 * getCrossSellPricing with four nulls and itself.
 */
package app.crosssell;

import com.quarera.core.model.remoteconfig.ProductPageCrossSellItem;

public final class CrossSellLoadItemContinuation extends xx.c_2 {
    public ProductPageCrossSellItem L$0;
    public Object result;
    public int label;
    public final ProductPricing this$0;

    public CrossSellLoadItemContinuation(ProductPricing this$0, xx.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCrossSellPricing(null, null, null, null, this);
    }
}
