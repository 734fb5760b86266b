package y;

/**
 * The outlined hashCode and toString steps (R8's) of the decompiled data classes under the name their callers give
 * the holder; each step folds one field: (hash + field's hashCode) * multiplier, by the field's type.
 * - b(hash, float, 31): a Float or Dp field, `y.c_2.b(Float.hashCode(transitionWidth) * 31, transitionHeight, 31)`,
 *   `result = y.c_2.b(result, cardElevation, 31)` (app.ui3.Dimensions).
 * - c(int, hash, 31): `y.c_2.c(itemCount, result, 31)`.
 * - d(hash, 31, boolean): `y.c_2.d((selectedProduct.hashCode() + withGroupId) * 31, 31, gardeviaEnabled)`.
 * - e(long, hash, 31): a packed Color field, `result = y.c_2.e(foreground, result, 31)` (app.ui3.ColorScheme).
 * - i(a, x, b, y, c) = a + x + b + y + c in a StringBuilder, which f0_2.h ends: `y.c_2.i("InitialTransition(tw=",
 *   transitionWidth, ", th=", transitionHeight, ", scale=")`.
 */
public final class c_2 {
  private c_2() {}

  public static int b(int hash, float value, int multiplier) {
    return (hash + Float.hashCode(value)) * multiplier;
  }

  public static int c(int value, int hash, int multiplier) {
    return (hash + Integer.hashCode(value)) * multiplier;
  }

  public static int d(int hash, int multiplier, boolean value) {
    return (hash + Boolean.hashCode(value)) * multiplier;
  }

  public static int e(long value, int hash, int multiplier) {
    return (hash + Long.hashCode(value)) * multiplier;
  }

  public static StringBuilder i(String a, float x, String b, float y, String c) {
    return new StringBuilder(a).append(x).append(b).append(y).append(c);
  }
}
