/*
 * Wraps a list of coupons as a value whose equality, hash and text all come from that list.
 */
package coupon.recovery;

import java.util.ArrayList;

public final class CouponsRecoveryInputDomainModel {
  public final ArrayList coupons;

  public CouponsRecoveryInputDomainModel(ArrayList coupons) {
    this.coupons = coupons;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CouponsRecoveryInputDomainModel)) {
      return false;
    }
    // Models match when their lists hold equal elements in the same order, so [a, b] and [b, a]
    // differ.
    return this.coupons.equals(((CouponsRecoveryInputDomainModel) other).coupons);
  }

  public final int hashCode() {
    // Uses the list's hash, so models that are equal also hash alike.
    return this.coupons.hashCode();
  }

  public final String toString() {
    return "CouponsRecoveryInputDomainModel(coupons=" + this.coupons + ')';
  }
}
