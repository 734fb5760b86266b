package restarts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens2.CatalogStateScreen
import app.ui.screens2.MessageBanner
import catalog2.CatalogViewModel
import vector.VectorImage

/**
 * The restarts of two of ScreensKt's composables (a merged lambda; only these kinds are built): kind 4 calls
 * CatalogStateScreen(productName, viewModel, onAction) again, kind 10 MessageBanner(icon, title, onClick), each with
 * the caller's flags marked forced.
 */
class RestartLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            4 -> CatalogStateScreen(first as String, second as CatalogViewModel?, third as Function1<*, *>, composer, flags)
            else -> MessageBanner(first as VectorImage?, second as String?, third as Function0<*>?, composer, flags)
        }
    }
}
