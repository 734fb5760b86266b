/*
 * Editor command pairing an item id and its ItemInfo with the visible crop frame's position and
 * size.
 */
package app.cropper

import crop.ItemInfo

data class UpdateItemCrop(
    val itemId: String,
    val itemInfo: ItemInfo,
    val visibleCropFrameX: Float,
    val visibleCropFrameY: Float,
    val visibleCropFrameWidth: Float,
    val visibleCropFrameHeight: Float,
) : EditorCommandBase(), BoostActionMarker
