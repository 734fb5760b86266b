package api.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** ModifierMaterializer under the other holder name: materialize / materializeModifier(modifier, composer). */
public final class ComposedModifiers extends ModifierMaterializer {
  private ComposedModifiers() {}

  public static Modifier materializeModifier(Modifier modifier, Composer composer) {
    return i2.a_2.c(modifier, composer);
  }
}
