/*
 * Immutable position record with coordinates, size, extra height and a locked flag; all six fields
 * take part in equality, hashing and the printed form.
 */
package app.enums;

import drawing.DrawUtils;

public final class PositionState {
    public final float additionalHeight;
    public final float height;
    public final boolean locked;
    public final float positionX;
    public final float positionY;
    public final float width;

    public PositionState(float positionX, float positionY, float width, float height, float additionalHeight, boolean locked) {
        this.positionX = positionX;
        this.positionY = positionY;
        this.width = width;
        this.height = height;
        this.additionalHeight = additionalHeight;
        this.locked = locked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PositionState)) {
            return false;
        }
        PositionState positionState = (PositionState) obj;
        // Floats go through Float.compare, so NaN equals NaN and 0.0 differs from -0.0; locked
        // must match too, so two positions that are otherwise equal can differ by lock state
        // alone.
        return Float.compare(this.positionX, positionState.positionX) == 0 && Float.compare(this.positionY, positionState.positionY) == 0 && Float.compare(this.width, positionState.width) == 0 && Float.compare(this.height, positionState.height) == 0 && Float.compare(this.additionalHeight, positionState.additionalHeight) == 0 && this.locked == positionState.locked;
    }

    @Override
    public int hashCode() {
        // Starts from positionX's hash times 31 and folds the other floats in through
        // DrawUtils.addHash with 31, adding locked's Boolean hash last so the hash stays
        // consistent with equals.
        int result = DrawUtils.addHash(DrawUtils.addHash(DrawUtils.addHash(DrawUtils.addHash(Float.hashCode(this.positionX) * 31, this.positionY, 31), this.width, 31), this.height, 31), this.additionalHeight, 31);
        return Boolean.hashCode(this.locked) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = DrawUtils.newBuilder("PositionState(x=", this.positionX, ", y=", this.positionY, ", width=");
        builder.append(this.width).append(", height=").append(this.height).append(", additionalHeight=");
        return builder.append(this.additionalHeight).append(", locked=").append(this.locked).append(")").toString();
    }
}
