package app.catalog.state

import app.cropview.internal.AdjustmentType
import kotlinx.coroutines.CoroutineScope
import multidesign.DesignEditor

/**
 * Kind 0 emits to sort and kind 1 to share; any other kind emits to export.
 */
internal suspend fun emitFloat(model: CatalogStore, value: Float, kind: Int) {
    when (kind) {
        0 -> model.sortEvents.emit(value)
        1 -> model.shareEvents.emit(value)
        else -> model.exportEvents.emit(value)
    }
}

/**
 * Sets a photo adjustment of the editor's selected photo: [kind] is the adjustment's ordinal (brightness,
 * contrast, saturation), as DesignerFragment.applyEditorValue numbers them and [emitFloat] orders its flows.
 */
class FloatEmitContinuation(
    val editor: DesignEditor,
    val value: Float,
    val completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = editor.setAdjustment(AdjustmentType.entries[kind], value)
}
