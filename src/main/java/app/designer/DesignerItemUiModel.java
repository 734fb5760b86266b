/*
 * Immutable description of a designer item's height, width and list of view layers. isPortrait is
 * derived once in the constructor from the two sizes. Equality, hashing and toString cover all
 * four fields.
 */
package app.designer;

import java.util.ArrayList;

import drawing.DrawUtils;

public final class DesignerItemUiModel {
    public final boolean isPortrait;
    public final float height;
    public final float width;
    public final ArrayList viewLayers;

    public DesignerItemUiModel(float height, float width, ArrayList viewLayers) {
        this.height = height;
        this.width = width;
        this.viewLayers = viewLayers;
        // Strictly taller than wide counts as portrait: height 1200 and width 800 give true, while
        // a square of 800 by 800 gives false.
        isPortrait = height > width;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DesignerItemUiModel) {
                DesignerItemUiModel otherModel = (DesignerItemUiModel) other;
                // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from
                // -0.0f. The layer lists are compared element by element, in order.
                if (Float.compare(height, otherModel.height) == 0 && Float.compare(width, otherModel.width) == 0 && viewLayers.equals(otherModel.viewLayers) && isPortrait == otherModel.isPortrait) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // viewLayers must be non-null. Its content hash feeds the result, so changing the list
        // changes the hash.
        return Boolean.hashCode(isPortrait) + ((viewLayers.hashCode() + DrawUtils.addHash(Float.hashCode(height) * 31, width, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = DrawUtils.newBuilder("DesignerItemUiModel(height=", height, ", width=", width, ", viewLayers=");
        builder.append(viewLayers);
        builder.append(", isPortrait=");
        builder.append(isPortrait);
        builder.append(")");
        return builder.toString();
    }
}
