package j0;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/**
 * The weight modifier's element (internal in foundation-layout, which Java can name) for j0.h1_2 in Layout.kt:
 * element(weight, fill) = LayoutWeightElement(weight, fill), what RowScope/ColumnScope.weight(weight, fill) chains.
 */
final class Weights {
  private Weights() {}

  static Modifier element(float weight, boolean fill) {
    return new LayoutWeightElement(weight, fill);
  }
}
