package app.order2;

/**
 * The companion that CreateOrderBody's serialization plugin output attaches; the interface shares this one
 * instance.
 */
public final class CreateOrderBodyCompanion {
    public static final CreateOrderBodyCompanion INSTANCE = new CreateOrderBodyCompanion();

    private CreateOrderBodyCompanion() {
    }
}
