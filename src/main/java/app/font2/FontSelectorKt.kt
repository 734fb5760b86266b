/*
 * Draws the font selector in Compose as a top bar, then content picked by the FontUiState case. A
 * Success state feeds a horizontal pager with one page per palette, and when there are two or more
 * pages, dots appear below it. The pager opens on the palette that holds the selected font. A font
 * chip is a clickable rounded box hosting a TextView, and bindFontName applies the platform
 * Typeface and selection colours to it at creation and on each update. Clicks go up through the
 * callbacks, and these functions hold no selection state of their own.
 */
@file:JvmName("FontSelectorKt")

package app.font2

import android.view.View
import android.widget.TextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.result.ScreenTopBar
import com.quarera.pelredor.cvs.R

/**
 * Chip colour comes from the isSelected argument, not from font.isSelected, so the caller decides
 * which entry is highlighted.
 */
@Composable
fun FontItem(
    font: FontContentUiState,
    isSelected: Boolean,
    onClick: (FontContentUiState) -> Unit,
    modifier: Modifier = Modifier
) {
    val background = if (isSelected) {
        R.color.primary
    } else {
        R.color.primary_variant
    }

    // Modifier order matters here: the outer padding spaces the chips apart, clip rounds both the
    // coloured background and the click ripple, and the inner horizontal padding only insets the
    // text.
    Box(
        modifier = modifier
            .height(46.dp)
            .padding(4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(background))
            .clickable { onClick(font) }
            .padding(horizontal = 8.dp)
    ) {
        // The font name is drawn by a TextView so the platform Typeface can be applied directly
        AndroidView(
            factory = { context -> TextView(context).also { bindFontName(it, font, isSelected) } },
            update = { view -> bindFontName(view, font, isSelected) },
        )
    }
}

@Composable
fun FontSelectorScreen(
    height: Int,
    uiState: FontUiState,
    onFontClick: (FontContentUiState) -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The caller gives the height in dp, and the bottom inset padding keeps the content above the
    // navigation bar.
    Column(
        modifier = Modifier
            .height(height.dp)
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ScreenTopBar(
            title = stringResource(R.string.text_font_selector_title),
            iconClose = painterResource(R.drawable.ic_mini_gallery_close_24dp),
            iconBack = painterResource(R.drawable.ic_chevron_24dp),
            onClose = onCloseClick,
        )
        // The error dialog shows only over a Success that has isError set, and dismissing it calls
        // onBackClick rather than onCloseClick.
        val isError = uiState is Success && uiState.isError
        AnimatedVisibility(visible = isError) {
            ErrorDialog(onDismiss = onBackClick)
        }

        when (uiState) {
            is Loading -> {
                ProgressIndicator()
            }

            is Failure -> {
                // A Failure draws no content and asks the host to close the screen.
                onCloseClick()
            }

            is Success -> {
                FontPalettesList(
                    state = uiState,
                    onFontClick = onFontClick,
                )
            }

            // EmptyValue draws nothing below the top bar.
            EmptyValue -> {}
        }
    }
}

@Composable
fun ProgressIndicator() {
    // The Box sets no content alignment, so the spinner sits at the top start of a full-width
    // white strip.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun FontPalettesList(
    state: Success,
    onFontClick: (FontContentUiState) -> Unit,
) {
    val palettes = state.fontsPalettes
    // Keyed on state, so each new Success recomputes the start page. For example, a selected font
    // in the third palette gives page 2, and when no font is selected indexOfFirst returns -1,
    // which falls back to page 0.
    val initialPage = remember(state) {
        val index = palettes.indexOfFirst { it.fonts.any { it.isSelected } }
        if (index == -1) 0 else index
    }
    // rememberPagerState uses initialPage only when the state is first created, so the
    // LaunchedEffect below scrolls the existing pager when a later state moves the selection to
    // another palette.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { palettes.size },
    )
    LaunchedEffect(initialPage) {
        pagerState.scrollToPage(initialPage)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the pager all the height left over after the dots row.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) { index ->
            val palette = palettes[index]
            FontPaletteContent(
                palette = palette,
                onFontClick = onFontClick,
            )
        }

        // With zero or one palette there is nothing to swipe between, so the dots are skipped.
        if (pagerState.pageCount < 2) return@Column

        PagerDots(pagerState)
    }
}

/**
 * Called from both the AndroidView factory and its update block, so it sets every property each
 * time. When selected, the text uses on_primary over FontItem's primary background.
 */
fun bindFontName(view: TextView, font: FontContentUiState, isSelected: Boolean) {
    val context = view.context
    view.text = font.displayName
    // setTextSize(float) takes scaled pixels, so this 14 follows the user's font scale.
    view.textSize = 14f
    val textColor = if (isSelected) {
        context.getColor(R.color.on_primary)
    } else {
        context.getColor(R.color.primary)
    }
    view.setTextColor(textColor)
    view.textAlignment = View.TEXT_ALIGNMENT_CENTER
    view.typeface = font.typeface
}
