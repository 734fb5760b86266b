/*
 * Immutable rectangle given by an origin and a size, with equality, hashing and text form built
 * from all four fields.
 */
package face;

import strings.StringBuilderUtil;

import drawing.DrawUtils;

public final class CropRectangle {
   public final float x;
   public final float y;
   public final float width;
   public final float height;

   public CropRectangle(float x, float y, float width, float height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CropRectangle)) {
         return false;
      } else {
         CropRectangle that = (CropRectangle)other;
         // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, unlike ==,
         // which keeps equals consistent with Float.hashCode.
         if(Float.compare(this.x, that.x) != 0) {
            return false;
         } else if(Float.compare(this.y, that.y) != 0) {
            return false;
         } else if(Float.compare(this.width, that.width) != 0) {
            return false;
         } else {
            return Float.compare(this.height, that.height) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash starts from x times 31, folds in y and width through DrawUtils.addHash, and adds
      // height last, so it draws on the same four fields that equals compares.
      return Float.hashCode(this.height) + DrawUtils.addHash(DrawUtils.addHash(Float.hashCode(this.x) * 31, this.y, 31), this.width, 31);
   }

   @Override
   public String toString() {
      StringBuilder builder = DrawUtils.newBuilder("CropRectangle(x=", this.x, ", y=", this.y, ", width=");
      return StringBuilderUtil.appendToString(builder, this.width, ", height=", this.height, ")");
   }
}
