/*
 * Pairs a total count with a count of items outside a crop, answers whether any lie outside, and
 * offers value equality.
 */
package face;

import messages.MessageBuilderKt;

public final class FaceCropStats {
   public final int totalCount;
   public final int outsideCropCount;

   public FaceCropStats(int totalCount, int outsideCropCount) {
      this.totalCount = totalCount;
      this.outsideCropCount = outsideCropCount;
   }

   /**
    * A negative outsideCropCount also yields false.
    */
   public final boolean hasOutsideCrop() {
      return this.outsideCropCount > 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FaceCropStats)) {
         return false;
      } else {
         FaceCropStats that = (FaceCropStats)other;
         if(this.totalCount != that.totalCount) {
            return false;
         } else {
            return this.outsideCropCount == that.outsideCropCount;
         }
      }
   }

   @Override
   public int hashCode() {
      // Equals 31 * totalCount + outsideCropCount, since Integer.hashCode returns the value
      // itself; for example, (2, 1) gives 63, and large counts wrap on overflow.
      return Integer.hashCode(this.outsideCropCount) + Integer.hashCode(this.totalCount) * 31;
   }

   @Override
   public String toString() {
      return MessageBuilderKt.format(this.totalCount, "FaceCropStats(totalCount=", this.outsideCropCount, ", outsideCropCount=", ")");
   }
}
