/*
 * Resumption frame for ProductPageViewModel.loadCrossSellItems: invokeSuspend stores the result,
 * marks the label and calls loadCrossSellItems again with a null first argument and itself.
 */
package app.product2;

import app.catalog.model.ProductRequest;

import com.quarera.core.model.product.ProductsDomainModel;

import java.util.Collection;
import java.util.Iterator;

public final class ProductsLoadContinuation extends xx.c_2 {
    /**
     * Three int slots sit beside a string, a ProductRequest, a ProductsDomainModel, a collection
     * and an iterator, so all of them outlive the suspension.
     */
    public int I$0;
    public int I$1;
    public int I$2;
    public String L$0;
    public ProductRequest L$1;
    public ProductsDomainModel L$2;
    public Collection L$3;
    public Iterator L$4;
    public Object result;
    public int label;
    public final ProductPageViewModel this$0;

    public ProductsLoadContinuation(ProductPageViewModel this$0, xx.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCrossSellItems(null, this);
    }
}
