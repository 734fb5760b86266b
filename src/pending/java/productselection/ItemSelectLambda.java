package productselection;

import com.quarera.pelredor.features.gardevia.GardeViaEvent;

import app.cropper.ItemState;

import kotlin.jvm.functions.Function1;

import app.quantity.SelectableProductSize;

import rx.a0_2;

import u1.e1_2;
import u1.w0_2;

/**
 * Kind 0 comes from the first constructor and kind 1 from the second. Because payload and target
 * change type with kind, each case casts to its own constructor's types.
 */
public final class ItemSelectLambda implements hy.a_2 {
  public final int $index;
  public final int kind;
  public final Function1 source;
  public final Object payload;
  public final Object target;

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        {
          // The index is recorded before the size id is passed on to source.
          w0_2 mutableIntState = (w0_2) this.target;
          ((e1_2) mutableIntState).i(this.$index);
          String id = ((SelectableProductSize) this.payload).id;
          this.source.invoke(id);
          return a0_2.a;
        }
      // Kind 1. payload.a(26) runs before the event reaches source.
      default:
        {
          ((y2.a_2) this.payload).a(26);
          ItemState itemState = (ItemState) this.target;
          this.source.invoke(
              new GardeViaEvent.SelectItemByIndex(
                  this.$index, itemState.itemId, itemState.productId));
          return a0_2.a;
        }
    }
  }

  public ItemSelectLambda(
      int index,
      Function1 onSelect,
      SelectableProductSize selectableProductSize,
      w0_2 mutableIntState) {
    this.kind = 0;
    this.$index = index;
    this.source = onSelect;
    this.payload = selectableProductSize;
    this.target = mutableIntState;
  }

  public ItemSelectLambda(
      y2.a_2 feedback,
      Function1 onSelect,
      int index,
      ItemState itemState) {
    this.kind = 1;
    this.payload = feedback;
    this.source = onSelect;
    this.$index = index;
    this.target = itemState;
  }
}
