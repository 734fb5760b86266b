/*
 * Value object for a text-out-of-bounds error on one layout item. The error kind is constant, so
 * equality and hashing depend only on the item.
 */
package app.design2;

import app.enums.LayoutItem;

public final class LayerStateError {
    public final LayoutItem layerState;

    public LayerStateError(LayoutItem layerState) {
        ErrorKind type = ErrorKind.TEXT_OUT_OF_BOUNDS;
        this.layerState = layerState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LayerStateError) {
                LayerStateError other2 = (LayerStateError) other;
                return this.layerState.equals(other2.layerState);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant kind's hash times 31, plus the item's hash. This matches equals, which
        // compares only the item.
        int hashCode = ErrorKind.TEXT_OUT_OF_BOUNDS.hashCode() * 31;
        return this.layerState.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "LayerStateError(type=" + ErrorKind.TEXT_OUT_OF_BOUNDS + ", layerState=" + this.layerState + ")";
    }
}
