/*
 * Immutable value holding four edge distances plus scale and elevation floats. Equality and
 * hashing both use left, top, right, bottom and elevation.
 */
package app.ui6;

import hashing.DrawUtils;
import units.FloatComparison;

public final class EdgeInsets {
    public final float top;
    public final float right;
    public final float bottom;
    public final float left;

    public final float scale;
    public final float elevation;


    /**
     * Argument order is left, top, right, bottom, scale, elevation, which is not the field
     * declaration order.
     */
    public EdgeInsets(float f, float f2, float f3, float f4, float f5, float f6) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.scale = f5;
        this.elevation = f6;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && (other instanceof EdgeInsets)) {
                EdgeInsets bVar = (EdgeInsets) other;
                // Every compared pair goes through FloatComparison.isEqual rather than a plain
                // float ==.
                if (FloatComparison.isEqual(left, bVar.left) && FloatComparison.isEqual(top, bVar.top) && FloatComparison.isEqual(right, bVar.right) && FloatComparison.isEqual(bottom, bVar.bottom) && FloatComparison.isEqual(elevation, bVar.elevation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with left times 31, folds in top, right and bottom through
        // DrawUtils.hashCombine, then adds the hash of elevation.
        int hash = DrawUtils.hashCombine(DrawUtils.hashCombine(DrawUtils.hashCombine(Float.hashCode(left) * 31, top, 31), right, 31), bottom, 31);
        return Float.hashCode(elevation) + hash;
    }
}
