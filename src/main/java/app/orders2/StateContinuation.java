/*
 * Resume point for OrderStatusViewModel.requestOrderInfo. It stores the resumed result, sets the
 * top bit of label, and calls that method again with null for both middle arguments and itself as
 * the continuation.
 */
package app.orders2;

public final class StateContinuation extends xx.c_2 {
    public Object result;
    public int label;
    public final OrderStatusViewModel owner;

    public StateContinuation(OrderStatusViewModel receiver, xx.c_2 continuation) {
        super(continuation);
        owner = receiver;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return OrderStatusViewModel.requestOrderInfo(owner, null, null, this);
    }
}
