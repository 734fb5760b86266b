package api.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * materialize(modifier, composer) = materializeModifier(composer, modifier) (i2.a_2.c), called by each layout before it
 * sets the node's modifier: `val materialized = ModifierMaterializer.materialize(rowModifier, impl)`.
 */
public class ModifierMaterializer {
  ModifierMaterializer() {}

  public static Modifier materialize(Modifier modifier, Composer composer) {
    return i2.a_2.c(modifier, composer);
  }
}
