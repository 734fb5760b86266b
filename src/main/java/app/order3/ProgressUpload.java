/*
 * Immutable progress snapshot holding a total count, an uploaded count and a remaining percentage.
 * Equality, hashing and the text form all use the three fields in that order. No range is
 * enforced, so any int is stored as given.
 */
package app.order3;

import fg.d_2;

import r9.a_2;

import y.c_2;

public final class ProgressUpload {
  public final int totalNumber;

  public final int uploadedNumber;

  public final int remainingPercentage;

  public ProgressUpload(int totalNumber, int uploadedNumber, int remainingPercentage) {
    super();
    this.totalNumber = totalNumber;
    this.uploadedNumber = uploadedNumber;
    this.remainingPercentage = remainingPercentage;
  }

  @Override
  public final boolean equals(Object object) {
    boolean z;
    if (this == object) {
      z = true;
    } else if (!(object instanceof ProgressUpload)) {
      z = false;
    } else {
      ProgressUpload other = (ProgressUpload) object;
      // Fields are compared in the order total, uploaded, remaining, and the first mismatch gives
      // false.
      if (this.totalNumber != other.totalNumber) {
        z = false;
      } else {
        if (this.uploadedNumber != other.uploadedNumber) {
          z = false;
        } else {
          z = this.remainingPercentage == other.remainingPercentage;
        }
      }
    }
    return z;
  }

  @Override
  public final int hashCode() {
    int totalNumber = Integer.hashCode(this.totalNumber) * 31;
    int uploadedNumber = c_2.c(this.uploadedNumber, totalNumber, 31);
    return Integer.hashCode(this.remainingPercentage) + uploadedNumber;
  }

  @Override
  public final String toString() {
    int totalNumber = this.totalNumber;
    int uploadedNumber = this.uploadedNumber;
    int remainingPercentage = this.remainingPercentage;
    // The text has the form ProgressUpload(totalNumber=…, uploadedNumber=…,
    // remainingPercentage=…).
    StringBuilder builder = a_2.m(totalNumber, "ProgressUpload(totalNumber=", uploadedNumber, ", uploadedNumber=", ", remainingPercentage=");
    return d_2.f(remainingPercentage, ")", builder);
  }
}
