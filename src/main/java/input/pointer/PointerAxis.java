/*
 * Immutable wrapper around a single int axis code. Its equals, hashCode and toString depend only
 * on that int, so wrappers holding the same code behave identically as map or set keys.
 */
package input.pointer;

/**
 * Value class wrapping the primary directional motion axis of an indirect pointer event.
 */
public final class PointerAxis {
    public final int value;

    public PointerAxis(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        // A null argument fails instanceof, so equals(null) returns false.
        if (o instanceof PointerAxis) {
            int value = ((PointerAxis) o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + value + ")";
    }
}
