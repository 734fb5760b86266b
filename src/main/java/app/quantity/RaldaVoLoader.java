package app.quantity;

import app.ui.screens.ScreenHelpersKt;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the value built from the short product size name and the product size name.
 */
public final class RaldaVoLoader implements Function0<Object> {

  public final int kind;
  public final String shortName;
  public final String sizeName;

  public RaldaVoLoader(String shortProductSizeName, String productSizeName, int kind) {
    this.kind = kind;
    this.shortName = shortProductSizeName;
    this.sizeName = productSizeName;
  }

  @Override
  public Object invoke() {
    // Both branches build the same list, short name first, then full name, so kind does not change
    // the result.
    switch (this.kind) {
      case 0:
        return ScreenHelpersKt.asImmutableList(this.shortName, this.sizeName);
      default:
        return ScreenHelpersKt.asImmutableList(this.shortName, this.sizeName);
    }
  }
}
