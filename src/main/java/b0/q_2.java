package b0;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import kotlin.jvm.functions.Function0;

/**
 * foundation's modifiers and composables under the decompiled callers' names (colours as packed Longs).
 * - g(modifier, color, shape) = background(color, shape): `b0.q_2.g(z1_2.d(base, 1.0f), p2.t_2.f, p2.a0_2.b)`,
 *   `b0.q_2.g(sizedModifier, backgroundColor, r0.g_2.a(cornerRadius))`.
 * - n(modifier, enabled, onClickLabel, onClick, mask) = clickable(..): `b0.q_2.n(base, false, null, onClick as hy.a_2, 15)`
 *   (mask 15: enabled and label at their defaults, so only the click given).
 * - l(modifier, interactionSource, indication, enabled, onClickLabel, onClick, mask) = clickable(interactionSource,
 *   indication, ..): `b0.q_2.l(this, interactionSource, null, false, null, clickAction, 28)` (a remembered source, no
 *   indication; mask 28 leaves enabled and the label at their defaults).
 * - c(painter, description, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults) =
 *   Image(painter, ..): the same parameters as the real composable (`b0.q_2.c(icon, null, imageSize, null, null, 0.0f,
 *   null, impl, u2.c_2.$stable or 0x1b0, 120)`), so changed and the default mask go through as they are.
 * - u(composer) = rememberScrollState(): `b0.q_2.v(z1_2.f(i2.p_2.a, 1.0f), b0.q_2.u(composerImpl), true)`.
 * - v(modifier, state, enabled) = verticalScroll(state, enabled): material3's dropdown content
 *   (`v(width(padding(modifier, vertical = ..), IntrinsicSize.Max), scrollState, true)`) scrolls vertically.
 * - w(modifier, state, orientation, overscrollEffect, enabled, reverseScrolling, flingBehavior, interactionSource,
 *   bringIntoViewSpec) = scrollingContainer(..) (foundation internal; useLocalOverscrollFactory false): the pager's
 *   scrolling in app.log.UiHelpers.PagerLayout.
 * Java, so that the composables can be called with the caller's composer.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class q_2 {
  private q_2() {}

  public static Modifier g(Modifier modifier, long color, Shape shape) {
    return FoundationKt.backgroundColor(modifier, color, shape);
  }

  public static Modifier n(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
    return FoundationKt.clickableDefaults(modifier, enabled, onClickLabel, onClick, mask);
  }

  public static Modifier l(Modifier modifier, androidx.compose.foundation.interaction.MutableInteractionSource source,
      androidx.compose.foundation.Indication indication, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
    return FoundationKt.clickableWithSource(modifier, source, indication, enabled, onClickLabel, onClick, mask);
  }

  public static void c(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
      ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
    ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
  }

  public static ScrollState u(Composer composer) {
    return ScrollKt.rememberScrollState(0, composer, 0, 1);
  }

  public static Modifier v(Modifier modifier, ScrollState state, boolean enabled) {
    return FoundationKt.verticalScrollOf(modifier, state, enabled);
  }

  public static Modifier w(Modifier modifier, androidx.compose.foundation.gestures.ScrollableState state,
      androidx.compose.foundation.gestures.Orientation orientation, androidx.compose.foundation.OverscrollEffect overscrollEffect,
      boolean enabled, boolean reverseScrolling, androidx.compose.foundation.gestures.FlingBehavior flingBehavior,
      androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
      androidx.compose.foundation.gestures.BringIntoViewSpec bringIntoViewSpec) {
    return androidx.compose.foundation.ScrollingContainerKt.scrollingContainer(modifier, state, orientation, enabled,
        reverseScrolling, flingBehavior, interactionSource, false, overscrollEffect, bringIntoViewSpec);
  }
}
