package j0;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * foundation-layout's padding modifiers and Spacer under the decompiled callers' names (Dp as Float).
 * - F(modifier, start, top, end, bottom, defaultMask) = padding(start, top, end, bottom): `F(m, 0.0f, 40f, 0.0f, 0.0f, 13)`
 *   (mask 13: start, end and bottom left at their default 0).
 * - D(modifier, horizontal, vertical, defaultMask) = padding(horizontal, vertical): `D(modifier, spacing.xxLarge, 0.0f, 2)`.
 * - B(modifier, all) = padding(all): `B(baseModifier, 8f)` before a 40 dp size and a clip.
 * - A(modifier, paddingValues) = padding(paddingValues): `A(i2.p_2.a, padding)`.
 * - d(horizontal, vertical, defaultMask) = PaddingValues(horizontal, vertical): `j0.c_2.d(spacing.xxLarge, 0.0f, 2)`
 *   (mask bit 0 leaves horizontal, bit 1 vertical at 0), a list's contentPadding.
 * - g(modifier, composer) = Spacer(modifier): `g(z1_2.p(base, spacing), composer)`, the result unused. Java, so that
 *   the composable can be called with the caller's composer; changed = 0 (nothing known).
 * - C(modifier, horizontal, vertical) = padding(horizontal, vertical): a gallery tab's padding.
 * - J(modifier, intrinsicSize) = height(IntrinsicSize): `j0.c_2.J(base, c1_2.Min)`, the gallery tab row.
 * - y(modifier, x, y, defaultMask) = offset(x, y) (mask bit 1 leaves y at 0): the tab row's sliding indicator.
 */
public final class c_2 {
  private c_2() {}

  public static PaddingValues d(float horizontal, float vertical, int defaultMask) {
    return LayoutKt.paddingValuesOf((defaultMask & 1) != 0 ? 0f : horizontal, (defaultMask & 2) != 0 ? 0f : vertical);
  }

  public static Modifier F(Modifier modifier, float start, float top, float end, float bottom, int defaultMask) {
    return LayoutKt.paddingEach(modifier, start, top, end, bottom);
  }

  public static Modifier D(Modifier modifier, float horizontal, float vertical, int defaultMask) {
    return LayoutKt.paddingSymmetric(modifier, horizontal, vertical);
  }

  public static Modifier B(Modifier modifier, float all) {
    return LayoutKt.paddingAll(modifier, all);
  }

  public static Modifier A(Modifier modifier, PaddingValues padding) {
    return LayoutKt.paddingValues(modifier, padding);
  }

  public static Modifier C(Modifier modifier, float horizontal, float vertical) {
    return LayoutKt.paddingSymmetric(modifier, horizontal, vertical);
  }

  public static Modifier J(Modifier modifier, androidx.compose.foundation.layout.IntrinsicSize size) {
    return androidx.compose.foundation.layout.IntrinsicKt.height(modifier, size);
  }

  public static Modifier y(Modifier modifier, float x, float y, int defaultMask) {
    return LayoutKt.offsetOf(modifier, x, (defaultMask & 2) != 0 ? 0f : y);
  }

  public static void g(Modifier modifier, Composer composer) {
    SpacerKt.Spacer(modifier, composer, 0);
  }
}
