package app.actions2;

import app.cropper.ItemState;
import app.cropper.UpdateCropperItem;

import app.ui6.SheetController;

import base.UnitValue;

import cart2.CartEntry;
import cart2.CustomItem;
import cart2.SimpleItem;
import cart2.UpdateCustomItem;
import cart2.UpdateItem;

import kotlin.jvm.functions.Function1;

import runtime.BooleanState;

/**
 * classId selects the update. 0 needs a CustomItem, 1 needs a SimpleItem, and any other value
 * needs an ItemState in $basketItem, or the cast throws ClassCastException.
 */
public final class ResultHandler implements Function1 {
    public final int classId;
    public final SheetController $editCartItemUseCaseTag;
    public final BooleanState $errorState;
    public final Function1 $currentStateValue;
    public final Object $basketItem;
    public final String $text;
    public final int $quantity;

    public ResultHandler(SheetController sheetController, BooleanState booleanState, Function1 function1, Object item, String text, int quantity, int classId) {
        this.classId = classId;
        this.$editCartItemUseCaseTag = sheetController;
        this.$errorState = booleanState;
        this.$currentStateValue = function1;
        this.$basketItem = item;
        this.$text = text;
        this.$quantity = quantity;
    }

    @Override
    public final Object invoke(Object cause) {
        switch (this.classId) {
            case 0:
                CartEntry cartEntry = (CartEntry) this.$basketItem;
                Throwable th = (Throwable) cause;
                // The update is dispatched only once the sheet is no longer visible. While it is
                // visible, nothing changes, not even the error state.
                if (!this.$editCartItemUseCaseTag.isVisible()) {
                    // The error state is cleared before the update is sent to the callback.
                    this.$errorState.setValue(Boolean.FALSE);
                    CustomItem customItem = (CustomItem) cartEntry;
                    UpdateCustomItem entry2 = new UpdateCustomItem(customItem.id, this.$quantity, this.$text, customItem.itemPreviewUri);
                    this.$currentStateValue.invoke(entry2);
                }
                return UnitValue.INSTANCE;
            case 1:
                CartEntry cartEntry2 = (CartEntry) this.$basketItem;
                Throwable th2 = (Throwable) cause;
                if (!this.$editCartItemUseCaseTag.isVisible()) {
                    this.$errorState.setValue(Boolean.FALSE);
                    SimpleItem simpleItem = (SimpleItem) cartEntry2;
                    // Only the id, product type and crop mode come from the existing item. Text
                    // and quantity are the values this handler was built with.
                    UpdateItem newState = new UpdateItem(simpleItem.id, this.$text, simpleItem.productType, this.$quantity, simpleItem.itemInfo.cropMode);
                    this.$currentStateValue.invoke(newState);
                }
                return UnitValue.INSTANCE;
            default:
                ItemState itemState = (ItemState) this.$basketItem;
                Throwable th3 = (Throwable) cause;
                if (!this.$editCartItemUseCaseTag.isVisible()) {
                    this.$errorState.setValue(Boolean.FALSE);
                    UpdateCropperItem updateCropperItem = new UpdateCropperItem(itemState.id, this.$text, this.$quantity);
                    this.$currentStateValue.invoke(updateCropperItem);
                }
                return UnitValue.INSTANCE;
        }
    }
}
