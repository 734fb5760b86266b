/*
 * Holds an immutable crop rectangle as two corner points plus a width and a height. equals,
 * hashCode and toString all cover the six floats. The four-argument constructor derives the size
 * from the corners. The six-argument one stores whatever it is given, so width and height can
 * differ from the corners.
 */
package app.crop;

import drawing.DrawUtils;

import strings.StringBuilderUtil;

public final class CropInfo {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float width;
    public final float height;

    /**
     * Size is x2 minus x1 and y2 minus y1. For example, corners (10,20) and (110,70) give width
     * 100 and height 50. Swapped corners give negative sizes, since nothing is checked.
     */
    public CropInfo(float x1, float y1, float x2, float y2) {
        this(x1, y1, x2, y2, x2 - x1, y2 - y1);
    }

    public CropInfo(float x1, float y1, float x2, float y2, float width, float height) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CropInfo)) {
            return false;
        }
        CropInfo cropInfo = (CropInfo) object;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching how
        // Float.hashCode hashes those values.
        if (Float.compare(this.x1, cropInfo.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, cropInfo.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, cropInfo.x2) != 0) {
            return false;
        }
        if (Float.compare(this.y2, cropInfo.y2) != 0) {
            return false;
        }
        if (Float.compare(this.width, cropInfo.width) != 0) {
            return false;
        }
        return Float.compare(this.height, cropInfo.height) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds x1, y1, x2, y2 and width in that order, passing 31 to each DrawUtils.addHash step.
        // Height's hash is added last.
        int hash = DrawUtils.addHash(DrawUtils.addHash(DrawUtils.addHash(DrawUtils.addHash(Float.hashCode(this.x1) * 31, this.y1, 31), this.x2, 31), this.y2, 31), this.width, 31);
        return Float.hashCode(this.height) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = DrawUtils.newBuilder("CropInfo(x1=", this.x1, ", y1=", this.y1, ", x2=");
        StringBuilderUtil.append(sb, this.x2, ", y2=", this.y2, ", width=");
        return StringBuilderUtil.appendToString(sb, this.width, ", height=", this.height, ")");
    }
}
