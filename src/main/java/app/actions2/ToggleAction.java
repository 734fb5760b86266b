/*
 * Cart-item click handler that shares one boolean state and one event callback, with classId
 * choosing the behaviour. The variants are: remove the item, decrement or raise the flag,
 * increment or clear the flag, confirm and remove, and send an overflow click then raise the flag.
 * All variants return Unit.
 */
package app.actions2;

import kotlin.Unit;

import cart2.CartEntry;
import cart2.DecreaseQuantity;
import cart2.IncreaseQuantity;
import cart2.ItemOverflowClicked;
import cart2.RemovalConfirmed;
import cart2.RemoveItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ToggleAction implements Function0 {
    public final int classId;
    public final Function1 callback;
    public final CartEntry source;
    public final MutableState flag;

    /**
     * This constructor always selects the overflow variant, which is the default branch.
     */
    public ToggleAction(Function1 function1, CartEntry cartEntry, MutableState booleanState) {
        this.classId = 4;
        this.callback = function1;
        this.source = cartEntry;
        this.flag = booleanState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                Boolean bool = Boolean.FALSE;
                this.flag.setValue(bool);
                RemoveItem removeItem = new RemoveItem(this.source.getItemId());
                this.callback.invoke(removeItem);
                break;
            case 1:
                // At quantity 1 the flag is raised instead of sending DecreaseQuantity. For
                // example, quantity 1 sets the flag, while quantity 3 sends a decrement for the
                // item id.
                if (this.source.getQuantity() == 1) {
                    this.flag.setValue(Boolean.TRUE);
                } else {
                    DecreaseQuantity decreaseQuantity = new DecreaseQuantity(this.source.getItemId());
                    this.callback.invoke(decreaseQuantity);
                }
                return Unit.INSTANCE;
            case 2:
                // If the flag is already true, this press only clears it; the increase is sent
                // only when the flag was false.
                if (((Boolean) this.flag.getValue()).booleanValue()) {
                    this.flag.setValue(Boolean.FALSE);
                } else {
                    IncreaseQuantity increaseQuantity = new IncreaseQuantity(this.source.getItemId());
                    this.callback.invoke(increaseQuantity);
                }
                return Unit.INSTANCE;
            case 3:
                this.flag.setValue(Boolean.FALSE);
                // RemovalConfirmed goes out before RemoveItem, so the callback sees the
                // confirmation first.
                this.callback.invoke(RemovalConfirmed.INSTANCE);
                this.callback.invoke(new RemoveItem(this.source.getItemId()));
                break;
            default:
                ItemOverflowClicked itemOverflowClicked = new ItemOverflowClicked(this.source.getItemId());
                this.callback.invoke(itemOverflowClicked);
                // The overflow event is sent before the flag is raised.
                this.flag.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor always selects the decrement-or-confirm variant.
     */
    public ToggleAction(CartEntry cartEntry, MutableState booleanState, Function1 function1) {
        this.classId = 1;
        this.source = cartEntry;
        this.flag = booleanState;
        this.callback = function1;
    }

    public ToggleAction(MutableState booleanState, Function1 function1, CartEntry cartEntry, int classId) {
        this.classId = classId;
        this.flag = booleanState;
        this.callback = function1;
        this.source = cartEntry;
    }
}
