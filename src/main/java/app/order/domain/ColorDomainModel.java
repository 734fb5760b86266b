/*
 * Immutable colour stored as four int channels and compared field by field. No range check is
 * applied, so any int, including a negative one, is stored as given.
 */
package app.order.domain;

public final class ColorDomainModel {
    public final int blue;
    public final int alpha;
    public final int green;
    public final int red;

    /**
     * The argument order is red, green, blue, alpha, which differs from the field declaration
     * order. Callers must pass alpha last.
     */
    public ColorDomainModel(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-circuits to true. A null or foreign object fails instanceof, and the
        // channels are then checked red first, returning false at the first mismatch.
        if (this == o) {
            return true;
        } else if (!(o instanceof ColorDomainModel)) {
            return false;
        } else {
            ColorDomainModel other = (ColorDomainModel)o;
            if (this.red != other.red) {
                return false;
            } else if (this.green != other.green) {
                return false;
            } else if (this.blue != other.blue) {
                return false;
            } else {
                return this.alpha == other.alpha;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the channels in red, green, blue, alpha order with multiplier 31. For example,
        // (1,0,0,0) hashes to 29791 and (0,0,0,1) hashes to 1.
        return ((Integer.hashCode(this.red) * 31 + Integer.hashCode(this.green)) * 31 + Integer.hashCode(this.blue)) * 31 + Integer.hashCode(this.alpha);
    }

    @Override
    public final String toString() {
        // The text form abbreviates the channels as r, g, b and a.
        StringBuilder builder = new StringBuilder("ColorDomainModel(r=");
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
