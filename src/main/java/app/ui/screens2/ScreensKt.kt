/*
 * Builds Compose UI by calling a Composer directly, alongside unrelated helpers for byte arrays,
 * proxies, okio files, semantics trees, HTTP bodies and result-to-UI mapping. Every composable
 * follows one protocol: open a restart group, fold argument comparisons into a "dirty" bitmask of
 * 3-bit slots, run the body or skip to the group end, then store a restart block that re-invokes
 * the function with the same arguments. Screens resolve their view model from the current
 * ViewModelStoreOwner and DI scope inside a defaults group, collect its state and pick a branch
 * inside replace groups. Callbacks are cached through rememberedValue/updateRememberedValue, which
 * read slots in call order, so that order must not change between compositions. HelpMenuScreen
 * feeds HelpMenuItems, which emits HelpMenuItem rows; MiniCatalogSheet feeds MiniCatalogContent;
 * IconThemeProvider supplies the theme locals around content.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package app.ui.screens2

import actions.ActionLambda
import actions.TitleLambda
import analytics.Tracker
import android.content.ComponentCallbacks
import android.widget.ImageView
import androidx.appcompat.widget.v_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.unit.Density
import catalog.CatalogContent
import catalog.CatalogEmpty
import catalog.CatalogError
import catalog.CatalogLoading
import catalog.CatalogRetryLambda
import catalog.CatalogUiState
import catalog2.CatalogViewModel
import app.catalog.ui2.CatalogScreens
import clicks.ClickModifiers
import com.bumptech.glide.c_2
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.pelredor.cvs.R
import common.ErrorScreens
import app.callbacks.ComposableLambda2
import app.callbacks.ComposableLambdas
import composablelambda.ComposableRestart
import composeutil.ComposeErrors
import composeutil.ScrollCandidateVisitor
import designsystem.Theme
import di.DiScope
import di.GlobalContext
import di.KoinCore
import di.ScopeLocals
import app.coroutines.BranchSuspendLambda
import errors.ErrorMapper
import app.ui.compose.ComposeLambda
import foundation.ModifierStyles
import geometry.Rounding
import gestures.Orientation
import graphics.ColorOps
import help.HelpScreenLambda
import help.HelpUiState
import help.HelpViewModel
import helpers.SharedHelpers
import injection.InjectHelpers
import io.ktor.utils.io.readRemaining
import cart2.SimpleItem
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.io.readByteArray
import layout.Arrangements
import layout.ColumnPolicies
import layout.FixedInsets
import layout.Paddings
import layout.RowPolicies
import layout.Sizes
import layout.WeightInfo
import layoutcoords.Bounds
import lazy.ListLayoutInfo
import loading.LoadingProgress
import loading.LoadingStep
import mainaction.MainActionLambda
import material.ContentColorLocal
import app.ui6.IconWidget
import material.SheetState
import app.ui6.TextWidget
import material.TopBarDefaults
import material.TopBars
import messaging.MessengerLocal
import app.ui.compose2.SnackBarState
import app.product3.CartMiniCatalogViewModel
import app.product3.ProductScreenComposable
import app.product3.ProductScreenContent
import minicatalog.*
import minisheet.SheetActionLambda
import minisheet.SheetRestartLambda
import navgraph.NavHosts
import navhost.ClickLambda
import navhost.NavHostRestart
import navicon.NavigationIconLambda
import navigation.ArgumentSpec
import app.core2.NavController
import navigation.Navigator
import navremember.NavControllers
import navtracking.NavTracking
import node.NodeSetters
import okio.FileSystem
import okio.Path
import painter.Painter
import pathbuilder.PathBuilder
import permissions.PermissionService
import plugin.PluginDefinition
import precondition.Preconditions
import crop.ItemInfo as PreviewItemInfo
import resolver.ViewModelResolver
import resources.DrawableLoader
import response.BufferedHttpMessage
import response.HttpMessage
import restarts.RestartLambda
import results.EmptyFailure
import results.EmptyOutcome
import results.EmptySuccess
import results.ValueFailure
import results.ValueOutcome
import results.ValueSuccess
import runtime.ComposeHelpers
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.*
import results.*
import semantics.*
import navigation.*
import lazy.*
import help.*
import di.*
import runtimecollection.NodeVector
import screenhelpers.ScreenHelpers
import scrollcapture.ScrollCandidate
import selection.SelectionColors
import selection.SelectionColorsLocal
import semantics.SemanticActions
import semantics.SemanticFilters
import semantics.SemanticKeys
import semantics.SemanticNode
import sheetlayout.MiniCatalogSheetLayout
import text.FontWeights
import app.ui3.ColorScheme
import app.ui3.ContentLambda
import app.ui3.DefaultColors
import app.ui3.DefaultDimensions
import app.ui3.DefaultPadding
import app.ui3.DefaultTypography
import app.ui3.Icons
import theme.IconsLocal
import app.ui3.Spacing
import app.ui3.SpacingValues
import app.ui3.Typography2
import tracking.TrackingLambda
import api.catalog.Alignments
import api.catalog.EmptyModifier
import api.catalog.Modifier2
import api.catalog.ModifierMaterializer
import uiresult.UiResult
import uiresult.UiSuccess
import util.UiUtils
import vector.VectorBuilder
import vector.VectorDefaults
import vector.VectorImage
import viewmodelowner.OwnerLocals
import welcome.WelcomeRoute
import welcomegraph.GraphBuilderLambda

/**
 * Cache behind the Close getter: null until the first read, then the built image, which later
 * reads return instead of rebuilding.
 */
var closeIcon: VectorImage? = null

var iconCache: VectorImage? = null

/**
 * Wraps content in eight composition locals: colour scheme, selection colours, typography,
 * padding, spacing, dimensions, icons and content colour. It reads
 * DefaultColors.defaultColorScheme directly instead of a local, so every caller gets the same
 * scheme.
 */
internal fun IconThemeProvider(content: ComposableLambda2, parent: Composer, changed: Int) {
    val composer = parent as ComposerImpl
    composer.startRestartGroup(-1827755691)
    // Only bits 0 and 1 of changed are checked, because content is the only argument. With changed
    // = 6, as the companion passes, 6 and 3 = 2, so the second argument is false and the body can
    // be skipped.
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val colors = DefaultColors.defaultColorScheme
        val primary = colors.primary
        var rememberedSelection = composer.rememberedValue()
        // The Empty sentinel appears only on the first composition of this slot. The selection
        // colours are therefore built once, from primary and primary at 0.4 alpha, and are not
        // rebuilt on later passes.
        if (rememberedSelection === ComposerDefaults.Empty) {
            rememberedSelection = SelectionColors(primary, ColorOps.withAlpha(primary, 0.4f))
            composer.updateRememberedValue(rememberedSelection)
        }
        // The array length must equal the number of entries filled below (indices 0 to 7). An
        // unfilled entry would reach provide as null.
        val values = arrayOfNulls<v_2>(8)
        val selectionColors = rememberedSelection as SelectionColors
        values[0] = DefaultColors.colorStyle.provides(colors)
        values[1] = SelectionColorsLocal.local.provides(selectionColors)
        values[2] = DefaultTypography.typographyStyle.provides(Typography2.textStyles)
        values[3] = DefaultPadding.paddingStyle.provides(DefaultPadding.defaultPadding)
        values[4] = SpacingValues.cache.provides(SpacingValues.spacing)
        values[5] = DefaultDimensions.dimensStyle.provides(DefaultDimensions.defaultDimensions)
        // Icons takes its seventeen drawables by position, so the order of these c_2.D calls
        // decides which resource lands in which Icons property. Reordering or inserting one shifts
        // every later icon.
        values[6] = IconsLocal.local.provides(
            Icons(
                c_2.D(R.drawable.close_icon, composer, 0),
                c_2.D(R.drawable.check_circle_icon, composer, 0),
                c_2.D(R.drawable.schedule_icon, composer, 0),
                c_2.D(R.drawable.chevron_forward_icon, composer, 0),
                c_2.D(R.drawable.grid_view_icon, composer, 0),
                c_2.D(R.drawable.photo_icon, composer, 0),
                c_2.D(R.drawable.more_vert_icon, composer, 0),
                c_2.D(R.drawable.warning_icon, composer, 0),
                c_2.D(R.drawable.remove_icon, composer, 0),
                c_2.D(R.drawable.add_icon, composer, 0),
                c_2.D(R.drawable.remove_cart_icon, composer, 0),
                c_2.D(R.drawable.change_product_icon, composer, 0),
                c_2.D(R.drawable.edit_icon, composer, 0),
                c_2.D(R.drawable.duplicate_icon, composer, 0),
                c_2.D(R.drawable.cart_remove_icon, composer, 0),
                c_2.D(R.drawable.help_icon, composer, 0),
                c_2.D(R.drawable.delete_icon, composer, 0),
            )
        )
        val contentColorLocal = ContentColorLocal.local
        // Content colour defaults to the scheme's foreground, so text and icons inside content use
        // it unless they override it.
        values[7] = UiUtils.provideColor(colors.foreground, contentColorLocal)
        // Content is wrapped in ComposableLambdas.remember under a fixed key, so the same wrapper
        // is reused from one recomposition to the next instead of being rebuilt.
        ComposeHelpers.provide(values, ComposableLambdas.remember(1656372757, ContentLambda(content, 0), composer), composer, 56)
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing in the group needs a restart. Otherwise the stored
    // block lets the runtime re-run this function with the same content and flags.
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = ContentLambda(content, changed, 1)
    }
}

