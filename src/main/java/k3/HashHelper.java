package k3;

/**
 * The outlined string building of the decompiled data classes' toString under the name their callers give it.
 * - join(prefix, suffix, value) = prefix + value + suffix: `HashHelper.join("HelpMenuState(isDebugMenuVisible=", ")", flag)`.
 */
public final class HashHelper {
  private HashHelper() {}

  public static String join(String prefix, String suffix, boolean value) {
    return prefix + value + suffix;
  }
}
