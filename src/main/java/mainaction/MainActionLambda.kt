package mainaction

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.quarera.core.model.product.ProductDomainModel

/**
 * The mini-catalog's main action (ScreensKt.MiniCatalogContent's footer), written from its call: a button labelled
 * [mainActionLabel] that hands the selected product and quantity to [onMainActionClicked], then closes the sheet
 * through [onAction].
 */
class MainActionLambda(
    private val onAction: Function1<*, *>,
    private val onMainActionClicked: Function2<*, *, *>,
    private val product: ProductDomainModel?,
    private val selectedCount: Int,
    private val mainActionLabel: String,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Button({
                (onMainActionClicked as (Any?, Any?) -> Any?)(product, selectedCount)
                (onAction as (Any?) -> Any?)(Unit)
            }) { Text(mainActionLabel) }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
