package input.pointer;

import app.ui2.n;

import app.util.j_2;

/**
 * A handler for pointer input events.
 */
public interface PointerInputFilter extends j_2 {
    /**
     * Called with an incoming pointer event.
     *
     * @param pointerEvent The incoming pointer event.
     * @param pass The pass that the [pointerEvent] is currently being sent through.
     */
    public void onPointerEvent(final StoreSelectionKt pointerEvent, final n pass);

    /** Called when handling of pointer input is cancelled. */
    public void onCancel();
}
