/*
 * Event that hands the view model a new item to edit; equality and hash delegate to the wrapped
 * ItemState, so they are only as strict as that type's own.
 */
package gardevia

import app.cropper.ItemState

class UpdateItemStateEvent(
  val itemState: ItemState,
) : GardeViaEvent() {
  override fun hashCode(): Int {
    return itemState.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateItemStateEvent) return false

    if (itemState != other.itemState) return false

    return true
  }

  override fun toString(): String =
    "UpdateItemState(itemState=$itemState)"
}
