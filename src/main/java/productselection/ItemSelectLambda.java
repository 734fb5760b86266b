/*
 * A no-argument callback whose behavior is fixed by the constructor that built it. Kind 0 writes
 * the index into a MutableIntState and then passes the chosen size's id to onSelect. Kind 1 calls
 * y2.HapticFeedbackKt.a with the feedback object and 26, then passes onSelect a SelectItemByIndex.
 * Both paths return Unit.INSTANCE.
 */
package productselection;

import com.quarera.pelredor.features.gardevia.SelectItemByIndex;

import app.cropper.ItemState;

import kotlin.jvm.functions.Function1;

import app.quantity.SelectableProductSize;

import kotlin.Unit;

import androidx.compose.runtime.MutableIntState;

public final class ItemSelectLambda implements kotlin.jvm.functions.Function0 {
  public final int $index;
  public final int kind;
  public final Function1 source;
  public final Object payload;
  public final Object target;

  @Override
  public final Object invoke() {
    // Only the constructors set kind, to 0 or 1. Any value other than 0 takes the default branch.
    switch (this.kind) {
      case 0:
        {
          // These casts rely on the kind 0 constructor, which stores a MutableIntState in target
          // and a SelectableProductSize in payload.
          MutableIntState mutableIntState = (MutableIntState) this.target;
          // The state is updated before onSelect runs, so code reached from onSelect already sees
          // the new index.
          mutableIntState.setIntValue(this.$index);
          String id = ((SelectableProductSize) this.payload).getId();
          this.source.invoke(id);
          return Unit.INSTANCE;
        }
      default:
        {
          y2.HapticFeedbackKt.a((androidx.compose.ui.hapticfeedback.HapticFeedback) this.payload, 26);
          // This cast relies on the kind 1 constructor, which stores an ItemState in target and
          // the HapticFeedback in payload.
          ItemState itemState = (ItemState) this.target;
          // The arguments are, in order, the captured index, the item's id and its product id.
          this.source.invoke(
              new SelectItemByIndex(
                  this.$index, itemState.getItemId(), itemState.getProductId()));
          return Unit.INSTANCE;
        }
    }
  }

  public ItemSelectLambda(
      int index,
      Function1 onSelect,
      SelectableProductSize selectableProductSize,
      MutableIntState mutableIntState) {
    this.kind = 0;
    this.$index = index;
    this.source = onSelect;
    this.payload = selectableProductSize;
    this.target = mutableIntState;
  }

  public ItemSelectLambda(
      androidx.compose.ui.hapticfeedback.HapticFeedback feedback,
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
