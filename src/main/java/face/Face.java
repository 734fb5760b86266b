/*
 * Immutable value of four coordinates and a confidence, with equality, hashing and text form built
 * from all five fields.
 */
package face;

import strings.StringBuilderUtil;

import hashing.HashHelper;

import drawing.DrawUtils;

public final class Face {
   public final float x1;
   public final float y1;
   public final float x2;
   public final float y2;
   public final float confidence;

   public Face(float x1, float y1, float x2, float y2, float confidence) {
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
      this.confidence = confidence;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Face)) {
         return false;
      } else {
         Face that = (Face)other;
         // Fields are compared in declaration order with Float.compare, so NaN equals NaN and 0.0F
         // differs from -0.0F; the first mismatch ends the check.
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
      // Starts from x1 times 31, folds in y1, x2 and y2 through DrawUtils.addHash, then adds the
      // confidence hash.
      return Float.hashCode(this.confidence) + DrawUtils.addHash(DrawUtils.addHash(DrawUtils.addHash(Float.hashCode(this.x1) * 31, this.y1, 31), this.x2, 31), this.y2, 31);
   }

   @Override
   public String toString() {
      // One builder is shared across three steps: x1 and y1, then x2 and y2, then confidence and
      // the closing parenthesis.
      StringBuilder builder = DrawUtils.newBuilder("Face(x1=", this.x1, ", y1=", this.y1, ", x2=");
      StringBuilderUtil.append(builder, this.x2, ", y2=", this.y2, ", confidence=");
      return HashHelper.finish(builder, this.confidence, ")");
   }
}
