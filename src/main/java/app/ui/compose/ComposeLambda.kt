package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens2.HelpMenuItem

/**
 * The restart of ScreensKt.HelpMenuItem, the one kind of the pending merged lambda `app/ui/compose/ComposeLambda.kt`
 * that the build calls (`ComposeLambda(iconRes, changed, 23, label, onClick)`; that file's kind 23 calls the item
 * under another name with the icon and flags 49). When that file comes in, this one goes.
 */
class ComposeLambda(private val bits: Int, flags: Int, private val caseId: Int, private val first: Any?, private val second: Any?) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        HelpMenuItem(first as String?, bits, second as Function0<*>?, composer, updateChangedFlags(49))
}
