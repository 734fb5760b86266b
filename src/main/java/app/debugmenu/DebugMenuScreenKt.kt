/*
 * Builds the debug menu screen in Jetpack Compose. DebugMenuScreen reads state from a
 * Koin-provided DebugMenuViewModel and hands it to DebugMenuContent. DebugMenuContent formats the
 * numeric overrides into strings, seeds one TextFieldState per field, and renders a header, a
 * section title with a reset button, and the cart overrides block. User actions go back to the
 * view model as DebugMenuEvent values through onEvent. The save and reset callbacks also share one
 * ItemListStore, which ToastHost displays, and addIfAbsent is the helper that posts a toast to
 * that store keyed by a SettingsAction name.
 */
@file:JvmName("DebugMenuScreenKt")

package app.debugmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quarera.pelredor.cvs.R
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import app.ui.compose.collectAsLifecycleState
import app.ui.compose2.ItemListStore
import app.ui.compose2.PelreDorToastVisuals
import app.ui.compose2.ActiveToast
import app.ui.compose2.ToastHost
import app.ui.compose2.ToastType
import app.ui3.LocalColorScheme
import app.ui3.LocalShapes
import app.ui3.LocalSpacing
import app.ui3.LocalTypography

/**
 * Shows a 48dp circular badge with the debug icon over a gradient, next to the localized title and
 * a muted subtitle. It takes no parameters and reads all colors, spacing and type styles from the
 * theme locals.
 */
@Composable
fun DebugMenuHeader() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.twoXl),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier =
                Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(
                        // Diagonal gradient from the top-right to the bottom-left corner
                        Brush.linearGradient(
                            0f to LocalColorScheme.current.accent,
                            0.45f to LocalColorScheme.current.accent.copy(alpha = 0.85f),
                            1f to LocalColorScheme.current.primary,
                            start = Offset(Float.POSITIVE_INFINITY, 0f),
                            end = Offset(0f, Float.POSITIVE_INFINITY),
                        ),
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative.
            Icon(
                painter = painterResource(R.drawable.debug_utils_icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = LocalColorScheme.current.info,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.sm)) {
            Text(
                text = stringResource(R.string.debug_menu_title),
                fontWeight = FontWeight.SemiBold,
                style = LocalTypography.current.textLg,
            )

            Text(
                text =
                    stringResource(
                        R.string.debug_menu_subtitle,
                    ),
                color = LocalColorScheme.current.mutedForeground,
                style = LocalTypography.current.textBase,
            )
        }
    }
}

