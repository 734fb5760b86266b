/*
 * Immutable action holding one showAll flag, with equality and hash based on that flag, so only
 * two distinct values exist.
 */
package app.cropper;


public final class PlancheToggle extends PlancheActionBase {
    public final boolean showAll;

    public PlancheToggle(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PlancheToggle) && this.showAll == ((PlancheToggle) obj).showAll;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.showAll);
    }

    @Override
    public String toString() {
        // The text says Planche, not PlancheToggle; for example, Planche(showAll=true).
        return "Planche(showAll=" + this.showAll + ")";
    }
}
