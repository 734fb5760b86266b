/*
 * A two-argument composable callback that renders ScreenHelpersKt.miniCatalogContent with values
 * captured at construction: ids, title, filter type, scale and rotation, layer and item lists,
 * label, product model, item info and three callbacks. Each invoke renders again from the same
 * captured values.
 */
package gardevia;

import app.compose.helpers.ScreenHelpersKt;

import com.quarera.core.model.product.ProductDomainModel;

import crop.ItemInfo;

import filters.FilterType;


import java.util.List;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

import androidx.compose.runtime.Composer;
import u1.q_2;

public final class ProductFlowFunction implements kotlin.jvm.functions.Function2 {
  public final int productId;

  public final int variantId;

  public final String title;

  public final FilterType format;

  public final float scaleX;

  public final float scaleY;

  public final float rotation;

  public final List layers;

  public final List items;

  public final String label;

  public final ProductDomainModel product;

  public final ItemInfo options;

  public final Function1 onSelected;

  public final Function1 onDismissed;

  public final kotlin.jvm.functions.Function2 next;

  /**
   * changed is not kept; invoke always computes its flags from q_2.N(1).
   */
  public ProductFlowFunction(int productId, int variantId, String title, FilterType format,
      float scaleX, float scaleY, float rotation, List layers, List items, String label,
      ProductDomainModel product, ItemInfo options, Function1 onSelected, Function1 onDismissed,
      kotlin.jvm.functions.Function2 next, int changed) {
    this.productId = productId;
    this.variantId = variantId;
    this.title = title;
    this.format = format;
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    this.rotation = rotation;
    this.layers = layers;
    this.items = items;
    this.label = label;
    this.product = product;
    this.options = options;
    this.onSelected = onSelected;
    this.onDismissed = onDismissed;
    this.next = next;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    // Only the first argument is used, cast to Composer; the second is ignored.
    Composer composer = (Composer) object;
    int n = q_2.N(1);
    // Arguments are passed in constructor order, followed by the composer, the int from q_2.N(1)
    // and a trailing 0.
    ScreenHelpersKt.miniCatalogContent(this.productId, this.variantId, this.title, this.format, this.scaleX, this.scaleY, this.rotation, this.layers, this.items, this.label, this.product, this.options, this.onSelected, this.onDismissed, this.next, composer, n, 0);
    return a0_2.a;
  }
}
