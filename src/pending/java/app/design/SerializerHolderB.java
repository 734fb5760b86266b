/*
 * Its one accessor returns the shared InvalidationObserver.INSTANCE, typed as w10.b_2, on every
 * call.
 */
package app.design;

public final class SerializerHolderB {
    public final w10.b_2 serializer() {
        return InvalidationObserver.INSTANCE;
    }
}