/**
 * Resolves a CartMiniCatalogViewModel unless defaults are still valid, and starts a load for
 * itemId. It collects the view model's state and, once that state is non-null, renders
 * MiniCatalogContent with cached event and sheet-action callbacks. While the state is null the
 * function emits nothing.
 */
fun MiniCatalogSheet(
    itemId: String,
    title: String,
    viewModel: CartMiniCatalogViewModel?,
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
    visibleState: MutableState<Any?>?,
    mainActionLabel: String,
    onMainActionClicked: Function2<*, *, *>,
    parent: Composer,
    changed: Int,
) {
    val composer = parent as ComposerImpl
    composer.startRestartGroup(1339453634)
    // Bit flags recording which arguments changed since the last composition.
    val dirty = changed or
            (if (composer.changed(itemId)) 4 else 2) or
            (if (composer.changed(title)) 32 else 16) or
            // 0x80 puts the "unchanged" code into viewModel's slot (bits 7 to 9), so the view
            // model never counts as a changed argument. visibleState's slot (bits 16 to 18) gets
            // no bits here and is set only when the caller's changed carries them.
            0x80 or
            (if (composer.changed(sheetState)) 2048 else 1024) or
            (if (composer.changedInstance(coroutineScope)) 16384 else 8192) or
            (if (composer.changed(mainActionLabel)) 1048576 else 524288) or
            (if (composer.changedInstance(onMainActionClicked)) 8388608 else 4194304)
    // The body is skipped only when bit 0 is clear and each of the nine masked bits matches
    // 0x492492, meaning every slot carries the "unchanged" code. Because visibleState's bit comes
    // only from changed, a caller that passes 0 always forces execution.
    val resolvedViewModel: CartMiniCatalogViewModel?
    if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
        composer.startDefaults()
        // Bit 0 of changed, together with valid defaults, means the defaults group from the
        // previous pass can be reused. In that case the passed viewModel is kept and resolution is
        // skipped.
        val dirtyAfterDefaults: Int
        val currentViewModel: CartMiniCatalogViewModel?
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            // Clearing 0x380 drops viewModel's slot from the dirty flags in both branches, so
            // later masks never read it.
            dirtyAfterDefaults = dirty and 0x380.inv()
            currentViewModel = viewModel
        } else {
            // Resolution needs a ViewModelStoreOwner in composition. Without one, the line below
            // throws IllegalStateException before any view model exists.
            composer.startReplaceGroup(-1614864554)
            val owner = OwnerLocals.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = SharedHelpers.defaultExtras(owner)
            val koinScope = ScopeLocals.current(composer)
            // No parameter definition is passed, so the view model is resolved from the owner's
            // store, the default extras and the DI scope alone.
            val resolved = ViewModelResolver.resolve(
                CartMiniCatalogViewModel::class,
                owner.viewModelStore,
                extras,
                koinScope,
                null
            )
            // Closes the replace group opened for resolution, so the slot layout matches in the
            // skip branch and the resolve branch.
            composer.end(false)
            currentViewModel = resolved as CartMiniCatalogViewModel
            dirtyAfterDefaults = dirty and 0x380.inv()
        }
        composer.endDefaults()
        // A value of 4 in bits 1 to 3 means composer.changed(itemId) returned true. For example,
        // dirty = 4 or 0x80 gives (dirty and 0xe) = 4, so the load block is rebuilt for the new
        // item.
        val loadChanged = ((dirtyAfterDefaults and 0xe) == 4) or composer.changedInstance(currentViewModel)
        var loadEffect = composer.rememberedValue()
        val empty = ComposerDefaults.Empty
        // The load block is rebuilt only when itemId or the view model instance changes. Otherwise
        // the remembered block is reused.
        if (loadChanged || loadEffect === empty) {
            loadEffect = BranchSuspendLambda(currentViewModel, itemId, null, 21)
            composer.updateRememberedValue(loadEffect)
        }
        // itemId is passed as the effect key alongside the block, so the load effect is tied to
        // the current item.
        ComposeHelpers.launchedEffect(loadEffect as Function2<*, *, *>, itemId, composer)
        // The !! throws NullPointerException if the defaults were skipped and the caller passed a
        // null viewModel.
        val state = ComposeHelpers.collectAsState(currentViewModel!!.state, composer).value as MiniCatalogState?
        if (state == null) {
            // The null-state branch opens and closes an empty replace group with its own key. The
            // two branches then occupy separate groups, and switching between them does not
            // misread remembered slots.
            composer.startReplaceGroup(-877423901)
            composer.end(false)
            resolvedViewModel = currentViewModel
        } else {
            composer.startReplaceGroup(-877423900)
            val selectedCount = state.selectedCount
            val totalCount = state.totalCount
            val selection = state.selection
            val primaryItems = state.primaryItems
            val secondaryItems = state.secondaryItems
            val subtitle = state.subtitle
            val product = state.product
            val previewItemInfo = state.previewItemInfo
            val viewModelChanged = composer.changedInstance(currentViewModel)
            // The bound onEvent reference is created once per view model instance. Reusing it
            // keeps the callback identity stable, so MiniCatalogContent's changedInstance check
            // for onEvent does not report a change on every pass.
            var onEvent = composer.rememberedValue()
            if (!viewModelChanged && onEvent !== empty) {
                resolvedViewModel = currentViewModel
            } else {
                resolvedViewModel = currentViewModel
                onEvent = currentViewModel::onEvent
                composer.updateRememberedValue(onEvent)
            }
            val eventHandler = onEvent as Function1<*, *>
            // (dirtyAfterDefaults and 0x1c00) == 2048 means sheetState's slot (bits 10 to 12)
            // reported a change. Either that or a new coroutineScope instance rebuilds the sheet
            // action.
            val scopeChanged = ((dirtyAfterDefaults and 0x1c00) == 2048) or composer.changedInstance(coroutineScope)
            var onAction = composer.rememberedValue()
            if (scopeChanged || onAction === empty) {
                // The sheet action is built from the coroutine scope, sheet state and visibility
                // state, and is handed to MiniCatalogContent as its onAction.
                onAction = SheetActionLambda(coroutineScope, sheetState, visibleState, 1)
                composer.updateRememberedValue(onAction)
            }
            // The flags are moved into MiniCatalogContent's slot layout. title moves from bits 4–6
            // to 10–12 (shl 6), mainActionLabel from 19–21 to 13–15 (shr 6), and
            // onMainActionClicked from bits 22–24 to bits 7–9 of the second word (shr 15).
            MiniCatalogContent(
                selectedCount,
                totalCount,
                selection,
                title,
                mainActionLabel,
                primaryItems,
                secondaryItems,
                subtitle,
                product,
                previewItemInfo,
                eventHandler,
                onAction as Function1<*, *>,
                onMainActionClicked,
                composer,
                (dirtyAfterDefaults shl 6 and 0x1c00) or (dirtyAfterDefaults shr 6 and 0xe000),
                dirtyAfterDefaults shr 15 and 0x380,
            )
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
        resolvedViewModel = viewModel
    }
    // The restart receives resolvedViewModel, so a re-run reuses the resolved instance instead of
    // the caller's original argument.
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = SheetRestartLambda(
            itemId,
            title,
            resolvedViewModel,
            sheetState,
            coroutineScope,
            visibleState,
            mainActionLabel,
            onMainActionClicked,
            changed,
            1
        )
    }
}

