/*
 * Immutable editor command, also a BoostActionMarker, holding an item index and a CartOrigin, with
 * equals, hashCode and toString over both.
 */
package app.cropper;

import app.boost2.CartOrigin;

public final class OnItemViewed extends EditorCommandBase implements BoostActionMarker {
    public final int index;
    public final CartOrigin origin;

    public OnItemViewed(int i, CartOrigin cartOrigin) {
        this.index = i;
        this.origin = cartOrigin;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnItemViewed)) {
            return false;
        }
        OnItemViewed onItemViewed = (OnItemViewed) obj;
        // origin is compared with ==, so two commands match only when they hold the very same
        // CartOrigin object.
        return this.index == onItemViewed.index && this.origin == onItemViewed.origin;
    }

    @Override
    public int hashCode() {
        // Combines the two fields with a multiplier of 31; for example, index 2 gives 62 plus
        // origin's hash. origin must be non-null here, or hashCode throws NullPointerException.
        return (Integer.hashCode(this.index) * 31) + this.origin.hashCode();
    }

    @Override
    public String toString() {
        return "OnItemViewed(index=" + this.index + ", origin=" + this.origin + ')';
    }
}
