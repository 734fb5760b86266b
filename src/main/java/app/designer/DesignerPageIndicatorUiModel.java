/*
 * Value holder for one page indicator: its position, whether it is the selected page and whether
 * that page has an error. Equality compares the three fields in turn, and the hash combines them
 * with the usual multiplier of 31.
 */
package app.designer;

public final class DesignerPageIndicatorUiModel {
    public final int position;
    public final boolean isSelected;
    public final boolean hasError;

    public DesignerPageIndicatorUiModel(int position, boolean isSelected, boolean hasError) {
        this.position = position;
        this.isSelected = isSelected;
        this.hasError = hasError;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DesignerPageIndicatorUiModel)) {
            return false;
        }
        DesignerPageIndicatorUiModel otherModel = (DesignerPageIndicatorUiModel) other;
        // Fields are checked in order, and the first mismatch returns false.
        if (position != otherModel.position) {
            return false;
        }
        if (isSelected != otherModel.isSelected) {
            return false;
        }
        return hasError == otherModel.hasError;
    }

    @Override
    public final int hashCode() {
        // Example: with position 2, selected and no error, positionHash is 62, selectedHash is (62
        // + 1231) * 31 = 40083, and the result is 40083 + 1237 = 41320.
        int positionHash = Integer.hashCode(position) * 31;
        int selectedHash = (positionHash + Boolean.hashCode(isSelected)) * 31;
        return Boolean.hashCode(hasError) + selectedHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DesignerPageIndicatorUiModel(position=");
        sb.append(position);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(", hasError=");
        return sb.append(hasError).append(")").toString();
    }
}
