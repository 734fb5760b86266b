/*
 * Editor command carrying an item id and the visible crop frame's position and size.
 */
package app.cropper

data class UpdateCropFrame(
    val itemId: String,
    val visibleCropFrameX: Float,
    val visibleCropFrameY: Float,
    val visibleCropFrameWidth: Float,
    val visibleCropFrameHeight: Float,
) : EditorCommandBase(), BoostActionMarker
