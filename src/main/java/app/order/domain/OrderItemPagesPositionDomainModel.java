/*
 * Immutable rectangle with value equality over x, y, width and height. It has no locked field, yet
 * hashCode and toString both report it as locked with the value true.
 */
package app.order.domain;

public final class OrderItemPagesPositionDomainModel {
    public final float height;
    public final float width;
    public final float x;
    public final float y;

    public OrderItemPagesPositionDomainModel(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof OrderItemPagesPositionDomainModel) {
            OrderItemPagesPositionDomainModel other = (OrderItemPagesPositionDomainModel)o;
            // All four coordinates must match under Float.compare. Any mismatch, and any
            // non-instance including null, falls through to false.
            if (Float.compare(this.x, other.x) == 0 && Float.compare(this.y, other.y) == 0 && Float.compare(this.width, other.width) == 0 && Float.compare(this.height, other.height) == 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Each coordinate contributes its bit-pattern hash. A constant Boolean.hashCode(true),
        // which is 1231, is folded in last, so the formula matches a positioned rectangle whose
        // locked flag is true.
        int xHash = Float.hashCode(this.x);
        int yHash = Float.hashCode(this.y);
        int widthHash = Float.hashCode(this.width);
        int heightHash = Float.hashCode(this.height);
        // The locked flag is always true
        return (((xHash * 31 + yHash) * 31 + widthHash) * 31 + heightHash) * 31 + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OrderItemPagesPositionDomainModel(x=");
        builder.append(this.x);
        builder.append(", y=");
        builder.append(this.y);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        // The locked entry is written as a fixed literal rather than read from a field.
        builder.append(", locked=true)");
        return builder.toString();
    }
}
