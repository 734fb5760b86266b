/*
 * A value holder for one product size's tiers. Equality and hashing cover both names and the
 * contents of the tier list.
 */
package app.quantity;

import java.util.ArrayList;

/**
 * Quantity-discount tiers of one product size, identified by its short and full size name.
 */
public final class RaldaVoTiers {

  public final String shortProductSizeName;
  public final String productSizeName;
  public final ArrayList tiers;

  public RaldaVoTiers(String shortProductSizeName, String productSizeName, ArrayList tiers) {
    this.shortProductSizeName = shortProductSizeName;
    this.productSizeName = productSizeName;
    this.tiers = tiers;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof RaldaVoTiers) {
        RaldaVoTiers quantitydiscounttiers = (RaldaVoTiers) other;
        if (this.shortProductSizeName.equals(quantitydiscounttiers.shortProductSizeName)
            && this.productSizeName.equals(quantitydiscounttiers.productSizeName)
            && this.tiers.equals(quantitydiscounttiers.tiers)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash is (short*31 + full)*31 + tiers. For example, hashes 1, 2 and 3 give (1*31+2)*31+3
    // = 1026. Because the ArrayList can still be changed, altering its contents changes the hash.
    // A null field makes equals and hashCode throw NullPointerException.
    return this.tiers.hashCode()
        + (this.shortProductSizeName.hashCode() * 31 + this.productSizeName.hashCode()) * 31;
  }

  @Override
  public String toString() {
    return "RaldaVoTiers(shortProductSizeName=" + this.shortProductSizeName
        + ", productSizeName=" + this.productSizeName
        + ", tiers=" + this.tiers + ")";
  }
}