/**
 * Resolves a CatalogViewModel whose parameters come from productName, collects its state flow and
 * shows one of four screens: loading, error with retry, empty state with retry, or content. Any
 * other state, including null, throws from ComposeErrors.unexpectedBranch.
 */
fun CatalogStateScreen(
    productName: String,
    viewModel: CatalogViewModel?,
    onAction: Function1<*, *>,
    parent: Composer,
    changed: Int,
) {
    val composer = parent as ComposerImpl
    composer.startRestartGroup(1422618008)
    // productName is slot 0 (bits 1 to 3); onAction is slot 2, with 256 for changed and 128 for
    // unchanged.
    val dirty = (if (composer.changed(productName)) 4 else 2) or
            changed or
            // 0x10 marks viewModel's slot as unchanged, so only productName and onAction can make
            // the body run.
            0x10 or
            (if (composer.changedInstance(onAction)) 256 else 128)
    var currentViewModel = viewModel
    // Masking with 0x93 keeps bit 0 and the low bit of each of the three slots. For example, dirty
    // = 2 or 0x10 or 128 = 146 gives 146 and 0x93 = 146, so the body is skipped. A changed
    // productName (4) clears bit 1 and forces execution.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        composer.startDefaults()
        val empty = ComposerDefaults.Empty
        // Valid defaults from a previous pass let the passed viewModel stand, so no new resolution
        // happens.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        } else {
            // nameChanged is true only when bits 1 to 3 hold 4, the code for a productName change.
            // That triggers a new parameter definition, so a different product is handed to the
            // resolver.
            val nameChanged = (dirty and 0xe) == 4
            var parameters = composer.rememberedValue()
            if (nameChanged || parameters === empty) {
                // The remembered value is used below as the Function0 parameter definition passed
                // to ViewModelResolver.resolve.
                parameters = com.stripe.android.a_2(productName, 15)
                composer.updateRememberedValue(parameters)
            }
            val parametersDefinition = parameters as Function0<*>
            composer.startReplaceGroup(-1614864554)
            val owner = OwnerLocals.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = SharedHelpers.defaultExtras(owner)
            val koinScope = ScopeLocals.current(composer)
            val resolved = ViewModelResolver.resolve(
                CatalogViewModel::class,
                owner.viewModelStore,
                extras,
                koinScope,
                parametersDefinition
            )
            composer.end(false)
            currentViewModel = resolved as CatalogViewModel
        }
        // Clearing 0x70 removes viewModel's slot, leaving only productName and onAction flags for
        // the content call.
        val dirtyAfterDefaults = dirty and 0x70.inv()
        composer.endDefaults()
        // The !! fails if the defaults were skipped while the caller supplied a null viewModel.
        val catalogSelectionState = ScreenHelpers.collectState(currentViewModel!!.stateFlow, composer).value as CatalogUiState?
        if (catalogSelectionState is CatalogLoading) {
            // Each state branch opens a replace group with its own key, so the slots remembered
            // under one state are not reused by another.
            composer.startReplaceGroup(1336317530)
            CatalogScreens.loading(composer, 0)
            composer.end(false)
        } else if (catalogSelectionState is CatalogError) {
            composer.startReplaceGroup(1336320316)
            // The error and empty branches both build a CatalogRetryLambda from the view model
            // with different tags (0 and 1). Each is rebuilt only when the view model instance
            // changes.
            val viewModelChanged = composer.changedInstance(currentViewModel)
            var retry = composer.rememberedValue()
            if (viewModelChanged || retry === empty) {
                retry = CatalogRetryLambda(currentViewModel, 0)
                composer.updateRememberedValue(retry)
            }
            ErrorScreens.error(null, retry as Function0<*>, composer, 0)
            composer.end(false)
        } else if (catalogSelectionState is CatalogEmpty) {
            composer.startReplaceGroup(1336325393)
            val viewModelChanged = composer.changedInstance(currentViewModel)
            var retry = composer.rememberedValue()
            if (viewModelChanged || retry === empty) {
                retry = CatalogRetryLambda(currentViewModel, 1)
                composer.updateRememberedValue(retry)
            }
            // The empty state shows a fixed drawable and three string resources, with the retry
            // callback behind its button text.
            ScreenHelpers.emptyState(
                R.drawable.ic_empty_order_history_24dp,
                R.string.order_history_empty_state_title,
                R.string.catalog_empty_state_explanation,
                R.string.catalog_error_state_retry,
                retry as Function0<*>,
                composer,
                3510,
            )
            composer.end(false)
        } else {
            // Reached for any state outside the four handled types, including null, and it throws
            // instead of rendering.
            if (catalogSelectionState !is CatalogContent) {
                throw ComposeErrors.unexpectedBranch(1336315749, composer, false)
            }
            composer.startReplaceGroup(1336337910)
            // The onAction bits stay in bits 7 to 9, and productName's bits move from 1–3 to 4–6
            // (shl 3). This matches CatalogScreens.content taking state, productName and onAction
            // in that order.
            CatalogScreens.content(
                catalogSelectionState,
                productName,
                onAction,
                composer,
                (dirtyAfterDefaults and 0x380) or (dirtyAfterDefaults shl 3 and 0x70),
            )
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val resolvedViewModel = currentViewModel
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        // The restart passes the resolved view model, so a re-run reuses it instead of the
        // caller's original argument.
        recomposeScope.block = RestartLambda(productName, resolvedViewModel, onAction, changed, 4)
    }
}

/**
 * Builds a new Density with density and font scale both 1 on every read; no instance is cached.
 */
val unitScale: Density
    get() = Density(1.0f, 1.0f)

/**
 * Provides a SnackBarState through MessengerLocal and renders HelpScreenLambda inside it, with the
 * nav controller and enabled flag. Bit 0 of defaults asks for a remembered controller; bit 1 asks
 * for enabled = false. For example, defaults = 3 uses both defaults.
 */
