/*
 * Wrapper around a list of layer errors whose equality, hash and text form all come from that
 * list. Two wrappers are therefore equal when their lists hold equal elements in the same order.
 */
package app.design2;

import java.util.ArrayList;

public final class LayerStateErrors {
    public final ArrayList layerErrors;

    public LayerStateErrors(ArrayList layerErrors) {
        this.layerErrors = layerErrors;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LayerStateErrors) {
            return this.layerErrors.equals(((LayerStateErrors) other).layerErrors);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.layerErrors.hashCode();
    }

    @Override
    public final String toString() {
        return "LayerStateErrors(layerErrors=" + this.layerErrors + ")";
    }
}
