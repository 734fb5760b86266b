/*
 * Immutable value holder for an image string, a title string-resource id and an EditMode feature,
 * with equality, hashing and text form built from all three fields.
 */
package app.designer;

import app.designer.layers.EditMode;

public final class DesignerFeatureItemUiModel {
    public final EditMode feature;
    public final String image;
    public final int titleRes;

    public DesignerFeatureItemUiModel(String image, int titleRes, EditMode feature) {
        this.image = image;
        this.titleRes = titleRes;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DesignerFeatureItemUiModel) {
                DesignerFeatureItemUiModel otherModel = (DesignerFeatureItemUiModel) other;
                // image is compared with equals, so it must be non-null. feature is compared by
                // reference with ==.
                if (image.equals(otherModel.image) && titleRes == otherModel.titleRes && feature == otherModel.feature) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both image and feature must be non-null, since hashCode is called on each. The scaled
        // image hash and titleRes are folded together by DrawUtils.combine before feature's hash
        // is added.
        int imageHash = image.hashCode();
        return feature.hashCode() + app.draw.DrawUtils.combine(titleRes, imageHash * 31, 31);
    }

    @Override
    public final String toString() {
        // The id is printed under the label title as the raw resource integer, not the resolved
        // text.
        StringBuilder builder = new StringBuilder("DesignerFeatureItemUiModel(title=").append(titleRes).append(", image=").append(image).append(", feature=");
        builder.append(feature);
        builder.append(")");
        return builder.toString();
    }
}
