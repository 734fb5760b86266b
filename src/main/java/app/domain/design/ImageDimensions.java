/*
 * Immutable width and height pair compared by value. The constructor takes width first, though the
 * fields are declared height first.
 */
package app.domain.design;

public final class ImageDimensions {
    public final int height;
    public final int width;

    /**
     * Callers must pass width before height. Swapping them still compiles, since both are int.
     */
    public ImageDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ImageDimensions)) {
            return false;
        } else {
            ImageDimensions other = (ImageDimensions)o;
            if (this.width != other.width) {
                return false;
            } else {
                return this.height == other.height;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * width + height, wrapping on overflow. For example, width 2 and height 3
        // give 65, and width 0 and height 65 also give 65; equals still tells these apart.
        return Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ImageDimensions(width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(")");
        return builder.toString();
    }
}
