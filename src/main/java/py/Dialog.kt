package py

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * ui's Dialog under the decompiled callers' name: a(onDismissRequest, properties, content, composer, changed) =
 * Dialog(onDismissRequest, properties, content): `py.c_2.a(onDismiss, u_2(false), m_2.c(.., impl), impl, ..)`
 * (app.gallery5.ImagePreviewDialog).
 */
object c_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(onDismissRequest: () -> Unit, properties: DialogProperties, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        val dialog: @Composable () -> Unit = {
            Dialog(onDismissRequest, properties) { content(currentComposer, 0) }
        }
        (dialog as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