fun WithNavigationHost(
    navController: NavController?,
    enabled: Boolean,
    onAction: Function1<*, *>,
    parent: Composer,
    changed: Int,
    defaults: Int,
) {
    val composer = parent as ComposerImpl
    composer.startRestartGroup(-342061495)
    // When navController is defaulted its instance is not compared, and its slot gets the
    // unchanged code 2.
    val base = (if ((defaults and 1) == 0 && composer.changedInstance(navController)) 4 else 2) or changed
    // A defaulted enabled is marked unchanged (0x30) instead of compared, because its value is
    // fixed at false.
    val enabledDefault = defaults and 2
    var dirty = if (enabledDefault != 0) {
        base or 0x30
    } else {
        base or (if (composer.changedBoolean(enabled)) 32 else 16)
    }
    // onAction is compared only when the caller left its slot at 0. A caller that already knows
    // whether it changed passes those bits through.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAction)) 256 else 128)
    }
    var currentController = navController
    var currentEnabled = enabled
    // The check is the same 0x93 test as elsewhere: the body is skipped only when bit 0 is clear
    // and all three slots carry their unchanged code.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        } else {
            // The default controller is remembered with an empty navigator array and replaces the
            // null argument.
            if ((defaults and 1) != 0) {
                currentController = NavControllers.rememberController(arrayOf<Navigator>(), composer)
            }
            // enabled is forced to false only when the caller asked for the default, whatever
            // value was passed.
            if (enabledDefault != 0) {
                currentEnabled = false
            }
        }
        composer.endDefaults()
        // Both remembered values below are created once, on the first composition of their slots,
        // and then reused. They must be read in this order.
        var rememberedHost = composer.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (rememberedHost === empty) {
            rememberedHost = SnackbarHostState()
            composer.updateRememberedValue(rememberedHost)
        }
        val hostState = rememberedHost as SnackbarHostState
        var rememberedScope = composer.rememberedValue()
        if (rememberedScope === empty) {
            // The scope is wrapped in CompositionScopedCoroutineScopeCanceller, which ties it to
            // this composition, so coroutines launched from snackbars stop with it.
            rememberedScope = CompositionScopedCoroutineScopeCanceller(ComposeHelpers.createScope(composer))
            composer.updateRememberedValue(rememberedScope)
        }
        val values = arrayOfNulls<v_2>(1)
        // The remembered wrapper holds the scope, and snackbars run in that scope rather than one
        // tied to a single pass.
        val scope = (rememberedScope as CompositionScopedCoroutineScopeCanceller).coroutineScope
        // SnackBarState is rebuilt on every executed pass, but it always pairs the same remembered
        // host state with the same remembered scope.
        val snackBarState = SnackBarState(hostState, scope)
        values[0] = MessengerLocal.local.provides(snackBarState)
        // Content reads the messenger through MessengerLocal, so any snackbar call inside
        // HelpScreenLambda goes to this host state.
        ComposeHelpers.provide(
            values,
            ComposableLambdas.remember(409879305, HelpScreenLambda(currentController, onAction, snackBarState, currentEnabled), composer),
            composer,
            56
        )
    } else {
        composer.skipToGroupEnd()
    }
    val resolvedController = currentController
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        // The restart receives the resolved controller and effective enabled value together with
        // the original defaults bits.
        recomposeScope.block = NavHostRestart(resolvedController, currentEnabled, onAction, changed, defaults, 7)
    }
}

/**
 * One help row: a full-width clickable, bordered surface row holding an icon, the label taking the
 * remaining width and a trailing chevron. iconRes is never compared here, so its slot bits come
 * only from changed; callers pass 48.
 */
fun HelpMenuItem(
    label: String?,
    iconRes: Int,
    onClick: Function0<*>?,
    parent: Composer,
    changed: Int,
) {
    val composer = parent as ComposerImpl
    composer.startRestartGroup(-1200568353)
    // Only label (slot 0) and onClick (slot 2) are compared. The iconRes slot is left to the
    // caller's bits.
    val dirty = changed or
            (if (composer.changed(label)) 4 else 2) or
            (if (composer.changedInstance(onClick)) 256 else 128)
    // With the caller's 48 and unchanged label and onClick, dirty = 48 or 2 or 128 = 178, and 178
    // and 0x93 = 146, so the row is skipped.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // 256 in bits 7 to 9 means onClick changed, so the wrapping ClickLambda is rebuilt to call
        // the new callback.
        val clickChanged = (dirty and 0x380) == 256
        var click = composer.rememberedValue()
        if (clickChanged || click === ComposerDefaults.Empty) {
            click = ClickLambda(10, onClick)
            composer.updateRememberedValue(click)
        }
        // The click passes through ClickModifiers.rememberThrottled before reaching the clickable
        // modifier.
        val throttledClick = ClickModifiers.rememberThrottled(click as Function0<*>, composer, 0)
        // Read from the inside out, the chain is clickable, full width, background, border and
        // then symmetric padding. The padding sits inside the border and background, and the click
        // area spans the whole row.
        val modifier = Paddings.paddingSymmetric(
            ModifierStyles.border(
                ModifierStyles.background(
                    Sizes.fillWidth(ClickModifiers.clickable(EmptyModifier.instance, throttledClick, composer, 6), 1.0f),
                    Theme.colors(composer).surface,
                    Theme.shapes(composer).medium
                ),
                Theme.strokes(composer).thin,
                Theme.colors(composer).outline,
                Theme.shapes(composer).medium
            ),
            Theme.spacing(composer).medium,
            Theme.spacing(composer).small
        )
        val start = Arrangements.start
        // The row spaces its children by the medium spacing and centres them vertically.
        val rowPolicy = RowPolicies.rowMeasurePolicy(
            Arrangements.spacedBy(Theme.spacing(composer).medium),
            Alignments.centerVertically,
            composer,
            48
        )
        // Key hash, locals and materialized modifier are captured before the node starts, and the
        // setters below apply them to the node.
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(modifier, composer)
        val factory = NodeSetters.create
        // While inserting, the first composition creates a new layout node; later passes reuse the
        // existing node.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The measure policy, locals, key hash, setup and modifier are applied in this fixed order
        // to the node opened above.
        ComposeHelpers.update(NodeSetters.setPolicy, rowPolicy, composer)
        ComposeHelpers.update(NodeSetters.setLocals, localMap, composer)
        ComposeHelpers.updateKeyHash(composer, keyHash, NodeSetters.setKeyHash)
        ComposeHelpers.runSetup(composer, NodeSetters.finishSetup)
        ComposeHelpers.update(NodeSetters.setModifier, materialized, composer)
        // The icon takes its resource from c_2.D and is tinted with onSurface.
        IconWidget.drawPainter(
            c_2.D(iconRes, composer, 6),
            null,
            null,
            Theme.colors(composer).onSurface,
            composer,
            0x30,
            4
        )
        // The check is on the constant weight used below; 1.0 is positive, so it passes.
        if (!(1.0f > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill = true lets the label take all width left between the icon and the
        // chevron.
        val weightInfo = WeightInfo(1.0f, true)
        val fontWeight = FontWeights.emphasized
        // (dirty and 0xe) passes label's slot through unchanged, because label is the first
        // argument of TextWidget.text as well.
        TextWidget.text(
            label,
            weightInfo,
            Theme.colors(composer).onSurface,
            0L,
            fontWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            (dirty and 0xe) or 0x180000,
            0,
            262072,
        )
        IconWidget.drawVector(
            Theme.chevronIcon(),
            null,
            null,
            Theme.colors(composer).onSurface,
            composer,
            48,
            4
        )
        // end(true) closes the node group opened by startReusableNode; the true marks it as a node
        // group.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        // The restart repeats the row with the same iconRes, changed, label and onClick.
        recomposeScope.block = ComposeLambda(iconRes, changed, 23, label, onClick)
    }
}

/**
 * Resolves HelpViewModel and a Tracker from the DI scope when defaults apply, and registers a
 * resume callback built from the tracker. It renders HelpMenuItems with showRefund, the state's
 * debugEnabled flag and onAction.
 */
fun HelpMenuScreen(
    viewModel: HelpViewModel?,
    tracker: Tracker?,
    showRefund: Boolean,
    onAction: Function1<*, *>,
    parent: Composer,
    changed: Int,
) {
    val composer = parent as ComposerImpl
    composer.startRestartGroup(1959354359)
    val dirty = changed or
            // 0x12 marks both viewModel (bit 1) and tracker (bit 4) as unchanged, so only
            // showRefund and onAction are compared.
            0x12 or
            (if (composer.changedBoolean(showRefund)) 256 else 128) or
            (if (composer.changedInstance(onAction)) 2048 else 1024)
    var currentViewModel = viewModel
    var currentTracker = tracker
    // 0x493 adds bit 10 (onAction's slot) to the usual mask. The body is skipped only when
    // showRefund and onAction both report unchanged and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.startDefaults()
        val empty = ComposerDefaults.Empty
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        } else {
            // The view model and the injected tracker are resolved inside the defaults group. Both
            // are reused whenever the caller's bit 0 says the defaults are still valid.
            composer.startReplaceGroup(-924953623)
            val owner = OwnerLocals.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = SharedHelpers.defaultExtras(owner)
            val koinScope = ScopeLocals.current(composer)
            val resolved = ViewModelResolver.resolve(
                HelpViewModel::class,
                owner.viewModelStore,
                extras,
                koinScope,
                null
            )
            composer.end(false)
            currentViewModel = resolved as HelpViewModel
            // The Tracker is looked up from the inject scope and cached in a slot. It is fetched
            // again only when that scope object changes.
            val injectScope = InjectHelpers.beginInject(composer, -1168520582, composer, -1633490746)
            val scopeChanged = composer.changed(null) or composer.changed(injectScope)
            var injected = composer.rememberedValue()
            if (scopeChanged || injected === empty) {
                injected = injectScope.get(Tracker::class, null, null)
                composer.updateRememberedValue(injected)
            }
            composer.end(false)
            composer.end(false)
            // Two end(false) calls close the two groups opened by beginInject before the tracker
            // is used.
            currentTracker = injected as Tracker
        }
        // Clearing 0x7e drops the viewModel and tracker slots (bits 1 to 6), leaving showRefund
        // and onAction.
        val dirtyAfterDefaults = dirty and 0x7e.inv()
        composer.endDefaults()
        val state = ScreenHelpers.collectState(currentViewModel!!.state, composer)
        val trackerChanged = composer.changedInstance(currentTracker)
        var onResume = composer.rememberedValue()
        // A new resume callback is built only when the tracker instance changes, so the effect
        // keeps a stable callback otherwise.
        if (trackerChanged || onResume === empty) {
            onResume = TrackingLambda(currentTracker, 11)
            composer.updateRememberedValue(onResume)
        }
        // The resume effect runs onResume.
        ScreenHelpers.onResumeEffect(null, onResume as Function0<*>, composer, 0, 1)
        // Flags are moved to HelpMenuItems' layout: onAction from bits 10–12 to 7–9 (shr 3), and
        // showRefund from 7–9 to 1–3 (shr 6). showDebug gets no bits and is compared by
        // HelpMenuItems itself.
        HelpMenuItems(
            showRefund,
            (state.value as HelpUiState).debugEnabled,
            onAction,
            composer,
            (dirtyAfterDefaults shr 3 and 0x380) or (dirtyAfterDefaults shr 6 and 0xe),
        )
    } else {
        composer.skipToGroupEnd()
    }
    val resolvedViewModel = currentViewModel
    val resolvedTracker = currentTracker
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = HelpScreenLambda(resolvedViewModel, resolvedTracker, showRefund, onAction, changed, 0)
    }
}

