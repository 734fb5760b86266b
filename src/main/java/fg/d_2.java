package fg;

/**
 * The end of a compiled toString (kotlin stdlib's string building, inlined):
 * - f(value, suffix, builder) = builder.append(value).append(suffix).toString().
 */
public final class d_2 {
  private d_2() {}

  public static String f(int value, String suffix, StringBuilder builder) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }
}
