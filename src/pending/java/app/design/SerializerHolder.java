/*
 * Its one accessor returns the shared ServiceAdapter.INSTANCE, typed as w10.b_2, on every call.
 */
package app.design;

public final class SerializerHolder {
    public final w10.b_2 serializer() {
        return ServiceAdapter.INSTANCE;
    }
}
