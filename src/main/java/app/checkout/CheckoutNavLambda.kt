/*
 * Supplies the composable body of a navigation destination: it keeps a composition-scoped
 * coroutine scope, remembers a select callback and a second callback, and passes both to
 * StoreSelectionScreen. Each callback is rebuilt only when an instance it captures is replaced, so
 * the screen gets the same lambdas across recompositions.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.navigation.NavHostController
import app.analytics3.AttributionEvents
import analytics.renberix.MessageSink
import app.cart3.CartManager
import app.checkout.store.StoreSelectionScreen
import app.checkout.ui.CheckoutCustomerInfoViewModel
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Navigation destination content that wires the checkout callbacks into the screen.
 */
class CheckoutNavLambda(
    @JvmField val scope: CheckoutCustomerInfoViewModel,
    @JvmField val repository: MessageSink,
    @JvmField val source: CartManager,
    @JvmField val navController: NavHostController,
    @JvmField val callback: AttributionEvents,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Only p3 is used, as the Composer. The remembered values below sit in slots in a fixed order,
     * so adding, removing or reordering remember steps would hand values to the wrong slots.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as Composer

        var rememberedScope = composer.rememberedValue()
        if (rememberedScope == Composer.Empty) {
            // The scope is created on first composition only. The wrapper cancels it when this
            // slot is forgotten, so work launched in it ends when this content leaves the
            // composition.
            rememberedScope = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer))
            composer.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = (rememberedScope as CompositionScopedCoroutineScopeCanceller).coroutineScope

        val viewModelChanged = composer.changedInstance(scope)
        // The non-short-circuiting or makes every changedInstance call run, each comparing by
        // identity and using up its slot. This keeps the slot order the same whichever input
        // changed.
        val inputsChanged = viewModelChanged or composer.changedInstance(repository) or composer.changedInstance(coroutineScope)
        val sourceChanged = inputsChanged or composer.changedInstance(source)
        val anyChanged = sourceChanged or composer.changedInstance(navController)
        var select = composer.rememberedValue()
        if (anyChanged || select == Composer.Empty) {
            val created = CheckoutOrderResultDto(scope, repository, coroutineScope, source, navController, 0)
            composer.updateRememberedValue(created)
            select = created
        }
        val onSelect = select as (Any?) -> Unit

        val callbackChanged = composer.changedInstance(callback)
        var shop = composer.rememberedValue()
        if (callbackChanged || shop == Composer.Empty) {
            shop = CheckoutCallback(callback, 4)
            composer.updateRememberedValue(shop)
        }
        StoreSelectionScreen(null, null, onSelect, shop as () -> Unit, composer, 0)
        return Unit
    }
}
