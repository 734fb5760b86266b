package i2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * a_2.c(modifier, composer) = materializeModifier(composer, modifier), the call the layouts make before setting the
 * node's modifier: `materialized = i2.a_2.c(paddedModifier, c)`, then `u1.q_2.J(j3.g_2.d, materialized, c)`
 * (SetModifier). Java, because Kotlin doesn't see that function under this name.
 */
public final class a_2 {
  private a_2() {}

  public static Modifier c(Modifier modifier, Composer composer) {
    return ComposedModifierKt.materializeModifier(composer, modifier);
  }

  /** a(modifier, block) = graphicsLayer(block): `clipToShape` sets the layer's shape and clip in the block. */
  public static Modifier a(Modifier modifier,
      kotlin.jvm.functions.Function1<? super androidx.compose.ui.graphics.GraphicsLayerScope, kotlin.Unit> block) {
    return androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, block);
  }
}
