/*
 * Collects the view model's state and always shows the top bar, then chooses by state: a pager of
 * palettes once they have loaded, closing the sheet on failure, or a spinner otherwise. A tap
 * first records the colour on the view model, then hands it to the caller.
 */
package app.colorselection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.result.ScreenTopBar
import com.quarera.pelredor.cvs.R

/**
 * The colour sheet's content: the top bar (its close button runs [closeBottomSheetDialog]), then the design's
 * palettes, six colours a page; a tapped colour is marked selected and handed to [applyColorToSelection] (the
 * designer colours its selected text layer). A failed load closes the sheet.
 */
@Composable
fun ColorSelectionContent(
    viewModel: ColorSelectionViewModel,
    closeBottomSheetDialog: () -> Unit,
    applyColorToSelection: (DesignTextColorState) -> Any?,
) {
    // collectAsState recomposes this content on every new state.
    val state = viewModel.uiState.collectAsState().value
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        // The bar stays in place in every state, so the sheet can be closed while loading.
        ScreenTopBar(
            title = stringResource(R.string.text_color_selector_title),
            iconClose = painterResource(R.drawable.ic_mini_gallery_close_24dp),
            iconBack = painterResource(R.drawable.ic_chevron_24dp),
            onClose = closeBottomSheetDialog,
        )
        // The else branch covers the loading state and any other state that is neither success nor
        // failure.
        when (state) {
            is PalettesSuccess -> {
                // The page count is read through a lambda, so the pager follows the number of
                // palettes in the current state.
                val pagerState = rememberPagerState(pageCount = { state.palettes.size })
                val row = PaletteRowContent(
                    state,
                    LocalConfiguration.current.screenWidthDp.dp,
                    colorResource(R.color.primary),
                    Color(0xFFD0D5DA),
                    { color ->
                        viewModel.selectColor(color.textColor, null)
                        applyColorToSelection(color)
                    },
                    rememberCoroutineScope(),
                    pagerState,
                )
                // Each page draws the palette at its own index by calling the row content with it.
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
                    with(row) { invoke(page) }
                }
            }
            is Failure -> LaunchedEffect(state) { closeBottomSheetDialog() }
            else -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        }
    }
}
