package c1;

import androidx.compose.runtime.Composer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two outlined composer sequences under the name the decompiled callers give their holder.
 * - x(keyHash, composer, setKeyHash, composer, reconcile) = u1.q_2.z(composer, keyHash, setKeyHash) then
 *   u1.q_2.F(composer, reconcile): between the local map and the modifier of each layout
 *   (`c1.a_2.x(headerKeyHash, c, j3.g_2.g, c, j3.g_2.h)`), where the others write those two calls out.
 * - u(key, composer, isNode) = the else branch of a composable `when` that matches nothing: opens the replace group
 *   key, closes it with q(isNode) and gives the NoWhenBranchMatchedException the caller throws
 *   (`throw c1.a_2.u(-459527006, composerImpl, false)` after the loading, error and content states).
 * - f(hash, string, multiplier) = (hash + string's hashCode) * multiplier: R8's outlined hashCode step of a String
 *   field (as y.c_2's steps for the other field types), `c1.a_2.f(hash, validationErrorMessage, 31)`.
 * - i(modifier, top, composer, base, fraction) = base.padding(top = top.dp).fillMaxWidth(fraction): the order progress
 *   bar's label row (`c1.a_2.i(baseModifier, spacingXSmall, composerImpl, baseModifier, 1.0f)`; the two modifiers are
 *   the same there).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 {
  private a_2() {}

  public static void x(int keyHash, Composer composer, Function2 setKeyHash, Composer reconcileComposer, Function1 reconcile) {
    u1.q_2.z(composer, keyHash, setKeyHash);
    u1.q_2.F(reconcileComposer, reconcile);
  }

  public static int f(int hash, String value, int multiplier) {
    return (hash + value.hashCode()) * multiplier;
  }

  public static NoWhenBranchMatchedException u(int key, Composer composer, boolean isNode) {
    composer.startReplaceGroup(key);
    if (isNode) composer.endNode(); else composer.endReplaceGroup();
    return new NoWhenBranchMatchedException();
  }

  public static androidx.compose.ui.Modifier i(androidx.compose.ui.Modifier modifier, float top, Composer composer,
      androidx.compose.ui.Modifier base, float fraction) {
    return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
        j0.c_2.F(base, 0f, top, 0f, 0f, 13), fraction);
  }
}
