/*
 * Resumption frame for ProductPricing.loadCheapestPrice that keeps a String and a CatalogRemoteApi
 * across a suspension; invokeSuspend stores the result, sets the label's sign bit and calls
 * loadCheapestPrice again with two nulls and itself.
 */
package app.crosssell;

import catalog.CatalogRemoteApi;

public final class CrossSellLoadDetailsContinuation extends xx.c_2 {
    public String L$0;
    public CatalogRemoteApi L$1;
    public Object result;
    public int label;
    public final ProductPricing this$0;

    public CrossSellLoadDetailsContinuation(ProductPricing this$0, xx.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCheapestPrice(null, null, this);
    }
}
