package fontchange

import android.graphics.Typeface
import kotlinx.coroutines.CoroutineScope
import multidesign.DesignEditor

/** Puts the font [name] ([typeface]) on the editor's selected text layer. */
class FontChangeBlock(
    val editor: DesignEditor,
    val name: String,
    val typeface: Typeface,
    val completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = editor.setFont(name, typeface)
}
