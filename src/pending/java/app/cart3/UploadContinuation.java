/*
 * Holds the suspension state for CartManager.createPageItems, the largest set here. It keeps a
 * Uri, six strings, five collections, two iterators, an OrderDetailsLayerDomainModel, a
 * LatestOrder, a List, two floats, twelve ints and a long across each suspension, together with
 * the label and the last result.
 */
package app.cart3;

import android.net.Uri;

import app.cart.LatestOrder;
import app.order.domain.OrderDetailsLayerDomainModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class UploadContinuation extends ContinuationImpl {
    public Uri L$0;
    public String L$1;
    public Collection L$2;
    public Iterator L$3;
    public String L$4;
    public String L$5;
    public Collection L$6;
    public Iterator L$7;
    public OrderDetailsLayerDomainModel L$8;
    public Collection L$9;
    public Collection L$10;
    public LatestOrder L$11;
    public Collection L$12;
    public String L$13;
    public String L$14;
    public String L$15;
    public String L$16;
    public List L$17;
    public String L$18;
    public float F$0;
    public float F$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int I$5;
    public int I$6;
    public int I$7;
    public int I$8;
    public int I$9;
    public int I$10;
    public int I$11;
    public long J$0;
    public int label;
    public Object result;
    public final CartManager this$0;

    public UploadContinuation(CartManager cartManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cartManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set first; createPageItems is then re-entered with null and
        // zero arguments, so this continuation is its only non-null input.
        this.label |= Integer.MIN_VALUE;
        return CartManager.createPageItems(this.this$0, null, null, null, null, null, 0, this);
    }
}