/**
 * Lays out a padded column of rows in a fixed order: debug only when showDebug, refund only when
 * showRefund, then FAQ and feedback always. Each row's click calls onAction through an
 * ActionLambda with its own tag (4 to 7).
 */
fun HelpMenuItems(
    showRefund: Boolean,
    showDebug: Boolean,
    onAction: Function1<*, *>?,
    parent: Composer,
    changed: Int,
) {
    val composer = parent as ComposerImpl
    composer.startRestartGroup(482613559)
    // Each argument is compared only when the caller's slot is 0; otherwise the caller's bits are
    // trusted.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedBoolean(showRefund)) 4 else 2) or changed
    } else {
        changed
    }
    // HelpMenuScreen leaves this slot at 0, so showDebug is always compared here.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBoolean(showDebug)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAction)) 256 else 128)
    }
    // Skip test: bit 0 clear and every slot carrying its unchanged code (2, 16 and 128 in turn)
    // lets the column be skipped.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val filled = Sizes.fillSize(EmptyModifier.instance, 1.0f)
        val spacingLocal = SpacingValues.cache
        // The same medium spacing from the spacing local is used both for the column padding and
        // for the gap between rows.
        val padded = Paddings.paddingAll(filled, (composer.consume(spacingLocal) as Spacing).medium)
        val start = Arrangements.start
        // The column spaces its rows by the medium spacing and aligns them to the start.
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(
            Arrangements.spacedBy((composer.consume(spacingLocal) as Spacing).medium),
            Alignments.start,
            composer,
            0
        )
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(padded, composer)
        val factory = NodeSetters.create
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeHelpers.update(NodeSetters.setPolicy, columnPolicy, composer)
        ComposeHelpers.update(NodeSetters.setLocals, localMap, composer)
        ComposeHelpers.updateKeyHash(composer, keyHash, NodeSetters.setKeyHash)
        ComposeHelpers.runSetup(composer, NodeSetters.finishSetup)
        ComposeHelpers.update(NodeSetters.setModifier, materialized, composer)
        val empty = ComposerDefaults.Empty
        // Each optional row sits in its own replace group, and its absent case leaves an empty
        // group. Remembered clicks for later rows keep their slots whether the row shows or not.
        if (showDebug) {
            composer.startReplaceGroup(-2024926071)
            val debugLabel = com.bumptech.glide.e_2.P(composer, R.string.help_menu_debug_label)
            // All four clicks are rebuilt when onAction's slot reports a change (256 in bits 7 to
            // 9).
            val actionChanged = (dirty and 0x380) == 256
            var click = composer.rememberedValue()
            if (actionChanged || click === empty) {
                click = ActionLambda(onAction, 4)
                composer.updateRememberedValue(click)
            }
            // The 48 fills HelpMenuItem's iconRes slot, which that function never compares on its
            // own.
            HelpMenuItem(debugLabel, R.drawable.ic_debug_24dp, click as Function0<*>, composer, 48)
            composer.end(false)
        } else {
            // An empty group with its own key stands in for the debug row, so the slot positions
            // after it do not shift.
            composer.startReplaceGroup(-2024749247)
            composer.end(false)
        }
        if (showRefund) {
            composer.startReplaceGroup(-2024722773)
            val refundLabel = com.bumptech.glide.e_2.P(composer, R.string.faq_refund_item)
            val actionChanged = (dirty and 0x380) == 256
            var click = composer.rememberedValue()
            if (actionChanged || click === empty) {
                click = ActionLambda(onAction, 5)
                composer.updateRememberedValue(click)
            }
            HelpMenuItem(refundLabel, R.drawable.ic_refunded_24dp, click as Function0<*>, composer, 48)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-2024547871)
            composer.end(false)
        }
        // The FAQ and feedback rows have no condition and no group of their own.
        val faqLabel = com.bumptech.glide.e_2.P(composer, R.string.help_menu_faq_label)
        // actionBits is computed once and reused by both unconditional rows.
        val actionBits = dirty and 0x380
        val faqChanged = actionBits == 256
        var faqClick = composer.rememberedValue()
        if (faqChanged || faqClick === empty) {
            faqClick = ActionLambda(onAction, 6)
            composer.updateRememberedValue(faqClick)
        }
        // Each unconditional row reads its own remembered slot in order, FAQ first and feedback
        // second.
        HelpMenuItem(faqLabel, R.drawable.mdi_question_mark_circle_outline_24, faqClick as Function0<*>, composer, 48)
        val feedbackLabel = com.bumptech.glide.e_2.P(composer, R.string.faq_feedback_item)
        val feedbackChanged = actionBits == 256
        var feedbackClick = composer.rememberedValue()
        if (feedbackChanged || feedbackClick === empty) {
            feedbackClick = ActionLambda(onAction, 7)
            composer.updateRememberedValue(feedbackClick)
        }
        HelpMenuItem(feedbackLabel, R.drawable.feedback_icon, feedbackClick as Function0<*>, composer, 48)
        // Closes the column's node group opened by startReusableNode.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = com.stripe.android.paymentsheet.ui.f1_2(showRefund, showDebug, onAction, changed, 1)
    }
}

