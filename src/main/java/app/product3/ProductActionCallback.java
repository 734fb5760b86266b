/*
 * No-argument callback that hands a product's id and an int, boxed to Integer, to a two-argument
 * action, then returns Unit.
 */
package app.product3;

import com.quarera.core.model.product.ProductDomainModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ProductActionCallback implements Function0 {
    public final int capacity;
    public final Function2 action;
    public final ProductDomainModel product;
    public final int animationSpec;

    public ProductActionCallback(Function2 action, ProductDomainModel product, int animationSpec, int capacity) {
        this.capacity = capacity;
        this.action = action;
        this.product = product;
        this.animationSpec = animationSpec;
    }

    @Override
    public Object invoke() {
        // Whatever capacity holds, action receives the same two arguments; getId is read at call
        // time rather than captured at construction, so the id comes from the product as it is
        // when invoked.
        switch (this.capacity) {
            case 0:
                String id = this.product.getId();
                Integer valueOf = Integer.valueOf(this.animationSpec);
                this.action.invoke(id, valueOf);
                break;
            default:
                String id2 = this.product.getId();
                Integer valueOf2 = Integer.valueOf(this.animationSpec);
                this.action.invoke(id2, valueOf2);
                break;
        }
        return Unit.INSTANCE;
    }
}
