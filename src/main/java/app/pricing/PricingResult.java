/*
 * Immutable value holding a price string and two flags, compared by all three fields. hashCode and
 * toString also include a fixed "$" currency symbol that is not stored.
 */
package app.pricing;

public final class PricingResult {
    public final boolean hasMultiplePrices;
    public final String price;
    public final boolean showUnitQualifier;

    public PricingResult(boolean z, String str, boolean z2) {
        this.price = str;
        this.hasMultiplePrices = z;
        this.showUnitQualifier = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PricingResult) {
                PricingResult pricingResult = (PricingResult) obj;
                // The price is compared by content and both flags by value. The currency symbol is
                // constant, so it plays no part in equality.
                if (this.price.equals(pricingResult.price) && this.hasMultiplePrices == pricingResult.hasMultiplePrices && this.showUnitQualifier == pricingResult.showUnitQualifier) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 36 is the hash of the fixed "$" currency symbol
        return Boolean.hashCode(this.showUnitQualifier) + (((this.price.hashCode() * 31 + 36) * 31 + Boolean.hashCode(this.hasMultiplePrices)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PricingResult(price=");
        String str = this.price;
        sb.append(str);
        sb.append(", currencySymbol=$, hasMultiplePrices=");
        sb.append(this.hasMultiplePrices);
        sb.append(", showUnitQualifier=");
        sb.append(this.showUnitQualifier);
        sb.append(")");
        return sb.toString();
    }
}