/**
 * Passes sheet data into MiniCatalogSheetLayout.content, adding a dismiss callback, two event
 * handlers and remembered header and footer composables. The ten data arguments use the first
 * changed word (ten 3-bit slots above bit 0), and the three callbacks use changed1.
 */
fun MiniCatalogContent(
    selectedCount: Int,
    totalCount: Int,
    selection: SimpleItem?,
    title: String,
    mainActionLabel: String,
    primaryItems: List<*>?,
    secondaryItems: List<*>?,
    subtitle: String?,
    product: ProductDomainModel?,
    previewItemInfo: PreviewItemInfo,
    onEvent: Function1<*, *>,
    onAction: Function1<*, *>,
    onMainActionClicked: Function2<*, *, *>,
    parent: Composer,
    changed: Int,
    changed1: Int,
) {
    val composer = parent as ComposerImpl
    composer.startRestartGroup(2116213177)
    // Each slot is compared only when the caller's bits for it are 0. MiniCatalogSheet fills the
    // title, mainActionLabel and onMainActionClicked slots itself, so those comparisons are
    // skipped.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInt(selectedCount)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInt(totalCount)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(selection)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(title)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(mainActionLabel)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(primaryItems)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(secondaryItems)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(subtitle)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(product)) 67108864 else 33554432)
    }
    // previewItemInfo fills the tenth slot, bits 28 to 30: 536870912 (bit 29) means changed and
    // 268435456 (bit 28) means unchanged.
    val dirtyFull = if ((changed and 0x30000000) == 0) {
        dirty or (if (composer.changedInstance(previewItemInfo)) 536870912 else 268435456)
    } else {
        dirty
    }
    // The second word uses the same layout from bit 1: onEvent, onAction and onMainActionClicked
    // in slots 0 to 2.
    var dirty1 = if ((changed1 and 6) == 0) {
        (if (composer.changedInstance(onEvent)) 4 else 2) or changed1
    } else {
        changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onAction)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onMainActionClicked)) 256 else 128)
    }
    // Execution is skipped only when both words report every slot unchanged: 0x12492492 for the
    // ten data slots and 0x92 for the three callbacks.
    if (composer.shouldExecute(
            dirtyFull and 1,
            (dirtyFull and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146,
        )
    ) {
        // 32 in bits 4 to 6 of dirty1 means onAction changed, and then the dismiss callback is
        // rebuilt.
        val actionChanged = (dirty1 and 0x70) == 32
        var dismiss = composer.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (actionChanged || dismiss === empty) {
            dismiss = ActionLambda(onAction, 18)
            composer.updateRememberedValue(dismiss)
        }
        val onDismiss = dismiss as Function0<*>
        // Both handlers below are rebuilt when onEvent changed (code 4 in bits 1 to 3). They
        // differ only in their tags, 16 and 17.
        val eventBits = dirty1 and 0xe
        val eventChanged = eventBits == 4
        // The two remembered reads that follow occupy consecutive slots, so swapping them would
        // hand each handler the other's cached value.
        var firstHandler = composer.rememberedValue()
        if (eventChanged || firstHandler === empty) {
            firstHandler = com.stripe.android.paymentelement.embedded.a_2(onEvent, 16)
            composer.updateRememberedValue(firstHandler)
        }
        val function2 = firstHandler as Function1<*, *>
        val eventChangedAgain = eventBits == 4
        // The second handler passes the same onEvent change test, reusing eventBits.
        var secondHandler = composer.rememberedValue()
        if (eventChangedAgain || secondHandler === empty) {
            secondHandler = com.stripe.android.paymentelement.embedded.a_2(onEvent, 17)
            composer.updateRememberedValue(secondHandler)
        }
        val function3 = secondHandler as Function1<*, *>
        // The header receives the counts, selection, product, preview info and onEvent.
        val header = ComposableLambdas.remember(
            -986844148,
            ProductScreenContent(selectedCount, totalCount, selection, product, previewItemInfo, onEvent),
            composer
        )
        // The footer receives onAction, onMainActionClicked, the product, selectedCount and the
        // label.
        val footer = ComposableLambdas.remember(
            -1381247987,
            MainActionLambda(onAction, onMainActionClicked, product, selectedCount, mainActionLabel),
            composer
        )
        // Shifting by 12 lines the data slots up with the layout's own order. For example,
        // primaryItems moves from bits 16–18 to 4–6 and product from 25–27 to 13–15.
        val shifted = dirtyFull shr 12
        // title's slot moves from bits 10–12 to 1–3 (shr 9), and 0x36000000 supplies fixed bits
        // for the header and footer slots.
        MiniCatalogSheetLayout.content(
            title,
            primaryItems,
            secondaryItems,
            subtitle,
            product,
            onDismiss,
            function2,
            function3,
            header,
            footer,
            composer,
            (dirtyFull shr 9 and 0xe) or 0x36000000 or (shifted and 0x70) or (shifted and 0x380) or
                    (shifted and 0x1c00) or (shifted and 0xe000),
        )
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = ProductScreenComposable(
            selectedCount,
            totalCount,
            selection,
            title,
            mainActionLabel,
            primaryItems,
            secondaryItems,
            subtitle,
            product,
            previewItemInfo,
            onEvent,
            onAction,
            onMainActionClicked,
            changed,
            changed1,
        )
    }
}

/**
 * Draws a top bar whose title comes from title and whose navigation icon shows icon and calls
 * onClick. Its colours come from the colour scheme local, and it has zero insets.
 */
