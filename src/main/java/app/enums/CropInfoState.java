/*
 * Immutable rectangle given by its four edges, with width and height computed once in the
 * constructor and stored alongside them; equality, hashing and the printed form cover all six
 * values.
 */
package app.enums;

import drawing.DrawUtils;

public final class CropInfoState {
    public final float bottom;
    public final float height;
    public final float left;
    public final float right;
    public final float top;
    public final float width;

    public CropInfoState(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // No ordering is checked: left 10 and right 40 give width 30, but swapped edges give a
        // negative width, and height behaves the same way.
        this.width = right - left;
        this.height = bottom - top;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropInfoState)) {
            return false;
        }
        CropInfoState cropInfoState = (CropInfoState) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        return Float.compare(this.left, cropInfoState.left) == 0 && Float.compare(this.top, cropInfoState.top) == 0 && Float.compare(this.right, cropInfoState.right) == 0 && Float.compare(this.bottom, cropInfoState.bottom) == 0 && Float.compare(this.width, cropInfoState.width) == 0 && Float.compare(this.height, cropInfoState.height) == 0;
    }

    @Override
    public int hashCode() {
        int result = DrawUtils.addHash(DrawUtils.addHash(DrawUtils.addHash(DrawUtils.addHash(Float.hashCode(this.left) * 31, this.top, 31), this.right, 31), this.bottom, 31), this.width, 31);
        return Float.hashCode(this.height) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = DrawUtils.newBuilder("AssetViewCropInfoState(x1=", this.left, ", y1=", this.top, ", x2=");
        builder.append(this.right).append(", y2=").append(this.bottom).append(", width=");
        return builder.append(this.width).append(", height=").append(this.height).append(")").toString();
    }
}
