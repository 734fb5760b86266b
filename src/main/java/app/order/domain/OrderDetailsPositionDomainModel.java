/*
 * Immutable rectangle made of x, y, width and height, plus a locked flag, with value equality. The
 * four floats are compared with Float.compare rather than ==, which keeps equals consistent with
 * hashCode for NaN and signed zero.
 */
package app.order.domain;

public final class OrderDetailsPositionDomainModel {
    public final boolean locked;
    public final float height;
    public final float width;
    public final float x;
    public final float y;

    public OrderDetailsPositionDomainModel(float x, float y, float width, float height, boolean locked) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.locked = locked;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OrderDetailsPositionDomainModel)) {
            return false;
        } else {
            OrderDetailsPositionDomainModel other = (OrderDetailsPositionDomainModel)o;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. Plain ==
            // would do the reverse in both cases and break the hash contract.
            if (Float.compare(this.x, other.x) != 0) {
                return false;
            } else if (Float.compare(this.y, other.y) != 0) {
                return false;
            } else if (Float.compare(this.width, other.width) != 0) {
                return false;
            } else if (Float.compare(this.height, other.height) != 0) {
                return false;
            } else {
                return this.locked == other.locked;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f hash differently,
        // matching equals. The last term adds Boolean.hashCode, which is 1231 for true and 1237
        // for false.
        return (((Float.hashCode(this.x) * 31 + Float.hashCode(this.y)) * 31 + Float.hashCode(this.width)) * 31 + Float.hashCode(this.height)) * 31 + Boolean.hashCode(this.locked);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OrderDetailsPositionDomainModel(x=");
        builder.append(this.x);
        builder.append(", y=");
        builder.append(this.y);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", locked=");
        builder.append(this.locked);
        builder.append(")");
        return builder.toString();
    }
}
