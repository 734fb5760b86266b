package app.catalog.state

import app.cropview.internal.AdjustmentType
import kotlinx.coroutines.CoroutineScope
import multidesign.DesignEditor

/**
 * Sets a photo adjustment of the editor's selected photo: [kind] is the adjustment's ordinal (brightness,
 * contrast, saturation), as DesignerFragment.applyEditorValue numbers them.
 */
class FloatEmitContinuation(
    val editor: DesignEditor,
    val value: Float,
    val completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = editor.setAdjustment(AdjustmentType.entries[kind], value)
}
