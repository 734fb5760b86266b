/*
 * Immutable colour held as four float channels and compared by value with Float.compare. No range
 * check is applied, so any float, including NaN, is stored.
 */
package app.order.domain;

public final class OrderItemPagesFontColorDomainModel {
    public final float alpha;
    public final float blue;
    public final float green;
    public final float red;

    /**
     * The argument order is red, green, blue, alpha, the reverse of the field declaration order.
     * Since every argument is a float, a swap still compiles.
     */
    public OrderItemPagesFontColorDomainModel(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OrderItemPagesFontColorDomainModel)) {
            return false;
        } else {
            OrderItemPagesFontColorDomainModel other = (OrderItemPagesFontColorDomainModel)o;
            // Float.compare is used so that a NaN channel equals itself and 0.0f differs from
            // -0.0f. This matches Float.hashCode.
            if (Float.compare(this.red, other.red) != 0) {
                return false;
            } else if (Float.compare(this.green, other.green) != 0) {
                return false;
            } else if (Float.compare(this.blue, other.blue) != 0) {
                return false;
            } else {
                return Float.compare(this.alpha, other.alpha) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the channel bit patterns in red, green, blue, alpha order with multiplier 31. For
        // example, a colour with every channel 0.0f hashes to 0, while a -0.0f channel contributes
        // the sign-bit pattern and so gives a different hash.
        return ((Float.hashCode(this.red) * 31 + Float.hashCode(this.green)) * 31 + Float.hashCode(this.blue)) * 31 + Float.hashCode(this.alpha);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OrderItemPagesFontColorDomainModel(r=");
        builder.append(this.red);
        builder.append(", g=");
        builder.append(this.green);
        builder.append(", b=");
        builder.append(this.blue);
        builder.append(", a=");
        builder.append(this.alpha);
        builder.append(")");
        return builder.toString();
    }
}
