/*
 * One composable callback type with two behaviours picked by the constructor: the ten-argument
 * constructor sets mode 0 and the eleven-argument one sets mode 1. Both render
 * ViewKind.FilterPreview with the same captured ids, name, product model, item info, filter type,
 * scale, rotation and callback. Mode 0 checks the incoming flags and may skip rendering, while
 * mode 1 always renders.
 */
package gardevia;

import app.ui.common.ViewKind;

import com.quarera.core.model.product.ProductDomainModel;

import crop.ItemInfo;

import filters.FilterType;

import hy.m_2;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

import u1.l_2;
import u1.p_2;
import u1.q_2;

public final class ProductFlowLambda implements m_2 {
  // 0: renders the preview content, 1: restarts the preview on recomposition
  public final int mode;

  public final int productId;

  public final int variantId;

  public final String name;

  public final ProductDomainModel product;

  public final ItemInfo config;

  public final FilterType format;

  public final float scaleX;

  public final float scaleY;

  public final float rotation;

  public final Function1 callback;

  public ProductFlowLambda(int productId, int variantId, String name, ProductDomainModel product,
      ItemInfo config, FilterType format, float scaleX, float scaleY, float rotation,
      Function1 callback) {
    this.mode = 0;
    this.productId = productId;
    this.variantId = variantId;
    this.name = name;
    this.product = product;
    this.config = config;
    this.format = format;
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    this.rotation = rotation;
    this.callback = callback;
  }

  /**
   * changed is not stored; its presence only selects mode 1.
   */
  public ProductFlowLambda(int productId, int variantId, String name, ProductDomainModel product,
      ItemInfo config, FilterType format, float scaleX, float scaleY, float rotation,
      Function1 callback, int changed) {
    this.mode = 1;
    this.productId = productId;
    this.variantId = variantId;
    this.name = name;
    this.product = product;
    this.config = config;
    this.format = format;
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    this.rotation = rotation;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    switch (this.mode) {
      case 0: {
        l_2 composer = (l_2) object;
        int n = (Integer) object2;
        // (n & 3) != 2 is false only when bit 1 is set and bit 0 is clear: n = 2 or 6 gives false,
        // while 0, 1 and 3 give true.
        boolean changed = (n & 3) != 2;
        int force = n & 1;
        p_2 composerImpl = (p_2) composer;
        // FilterPreview runs with 0 as its flags only when T returns true; otherwise W is called
        // and nothing renders.
        if (composerImpl.T(force, changed)) {
          ViewKind.FilterPreview(productId, variantId, name, product, config, format, scaleX, scaleY, rotation, callback, composerImpl, 0);
        } else {
          composerImpl.W();
        }
        return a0_2.a;
      }
      default: {
        l_2 composer = (l_2) object;
        // This branch ignores object2 and always renders, with flags taken from q_2.N(1).
        int n2 = q_2.N(1);
        ViewKind.FilterPreview(productId, variantId, name, product, config, format, scaleX, scaleY, rotation, callback, composer, n2);
        return a0_2.a;
      }
    }
  }
}
