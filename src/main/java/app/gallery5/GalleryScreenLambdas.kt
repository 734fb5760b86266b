/*
 * Function-object forms of two composable lambdas on the gallery screen. show calls a composable
 * lambda with an explicit Composer and changed flags of 0. b_2 either draws the image preview
 * dialog's content or re-runs ImagePreviewDialog with its stored arguments. d_2 builds
 * CarouselItemContent once and draws it for each carousel index.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import app.gallery4.GalleryMemoryDomainModel
import coil3.compose.AsyncImage
import com.quarera.pelredor.cvs.R
import media.GalleryImage
import theme.LocalAppColors
import theme.LocalAppSpacing

/**
 * The cast treats the composable lambda as the (Composer, Int) function the Compose runtime calls;
 * 0 is passed as its changed flags.
 */
@Suppress("UNCHECKED_CAST")
private fun show(content: @Composable () -> Unit, composer: Composer) = (content as (Composer, Int) -> Unit)(composer, 0)

/**
 * ImagePreviewDialog's lambdas: b_2(onDismiss, image, onSelect) is the dialog's content (the photo, and "Select" and
 * "Close" under it); b_2(image, onSelect, onDismiss, changed) its restart.
 */
class b_2 private constructor(
    private val image: GalleryImage, private val onSelect: (GalleryImage) -> Unit, private val onDismiss: () -> Unit,
    private val changed: Int, private val restart: Boolean,
) : Function2<Composer, Int, Unit> {
    // The restart flag picks the mode: this three-argument constructor gives the dialog content,
    // and the four-argument one gives the restart.
    constructor(onDismiss: () -> Unit, image: GalleryImage, onSelect: (GalleryImage) -> Unit) :
        this(image, onSelect, onDismiss, 0, false)

    constructor(image: GalleryImage, onSelect: (GalleryImage) -> Unit, onDismiss: () -> Unit, changed: Int) :
        this(image, onSelect, onDismiss, changed, true)

    override fun invoke(composer: Composer, flags: Int) {
        // The restart re-enters ImagePreviewDialog with the stored image and callbacks, and sets
        // the lowest bit of changed before updateChangedFlags.
        if (restart) return ImagePreviewDialog(image, onSelect, onDismiss, composer, updateChangedFlags(changed or 1))
        show({
            Column(Modifier.fillMaxWidth().background(LocalAppColors.current.surface).padding(LocalAppSpacing.current.large)) {
                // weight(1f, fill = false) lets a tall image shrink so the button row stays
                // visible, without stretching a short image.
                AsyncImage(image.uri, null, Modifier.fillMaxWidth().weight(1f, fill = false), contentScale = ContentScale.Fit)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // Close only calls onDismiss. Select hands the shown image to onSelect and
                    // leaves closing the dialog to the caller.
                    TextButton(onDismiss) { Text(stringResource(R.string.content_description_mini_gallery_close)) }
                    TextButton({ onSelect(image) }) { Text(stringResource(R.string.catalog_details_select)) }
                }
            }
        }, composer)
    }
}

/**
 * MemoriesSection's carousel item (`d_2(memories, onClick, showAddButton, density)`): the first commit's
 * [CarouselItemContent] (a memory's cover and caption, tapped to open it: onClick(index); with showAddButton a
 * placeholder after the last memory).
 */
class d_2(
    private val memories: List<*>, private val onClick: (Int) -> Unit, private val showAddButton: Boolean,
    private val density: Density,
) : Function4<Any?, Int, Composer, Int, Unit> {
    /**
     * Built once per d_2. onClick gets memories.indexOf, the first index of an equal memory, so
     * two equal data-class entries both report the first one's index.
     */
    @Suppress("UNCHECKED_CAST")
    private val content = CarouselItemContent(memories as List<GalleryMemoryDomainModel>, { onClick(memories.indexOf(it)) }, showAddButton, density)

    /**
     * The scope is cast to CarouselItemScope, and the changed flags received here are not used.
     */
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) =
        show({ content(scope as CarouselItemScope, index) }, composer)
}
