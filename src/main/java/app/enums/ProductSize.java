/*
 * Immutable pair of min and max compared with Float.compare; nothing checks that min stays below
 * max.
 */
package app.enums;

public final class ProductSize {
    public final float max;
    public final float min;

    public ProductSize(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProductSize)) return false;
        ProductSize productSize = (ProductSize) obj;
        return Float.compare(min, productSize.min) == 0 && Float.compare(max, productSize.max) == 0;
    }

    @Override public int hashCode() {
        // The hash is min's hash times 31 plus max's hash, so swapping the two values usually
        // changes it.
        return Float.hashCode(max) + (Float.hashCode(min) * 31);
    }

    @Override public String toString() {
        return "ProductSize(min=" + min + ", max=" + max + ")";
    }
}
