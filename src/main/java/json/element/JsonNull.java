/*
 * Null JSON node with a shared INSTANCE; every JsonNull equals every other and all share the class
 * object's hash, so separately made instances still match INSTANCE.
 */
package json.element;

public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof JsonNull;
    }

    @Override
    public final int hashCode() {
        return JsonNull.class.hashCode();
    }
}
