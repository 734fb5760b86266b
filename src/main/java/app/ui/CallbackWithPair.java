/*
 * Defers a reorder request: each no-argument invoke builds a RequestReorder from the stored name,
 * tag and index, passes it to the callback and returns the value held in a0_2.a.
 */
package app.ui;

import app.orders2.RequestReorder;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

public final class CallbackWithPair implements kotlin.jvm.functions.Function0 {
    public final Function1 callback;
    public final String name;
    public final String tag;
    public final int index;
    public final int variant;

    public CallbackWithPair(Function1 callback, String name, String tag, int index, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.name = name;
        this.tag = tag;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Both branches build the same RequestReorder, so the variant value does not change what
        // is sent; a new event object is created on every call.
        int i = this.variant;
        Object unit = a0_2.a;
        switch (i) {
            case 0:
                this.callback.invoke(new RequestReorder(this.name, this.tag, this.index));
                return unit;
            default:
                this.callback.invoke(new RequestReorder(this.name, this.tag, this.index));
                return unit;
        }
    }
}
