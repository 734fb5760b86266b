package designerloading

import app.designer.callbacks.DesignerViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the designer's pages (the view model's [DesignerViewModel.load]). */
class PagesLoadBlock(val viewModel: DesignerViewModel, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.load()
}
