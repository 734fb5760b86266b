/*
 * Resumption frame for ProductPricing.findPricing that holds one String; invokeSuspend stores the
 * result, sets the label's sign bit and re-enters findPricing with four nulls and itself.
 */
package app.crosssell;

public final class CrossSellLoadItemsContinuation extends xx.c_2 {
    public String L$0;
    public Object result;
    public int label;
    public final ProductPricing this$0;

    public CrossSellLoadItemsContinuation(ProductPricing this$0, xx.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findPricing(null, null, null, null, this);
    }
}
