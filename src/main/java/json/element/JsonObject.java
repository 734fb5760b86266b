/*
 * JSON object node whose members live in an hi.k_2 created with false; equality and hashing defer
 * entirely to that container.
 */
package json.element;

public final class JsonObject extends JsonElement {
    public final hi.k_2 members = new hi.k_2(false);

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof JsonObject) && ((JsonObject) obj).members.equals(this.members));
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }
}
