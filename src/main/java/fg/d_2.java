package fg;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * The end of a compiled toString (kotlin stdlib's string building, inlined):
 * - f(value, suffix, builder) = builder.append(value).append(suffix).toString().
 * Two outlined composer sequences (R8's) of the decompiled layouts (app.ui3.ContentLambda's Box and Column):
 * - t(hash, composer, hash, setCompositeKeyHash) = updateRememberedValue(hash) then apply(hash, setCompositeKeyHash):
 *   the layout node's composite key hash, written when inserting or changed.
 * - q(changed, content, composer, isNode) = content(composer, changed) then the node's end (endNode when isNode).
 */
public final class d_2 {
  private d_2() {}

  public static String f(int value, String suffix, StringBuilder builder) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void t(int hash, Composer composer, int value, Object setCompositeKeyHash) {
    composer.updateRememberedValue(hash);
    composer.apply(value, (Function2) setCompositeKeyHash);
  }

  @SuppressWarnings("rawtypes")
  public static void q(int changed, Function2 content, Composer composer, boolean isNode) {
    content.invoke(composer, changed);
    if (isNode) composer.endNode(); else composer.endReplaceGroup();
  }
}
