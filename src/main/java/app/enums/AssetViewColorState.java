/*
 * Immutable value that holds four int color channels, with equality over all four and a hash built
 * in the usual 31-multiplier order.
 */
package app.enums;

import app.draw.DrawUtils;

public final class AssetViewColorState {
    public final int red;
    public final int green;
    public final int blue;
    public final int alpha;

    public AssetViewColorState(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssetViewColorState)) {
            return false;
        }
        AssetViewColorState assetViewColorState = (AssetViewColorState) obj;
        return this.red == assetViewColorState.red && this.green == assetViewColorState.green && this.blue == assetViewColorState.blue && this.alpha == assetViewColorState.alpha;
    }

    @Override
    public int hashCode() {
        // Red's hash times 31 seeds the result, green and blue are folded in through
        // DrawUtils.combine with 31, and alpha's hash is added last, so equal channel values
        // always hash alike.
        int result = Integer.hashCode(this.red) * 31;
        result = DrawUtils.combine(this.green, result, 31);
        result = DrawUtils.combine(this.blue, result, 31);
        return Integer.hashCode(this.alpha) + result;
    }

    @Override
    public String toString() {
        // Prints the channels as r, g, b, a in that order.
        return new StringBuilder("AssetViewColorState(r=").append(this.red).append(", g=").append(this.green).append(", b=").append(this.blue).append(", a=").append(this.alpha).append(")")
                .toString();
    }
}