fun MessageBanner(
    icon: VectorImage?,
    title: String?,
    onClick: Function0<*>?,
    parent: Composer,
    changed: Int,
) {
    val composer = parent as ComposerImpl
    composer.startRestartGroup(-1651469049)
    val dirty = changed or
            (if (composer.changed(icon)) 4 else 2) or
            (if (composer.changed(title)) 32 else 16) or
            (if (composer.changedInstance(onClick)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // Zero insets keep the bar from adding any window-inset padding.
        val insets = FixedInsets(0)
        val barHeight = TopBarDefaults.height
        val colorsLocal = DefaultColors.colorStyle
        val background = (composer.consume(colorsLocal) as ColorScheme).background
        val titleColor = (composer.consume(colorsLocal) as ColorScheme).foreground
        val actionColor = (composer.consume(colorsLocal) as ColorScheme).foreground
        // Background takes the scheme's background; the remaining three colours all take the
        // foreground.
        val barColors = TopBarDefaults.colors(
            background,
            (composer.consume(colorsLocal) as ColorScheme).foreground,
            titleColor,
            actionColor,
            composer,
        )
        // Title and navigation icon are passed as remembered composable wrappers under fixed keys,
        // so they are reused across recompositions.
        TopBars.topBar(
            ComposableLambdas.remember(1632027586, TitleLambda(title, 8), composer),
            null,
            ComposableLambdas.remember(14587136, NavigationIconLambda(onClick, icon, 2), composer),
            null,
            0.0f,
            insets,
            barColors,
            composer,
            390,
            154
        )
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = RestartLambda(icon, title, onClick, changed, 10)
    }
}

/**
 * Hosts the welcome navigation graph on navController, starting at WelcomeRoute, in a full-size
 * area padded by paddingValues. The graph is built from the tracker, the permission service and
 * the completion callback.
 */
fun WelcomeNavHost(
    modifier: Modifier2?,
    navController: NavController,
    paddingValues: PaddingValues,
    tracker: Tracker,
    permissionService: PermissionService,
    onWelcomeCompleted: Function0<*>,
    parent: Composer,
    changed: Int,
) {
    val composer = parent as ComposerImpl
    composer.startRestartGroup(1239895033)
    // The 6 fills the modifier slot, so modifier never triggers execution.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(navController)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(paddingValues)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(tracker)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(permissionService)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onWelcomeCompleted)) 131072 else 65536)
    }
    val usedModifier: Modifier2?
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        val base = EmptyModifier.instance
        // The host's modifier starts from EmptyModifier, fills the available size and applies
        // paddingValues.
        val content = Paddings.paddingValues(Sizes.fillSize(base, 1.0f), paddingValues)
        val startRoute = WelcomeRoute
        // Navigation tracking for this controller runs inside its own replace group, ahead of the
        // host.
        composer.startReplaceGroup(1833158841)
        NavTracking.track(navController, composer)
        composer.end(false)
        // The builder is rebuilt when tracker, navController or permissionService is a new
        // instance, or when onWelcomeCompleted's slot holds 131072 (changed).
        val inputsChanged = composer.changedInstance(tracker) or
                composer.changedInstance(navController) or
                composer.changedInstance(permissionService) or
                ((dirty and 0x70000) == 131072)
        var builder = composer.rememberedValue()
        // The builder is cached, so the host keeps the same graph definition until one of its
        // inputs changes.
        if (inputsChanged || builder === ComposerDefaults.Empty) {
            val graphBuilder = GraphBuilderLambda(tracker, navController, permissionService, onWelcomeCompleted, 17)
            composer.updateRememberedValue(graphBuilder)
            builder = graphBuilder
        }
        NavHosts.host(
            navController,
            startRoute,
            content,
            null,
            null,
            null,
            null,
            null,
            null,
            builder as Function1<*, *>,
            composer,
            48,
            2040
        )
        // After an executed pass the restart receives EmptyModifier; after a skipped pass it
        // receives the caller's modifier.
        usedModifier = base
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = ComposableRestart(
            usedModifier,
            navController,
            paddingValues,
            tracker,
            permissionService,
            onWelcomeCompleted,
            changed,
            9,
        )
    }
}

/**
 * Compares two byte arrays without stopping at the first difference.
 */
fun ByteArray.constantTimeEquals(other: ByteArray): Boolean {
    // Only the length check returns early, so the running time depends on the length and not on
    // where the bytes differ.
    if (this.size != other.size) return false
    var result = 0
    // Every index is visited. For example, [1, 2] against [1, 3] accumulates 0 or (2 xor 3) = 1,
    // so the result is false. Two empty arrays return true.
    for (i in indices) {
        result = result or (this[i].toInt() xor other[i].toInt())
    }
    return result == 0
}

/**
 * Creates a JDK dynamic proxy implementing [type].
 *
 * @param handler the invocation handler delegated to on every method call
 * @return null if [handler] is null, otherwise a new proxy instance of [type]
 */
fun <T> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
    if (handler == null) return null
    // Proxy.newProxyInstance throws IllegalArgumentException if type is not an interface. The
    // class loader is the one that loaded this file's classes, not type's loader.
    return type.cast(
        Proxy.newProxyInstance(
            (object : Any() {})::class.java.classLoader,
            arrayOf<Class<*>>(type),
            handler,
        )
    )
}

/**
 * Passes the three arguments into a PluginDefinition unchanged.
 */
fun configurationOf(
    name: String?,
    createConfiguration: Function0<*>,
    body: Function1<*, *>?,
): PluginDefinition {
    return PluginDefinition(name, createConfiguration, body)
}

/**
 * Creates an empty file at [path] if nothing exists there yet, ignoring checked
 * exceptions thrown while closing it.
 */
fun createFile(path: Path, fileSystem: FileSystem) {
    if (!fileSystem.exists(path)) {
        // Opening a sink with mustCreate = false creates the file, and closing it at once leaves
        // it empty.
        val closeable: Closeable = fileSystem.sink(path, false)
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            // Runtime exceptions from close propagate; checked ones are dropped.
            throw e
        } catch (_: Exception) {
        }
        return
    }
}

/**
 * Recursively deletes the contents of [path]. A missing directory is ignored; every child is
 * attempted and the first IOException is rethrown afterwards.
 */
fun deleteRecursively(path: Path, fileSystem: FileSystem) {
    // Only the children are removed; path itself is not deleted here.
    val children = try {
        fileSystem.list(path)
    } catch (_: FileNotFoundException) {
        return
    }
    // Only the first failure is kept. For example, if a file under child directory d cannot be
    // deleted, that IOException is recorded, and the later failure to delete the non-empty d is
    // dropped.
    var exception: IOException? = null
    for (child in children) {
        try {
            // Directories are emptied before their own delete call. An IOException from the nested
            // call lands in this catch, so the remaining siblings are still tried.
            if (fileSystem.metadata(child).isDirectory) {
                deleteRecursively(child, fileSystem)
            }
            fileSystem.delete(child)
        } catch (e: IOException) {
            if (exception == null) {
                exception = e
            }
        }
    }

    if (exception != null) {
        throw exception
    }
}

/**
 * Builds the 24 by 24 Filled.Close vector on first read and caches it in closeIcon.
 */
val Close: VectorImage
    get() {
        val cached = closeIcon
        if (cached != null) {
            return cached
        }
        // The name, viewport and size arguments match the 24-unit path coordinates below.
        val builder = VectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fillType = VectorDefaults.defaultFillType
        val fill = SolidColor(ColorOps.black)
        // The twelve points form one closed outline that is symmetric about the centre (12, 12)
        // and filled with solid black.
        val path = PathBuilder(4, false)
        path.moveTo(19.0f, 6.41f)
        path.lineTo(17.59f, 5.0f)
        path.lineTo(12.0f, 10.59f)
        path.lineTo(6.41f, 5.0f)
        path.lineTo(5.0f, 6.41f)
        path.lineTo(10.59f, 12.0f)
        path.lineTo(5.0f, 17.59f)
        path.lineTo(6.41f, 19.0f)
        path.lineTo(12.0f, 13.41f)
        path.lineTo(17.59f, 19.0f)
        path.lineTo(19.0f, 17.59f)
        path.lineTo(13.41f, 12.0f)
        path.close()
        // The fill type read above is not passed to addPath.
        VectorBuilder.addPath(builder, path.nodes, fill)
        // The image is stored as a side effect and then returned, so later reads take the cached
        // branch.
        return builder.build().also { closeIcon = it }
    }

/**
 * Maps step 1 and step 2 to their own resources and content. Any other value, such as 0, 3 or 7,
 * yields step 3; progress is passed through unchanged.
 */
