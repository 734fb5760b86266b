package input.pointer;

import app.text.DiskActionDispatcherKt;

import app.ui2.t_2;

/**
 * State of a pointer from an indirect input device, together with its previous state.
 */
public final class PointerInputChange {
    /** The id of the pointer. */
    public final long id;
    /** Pressed state on current frame */
    public final boolean pressed;
    /** Previous pressed state of the pointer. */
    public final boolean previousPressed;
    /** The position at the previous frame. */
    public final long previousPosition;
    /** The current position. */
    public final long position;
    /** The uptime in milliseconds at the previous frame. */
    public final long previousUptimeMillis;
    /** The uptime in milliseconds of this change. */
    public final long uptimeMillis;
    /** The pressure of the pointer. */
    public final float pressure;
    /**
     * The only mutable field, false until set, and reported last by toString.
     */
    public boolean isConsumed;

    /**
     * Argument order differs from field order; uptimeMillis and position are both long, so
     * swapping them still compiles.
     */
    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
    }

    @Override
    public final String toString() {
        // The id and both positions go through helper formatters instead of printing as raw longs;
        // isConsumed and the closing parenthesis are handed to finish.
        return DiskActionDispatcherKt.finish((new StringBuilder("IndirectPointerInputChange(id=")).append((Object)t_2.j(this.id)).append(", uptimeMillis=").append(this.uptimeMillis).append(", position=").append((Object)o2.b_2.j(this.position)).append(", pressed=").append(this.pressed).append(", pressure=").append(this.pressure).append(", previousUptimeMillis=").append(this.previousUptimeMillis).append(", previousPosition=").append((Object)o2.b_2.j(this.previousPosition)).append(", previousPressed=").append(this.previousPressed).append(", isConsumed="), this.isConsumed, ')');
    }
}
