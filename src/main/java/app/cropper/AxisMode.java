/*
 * Two shared AxisMode values, HORIZONTAL and VERTICAL, created once when the class loads.
 */
package app.cropper;

public final class AxisMode extends CropUiState {
    public static final AxisMode HORIZONTAL;
    public static final AxisMode VERTICAL;

    static {
        HORIZONTAL = new AxisMode();
        VERTICAL = new AxisMode();
    }
}
