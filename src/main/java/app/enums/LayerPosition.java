/*
 * Immutable layer placement made of six int bounds and sizes plus a float extra height, compared
 * and hashed over all seven fields. copy builds a variant of an existing instance, and a bit mask
 * decides whether bottom and height come from the caller or are kept from the source.
 */
package app.enums;

import app.draw.DrawUtils;

import hashing.HashHelper;

public final class LayerPosition {
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;
    public final int width;
    public final int height;
    public final float additionalHeight;

    public LayerPosition(int left, int right, int top, int bottom, int width, int height, float additionalHeight) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.width = width;
        this.height = height;
        this.additionalHeight = additionalHeight;
    }

    // Copies the source with a new top; bottom and height keep the source's values when their mask bits are set.
    public static LayerPosition copy(LayerPosition source, int top, int bottom, int height, int mask) {
        int left = source.left;
        int right = source.right;
        // Example: mask 0x28 keeps both the source bottom and height, so only top changes; mask 0
        // takes bottom and height from the arguments; other mask bits have no effect.
        int newBottom = (mask & 8) != 0 ? source.bottom : bottom;
        int width = source.width;
        int newHeight = (mask & 0x20) != 0 ? source.height : height;
        // left, right, width and additionalHeight are never replaced, whatever the mask.
        float additionalHeight = source.additionalHeight;
        return new LayerPosition(left, right, top, newBottom, width, newHeight, additionalHeight);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LayerPosition)) return false;
        LayerPosition that = (LayerPosition) o;
        // additionalHeight is compared with Float.compare, so NaN values match each other and 0.0
        // differs from -0.0.
        return left == that.left && right == that.right && top == that.top && bottom == that.bottom && width == that.width && height == that.height && Float.compare(additionalHeight, that.additionalHeight) == 0;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order, starting with left, and the float hash of
        // additionalHeight is added last.
        int result = Integer.hashCode(left) * 31;
        result = DrawUtils.combine(right, result, 31);
        result = DrawUtils.combine(top, result, 31);
        result = DrawUtils.combine(bottom, result, 31);
        result = DrawUtils.combine(width, result, 31);
        result = DrawUtils.combine(height, result, 31);
        return Float.hashCode(additionalHeight) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LayerPosition(left=").append(this.left).append(", right=").append(this.right).append(", top=");
        builder.append(this.top).append(", bottom=").append(this.bottom).append(", width=");
        builder.append(this.width).append(", height=").append(this.height).append(", additionalHeight=");
        return HashHelper.finish(builder, this.additionalHeight, ")");
    }
}
