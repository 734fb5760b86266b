/*
 * Returns the carried value: FontSuccess yields its value field and FailureWithData its data. Any
 * other subclass throws NoWhenBranchMatchedException.
 */
package app.flow7;

import kotlin.NoWhenBranchMatchedException;

public abstract class Wrapper {
    public final Object value() {
        if (this instanceof FontSuccess) {
            return ((FontSuccess) this).value;
        }
        if (!(this instanceof FailureWithData)) {
            throw new NoWhenBranchMatchedException();
        }
        return ((FailureWithData) this).getData();
    }
}
