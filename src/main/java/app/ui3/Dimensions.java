/*
 * Immutable holder of six float layout measurements, filled positionally by the constructor.
 * equals compares each pair through i4.f_2.b, hashCode chains the same six in declaration order
 * with factor 31, and toString renders each through i4.f_2.c under the label "Dimens(".
 */
package app.ui3;

public final class Dimensions {

    public final float borderWidth;
    public final float cardElevation;
    public final float linearProgressIndicatorHeight;
    public final float mapHeight;
    public final float productCardWidth;
    public final float modalIconSize;

    /**
     * Six floats in a fixed order; DefaultDimensions passes 1, 6, 6, 285, 126 and 120, so
     * borderWidth becomes 1 and modalIconSize 120, and swapped arguments still compile.
     */
    public Dimensions(float borderWidth, float cardElevation, float linearProgressIndicatorHeight, float mapHeight, float productCardWidth, float modalIconSize) {
        this.borderWidth = borderWidth;
        this.cardElevation = cardElevation;
        this.linearProgressIndicatorHeight = linearProgressIndicatorHeight;
        this.mapHeight = mapHeight;
        this.productCardWidth = productCardWidth;
        this.modalIconSize = modalIconSize;
    }

    /**
     * Comparison stops at the first pair i4.f_2.b reports as different, checking borderWidth first
     * and modalIconSize last.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Dimensions)) return false;
        Dimensions other = (Dimensions) obj;
        if (!i4.f_2.b(borderWidth, other.borderWidth)) return false;
        if (!i4.f_2.b(cardElevation, other.cardElevation)) return false;
        if (!i4.f_2.b(linearProgressIndicatorHeight, other.linearProgressIndicatorHeight)) return false;
        if (!i4.f_2.b(mapHeight, other.mapHeight)) return false;
        if (!i4.f_2.b(productCardWidth, other.productCardWidth)) return false;
        if (!i4.f_2.b(modalIconSize, other.modalIconSize)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(borderWidth) * 31;
        // Unlike ColorScheme's y.c_2.e, y.c_2.b takes the running result before the field value;
        // the factor stays 31 for all four middle fields.
        result = y.c_2.b(result, cardElevation, 31);
        result = y.c_2.b(result, linearProgressIndicatorHeight, 31);
        result = y.c_2.b(result, mapHeight, 31);
        result = y.c_2.b(result, productCardWidth, 31);
        // The last field is added without multiplying, ending the chain started from borderWidth.
        return Float.hashCode(modalIconSize) + result;
    }

    /**
     * Every field is converted through i4.f_2.c first, giving text shaped like
     * "Dimens(borderWidth=..., ..., modalIconSize=...)".
     */
    @Override
    public final String toString() {
        String v1 = i4.f_2.c(borderWidth);
        String v2 = i4.f_2.c(cardElevation);
        String v3 = i4.f_2.c(linearProgressIndicatorHeight);
        String v4 = i4.f_2.c(mapHeight);
        String v5 = i4.f_2.c(productCardWidth);
        String v6 = i4.f_2.c(modalIconSize);
        return "Dimens(borderWidth=" + v1 + ", cardElevation=" + v2 + ", linearProgressIndicatorHeight=" + v3 + ", mapHeight=" + v4 + ", productCardWidth=" + v5 + ", modalIconSize=" + v6 + ')';
    }

}
