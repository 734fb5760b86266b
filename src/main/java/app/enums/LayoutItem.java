/*
 * Abstract base that stores a fixed PositionState and leaves the label, an optional aspect ratio
 * and the lock state to subclasses.
 */
package app.enums;

public abstract class LayoutItem {
    public abstract String getLabel();
    public abstract Float getAspectRatio();
    public abstract boolean isLocked();
    public final PositionState position;

    public LayoutItem(PositionState position) {
        this.position = position;
    }

    public PositionState getPosition() {
        return position;
    }
}
