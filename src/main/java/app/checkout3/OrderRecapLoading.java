/*
 * Singleton loading state of the order recap. Any two OrderRecapLoading instances compare equal,
 * and the constant hash and the name-only toString match this value-free equality.
 */
package app.checkout3;

public final class OrderRecapLoading extends OrderRecapState {
    public static final OrderRecapLoading INSTANCE = new OrderRecapLoading();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof OrderRecapLoading) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return -430032089;
    }

    @Override
    public final String toString() {
        return "OrderRecapLoading";
    }
}
