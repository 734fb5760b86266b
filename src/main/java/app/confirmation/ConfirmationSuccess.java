/*
 * Marker value in which every instance equals every other, so all share one hash and one fixed
 * text.
 */
package app.confirmation;

public final class ConfirmationSuccess extends WelcomeSection {

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ConfirmationSuccess;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "ConfirmationSuccess(paymentToken=null)";
    }
}
