/*
 * Draws a catalog category screen with Compose and reports each tap to its caller as a
 * CategoryResult. showActions lays out a header with back and close buttons, then the category
 * heading from showDesignList, then a two-column grid of product page images built by
 * showCatalogItem. showSummary draws a shimmering skeleton with the same layout, using fixed block
 * sizes in place of real content. Images load through Coil. The private lambdas at the end supply
 * the icons and shimmer placeholders, so every call site reuses the same instances.
 */
package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope
import com.quarera.pelredor.cvs.R
import app.ui3.LocalColors
import app.ui3.LocalShapes
import app.ui3.LocalSpacing
import app.ui3.LocalTypography
import app.sidesheet.appColors
import app.sidesheet.appShapes
import app.sidesheet.appSpacing
import app.catalog.model.CatalogV2CategoryDomainModel
import app.catalog.model.CatalogV2CategoryProductPageSummaryDomainModel
import app.ui.screens.clickableItem
import app.ui.screens.shimmer
import navigation.CategoryResult
import navigation.CategorySuccess

/**
 * One grid cell: a tappable card showing the page preview, with the page name used as the image
 * description.
 */
@Composable
fun showCatalogItem(
    productPage: CatalogV2CategoryProductPageSummaryDomainModel,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .clickableItem(onClick)
            .background(LocalColors.current.cardBackground)
    ) {
        // fillMaxWidth plus aspectRatio(1f) makes the image square, as tall as the grid column is
        // wide. Fit shows the whole preview inside that square, so a non-square image leaves card
        // background on two sides. While loading, the square is covered by a shimmer.
        SubcomposeAsyncImage(
            model = productPage.previewUrl,
            contentDescription = productPage.name,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            loading = footerLambda,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Category heading: an optional thumbnail beside the name, then a line stating how many product
 * pages the category holds.
 */
@Composable
fun showDesignList(category: CatalogV2CategoryDomainModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalSpacing.current.contentSpacing),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.sectionSpacing)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.contentSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null previewUrl no image is placed, and the name moves to the start of the
            // row.
            category.previewUrl?.let { previewUrl ->
                SubcomposeAsyncImage(
                    model = previewUrl,
                    contentDescription = category.name,
                    modifier = Modifier
                        .size(54.dp)
                        .clip(LocalShapes.current.imageShape),
                    loading = actionsLambda,
                    contentScale = ContentScale.Crop
                )
            }

            // The name is always shown, whether or not a thumbnail exists.
            Text(
                text = category.name,
                fontWeight = FontWeight.Medium,
                style = LocalTypography.current.textSm
            )
        }
        // The page count both selects the plural form and fills the text, so a category with 3
        // pages uses the form for 3 and shows the number 3. With zero pages, the zero or other
        // form is used, depending on the locale's plural rules.
        val availableVariants = category.productPages.size
        Text(
            text = pluralStringResource(
                id = R.plurals.catalog_design_list_available,
                count = availableVariants,
                formatArgs = *arrayOf(category.productPages.size)
            ),
            style = LocalTypography.current.textXs,
            color = LocalColors.current.mutedForeground
        )
    }
}

// Placeholder layout shown while the category is loading.
@Composable
fun showSummary() {
    // Mirrors showActions step by step, so swapping one screen for the other keeps the header,
    // heading and grid in the same places.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors.background)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(appSpacing.sectionSpacing),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // These two blocks sit where the back icon and the close button appear in the loaded
            // screen.
            Box(Modifier.size(48.dp).shimmer(appShapes.imageShape))
            Box(Modifier.size(48.dp, 20.dp).shimmer(appShapes.imageShape))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(appSpacing.contentSpacing),
            verticalArrangement = Arrangement.spacedBy(appSpacing.sectionSpacing)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(appSpacing.contentSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same 54dp size as the category thumbnail in showDesignList. The shorter bar
                // below it stands in for the page count line.
                Box(Modifier.size(54.dp).shimmer(appShapes.imageShape))
                Box(Modifier.height(32.dp).fillMaxWidth(0.6f).shimmer(appShapes.lineShape))
            }
            Box(Modifier.height(16.dp).fillMaxWidth(0.4f).shimmer(appShapes.lineShape))
        }
        // weight(1f) gives the grid all the height left in the Column after the header and heading
        // rows.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(appSpacing.contentSpacing),
            verticalArrangement = Arrangement.spacedBy(appSpacing.contentSpacing),
            horizontalArrangement = Arrangement.spacedBy(appSpacing.contentSpacing)
        ) {
            // Only one placeholder cell is emitted, so the skeleton grid shows a single shimmer
            // square in the first column.
            item { itemLambda() }
        }
    }
}

/**
 * Each user action becomes exactly one onAction call. The screen keeps no state of its own and
 * relies on the caller to react to Back, Close or a page click.
 */
@Composable
fun showActions(state: CategorySuccess, onAction: (CategoryResult) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalSpacing.current.sectionSpacing),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back and Close are separate results, so the caller can tell the two buttons apart.
            IconButton(onClick = { onAction(CategoryResult.Back) }, content = listLambda)
            TextButton(onClick = { onAction(CategoryResult.Close) }, content = summaryLambda)
        }
        showDesignList(state.category)
        // As in showSummary, the weighted grid fills the remaining height and scrolls on its own
        // while the header and heading stay fixed.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(LocalSpacing.current.contentSpacing),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.contentSpacing),
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.contentSpacing)
        ) {
            // No key is given, so cells are tracked by position. Each click captures its own
            // productPage and sends it in ProductPageClicked.
            items(state.category.productPages) { productPage ->
                showCatalogItem(productPage) {
                    onAction(CategoryResult.ProductPageClicked(productPage))
                }
            }
        }
    }
}

/**
 * Square shimmer sized like a loaded catalog cell, so the skeleton cell matches the real grid.
 */
private val itemLambda: @Composable () -> Unit = {
    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .shimmer(appShapes.imageShape)
    )
}

/**
 * Icon content for the back IconButton.
 */
private val listLambda: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
}

/**
 * Declared with a RowScope receiver because TextButton passes its content a RowScope.
 */
private val summaryLambda: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Close, contentDescription = null)
}

/**
 * Loading placeholder for the category thumbnail. fillMaxSize fills the 54dp clipped image bounds.
 */
private val actionsLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(Modifier.fillMaxSize().shimmer(LocalShapes.current.imageShape))
}

/**
 * Loading placeholder for each product page image, filling its square bounds with the same shimmer
 * shape.
 */
private val footerLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(Modifier.fillMaxSize().shimmer(LocalShapes.current.imageShape))
}
