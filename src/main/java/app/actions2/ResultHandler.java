/*
 * Callback run with a cause, after the edit sheet has been hidden. Once the sheet is no longer
 * visible, it clears the error flag and sends an update built from the captured entry, text and
 * quantity. classId picks the entry kind: 0 builds a custom-item update, 1 a simple-item update,
 * and any other value a cropper update.
 */
package app.actions2;

import app.cropper.ItemState;

import androidx.compose.material3.SheetState;

import kotlin.Unit;

import cart2.CartEntry;
import cart2.CustomItem;
import cart2.SimpleItem;
import cart2.UpdateCustomItem;
import cart2.UpdateItem;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class ResultHandler implements Function1 {
    /**
     * Selects the branch and also decides how $basketItem is cast, so the item passed in must
     * match the chosen kind or the cast fails when the callback runs.
     */
    public final int classId;
    public final SheetState $editCartItemUseCaseTag;
    public final MutableState $errorState;
    public final Function1 $currentStateValue;
    public final Object $basketItem;
    public final String $text;
    public final int $quantity;

    public ResultHandler(SheetState sheetController, MutableState booleanState, Function1 function1, Object item, String text, int quantity, int classId) {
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
                // While the sheet is still visible, nothing changes and Unit is returned, so the
                // update is only sent once the sheet has gone.
                if (!this.$editCartItemUseCaseTag.isVisible()) {
                    this.$errorState.setValue(Boolean.FALSE);
                    // The preview URL comes from the existing custom item, while the text and
                    // quantity come from the captured edit.
                    CustomItem customItem = (CustomItem) cartEntry;
                    UpdateCustomItem entry2 = new UpdateCustomItem(customItem.getItemId(), this.$text, this.$quantity, customItem.getPreviewUrl());
                    this.$currentStateValue.invoke(entry2);
                }
                return Unit.INSTANCE;
            case 1:
                CartEntry cartEntry2 = (CartEntry) this.$basketItem;
                Throwable th2 = (Throwable) cause;
                if (!this.$editCartItemUseCaseTag.isVisible()) {
                    this.$errorState.setValue(Boolean.FALSE);
                    SimpleItem simpleItem = (SimpleItem) cartEntry2;
                    // The item id, product id and crop mode come from the existing simple item,
                    // and only the text and quantity come from the edit.
                    UpdateItem newState = new UpdateItem(simpleItem.getItemId(), this.$text, simpleItem.getProductId(), this.$quantity, simpleItem.getItemInfo().getCropMode());
                    this.$currentStateValue.invoke(newState);
                }
                return Unit.INSTANCE;
            default:
                ItemState itemState = (ItemState) this.$basketItem;
                Throwable th3 = (Throwable) cause;
                if (!this.$editCartItemUseCaseTag.isVisible()) {
                    this.$errorState.setValue(Boolean.FALSE);
                    // The cropper update carries only the item id, text and quantity.
                    app.cropper.UpdateItem updateCropperItem = new app.cropper.UpdateItem(itemState.getItemId(), this.$text, this.$quantity);
                    this.$currentStateValue.invoke(updateCropperItem);
                }
                return Unit.INSTANCE;
        }
    }
}