fun loadingStep(step: Int, progress: LoadingProgress?): LoadingStep {
    return when (step) {
        2 -> {
            LoadingStep(
                2,
                progress,
                R.string.gardevia_loading_screen_step_2,
                SharedHelpers.stepTwoContent(),
            )
        }

        1 -> {
            LoadingStep(
                1,
                progress,
                R.string.gardevia_loading_screen_step_1,
                c_2.t(),
            )
        }

        else -> {
            LoadingStep(
                3,
                progress,
                R.string.gardevia_loading_screen_step_3,
                com.bumptech.glide.e_2.A()
            )
        }
    }
}

/**
 * The receiver is not used; the scope always comes from the global application.
 */
fun ComponentCallbacks.getKoinScope(): DiScope {
    val application = GlobalContext.application
        ?: throw IllegalStateException("KoinApplication has not been started")
    // Throws IllegalStateException when the global application has not been started. Otherwise it
    // returns the root scope of its container.
    return (application.koin as KoinCore).rootScope
}

/**
 * viewportSize() packs two sizes into one Long: vertical lists take the low 32 bits and other
 * orientations the high 32. For example, (1080 shl 32) or 2400 gives 2400 vertically and 1080
 * horizontally.
 */
val ListLayoutInfo.mainAxisSize: Int
    get() = (if (orientation == Orientation.Vertical) viewportSize() and 0xffffffffL else (viewportSize() shr 32)).toInt()

/**
 * Keys whose argument is neither nullable nor defaulted and that match [predicate].
 */
fun Map<String, ArgumentSpec?>.filterKeysBy(predicate: (String) -> Boolean): ArrayList<String> {
    // A null ArgumentSpec makes argument?.nullable null, and the !! then throws
    // NullPointerException. The result keeps the map's iteration order.
    return this.filterValues { argument -> !argument?.nullable!! && !argument!!.defaulted }
        .keys.filterTo(ArrayList()) { predicate.invoke(it) }
}

/**
 * Returns an already buffered message as it is. Otherwise it reads the rest of the body channel
 * into memory and wraps it with the original origin and headers.
 */
suspend fun HttpMessage.readResponseBytes(): Any {
    if (this is BufferedHttpMessage) {
        return this
    }
    // The whole remaining body is held in one ByteArray, so the memory used grows with the
    // response size.
    val bytes = body().channel().readRemaining().readByteArray()
    return BufferedHttpMessage(origin, headers(), body(), bytes)
}

/**
 * Loads the drawable through DrawableLoader with the view's own context and sets it on the view.
 */
fun ImageView.setThemedImage(resId: Int) {
    setImageDrawable(

        DrawableLoader.load(context, resId)

    )
}

/**
 * Success maps to UiSuccess(null). Failure goes through ErrorMapper.map with the error. Any other
 * subtype throws NoWhenBranchMatchedException.
 */
fun EmptyOutcome.toUiState(): UiResult {
    return when (this) {
        is EmptySuccess -> UiSuccess(
            null
        )

        is EmptyFailure -> ErrorMapper.map(error, null, 4)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Same mapping as toUiState, except that success carries its value into UiSuccess.
 */
fun ValueOutcome.toUiStateFromResult(): UiResult {
    return when (this) {
        is ValueSuccess -> UiSuccess(
            value
        )

        is ValueFailure -> ErrorMapper.map(error, null, 4)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Walks the semantics tree depth-first and reports every visible node that can scroll
 * vertically, recursing into it with an increased depth.
 */
fun SemanticNode.traverseSemanticsTree(depth: Int, visitor: ScrollCandidateVisitor) {
    // The stack starts with room for 16 nodes and grows as children are pushed. Nodes are taken
    // from the end, so siblings are visited last to first.
    val stack = NodeVector(0, arrayOfNulls<SemanticNode>(16))
    // Only children are pushed; the receiver itself is never tested or reported.
    var pending = this.children(false, false, false)
    while (true) {
        // The outer loop runs again after a non-scrollable node, to push that node's children
        // before popping continues.
        stack.addAll(stack.size, pending)
        while (true) {
            var size = stack.size
            if (size == 0) {
                return
            }
            size--
            val child = stack.removeAt(size) as SemanticNode
            val hidden = SemanticFilters.isHidden(child)
            val config = child.config
            val properties = config.props
            // Hidden or excluded nodes are dropped together with their subtrees, because their
            // children are never pushed.
            if (!hidden && !properties.contains(SemanticKeys.excluded)) {
                // A visible node without a coordinator throws instead of being skipped.
                val coordinator = child.coordinator()
                    ?: throw UiUtils.illegalState("Expected semantics node to have a coordinator.")
                val bounds = Rounding.toIntRect(Bounds.inWindow(coordinator, true))
                // Nodes whose window bounds have zero width or height are dropped with their
                // subtrees.
                if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                    val scrollBy = config.props.get(SemanticActions.scrollBy) as Function2<*, *, *>?
                    val range = properties.get(SemanticKeys.verticalRange) as ScrollAxisRange?
                    if (scrollBy != null && range != null && (range.maxValue.invoke() as Number).toFloat() > 0.0f) {
                        // A reported node's subtree is searched by the recursive call with depth +
                        // 1, and its children are not pushed here. Each nested scroller is
                        // therefore reported one level deeper.
                        val nextDepth = 1 + depth
                        visitor.invoke(ScrollCandidate(child, nextDepth, bounds, coordinator))
                        child.traverseSemanticsTree(nextDepth, visitor)
                        continue
                    }
                    // A visible node that cannot scroll vertically is not reported, but its
                    // children are still searched at the same depth.
                    pending = child.children(false, false, false)
                    break
                }
            }
        }
    }
}

/**
 * The base of the editor's modals: a subclass stands for one modal (RemoveItem, the remove-item confirmation with
 * its lastItem flag), OnModalShown carries the one shown and GardeViaSuccessState.modal holds it. In the first
 * commit this class also held this file's statics (the decompiled name `w20.b_2` stands for both: `ShowPanelAction`
 * passes a `w20.b_2` panel to OnModalShown, and the restart in `app.ui3.ContentLambda` calls `w20.b_2.a`); this
 * file's functions compile to ScreensKtKt, so the statics its Java callers name hand on to them.
 */
abstract class ScreensKt {
    /**
     * Each member passes its arguments unchanged to the top-level function of the same name.
     * IconThemeProvider first casts content to ComposableLambdaImpl, so any other Function2 throws
     * ClassCastException.
     */
    companion object {
        /** The app theme around content: `ScreensKt.IconThemeProvider(c2.m_2.c(key, content, composer), composer, 6)`. */
        @JvmStatic
        fun IconThemeProvider(content: Function2<*, *, *>, composer: Composer, changed: Int) =
            app.ui.screens2.IconThemeProvider(content as androidx.compose.runtime.internal.ComposableLambdaImpl, composer, changed)

        /** IconThemeProvider under the decompiled name that `w20.b_2.a(content, composer, changed)` gives it. */
        @JvmStatic
        fun a(content: Function2<*, *, *>, composer: Composer, changed: Int) = IconThemeProvider(content, composer, changed)

        /** MiniCatalogContent as its restart (`app.product3.ProductScreenComposable`) calls it. */
        @JvmStatic
        fun MiniCatalogContent(
            selectedCount: Int, totalCount: Int, selection: SimpleItem?, title: String, mainActionLabel: String,
            primaryItems: List<*>?, secondaryItems: List<*>?, subtitle: String?, product: ProductDomainModel?,
            previewItemInfo: PreviewItemInfo, onEvent: Function1<*, *>, onAction: Function1<*, *>,
            onMainActionClicked: Function2<*, *, *>, composer: Composer, changed: Int, changed1: Int,
        ) = app.ui.screens2.MiniCatalogContent(
            selectedCount, totalCount, selection, title, mainActionLabel, primaryItems, secondaryItems, subtitle, product,
            previewItemInfo, onEvent, onAction, onMainActionClicked, composer, changed, changed1,
        )
    }
}
