/*
 * Immutable value holding four edge distances and a corner value. Equality compares all five
 * fields with FloatComparison.isEqual, and the hash is built from the same five fields.
 */
package app.ui6;

import hashing.DrawUtils;
import units.FloatComparison;

public final class CornerInsets {
    public final float corner;
    public final float left;
    public final float right;
    public final float top;
    public final float bottom;

    /**
     * Arguments arrive as left, top, right, bottom, corner, which is not the order the fields are
     * declared in.
     */
    public CornerInsets(float f, float f2, float f3, float f4, float f5) {

        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.corner = f5;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {

            if (other != null && (other instanceof CornerInsets)) {
                CornerInsets bVar = (CornerInsets) other;
                if (FloatComparison.isEqual(left, bVar.left) && FloatComparison.isEqual(top, bVar.top) && FloatComparison.isEqual(right, bVar.right) && FloatComparison.isEqual(bottom, bVar.bottom) && FloatComparison.isEqual(corner, bVar.corner)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with Float.hashCode(left) * 31, then folds in top, right and bottom in
        // turn through DrawUtils.hashCombine with multiplier 31, and adds the hash of corner last.
        int hash = DrawUtils.hashCombine(DrawUtils.hashCombine(DrawUtils.hashCombine(Float.hashCode(left) * 31, top, 31), right, 31), bottom, 31);
        return Float.hashCode(corner) + hash;
    }
}
