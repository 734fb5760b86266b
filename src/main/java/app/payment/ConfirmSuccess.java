/*
 * Represents a checkout event with no state: every ConfirmSuccess equals every other, all share
 * hash code 0, and each prints with a null payment token.
 */
package app.payment;

public final class ConfirmSuccess extends CheckoutStateEvent {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ConfirmSuccess);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ConfirmSuccess(paymentToken=null)";
    }
}
