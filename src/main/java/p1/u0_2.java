package p1;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * material3's colour-scheme internals under the decompiled callers' name (internal in material3, which Java can name):
 * - a = LocalColorScheme: `colorScheme = (p1.t0_2) composerImpl.k(p1.u0_2.a)` (t0_2 = ColorScheme).
 * - c(scheme, token) = scheme.fromToken(token): the colours of a component's defaults read from its token table
 *   (`p1.u0_2.c(colorScheme, t1.q_2.t)`), a packed Color.
 */
public final class u0_2 {
  private u0_2() {}

  public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();

  public static long c(ColorScheme scheme, ColorSchemeKeyTokens token) {
    return ColorSchemeKt.fromToken(scheme, token);
  }
}