@Composable
fun DebugMenuScreen(viewModel: DebugMenuViewModel = koinViewModel()) {
    // uiState is read through Compose state, so each new value from uiStateHolder recomposes
    // DebugMenuContent with it.
    val uiState by viewModel.uiStateHolder.collectAsLifecycleState()

    DebugMenuContent(
        uiState = uiState,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Stateless body: everything it shows comes from uiState and everything the user does leaves
 * through onEvent, so it can be driven with any DebugMenuState and any event handler.
 */
@Composable
fun DebugMenuContent(
    uiState: DebugMenuState,
    onEvent: (DebugMenuEvent) -> Unit,
) {
    // remember keeps one store across recompositions. The DisposableEffect, every save and reset
    // callback and ToastHost all receive this same instance, so toasts posted from callbacks
    // appear in the host.
    val snackbarStore = remember { ItemListStore() }
    // Strings are resolved here, during composition, because the callbacks run outside composition
    // where the composable stringResource cannot be called. They also act as remember keys for
    // those callbacks below.
    val cartLimitSavedText = stringResource(R.string.debug_menu_snackbar_cart_limit_saved)
    val cartItemsSavedText = stringResource(R.string.debug_menu_snackbar_cart_items_saved)

    val upscaleDpiMinPercentageSavedText =
        stringResource(R.string.debug_menu_snackbar_upscale_dpi_min_saved)

    val upscaleDpiMaxPercentageSavedText =
        stringResource(R.string.debug_menu_snackbar_upscale_dpi_max_saved)
    val resetText =
        stringResource(R.string.debug_menu_snackbar_reset)

    // toInt truncates toward zero, so 12.9 shows as "12" and 0.4 becomes 0. Any value that reaches
    // 0 gives an empty field instead of "0".
    val cartLimitPrice = uiState.cartLimitPrice.toInt()
        .let { if (it == 0) "" else it.toString() }
    val maxCartItems = uiState.maxCartItems.let { if (it == 0) "" else it.toString() }
    val upscaleDpiMinPercentage =
        uiState.upscaleDpiMinPercentage.let { if (it == 0) "" else it.toString() }
    val upscaleDpiMaxPercentage =
        uiState.upscaleDpiMaxPercentage.let { if (it == 0) "" else it.toString() }

    // remember has no key, so each TextFieldState takes the formatted value only on first
    // composition. Later changes reach the fields through the LaunchedEffects below, not by
    // recreating the state.
    val cartLimitPriceState = remember { TextFieldState(cartLimitPrice) }
    val maxCartItemsState = remember { TextFieldState(maxCartItems) }
    val upscaleDpiMinPercentageState = remember { TextFieldState(upscaleDpiMinPercentage) }
    val upscaleDpiMaxPercentageState = remember { TextFieldState(upscaleDpiMaxPercentage) }

    // Keep the text fields in sync with the saved values
    // This reruns only when the derived string changes. Saving a value that formats to the
    // same text leaves the user's current edit in place.
    LaunchedEffect(cartLimitPrice, block = TextSetCoroutine(cartLimitPriceState, cartLimitPrice, null, 0) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(maxCartItems, block = TextSetCoroutine(maxCartItemsState, maxCartItems, null, 1) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(upscaleDpiMinPercentage, block = TextSetCoroutine(upscaleDpiMinPercentageState, upscaleDpiMinPercentage, null, 2) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(upscaleDpiMaxPercentage, block = TextSetCoroutine(upscaleDpiMaxPercentageState, upscaleDpiMaxPercentage, null, 3) as suspend CoroutineScope.() -> Unit)

    // Keyed on Unit, so the effect starts once when this content enters composition and is
    // disposed only when it leaves. It receives the shared snackbarStore.
    DisposableEffect(Unit, effect = DebugMenuFactory(snackbarStore, 0) as DisposableEffectScope.() -> DisposableEffectResult)

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(LocalSpacing.current.xl),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.xl),
        ) {
            item { DebugMenuHeader() }
            // Passing onClick makes DebugMenuSectionTitle show its refresh button. The callback is
            // remembered on onEvent and resetText, so recompositions reuse the same instance until
            // either changes.
            item {
                DebugMenuSectionTitle(
                    title = "Cart overrides",
                    color = LocalColorScheme.current.info,
                    onClick = remember(onEvent, resetText) { ResetTask(0, snackbarStore, resetText, onEvent) as () -> Unit },
                )
            }
            item {
                // Each field passes both its formatted string and its TextFieldState. Each save
                // callback is remembered on onEvent plus its own message text and gets the shared
                // snackbarStore. The toggle lambdas just wrap the flag key in OnToggleFeatureFlag
                // or OnToggleLocalFeatureFlag and pass it to onEvent.
                DevelopmentUtilsCartOverridesBlock(
                    cartLimitPrice = cartLimitPrice,
                    cartLimitPriceState = cartLimitPriceState,
                    maxCartItems = maxCartItems,
                    maxCartItemsState = maxCartItemsState,
                    upscaleDpiMinPercentage = upscaleDpiMinPercentage,
                    upscaleDpiMinPercentageState = upscaleDpiMinPercentageState,
                    upscaleDpiMaxPercentage = upscaleDpiMaxPercentage,
                    upscaleDpiMaxPercentageState = upscaleDpiMaxPercentageState,
                    featureFlags = uiState.featureFlags,
                    localFeatureFlags = uiState.localFeatureFlags,
                    onCartLimitSave = remember(onEvent, cartLimitSavedText) { SettingSaver(0, snackbarStore, cartLimitSavedText, onEvent) },
                    onMaxCartItemsSave = remember(onEvent, cartItemsSavedText) { SettingSaver(3, snackbarStore, cartItemsSavedText, onEvent) },
                    onUpscaleDpiMinPercentageSave = remember(onEvent, upscaleDpiMinPercentageSavedText) { SettingSaver(1, snackbarStore, upscaleDpiMinPercentageSavedText, onEvent) },
                    onUpscaleDpiMaxPercentageSave = remember(onEvent, upscaleDpiMaxPercentageSavedText) { SettingSaver(2, snackbarStore, upscaleDpiMaxPercentageSavedText, onEvent) },
                    onToggleFeatureFlag = { key ->
                        onEvent(OnToggleFeatureFlag(key))
                    },
                    onToggleLocalFeatureFlag = { key ->
                        onEvent(OnToggleLocalFeatureFlag(key))
                    },
                )
            }
        }

        // Declared after the LazyColumn inside the Box, so toasts from snackbarStore draw over the
        // list, anchored at the bottom center.
        ToastHost(
            store = snackbarStore,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}

/**
 * Draws an 8dp dot in the given color, then the title, then a 32dp-high refresh button, but only
 * when onClick is given.
 */
@Composable
fun DebugMenuSectionTitle(
    title: String,
    color: Color,
    onClick: (() -> Unit)? = null,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(color))

        // With a button present, the text takes weight(1f), filling the free width and pushing the
        // button to the row's end. Without a button, the text just wraps its content.
        Text(
            text = title,
            modifier = if (onClick != null) Modifier.weight(1f) else Modifier,
            fontWeight = FontWeight.SemiBold,
            style = LocalTypography.current.textLg,
        )

        if (onClick != null) {
            Button(
                onClick = onClick,
                modifier = Modifier.height(32.dp),
                shape = LocalShapes.current.xl,
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = LocalColorScheme.current.infoContainer,
                        contentColor = LocalColorScheme.current.info,
                    ),
                contentPadding =
                    PaddingValues(
                        horizontal = LocalSpacing.current.twoXl,
                        vertical = LocalSpacing.current.sm,
                    ),
            ) {
                // The button holds only this icon with a null contentDescription, so it carries no
                // text label.
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Posts a toast whose id is action.name. An existing toast with that id and isSelected false
 * blocks the add. For example, saving the same setting twice while the first toast is still
 * unselected posts only one toast. If there is no match, or every match is selected, upsertItem
 * receives the new ActiveToast.
 */
fun ItemListStore.addIfAbsent(
    action: SettingsAction,
    message: String,
    type: ToastType,
    icon: ImageVector,
) {
    if (items.any { it.id == action.name && !it.isSelected }) return
    upsertItem(
        ActiveToast(
            id = action.name,
            visuals =
                PelreDorToastVisuals(
                    type = type,
                    leadingIcon = icon,
                    message = message,
                ),
        ),
    )
}
