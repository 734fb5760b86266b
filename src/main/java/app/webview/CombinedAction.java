/*
 * Function0 that combines two functions according to kind. Kind 0 runs the second only as a
 * fallback, kind 1 hands both to USBankAccountFormKt.i and returns its result, and any other kind
 * runs first and then second in order.
 */
package app.webview;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CombinedAction implements Function0 {
    public final Function0 first, second;
    public final int kind;

    public CombinedAction(Function0 first, Function0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The first function must return a Boolean; a null or non-Boolean result throws on
                // this unboxing cast.
                boolean handled = (boolean) first.invoke();
                if (!handled) {
                    // Only call the second function if the first returned false
                    second.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                return USBankAccountFormKt.i(first, second);
            }
            default: break;
        }
        
        first.invoke();
        second.invoke();

        return Unit.INSTANCE;
    }
}
