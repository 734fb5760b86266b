/*
 * Same five-float value shape as Face, plus a check for a box that extends past the unit square;
 * equality and hashing cover all five fields.
 */
package face;

import strings.StringBuilderUtil;

import hashing.HashHelper;

import drawing.DrawUtils;

public final class FaceData {
   public final float x1;
   public final float y1;
   public final float x2;
   public final float y2;
   public final float confidence;

   public FaceData(float x1, float y1, float x2, float y2, float confidence) {
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
      this.confidence = confidence;
   }

   // True when the box reaches outside the normalized [0, 1] range.
   public final boolean isOutOfBounds() {
      // Worked cases: x1=0.2 with x2=1.1 makes the first test true; x1=-0.1 returns true through
      // x1 < 0; 0.1..0.9 on both axes returns false. Any NaN coordinate makes every comparison
      // false, so a NaN box counts as in bounds.
      return this.x2 - this.x1 + this.x1 > 1.0F || this.y2 - this.y1 + this.y1 > 1.0F || this.x1 < 0.0F || this.y1 < 0.0F || this.x2 > 1.0F || this.y2 > 1.0F;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FaceData)) {
         return false;
      } else {
         FaceData that = (FaceData)other;
         // Float.compare makes NaN equal to itself and separates 0.0F from -0.0F, matching the
         // Float.hashCode used in hashCode.
         if(Float.compare(this.x1, that.x1) != 0) {
            return false;
         } else if(Float.compare(this.y1, that.y1) != 0) {
            return false;
         } else if(Float.compare(this.x2, that.x2) != 0) {
            return false;
         } else if(Float.compare(this.y2, that.y2) != 0) {
            return false;
         } else {
            return Float.compare(this.confidence, that.confidence) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.confidence) + DrawUtils.addHash(DrawUtils.addHash(DrawUtils.addHash(Float.hashCode(this.x1) * 31, this.y1, 31), this.x2, 31), this.y2, 31);
   }

   @Override
   public String toString() {
      StringBuilder builder = DrawUtils.newBuilder("FaceData(x1=", this.x1, ", y1=", this.y1, ", x2=");
      StringBuilderUtil.append(builder, this.x2, ", y2=", this.y2, ", confidence=");
      return HashHelper.finish(builder, this.confidence, ")");
   }
}
