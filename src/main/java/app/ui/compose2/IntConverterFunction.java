/*
 * A Function1 that turns any Number into its int value, boxed as an Integer. The shared Identity
 * and Widget instances differ only in kind, and both kinds run the same conversion.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function1;

public final class IntConverterFunction implements Function1 {
   public static final IntConverterFunction Identity = new IntConverterFunction(0);
   public static final IntConverterFunction Widget = new IntConverterFunction(1);
   public final int kind;

   public IntConverterFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      // A Double such as 3.9 becomes 3 by truncation. Non-Number input throws ClassCastException,
      // and null throws NullPointerException.
      switch (this.kind) {
         case 0:
            return ((Number)value).intValue();
         default:
            return ((Number)value).intValue();
      }
   }
}
