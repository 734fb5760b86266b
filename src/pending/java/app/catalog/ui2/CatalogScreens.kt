/*
 * Compose screens for the catalog: a title and description header, a list, a product layout with
 * two action buttons over a scrolling list, a tappable category card, and a titled horizontal row
 * of products. Callbacks are wrapped inside remember keyed on the callback, so recompositions
 * reuse the same wrapper until the callback changes. List contents come from separate content
 * objects remembered against the data they read.
 */
package app.catalog.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions2.EventDispatchAction
import app.catalog.composables.CatalogContentLambdas
import app.catalog.lists.ProductItemContent
import app.catalog.model.CatalogV2CategorySummaryDomainModel
import app.catalog.model.CatalogV2SectionDomainModel
import app.catalog.product.CatalogV2ProductDomainModel
import app.ui.screens.clickableWithRemember
import app.ui3.DefaultColors
import app.ui3.DefaultPadding
import app.ui3.SpacingValues
import app.ui3.Typography2
import com.bumptech.glide.e_2
import com.quarera.pelredor.cvs.R
import com.stripe.android.paymentsheet.paymentdatacollection.ach.l_2
import h3.p_2
import j0.z1_2
import ui.subcompose.k_2
import app.ui6.r3_2
import app.dispatch3.l0_2
import u3.i0_2
import u3.j0_2
import y3.r_2

// Content of the first action button in productItem.
val primaryActionContent = composableLambdaInstance(647972191, false, j0_2(11))

// Content of the second action button in productItem.
val secondaryActionContent = composableLambdaInstance(-1694535392, false, CatalogContentLambdas(22))

// Shown while a category preview image is loading.
val productHeaderComposable = composableLambdaInstance(532391015, false, l_2(22))

@Composable
fun catalogListScreen() {
    Column(
        modifier = z1_2.f(Modifier, 1f).padding(horizontal = SpacingValues.cache.current.spacing4)
    ) {
        Text(
            e_2.P(R.string.catalog_list_title),
            fontWeight = r_2.A,
            style = Typography2.cache.current.text3Xl
        )
        Text(
            e_2.P(R.string.catalog_list_description),
            color = DefaultColors.colorStyle.current.mutedForeground
        )
    }
}

@Composable
fun actionButton() {
    // The content block is remembered with no keys, so it is built once for this call site and
    // never rebuilt on recomposition.
    LazyColumn(
        modifier = z1_2.d(Modifier, 1f),
        verticalArrangement = Arrangement.spacedBy(SpacingValues.cache.current.spacing4),
        content = remember { i0_2(18) }
    )
}

/**
 * Both action buttons and the list content receive onAction, so the caller handles every action
 * from this layout through that one callback.
 */
@Composable
fun productItem(product: CatalogV2ProductDomainModel, productName: String, onAction: (String) -> Unit) {
    Column(
        modifier = z1_2.d(Modifier, 1f).background(DefaultColors.colorStyle.current.background)
    ) {
        Row(
            modifier = z1_2.f(Modifier, 1f).padding(SpacingValues.cache.current.spacing2),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each button gets its own EventDispatchAction around onAction, differing only by the
            // number passed; remember(onAction) keeps the same instance until a new onAction
            // arrives.
            r3_2.g(
                remember(onAction) { EventDispatchAction(onAction, 25) },
                content = primaryActionContent
            )
            r3_2.m(
                remember(onAction) { EventDispatchAction(onAction, 26) },
                content = secondaryActionContent
            )
        }

        // weight(1f) gives the list the height left in the column after the button row, so the row
        // stays in place while the list scrolls.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(vertical = SpacingValues.cache.current.spacing6),
            verticalArrangement = Arrangement.spacedBy(SpacingValues.cache.current.spacing8),
            content = remember(product, onAction, productName) {
                // Keyed on all three inputs the content reads; a change to any of them builds a
                // new content object, while leaving one out would keep old values on screen.
                ProductItemContent(product, onAction, productName, 22)
            }
        )
    }
}

/**
 * The whole card, image and label together, is one click target that calls action.
 */
@Composable
fun productCard(item: CatalogV2CategorySummaryDomainModel, action: () -> Unit) {
    Column(
        modifier = Modifier.clickableWithRemember(action),
        verticalArrangement = Arrangement.spacedBy(SpacingValues.cache.current.spacing1),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image here and the label below both use 110.dp, so change the two together to keep
        // them matched.
        val modifier = z1_2.p(Modifier, 110.dp).clip(DefaultPadding.paddingStyle.current.roundedFull)
        k_2.d(
            model = item.previewUrl,
            contentDescription = item.name,
            modifier = modifier,
            loading = productHeaderComposable,
            contentScale = p_2.a
        )
        Text(
            item.name,
            z1_2.t(Modifier, 110.dp),
            textAlign = TextAlign.Center,
            style = Typography2.cache.current.textSm
        )
    }
}

/**
 * catalogSection only supplies the heading text; the row content reads products and action alone,
 * which is why only those two key its remember.
 */
@Composable
fun productListView(
    catalogSection: CatalogV2SectionDomainModel,
    products: List<CatalogV2ProductDomainModel>,
    action: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SpacingValues.cache.current.spacing4)
    ) {
        Text(
            catalogSection.name,
            Modifier.padding(horizontal = SpacingValues.cache.current.spacing4),
            fontWeight = r_2.A,
            style = Typography2.cache.current.textXl
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = SpacingValues.cache.current.spacing4),
            horizontalArrangement = Arrangement.spacedBy(SpacingValues.cache.current.spacing4),
            content = remember(products, action) { l0_2(21, products, action) }
        )
    }
}
