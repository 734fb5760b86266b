package app.order2;

/**
 * The companion that CheckoutOrderBody's serialization plugin output attaches; the interface shares this one
 * instance.
 */
public final class CheckoutOrderBodyCompanion {
    public static final CheckoutOrderBodyCompanion INSTANCE = new CheckoutOrderBodyCompanion();

    private CheckoutOrderBodyCompanion() {
    }
}
