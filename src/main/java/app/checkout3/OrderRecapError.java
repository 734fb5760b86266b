/*
 * Singleton error state of the order recap. Any two OrderRecapError instances compare equal, and
 * the constant hash keeps equal values hashing alike.
 */
package app.checkout3;

public final class OrderRecapError extends OrderRecapState {
   public static final OrderRecapError INSTANCE = new OrderRecapError();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OrderRecapError) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return 484813491;
   }

   @Override
   public final String toString() {
      return "OrderRecapError";
   }
}
