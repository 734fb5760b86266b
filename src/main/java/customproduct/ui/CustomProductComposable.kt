/*
 * Renders the custom product catalog through Compose's Composer API. Arity 0 wraps a composable
 * lambda of this same class, built with arity 1, inside IconThemeProvider. Arity 1 reads the
 * fragment's catalogName and categoryId and shows CatalogScreen with an event callback bound to
 * the fragment's dispatch. Each branch can skip its body when the changed flags allow it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package customproduct.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.ui.screens2.IconThemeProvider
import app.ui.shop.CatalogScreen
import com.quarera.pelredor.ui.catalog.customproducts.products.CustomProductFragment

class CustomProductComposable(val f: CustomProductFragment, val arity: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (arity) {
            0 -> {
                // shouldExecute gets false only when the low two bits of changed equal 2; the
                // Composer may then skip straight to the group end.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconThemeProvider(composableLambda(composer, -1237331186, true, CustomProductComposable(f, 1)) as Function2<Composer, Int, Unit>, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val catalogName = f.catalogName
                    val categoryId = f.categoryId
                    // Reuse the remembered callback unless the fragment instance changed
                    val fragmentChanged = composer.changedInstance(f)
                    var onEvent = composer.rememberedValue()
                    // Composer.Empty marks a slot that was never written, so the first composition
                    // always stores a fresh reference.
                    if (fragmentChanged || onEvent === Composer.Empty) {
                        onEvent = f::dispatch
                        composer.updateRememberedValue(onEvent)
                    }
                    // The cast holds because the remembered slot here only ever receives the
                    // fragment's dispatch set above.
                    CatalogScreen(catalogName, categoryId, null, onEvent as (Any?) -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
