/*
 * Draws one discount row for a given index. It reads three strings from that entry of the captured
 * items, formats them into "from" and price resource strings, and passes these with the captured
 * amount and action to ProductSelectionComposables.RaldaVoItem.
 */
package productselection;

import com.quarera.pelredor.cvs.R;

import hy.o;

import java.util.ArrayList;

import rx.a0_2;
import rx.q_2;

import u1.l_2;
import u1.p_2;

public final class DiscountItemsComposable implements o {
  public final long $amount;
  public final ArrayList $items;
  public final hy.a_2 $onAction;

  public DiscountItemsComposable(ArrayList items, long amount, hy.a_2 onAction) {
    this.$items = items;
    this.$amount = amount;
    this.$onAction = onAction;
  }

  public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
    l0.d_2 itemScope = (l0.d_2) scopeArg;
    int intValue = ((Number) indexArg).intValue();
    l_2 composer = (l_2) composerArg;
    int intValue2 = ((Number) changedArg).intValue();
    // When bits 1–2 are both clear, this sets 4 or 2 depending on composer.g(itemScope). Bits 4–5
    // are filled the same way below, from e(index), with 32 or 16.
    if ((intValue2 & 6) == 0) {
      intValue2 |= ((p_2) composer).g(itemScope) ? 4 : 2;
    }
    if ((intValue2 & 48) == 0) {
      intValue2 |= ((p_2) composer).e(intValue) ? 32 : 16;
    }
    int i = intValue2;
    p_2 composerImpl = (p_2) composer;
    // Since 147 is 0b10010011 and 146 is 0b10010010, the test fails only when bits 1, 4 and 7 are
    // set and bit 0 is clear. For example, i = 18 gives 18 != 146, while i = 146 gives false.
    if (composerImpl.T(i & 1, (i & 147) != 146)) {
      // The index has to be within the captured list, or ArrayList.get throws
      // IndexOutOfBoundsException.
      q_2 item = (q_2) this.$items.get(intValue);
      composerImpl.c0(-735295067);
      // Field a fills the "from" text, and fields b and c fill the price text, in that order.
      Object[] fromArgs = new Object[] {(String) item.a};
      Object[] priceArgs = new Object[] {(String) item.b, (String) item.c};
      String fromText =
          com.bumptech.glide.e_2.O(R.string.quantity_discount_item_from, fromArgs, composerImpl);
      String priceText =
          com.bumptech.glide.e_2.O(R.string.quantity_discount_item_price, priceArgs, composerImpl);
      // Passes a null modifier and 0 as the last argument, along with the captured amount and
      // action.
      ProductSelectionComposables.RaldaVoItem(
          null, fromText, priceText, this.$amount, this.$onAction, composerImpl, 0);
      composerImpl.q(false);
    } else {
      composerImpl.W();
    }
    a0_2 unit = a0_2.a;
    return unit;
  }
}
