/*
 * Builds the Compose UI for a screen that crops several photos. GardeViaScreen takes one
 * MultiCropperUiState and shows either a pager of editable CropViews or a two-column grid of
 * preview CropViews. The top bar, thumbnail carousel, bottom controls, effects panel, dialogs and
 * an item-options bottom sheet are layered over that content. Data moves one way: state comes in,
 * and user input goes out as GardeViaEvent through onEvent or as GardeViaAction through onAction.
 * Selection lives in the state as the isSelected flag on items. The pager, grid and carousel each
 * scroll to the selected index and send SelectByItemId when the user picks another item. The
 * composables keep only local animation, measurement and transition state.
 */
package app.gardevia.ui

import android.content.Context
import android.widget.ImageView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.graphics.vector.ImageVector
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.transformations
import com.quarera.crop_imageview.cropview.CropView
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.features.gardevia.GardeViaAction
import com.quarera.pelredor.features.gardevia.GardeViaEvent
import components.AppDialog
import components.CountChip
import components.NotificationCard
import components.PrimaryButton
import crop.CropModeEnum
import app.cropview.internal.AdjustmentType
import cropview.CropMode
import designsystem.AppTheme
import effects.EffectType
import filters.FilterType
import kotlinx.coroutines.launch
import app.cropper2.Boost
import app.cropper2.BoostComparison
import app.cropper2.FillFitMode
import menu.Filters
import menu.InfoDialog
import app.cropper2.ItemQualityNotification
import menu.LeaveAlreadyCroppedDialog
import app.cropper2.GardeViaMenuItem
import menu.Remove
import app.cropper2.RemoveItem
import app.cropper2.RotateMode
import model.CloseMode
import model.FailedStatus
import model.GridViewType
import model.MultiCropperItem
import model.MultiCropperUiState
import model.ViewType
import modifiers.noRippleClickable
import modifiers.panelShadow
import modifiers.shimmer
import numbers.roundTo
import theme.BottomBarEnter
import theme.BottomBarExit
import theme.DialogEnter
import theme.LocalColors
import theme.LocalIcons
import theme.LocalShapes
import theme.LocalSpacing
import theme.LocalTypography
import theme.TopBarEnter
import theme.TopBarExit
import transformations.FilterTransformation
import kotlin.math.abs

/**
 * Holds no fields. Every member is a composable or a plain function that configures a CropView, so
 * every piece can be called from anywhere with state passed in explicitly.
 */
object GardeViaComposables {

    /**
     * Renders the quality notice for the selected item. A click sends NotificationClicked carrying
     * the same notification object. The card's content comes entirely from notification.kind.
     */
    @Composable
    fun NotificationBanner(
        notification: ItemQualityNotification?,
        onEvent: (GardeViaEvent) -> Unit,
    ) {
        // A null notification composes nothing at all, so callers can pass
        // selectedItem?.notification without checking it.
        if (notification == null) return
        val kind = notification.kind
        NotificationCard(
            kind.iconRes,
            kind.textRes,
            { onEvent(GardeViaEvent.NotificationClicked(notification)) },
            kind.message,
            null,
        )
    }

    /**
     * Lays out, from left to right: an optional back arrow, close, help, a centered middle slot,
     * then one primary button. In add-to-cart mode the button reports the item count. Otherwise it
     * reports Done with the current index. GardeViaScreen passes state.isMultiItemMode as
     * isAddToCartMode, so multi-item screens get the back arrow and the add-to-cart label.
     */
    @Composable
    fun TopBar(
        itemCount: Int,
        state: MultiCropperUiState,
        isAddToCartMode: Boolean,
        currentViewType: ViewType,
        onEvent: (GardeViaEvent) -> Unit,
        modifier: Modifier,
    ) {
        val haptic = LocalHapticFeedback.current
        val colors = LocalColors.current
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(colors.background, RectangleShape)
                .padding(LocalSpacing.current.medium)
                .heightIn(max = 80.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back arrow appears only in add-to-cart mode. Close and help are always present.
            if (isAddToCartMode) {
                IconButton(onClick = { onEvent(GardeViaEvent.Back) }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
            IconButton(onClick = { onEvent(GardeViaEvent.Close()) }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
            // The help modal (ShowModalHelp).
            IconButton(onClick = { onEvent(GardeViaEvent.ShowHelp) }) {
                Icon(painterResource(R.drawable.help_icon), contentDescription = stringResource(R.string.gardevia_help_title), tint = Color.Unspecified)
            }
            // This spacer and the one after the middle content have equal weight. Together they
            // center the toggle or counter in the space between the left icons and the button, not
            // in the whole bar.
            Spacer(Modifier.weight(1f))
            // With several items, the middle slot is the single/grid toggle. With one item, it is
            // a position counter.
            if (state.isMultiItemMode) {
                ViewTypeToggle(state, currentViewType, onEvent)
            } else {
                // currentIndex is zero-based, so the first of three items is formatted with 1 and
                // 3.
                Text(
                    text = stringResource(R.string.gardevia_edit_current_item, state.currentIndex + 1, itemCount),
                    color = colors.textPrimary,
                    fontWeight = FontWeight.Medium,
                    style = LocalTypography.current.bodyMedium,
                )
            }
            Spacer(Modifier.weight(1f))
            // An AnnotatedString is built in both branches so PrimaryButton always receives the
            // same type.
            val buttonText = if (isAddToCartMode) {
                val text = stringResource(R.string.gardevia_add_to_cart, itemCount)
                buildAnnotatedString {
                    // Only the item count inside the label is emphasized
                    val count = itemCount.toString()
                    // Only the first occurrence of the count's digits is bolded. Example with a
                    // formatted label "Add 12 items": index is 4, "Add " is appended plain, "12"
                    // is appended bold, and substring(6) appends " items".
                    val index = text.indexOf(count)
                    if (index != -1) {
                        append(text.substring(0, index))
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(count)
                        }
                        // The substring resumes at index plus the digit count, which is just past
                        // the bolded number.
                        append(text.substring(count.length + index))
                    } else {
                        append(text)
                    }
                }
            } else {
                buildAnnotatedString {
                    append(stringResource(R.string.gardevia_done))
                }
            }
            PrimaryButton(
                {
                    // Haptic feedback fires before the event so the tap is felt even if handling
                    // the event is slow.
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    // AddToCart carries the item count. Done carries the current zero-based index.
                    if (isAddToCartMode) {
                        onEvent(GardeViaEvent.AddToCart(itemCount))
                    } else {
                        onEvent(GardeViaEvent.Done(state.currentIndex))
                    }
                },
                Modifier.wrapContentWidth().height(40.dp),
                false,
                null,
                null,
                null,
                0.dp,
                0.dp,
                buttonText,
                null,
            )
        }
    }

    /**
     * Draws a 20dp strip fading from 10% black to transparent from top to bottom. With reversed
     * set, the list is flipped, so the dark edge is at the bottom. This lets the same shadow sit
     * below or above a panel.
     */
    @Composable
    fun EdgeShadow(reversed: Boolean, modifier: Modifier) {
        Canvas(modifier.height(20.dp)) {
            val gradient = listOf(Color.Black.copy(alpha = 0.1f), Color.Transparent)
            drawRect(Brush.verticalGradient(if (reversed) gradient.reversed() else gradient))
        }
    }

    /**
     * A 32dp round toggle button. Only the icon tint animates, over 300ms. The white or
     * transparent background switches instantly when selected changes.
     */
    @Composable
    fun ViewTypeButton(icon: Painter, selected: Boolean, onClick: () -> Unit) {
        val colors = LocalColors.current
        val iconColor by animateColorAsState(
            targetValue = if (selected) Color(0xFF181D27) else colors.iconInactive,
            animationSpec = tween(300),
            label = "iconColor",
        )
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(if (selected) colors.background else Color.Transparent, RectangleShape)
                .noRippleClickable(onClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = iconColor)
        }
    }

    /**
     * The close button sits at the start. The title is centered over the full width inside the
     * same Box, so the title stays centered regardless of the button's width.
     */
    @Composable
    fun EffectsHeader(onClose: () -> Unit) {
        Box(modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
            Text(
                text = stringResource(R.string.gardevia_effects),
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.bodyMedium,
            )
        }
    }

    /**
     * Two-button pill that switches between single and grid view. isGrid is a type check on the
     * current view type. Both buttons send the current index, so the view being switched to can
     * open on the same item. Tapping the already-selected button still sends its event.
     */
    @Composable
    fun ViewTypeToggle(
        state: MultiCropperUiState,
        currentViewType: ViewType,
        onEvent: (GardeViaEvent) -> Unit,
    ) {
        val isGrid = currentViewType is GridViewType
        val haptic = LocalHapticFeedback.current
        val spacing = LocalSpacing.current
        Box(
            modifier = Modifier
                .background(Color(0xFFE9E9EB), LocalShapes.current.pill)
                .padding(spacing.xSmall),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing.xSmall),
                verticalAlignment = Alignment.Top,
            ) {
                val icons = LocalIcons.current
                ViewTypeButton(icons.singleView, !isGrid) {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onEvent(GardeViaEvent.ShowSingleView(state.currentIndex))
                }
                ViewTypeButton(icons.gridView, isGrid) {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onEvent(GardeViaEvent.ShowGridView(state.currentIndex))
                }
            }
        }
    }

    /**
     * Configures a CropView for read-only grid previews. The padding is written in pixels onto the
     * inner image view, then CropView.configure receives the item's info and crop ratio.
     * CropMode.NEVER is used for both mode arguments. Empty lambdas and nulls are passed for the
     * callbacks, so a preview reports nothing back. Last, the item's filter and its three
     * adjustments are applied on top.
     */
    fun setupPreviewCropView(
        view: CropView,
        item: MultiCropperItem,
        startPadding: Int,
        endPadding: Int,
        topPadding: Int,
        bottomPadding: Int,
    ) {
        val imageView = view.imageView
        imageView.startPadding = startPadding
        imageView.topPadding = topPadding
        imageView.endPadding = endPadding
        imageView.bottomPadding = bottomPadding
        val gridMode = CropMode.NEVER
        CropView.configure(
            view,
            item.itemInfo,
            false,
            false,
            false,
            android.graphics.Color.parseColor("#FFF8F8F8"),
            gridMode,
            gridMode,
            item.cropRatio,
            {},
            {},
            null,
            null,
            null,
        )
        // The filter is applied as a color matrix with an intensity, separately from contrast,
        // brightness and saturation, which go to the image view.
        val filter = item.filter
        view.setFilter(filter.colorMatrix, filter.intensity)
        imageView.setAdjustment(item.contrast, AdjustmentType.CONTRAST)
        imageView.setAdjustment(item.brightness, AdjustmentType.BRIGHTNESS)
        imageView.setAdjustment(item.saturation, AdjustmentType.SATURATION)
    }

    /**
     * Configures a CropView for editing the selected item. It mirrors the preview setup but uses
     * CropMode.ON_TOUCH and two true flags, and it wires every change back as events. Each event
     * is tagged with item.id as captured here, so events from this view name the item it was set
     * up with. Besides crop and frame changes, it reports gesture start and image transforms, and
     * it enables the zoom-and-drag hint animation.
     */
    fun setupEditableCropView(
        view: CropView,
        item: MultiCropperItem,
        startPadding: Int,
        endPadding: Int,
        topPadding: Int,
        bottomPadding: Int,
        onEvent: (GardeViaEvent) -> Unit,
    ) {
        val imageView = view.imageView
        imageView.startPadding = startPadding
        imageView.topPadding = topPadding
        imageView.endPadding = endPadding
        imageView.bottomPadding = bottomPadding
        val gridMode = CropMode.ON_TOUCH
        CropView.configure(
            view,
            item.itemInfo,
            false,
            true,
            true,
            android.graphics.Color.parseColor("#FFF8F8F8"),
            gridMode,
            gridMode,
            item.cropRatio,
            {},
            {},
            null,
            null,
            { onEvent(GardeViaEvent.CropChanged(item.id, it)) },
        )
        // The visible frame is reported separately from the crop result, through its own listener.
        view.setOnVisibleCropFrameChanged { frame ->
            onEvent(GardeViaEvent.VisibleCropFrameChanged(item.id, frame))
        }
        val filter = item.filter
        view.setFilter(filter.colorMatrix, filter.intensity)
        // The hint's animation, text and background are set before isHintEnabled matters.
        // ItemPager later toggles isHintEnabled during view transitions.
        view.hintAnimationRes = R.raw.zoom_and_drag_anim
        view.isHintEnabled = true
        view.hintTextRes = R.string.catalog_designer_crop_tip_zoom_and_drag_hint
        view.hintBackgroundColorRes = R.color.black_75
        imageView.setAdjustment(item.contrast, AdjustmentType.CONTRAST)
        imageView.setAdjustment(item.brightness, AdjustmentType.BRIGHTNESS)
        imageView.setAdjustment(item.saturation, AdjustmentType.SATURATION)
        // Gesture start and image transform are reported as bare events with no item id, so the
        // receiver must use the current selection to know which item they concern.
        imageView.setGestureTouchListener { onEvent(GardeViaEvent.CropGestureStarted) }
        imageView.setTransformImageListener { onEvent(GardeViaEvent.CropTransformed) }
    }

    /**
     * A horizontal ruler slider. Each tick in a LazyRow is a 0.01 step, and the tick under the
     * center marker is the value. Scrolling feeds index and offset to ProgressCollector. A value
     * change from outside scrolls the ruler back to the matching tick. Example for a range of -1
     * to 1: rangeSize = 2 + 0.01 = 2.01, stepCount = 201, and value 0 gives initialIndex = (0 + 1)
     * / 2.0 × 201 = 100.5, truncated to 100.
     */
    @Composable
    fun EffectSlider(
        modifier: Modifier = Modifier,
        value: Float,
        onValueChange: (Float) -> Unit,
        effectType: EffectType,
        range: ClosedFloatingPointRange<Float>,
    ) {
        val density = LocalDensity.current
        val scope = rememberCoroutineScope()
        val haptic = LocalHapticFeedback.current
        // Keyed on effectType, this sends the current value once when the slider enters
        // composition and again if the effect type changes. EffectsPanel wraps the slider in
        // key(selectedTab), so in practice it fires once per tab switch.
        LaunchedEffect(effectType) {
            onValueChange(value)
        }
        val tickSpacing = 10.dp
        val tickSpacingPx = with(density) { tickSpacing.toPx() }
        // The range width is rounded to two decimals and given one extra 0.01. The span used for
        // mapping is this value minus 0.01 again, which is the plain width.
        val rangeSize = roundTo(abs(range.start - range.endInclusive), 2) + 0.01f
        val stepCount = roundTo(rangeSize / 0.01f, 2).toInt()
        // Values outside the range clamp to the first or last tick index instead of producing a
        // negative or out-of-bounds scroll target.
        val initialIndex = ((value - range.start) / (rangeSize - 0.01f) * stepCount).toInt().coerceIn(0, stepCount)
        // The initial index is only used when the list state is first created. Later positioning
        // is done by the effect below.
        val listState = rememberLazyListState(initialIndex)
        // initialIndex is recomputed from value on every composition. A value produced by the
        // user's own scrolling already sits at that index, so the check stops the slider from
        // jumping while it is being dragged.
        LaunchedEffect(value) {
            if (listState.firstVisibleItemIndex != initialIndex) {
                listState.scrollToItem(initialIndex)
            }
        }
        // Remembered once and rounded to two places, so later comparisons against it use the same
        // precision as the collector's output.
        val lastValue = remember { mutableFloatStateOf(roundTo(value, 2)) }
        LaunchedEffect(listState) {
            // ProgressCollector maps the first visible tick and its scroll offset to a value.
            // Neighbouring positions can round to the same two-place value, and the flow's first
            // emission repeats the starting index. Comparing against lastValue limits haptics
            // and onValueChange to real changes.
            snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
                .collect(ProgressCollector(tickSpacingPx, stepCount, rangeSize - 0.01f, range, lastValue, onValueChange, haptic))
        }
        // Snaps after a fling or drag ends. If the first visible tick is scrolled more than half a
        // tick spacing past its start, the list animates to the next tick, capped at stepCount.
        // Example with 10dp spacing at density 2: an offset of 12px exceeds 10px and advances one
        // tick. An offset of 8px triggers nothing, and the offset stays where it stopped.
        LaunchedEffect(listState) {
            snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
                if (!scrolling && listState.firstVisibleItemScrollOffset > tickSpacingPx / 2) {
                    // The snap runs in the composition scope rather than inside collect, so the
                    // collector is not suspended while the animation plays and keeps observing
                    // scroll state.
                    scope.launch {
                        listState.animateScrollToItem((listState.firstVisibleItemIndex + 1).coerceAtMost(stepCount))
                    }
                }
            }
        }
        Column(
            modifier = modifier.padding(horizontal = LocalSpacing.current.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Shows the value rounded to two decimals, independent of the ruler's exact scroll
            // offset.
            Text(
                text = roundTo(value, 2).toString(),
                color = Color.Black,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The fixed center marker. Because of the ruler's side padding, the tick at the
            // current scroll index sits directly under it.
            Icon(
                painter = painterResource(R.drawable.ic_center_label_24dp),
                contentDescription = null,
                modifier = Modifier.height(18.dp).width(8.dp),
                tint = Color.Black,
            )
            // BoxWithConstraints provides maxWidth. Half of it is used as side padding, so item 0
            // can reach the center and so can the last tick.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth().height(20.dp)) {
                TickRuler(listState, tickSpacing, stepCount, maxWidth / 2)
            }
        }
    }

    /**
     * Draws stepCount + 1 one-dp gray ticks spaced by tickSpacing. It shares listState with
     * EffectSlider, so scrolling the ruler is what drives the slider's value.
     */
    @Composable
    private fun TickRuler(
        listState: LazyListState,
        tickSpacing: androidx.compose.ui.unit.Dp,
        stepCount: Int,
        sidePadding: androidx.compose.ui.unit.Dp,
    ) {
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = sidePadding),
            horizontalArrangement = Arrangement.spacedBy(tickSpacing),
        ) {
            items(stepCount + 1) {
                Box(Modifier.width(1.dp).fillMaxHeight().background(Color.Gray))
            }
        }
    }

    /**
     * A 40dp circular button with a 1dp outline. It uses the regular clickable, so it shows a
     * ripple, unlike most controls in this object, which use noRippleClickable.
     */
    @Composable
    fun RoundIconButton(
        modifier: Modifier,
        icon: ImageVector,
        contentDescription: String,
        onClick: () -> Unit,
    ) {
        val shapes = LocalShapes.current
        val colors = LocalColors.current
        Box(
            modifier = modifier
                .size(40.dp)
                .clip(shapes.circle)
                .border(1.dp, colors.outline, shapes.circle)
                .background(colors.background, RectangleShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription, tint = colors.onBackground)
        }
    }

    /**
     * Needs a BoxScope receiver so the arrows can align to the start and end of the enclosing Box
     * around the pager. Each arrow shows only when the state allows moving that way. The left
     * arrow passes 0 and the right arrow passes 1 to NavigationAction together with haptics and
     * onEvent.
     */
    @Composable
    fun BoxScope.NavigationArrows(
        state: MultiCropperUiState,
        onEvent: (GardeViaEvent) -> Unit,
    ) {
        val haptic = LocalHapticFeedback.current
        if (state.canGoPrevious) {
            RoundIconButton(
                Modifier.align(Alignment.CenterStart),
                Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                stringResource(R.string.gardevia_go_left),
                NavigationAction(haptic, onEvent, 0) as () -> Unit,
            )
        }
        if (state.canGoNext) {
            RoundIconButton(
                Modifier.align(Alignment.CenterEnd),
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                stringResource(R.string.gardevia_go_right),
                NavigationAction(haptic, onEvent, 1) as () -> Unit,
            )
        }
    }

    /**
     * Free-text feedback dialog. OK sends selectedReason and the typed comment to onConfirm, and
     * cancel calls onSkip. Both states are remembered, so they survive recomposition but reset
     * each time the dialog leaves and re-enters composition.
     */
    @Composable
    fun FeedbackDialog(
        onConfirm: (Int?, String) -> Unit,
        onSkip: () -> Unit,
    ) {
        val selectedReason = remember { mutableStateOf<Int?>(null) }
        val comment = remember { mutableStateOf("") }
        AppDialog {
            Column(modifier = Modifier.padding(LocalSpacing.current.medium)) {
                TextField(value = comment.value, onValueChange = { comment.value = it })
                Row {
                    TextButton(onClick = onSkip) {
                        Text(stringResource(android.R.string.cancel))
                    }
                    TextButton(onClick = { onConfirm(selectedReason.value, comment.value) }) {
                        Text(stringResource(android.R.string.ok))
                    }
                }
            }
        }
    }

    @Composable
    fun BoostSurveyDialog(
        onConfirm: (Int?, String) -> Unit,
        onSkip: () -> Unit,
    ) {
        // Reasons are shuffled once, "other" always stays last
        val reasons = remember {
            // The list is shuffled inside remember, so the order stays fixed while the dialog is
            // shown and changes only when the dialog enters composition again.
            val shuffled = listOf(
                R.string.boost_survey_reason_no_difference,
                R.string.boost_survey_reason_expectation,
                R.string.boost_survey_reason_colors,
                R.string.boost_survey_reason_faces,
                R.string.boost_survey_reason_lost,
            ).toMutableList()
            shuffled.shuffle()
            // Appending after the shuffle is what guarantees the "other" option is last.
            shuffled + R.string.boost_survey_reason_other
        }
        val selectedReason = remember { mutableStateOf<Int?>(null) }
        val comment = remember { mutableStateOf("") }
        AppDialog {
            Column(modifier = Modifier.padding(LocalSpacing.current.medium)) {
                reasons.forEach { reason ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Selection is by string resource id, so two reasons with the same id
                        // would select together.
                        RadioButton(
                            selected = selectedReason.value == reason,
                            onClick = { selectedReason.value = reason },
                        )
                        Text(stringResource(reason))
                    }
                }
                // The comment field appears only while "other" is the chosen reason.
                if (selectedReason.value == R.string.boost_survey_reason_other) {
                    TextField(value = comment.value, onValueChange = { comment.value = it })
                }
                Row {
                    TextButton(onClick = onSkip) {
                        Text(stringResource(android.R.string.cancel))
                    }
                    // OK stays disabled until a reason is picked, so onConfirm is reached with a
                    // non-null reason when pressed.
                    TextButton(
                        onClick = { onConfirm(selectedReason.value, comment.value) },
                        enabled = selectedReason.value != null,
                    ) {
                        Text(stringResource(android.R.string.ok))
                    }
                }
            }
        }
    }

    /**
     * Shows one editable CropView per item in a HorizontalPager with user swiping turned off. The
     * page changes only when the selected item changes, for example through the arrows or the
     * carousel. The pager scrolls to the selected index and reports back if it lands on an
     * unselected item. Padding is converted from dp to pixels here, because the Android view takes
     * raw pixels.
     */
    @Composable
    fun ItemPager(
        items: List<MultiCropperItem>,
        onEvent: (GardeViaEvent) -> Unit,
        modifier: Modifier,
        pagerState: PagerState,
        isTransitioning: Boolean,
        animateScroll: Boolean,
        bottomPadding: Int,
    ) {
        // indexOfFirst returns -1 when no item is selected. Both effects below treat that as "do
        // nothing".
        val selectedIndex = items.indexOfFirst { it.isSelected }
        // Only the selected page's CropView is kept (CropViewFactory2), so hint toggling applies to
        // the view being edited.
        val cropView = remember { mutableStateOf<CropView?>(null) }
        // Keyed on the view as well, so a view stored after a transition started still gets its
        // hint turned off. The hint is re-enabled when the transition ends.
        LaunchedEffect(isTransitioning, cropView.value) {
            cropView.value?.isHintEnabled = !isTransitioning
        }
        // Reruns when the item count, the selection or the scroll style changes. It animates only
        // when the screen flagged a pending scroll, and otherwise it jumps to the page.
        LaunchedEffect(items.size, selectedIndex, animateScroll) {
            if (selectedIndex >= 0 && pagerState.currentPage != selectedIndex) {
                if (animateScroll) {
                    pagerState.animateScrollToPage(selectedIndex)
                } else {
                    pagerState.scrollToPage(selectedIndex)
                }
            }
        }
        // Keeps state in sync with the pager. If the settled page shows an item that is not
        // selected, its id is sent as the new selection. getOrNull guards against a page index
        // past a list that has just shrunk, and the isNotEmpty key reruns the check when items
        // first arrive.
        LaunchedEffect(pagerState.currentPage, items.isNotEmpty()) {
            val current = items.getOrNull(pagerState.currentPage)
            if (current != null && !current.isSelected) {
                onEvent(GardeViaEvent.SelectByItemId(current.id))
            }
        }
        val density = LocalResources.current.displayMetrics.density
        val spacing = LocalSpacing.current
        // The dp value is truncated to an integer before multiplying. For example, 16dp at density
        // 2.75 becomes 44px, and 12.5dp would be treated as 12dp, giving 33px.
        val startPaddingPx = (spacing.medium.value.toInt() * density).toInt()
        val endPaddingPx = (spacing.medium.value.toInt() * density).toInt()
        // 88dp is the same top inset that ItemGrid applies as 88.dp. It is remembered once, so it
        // keeps the density it was created with.
        val topPaddingPx = remember { (88 * density).toInt() }
        // bottomPadding is the animated height of the bottom panel in pixels. 16dp is added on
        // top. Example: a 600px panel at density 3 gives 648px.
        val bottomPaddingPx = bottomPadding + (16 * density).toInt()
        // With no items, the pager is not composed at all, so pagerState is never asked for a page
        // that does not exist.
        if (items.isNotEmpty()) {
            HorizontalPager(
                state = pagerState,
                modifier = modifier,
                userScrollEnabled = false,
            ) { page ->
                val item = items[page]
                // Create and update both run the editable setup.
                AndroidView(
                    factory = CropViewFactory2(item, startPaddingPx, endPaddingPx, topPaddingPx, bottomPaddingPx, onEvent, page, selectedIndex, cropView, 0) as (Context) -> CropView,
                    modifier = Modifier.fillMaxSize(),
                    update = CropViewFactory2(item, startPaddingPx, endPaddingPx, topPaddingPx, bottomPaddingPx, onEvent, page, selectedIndex, cropView, 1) as (CropView) -> Unit,
                )
            }
        }
    }

    /**
     * The panel that replaces the bottom controls in effects mode. It shows a header, content for
     * the selected tab, and the tab row. The Filters tab lists filter previews. The three
     * adjustment tabs share a single EffectSlider fed by a value, setter and type chosen per tab.
     * With no selected item, only the header and tabs are shown.
     */
    @Composable
    fun EffectsPanel(
        state: MultiCropperUiState,
        onEvent: (GardeViaEvent) -> Unit,
        onClose: () -> Unit,
    ) {
        val selectedTab = state.selectedEffectTab
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.spacing.medium,
                    top = AppTheme.spacing.small,
                    end = AppTheme.spacing.medium,
                    bottom = AppTheme.spacing.medium,
                )
                .panelShadow(AppTheme.shapes.large)
                .background(AppTheme.colors.surface, AppTheme.shapes.large)
                .padding(AppTheme.spacing.medium),
            horizontalAlignment = Alignment.Start,
        ) {
            EffectsHeader(onClose)
            Spacer(Modifier.height(AppTheme.spacing.small))
            val selectedItem = state.items.firstOrNull { it.isSelected }
            when (selectedTab) {
                EffectTab.Filters -> {
                    if (selectedItem != null) {
                        FilterList(selectedItem, state.filters, selectedItem.filter) { filter ->
                            onEvent(GardeViaEvent.SelectFilter(filter))
                        }
                    }
                }

                EffectTab.Brightness, EffectTab.Contrast, EffectTab.Saturation -> {
                    if (selectedItem != null) {
                        // The outer branch admits only the three adjustment tabs, so the else only
                        // satisfies exhaustiveness. Each Triple pairs the item's current value
                        // with the event that sets that adjustment.
                        val (value, onValueChange, effectType) = when (selectedTab) {
                            EffectTab.Brightness -> Triple(
                                selectedItem.brightness,
                                { newValue: Float -> onEvent(GardeViaEvent.ChangeBrightness(newValue)) },
                                EffectType.BRIGHTNESS,
                            )

                            EffectTab.Contrast -> Triple(
                                selectedItem.contrast,
                                { newValue: Float -> onEvent(GardeViaEvent.ChangeContrast(newValue)) },
                                EffectType.CONTRAST,
                            )

                            EffectTab.Saturation -> Triple(
                                selectedItem.saturation,
                                { newValue: Float -> onEvent(GardeViaEvent.ChangeSaturation(newValue)) },
                                EffectType.SATURATION,
                            )

                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Keying on the tab discards the slider's remembered list state and last
                        // value when switching tabs. Without it, the brightness ruler's scroll
                        // position and last value would carry over into contrast or saturation.
                        key(selectedTab) {
                            EffectSlider(
                                value = value,
                                onValueChange = onValueChange,
                                effectType = effectType,
                                range = effectType.range,
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(LocalSpacing.current.medium))
            val haptic = LocalHapticFeedback.current
            // Tab taps give haptic feedback and then ask state to change the tab. The panel itself
            // holds no tab state.
            EffectTabs(selectedTab) { tab ->
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onEvent(GardeViaEvent.SelectEffectTab(tab))
            }
        }
    }

    /**
     * The selected chip gets a 4dp soft shadow, a surface background and bold text. Unselected
     * chips are transparent. The shadow is applied before the background so it is drawn behind the
     * chip's shape.
     */
    @Composable
    fun EffectTabChip(
        tab: EffectTab,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val shapes = LocalShapes.current
        val spacing = LocalSpacing.current
        val shadowed = if (selected) {
            modifier.shadow(
                elevation = 4.dp,
                shape = shapes.medium,
                ambientColor = Color(0x1A000000),
                spotColor = Color(0x1A000000),
            )
        } else {
            modifier
        }
        val background = if (selected) LocalColors.current.surface else Color.Transparent
        Box(
            modifier = shadowed
                .background(background, shapes.medium)
                .padding(horizontal = spacing.medium, vertical = spacing.compact)
                .noRippleClickable(onClick),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(tab.labelRes),
                color = Color.Black,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                style = LocalTypography.current.bodySmall,
            )
        }
    }

    /**
     * The four tabs always appear in this fixed order. The row scrolls horizontally when the tabs
     * do not fit.
     */
    @Composable
    fun EffectTabs(
        selectedTab: EffectTab,
        onTabSelected: (EffectTab) -> Unit,
    ) {
        val tabs = listOf(EffectTab.Filters, EffectTab.Brightness, EffectTab.Contrast, EffectTab.Saturation)
        val spacing = LocalSpacing.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalColors.current.background, LocalShapes.current.medium)
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = spacing.xSmall, vertical = spacing.xSmall),
            horizontalArrangement = Arrangement.spacedBy(spacing.xSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (tab in tabs) {
                EffectTabChip(tab, tab == selectedTab, { onTabSelected(tab) })
            }
        }
    }

    /**
     * A 50dp thumbnail of the item's own image with one filter applied through a Coil
     * transformation, requested at size 150. When selected, a 1dp primary border, a 1dp inset and
     * a 1dp white border stack into a double ring. Unselected previews use zero-width borders and
     * no inset, so the image fills the full 50dp.
     */
    @Composable
    fun FilterPreview(
        item: MultiCropperItem,
        filter: FilterType,
        selected: Boolean,
        onClick: () -> Unit,
    ) {
        val name = filter.name
        Column(
            modifier = Modifier.noRippleClickable(onClick),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val shapes = LocalShapes.current
            val borderWidth = if (selected) 1.dp else 0.dp
            val borderColor = if (selected) LocalColors.current.primary else Color.Transparent
            Box(
                modifier = Modifier
                    .size(50.dp)
                    .border(borderWidth, borderColor, shapes.medium)
                    .padding(if (selected) 1.dp else 0.dp)
                    .border(if (selected) 1.dp else 0.dp, Color.White, shapes.medium)
                    .clip(shapes.medium),
            ) {
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(item.itemInfo.image)
                    .size(150)
                    .crossfade(true)
                    .transformations(listOf(FilterTransformation(filter, null, null, null)))
                    .build()
                Image(
                    painter = rememberAsyncImagePainter(request),
                    contentDescription = "$name filter preview",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            Text(
                text = name,
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.bodySmall,
            )
        }
    }

    /**
     * Highlights the filter equal to the item's current filter. Each tap gives haptic feedback
     * before handing the filter to the caller.
     */
    @Composable
    fun FilterList(
        item: MultiCropperItem,
        filters: List<FilterType>,
        selectedFilter: FilterType,
        onFilterSelected: (FilterType) -> Unit,
    ) {
        val haptic = LocalHapticFeedback.current
        BoxWithConstraints {
            val spacing = LocalSpacing.current
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(spacing.small),
                contentPadding = PaddingValues(horizontal = spacing.medium),
            ) {
                items(filters) { filter ->
                    FilterPreview(item, filter, filter == selectedFilter) {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onFilterSelected(filter)
                    }
                }
            }
        }
    }

    /**
     * Horizontal strip of item thumbnails. The selected thumbnail is scrolled to the center, and
     * fling snaps whichever thumbnail is nearest the center. Tapping a thumbnail sends
     * SelectByItemId.
     */
    @Composable
    fun ThumbnailCarousel(
        modifier: Modifier = Modifier,
        state: MultiCropperUiState,
        lazyListState: LazyListState,
        thumbnailSize: androidx.compose.ui.unit.Dp = 56.dp,
        onEvent: (GardeViaEvent) -> Unit,
        autoScroll: Boolean,
    ) {
        val scope = rememberCoroutineScope()
        val haptic = LocalHapticFeedback.current
        val context = LocalContext.current
        // Recreated only when the list state changes, so the fling behavior keeps a stable snap
        // provider across recompositions.
        val snapLayoutInfoProvider = remember(lazyListState) {
            SnapLayoutInfoProvider(lazyListState, SnapPosition.Center)
        }
        val flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider)
        val items = state.items
        val selectedIndex = items.indexOfFirst { it.isSelected }
        // The scroll is launched in the composition scope, not the effect's own scope. A key
        // change that restarts the effect therefore does not cancel a scroll already in flight. A
        // selectedIndex of -1 skips the scroll.
        LaunchedEffect(items.size, selectedIndex, autoScroll) {
            if (selectedIndex >= 0) {
                scope.launch {
                    if (autoScroll) {
                        lazyListState.animateScrollToItem(selectedIndex)
                    } else {
                        lazyListState.scrollToItem(selectedIndex)
                    }
                }
            }
        }
        BoxWithConstraints(
            modifier = modifier
                .padding(horizontal = LocalSpacing.current.medium)
                .fillMaxWidth()
                .background(LocalColors.current.background, RectangleShape),
        ) {
            LazyRow(
                state = lazyListState,
                flingBehavior = flingBehavior,
                contentPadding = PaddingValues(horizontal = (maxWidth - thumbnailSize) / 2),
            ) {
                // Keys by item id so thumbnails keep their image painters when items are added,
                // removed or reordered.
                items(items, key = { it.id }) { item ->
                    val request = ImageRequest.Builder(context).data(item.itemInfo.image).build()
                    Image(
                        painter = rememberAsyncImagePainter(request),
                        contentDescription = item.title,
                        modifier = Modifier
                            .size(thumbnailSize)
                            .noRippleClickable {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                onEvent(GardeViaEvent.SelectByItemId(item.id))
                            },
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
    }

    /**
     * Builds the action row for the selected item. Boost shows if the item can be boosted or
     * already is. Fill/fit shows if the fill mode may change. Rotate shows only for non-square
     * items with exactly two orientations. Filters and Remove always show. Example: a boosted
     * square item whose fill mode can change gets Boost, FillFitMode, Filters and Remove, each
     * taking a quarter of the width. With no selected item, only Filters and Remove remain.
     */
    @Composable
    fun ItemMenu(
        state: MultiCropperUiState,
        onEvent: (GardeViaEvent) -> Unit,
    ) {
        val selectedItem = state.items.firstOrNull { it.isSelected }
        val fillMode = selectedItem?.itemInfo?.fillMode
        val isFill = fillMode == CropModeEnum.FILL
        val isRotated = selectedItem?.itemInfo?.isRotated == true
        val isBoosted = selectedItem?.isBoosted == true
        val canBoost = selectedItem?.canBoost == true
        val menuItems = buildList<GardeViaMenuItem> {
            // The explicit null check is needed because canBoost and isBoosted were read through
            // safe calls and do not smart-cast selectedItem.
            if ((canBoost || isBoosted) && selectedItem != null) {
                add(Boost(selectedItem.id, selectedItem.sourceId, isBoosted))
            }
            if (selectedItem?.canChangeFillMode == true) {
                add(FillFitMode(isFill))
            }
            // Rotation only makes sense for non-square items that offer both orientations
            val canRotate = selectedItem?.itemInfo?.let { info ->
                val orientations = info.orientations
                // Width is compared with height, so a square item never offers rotation even if it
                // lists two orientations.
                orientations != null && orientations.size == 2 && info.width != info.height
            }
            // canRotate is null when there is no selected item, hence the comparison with true.
            if (canRotate == true) {
                add(RotateMode(isRotated))
            }
            add(Filters)
            add(Remove)
        }
        val spacing = LocalSpacing.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.medium, vertical = spacing.medium),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            for (menuItem in menuItems) {
                MenuButton(menuItem, onEvent, Modifier.weight(1f))
            }
        }
    }

    /**
     * The whole column, icon and label together, is the touch target. A tap gives haptic feedback
     * and sends MenuItemClicked with the menu item, so the state side decides what each item does.
     */
    @Composable
    fun MenuButton(
        menuItem: GardeViaMenuItem,
        onEvent: (GardeViaEvent) -> Unit,
        modifier: Modifier,
    ) {
        val haptic = LocalHapticFeedback.current
        Column(
            modifier = modifier.noRippleClickable {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onEvent(GardeViaEvent.MenuItemClicked(menuItem))
            },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val spacing = LocalSpacing.current
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .width(48.dp)
                    .border(1.dp, Color.LightGray, LocalShapes.current.extraSmall)
                    .padding(horizontal = spacing.small),
                contentAlignment = Alignment.Center,
            ) {
                // Every menu item type needs an icon here; another one throws. FillFitMode shows the icon of the other mode, meaning the fit icon
                // while in fill.
                val iconRes = when (menuItem) {
                    is Boost -> if (menuItem.isBoosted) R.drawable.icon_cancel_upscale_24dp else R.drawable.ic_boost_24dp
                    is Filters -> R.drawable.ic_filters_24dp
                    is Remove -> R.drawable.ic_remove_item_from_cart_24dp
                    is RotateMode -> R.drawable.ic_rotate_24dp
                    is FillFitMode -> if (menuItem.isFill) R.drawable.ic_fit_24dp else R.drawable.ic_fill_24dp
                    else -> error("No icon for $menuItem")
                }
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = stringResource(menuItem.labelRes),
                    tint = Color.DarkGray,
                )
            }
            Spacer(Modifier.height(spacing.xSmall))
            Text(
                text = stringResource(menuItem.labelRes),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.labelSmall,
            )
        }
    }

    /**
     * The bottom panel under the carousel: the selected item's title, its quality notice, and the
     * action row. Tapping the title sends ShowItemOptions through onAction. GardeViaScreen
     * intercepts that action to open its own bottom sheet instead of forwarding it.
     */
    @Composable
    fun BottomControls(
        state: MultiCropperUiState,
        onAction: (GardeViaAction) -> Unit,
        onEvent: (GardeViaEvent) -> Unit,
    ) {
        val spacing = LocalSpacing.current
        val shapes = LocalShapes.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacing.medium, top = spacing.small, end = spacing.medium, bottom = spacing.medium)
                .panelShadow(shapes.large)
                .background(LocalColors.current.surface, shapes.large),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val selectedItem = state.items.firstOrNull { it.isSelected }
            // With no selected item, the title is an empty string and the tap finds nothing to
            // send.
            ItemTitle(selectedItem?.title.orEmpty()) {
                state.items.firstOrNull { it.isSelected }?.let { item ->
                    onAction(GardeViaAction.ShowItemOptions(item))
                }
            }
            NotificationBanner(selectedItem?.notification, onEvent)
            ItemMenu(state, onEvent)
        }
    }

    /**
     * Maps state.dialog to a dialog composable. Every ShowPanelAction callback gets a distinct
     * number from 0 to 5, one per callback role. onShown is called once when a dialog enters
     * composition. A null dialog renders nothing.
     */
    @Composable
    fun Dialogs(
        state: MultiCropperUiState,
        onAction: (GardeViaAction) -> Unit,
        onEvent: (GardeViaEvent) -> Unit,
    ) {
        // The when captures the dialog value, so each callback sends the same dialog instance that
        // was shown, even if state moves on before the tap.
        when (val dialog = state.dialog) {
            is RemoveItem -> ConfirmationDialog(
                R.drawable.ic_cart_remove_24dp,
                R.string.gardevia_remove_title,
                R.string.gardevia_remove_message,
                R.string.gardevia_remove_confirm_button,
                R.string.gardevia_remove_cancel_button,
                onConfirm = {
                    onEvent(GardeViaEvent.ConfirmDialog(dialog))
                    onAction(GardeViaAction.RemoveItem(dialog))
                },
                onDismiss = ShowPanelAction(onEvent, dialog, 1) as () -> Unit,
                onShown = ShowPanelAction(onEvent, dialog, 0) as () -> Unit,
            )

            LeaveAlreadyCroppedDialog -> ConfirmationDialog(
                R.drawable.ic_crop_warning_24dp,
                R.string.gardevia_leaving_already_title,
                R.string.gardevia_leaving_already_message,
                R.string.gardevia_leaving_already_confirm_button,
                R.string.gardevia_leaving_already_cancel_button,
                onConfirm = ShowPanelAction(onEvent, dialog, 3) as () -> Unit,
                onDismiss = {
                    onEvent(GardeViaEvent.Close())
                    onAction(GardeViaAction.CloseAction(false))
                },
                onShown = ShowPanelAction(onEvent, dialog, 2) as () -> Unit,
            )

            // The message is read from state at composition time. A null message shows an empty
            // text.
            InfoDialog -> InfoMessageDialog(
                state.infoMessage,
                onButtonClicked = ShowPanelAction(onEvent, dialog, 5) as () -> Unit,
                onShown = ShowPanelAction(onEvent, dialog, 4) as () -> Unit,
            )

            // A finished boost: confirm uses the upscaled photo, cancel keeps the original.
            is BoostComparison -> ConfirmationDialog(
                R.drawable.ic_boost_24dp,
                R.string.gardevia_boost_step_ready,
                R.string.gardevia_boost_compare_message,
                R.string.gardevia_boost_use_upscaled,
                R.string.gardevia_boost_keep_original,
                onConfirm = { onEvent(GardeViaEvent.ConfirmDialog(dialog)) },
                onDismiss = { onEvent(GardeViaEvent.DismissDialog(dialog)) },
                onShown = {},
            )

            // How to crop, with the selected photo; its button closes it.
            HelpDialog -> AppDialog({ onEvent(GardeViaEvent.DismissDialog(dialog)) }) {
                HelpContent(state.items.firstOrNull { it.isSelected }?.itemInfo?.image) { onEvent(GardeViaEvent.DismissDialog(dialog)) }
            }

            null -> {}
        }
    }

    /**
     * A single-button dialog. The button and outside dismissal share onDismiss. GardeViaScreen
     * passes a callback that retries loading the image.
     */
    @Composable
    fun ItemStatusDialog(onDismiss: () -> Unit) {
        AppDialog(onDismiss) {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }

    /**
     * Two count chips switching between all items and items to review. When nothing needs review,
     * the whole row is hidden, including the "all" chip. Example: with toReviewCount 0, neither
     * chip shows. With 3, both show and the second displays the count.
     */
    @Composable
    fun FilterChips(
        modifier: Modifier = Modifier,
        showAll: Boolean,
        toReviewCount: Int,
        onAllClick: () -> Unit,
        onToReviewClick: () -> Unit,
    ) {
        if (toReviewCount > 0) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.xxSmall),
                verticalAlignment = Alignment.Top,
            ) {
                CountChip(stringResource(R.string.gardevia_show_all), showAll, onAllClick)
                CountChip(stringResource(R.string.gardevia_show_to_review), !showAll, onToReviewClick, toReviewCount)
            }
        }
    }

    /**
     * Calls onShown once, on first composition. Dismissal and the OK button both call
     * onButtonClicked.
     */
    @Composable
    fun InfoMessageDialog(
        message: String?,
        onButtonClicked: () -> Unit,
        onShown: () -> Unit,
    ) {
        LaunchedEffect(Unit) {
            onShown()
        }
        AppDialog(onButtonClicked) {
            Column(modifier = Modifier.padding(LocalSpacing.current.medium)) {
                Text(text = message.orEmpty())
                TextButton(onClick = onButtonClicked) {
                    Text(stringResource(android.R.string.ok))
                }
            }
        }
    }

    /**
     * Shimmer skeleton of the screen's layout: a full-area block for the photo, a top pill, and at
     * the bottom five 56dp squares plus a 120dp panel. 56dp matches the carousel's default
     * thumbnail size.
     */
    @Composable
    fun LoadingPlaceholder(modifier: Modifier = Modifier) {
        val spacing = LocalSpacing.current
        val shapes = LocalShapes.current
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(LocalColors.current.background, RectangleShape),
            contentAlignment = Alignment.TopStart,
        ) {
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(spacing.medium)
                    .shimmer(shapes.small),
            )
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(spacing.medium),
                verticalArrangement = Arrangement.spacedBy(spacing.small),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing.small),
                    verticalAlignment = Alignment.Top,
                ) {
                    repeat(5) {
                        Box(Modifier.size(56.dp).shimmer(shapes.extraSmall))
                    }
                }
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(120.dp)
                        .shimmer(shapes.large),
                )
            }
            Column(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .fillMaxWidth()
                    .padding(spacing.medium),
                verticalArrangement = Arrangement.spacedBy(spacing.small),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        Modifier
                            .height(40.dp)
                            .weight(1f)
                            .shimmer(shapes.circle),
                    )
                }
            }
        }
    }

    /**
     * Generic confirm/cancel dialog driven by resource ids. The LaunchedEffect is keyed on Unit,
     * so onShown fires once per entry into composition, not on every recomposition. onDismiss
     * serves both the cancel button and the AppDialog dismissal.
     */
    @Composable
    fun ConfirmationDialog(
        iconRes: Int,
        titleRes: Int,
        messageRes: Int,
        confirmRes: Int,
        cancelRes: Int,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        onShown: () -> Unit,
    ) {
        LaunchedEffect(Unit) {
            onShown()
        }
        AppDialog(onDismiss) {
            Column(
                modifier = Modifier.padding(LocalSpacing.current.medium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(painterResource(iconRes), contentDescription = null)
                Text(stringResource(titleRes), fontWeight = FontWeight.Bold)
                Text(stringResource(messageRes), textAlign = TextAlign.Center)
                TextButton(onClick = onConfirm) {
                    Text(stringResource(confirmRes))
                }
                TextButton(onClick = onDismiss) {
                    Text(stringResource(cancelRes))
                }
            }
        }
    }

    /**
     * Root composable of the screen. When no closeMode is set, it shows a Box stacking, in order:
     * the pager or grid, the bottom panel or effects panel, the top bar, dialogs, the boost survey
     * and the failed-status dialog. Switching between pager and grid cross-fades. During the
     * switch, the selected item's id is held as transitionItemId so the grid freezes and the other
     * items fade. The bottom panel's measured height drives the pager's bottom padding and is
     * reported to state. A set closeMode instead triggers closing once.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun GardeViaScreen(
        state: MultiCropperUiState,
        onAction: (GardeViaAction) -> Unit,
        onEvent: (GardeViaEvent) -> Unit,
    ) {
        val items = state.items
        val closeMode = state.closeMode
        val viewType = state.viewType
        // Back is disabled while processing. System back then falls through to the next enabled
        // handler instead of sending Back.
        BackHandler(enabled = !state.isProcessing) {
            onEvent(GardeViaEvent.Back)
        }
        val itemCount = items.size
        // Both bars start hidden and are switched on by the first effect, so their enter
        // animations play when the screen opens.
        val showTopBar = remember { mutableStateOf(false) }
        val showBottomBar = remember { mutableStateOf(false) }
        val showDialogs = remember { mutableStateOf(false) }
        val showItemSheet = remember { mutableStateOf(false) }
        // The item whose options the bottom sheet shows. It is held locally because
        // ShowItemOptions never reaches onAction.
        val sheetItem = remember { mutableStateOf<MultiCropperItem?>(null) }
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        LaunchedEffect(Unit) {
            showTopBar.value = true
            showBottomBar.value = true
        }
        val isTransitionRunning = remember { mutableStateOf(false) }
        val transformOrigin = remember { mutableStateOf(TransformOrigin.Center) }
        val screenSize = remember { mutableStateOf(IntSize.Zero) }
        val screenOffset = remember { mutableStateOf(Offset.Zero) }
        val targetSize = remember { mutableStateOf(IntSize.Zero) }
        val transitionItemId = remember { mutableStateOf<String?>(null) }
        // Grid clicks park their selection event here, and the effect below dispatches it. The
        // value is cleared after sending, so a later click with an equal event changes the state
        // again and relaunches the effect.
        val pendingSelection = remember { mutableStateOf<GardeViaEvent.SelectByItemId?>(null) }
        val density = LocalResources.current.displayMetrics.density
        val horizontalPaddingPx = (LocalSpacing.current.medium.value.toInt() * density).toInt()
        val topPaddingPx = (88 * density).toInt()
        // Raw pixel height of the bottom panel column. The animated copy below eases the pager's
        // bottom padding over 400ms, so the crop area resizes smoothly when the panel appears or
        // changes height.
        val bottomColumnHeight = remember { mutableStateOf(0) }
        val animatedBottomColumnHeight by animateIntAsState(
            targetValue = bottomColumnHeight.value,
            animationSpec = tween(400),
            label = "bottomColumnHeight",
        )
        val bottomPaddingPx = animatedBottomColumnHeight
        // Reports the unanimated height, starting with the initial 0, each time the measured
        // height changes.
        LaunchedEffect(Unit) {
            snapshotFlow { bottomColumnHeight.value }.collect { height ->
                onEvent(GardeViaEvent.BottomPanelHeightChanged(height))
            }
        }
        val transitionPivot = remember { mutableStateOf(Offset(0.5f, 0.5f)) }
        // Grid item id mapped to its bounds in root coordinates, filled by GridItem positioning.
        // It is a plain map, not state, so updating it on every layout does not cause
        // recomposition.
        val itemBounds = remember { LinkedHashMap<String, Rect>() }
        // Lags behind viewType. The effect below updates it only after recording the transition
        // details, and AnimatedContent follows this copy.
        val displayedViewType = remember { mutableStateOf(viewType) }
        val isViewTypeChanging = remember { mutableStateOf(false) }
        val isGridTransition = remember { mutableStateOf(false) }
        // On a view-type change: record whether the target is the grid, mark the change, capture
        // the selected item's id as the transition item, and only then flip the displayed type.
        // This way the incoming view composes with transitionItemId already set.
        LaunchedEffect(viewType) {
            if (displayedViewType.value != viewType) {
                isGridTransition.value = viewType is GridViewType
                isViewTypeChanging.value = true
                transitionItemId.value = state.items.firstOrNull { it.isSelected }?.id
                displayedViewType.value = viewType
            }
        }
        LaunchedEffect(pendingSelection.value) {
            val selection = pendingSelection.value
            if (selection != null) {
                onEvent(selection)
                pendingSelection.value = null
            }
        }
        // The bottom bar is hidden whenever the target is the grid. The transition counts as
        // running only if a transition item was captured, which the effect above does on a real
        // change of view type.
        LaunchedEffect(viewType) {
            showBottomBar.value = viewType !is GridViewType
            isTransitionRunning.value = transitionItemId.value != null
        }
        val dialog = state.dialog
        LaunchedEffect(dialog) {
            // showDialogs mirrors whether any dialog is set. The AnimatedVisibility below uses it
            // to play the dialog enter animation.
            showDialogs.value = state.dialog != null
        }
        val haptic = LocalHapticFeedback.current
        // Wraps onAction so ShowItemOptions opens the local bottom sheet with haptic feedback,
        // while every other action is forwarded unchanged. It is remembered per onAction so the
        // lambda identity stays stable.
        val onBottomAction: (GardeViaAction) -> Unit = remember(onAction) {
            { action: GardeViaAction ->
                if (action is GardeViaAction.ShowItemOptions) {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    sheetItem.value = action.item
                    showItemSheet.value = true
                } else {
                    onAction(action)
                }
            }
        }
        // Normal display. Once closeMode is set, none of this content is composed, and the else
        // branch closes the screen.
        if (closeMode == null) {
            val gridState = rememberLazyGridState()
            // The page-count lambda reads the current item count each time, so the pager follows
            // additions and removals.
            val pagerState = rememberPagerState { state.items.size }
            val lazyListState = rememberLazyListState()
            val pendingScroll = state.pendingScroll
            // pendingScroll is a one-shot flag. While it is true, the pager animates to the
            // selection, and ScrollHandled asks state to clear it.
            LaunchedEffect(pendingScroll) {
                if (pendingScroll == true) {
                    onEvent(GardeViaEvent.ScrollHandled)
                }
            }
            // Records the screen's size and root position. Grid clicks use the size to turn an
            // item's center into the fractions of a TransformOrigin.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .onGloballyPositioned { coordinates ->
                        screenSize.value = coordinates.size
                        screenOffset.value = coordinates.positionInRoot()
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                // contentKey uses the view type's class. Two view types of the same class share
                // one content and do not cross-fade. Only a class change, such as pager to grid,
                // animates.
                AnimatedContent(
                    targetState = displayedViewType.value,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "viewTypeTransition",
                    contentKey = { it::class },
                ) { targetViewType ->
                    // The outgoing view leaves composition once the switch has finished.
                    DisposableEffect(Unit) {
                        // Clearing these ends the transition everywhere at once: ItemGrid follows
                        // gridItems again, GridItem alphas return to 1, the pager hint is
                        // re-enabled, and the carousel scrolls with animation again.
                        onDispose {
                            transitionItemId.value = null
                            isTransitionRunning.value = false
                        }
                    }
                    if (targetViewType is GridViewType) {
                        ItemGrid(
                            state = state,
                            onEvent = onEvent,
                            modifier = Modifier,
                            gridState = gridState,
                            transitionItemId = transitionItemId.value,
                            animateScroll = !isGridTransition.value,
                            onItemClick = { item, _ ->
                                val bounds = itemBounds[item.id]
                                val size = screenSize.value
                                if (bounds != null && size.width > 0 && size.height > 0) {
                                    // Example: an item centered at (270, 900) on a 1080×2400
                                    // screen gives TransformOrigin(0.25, 0.375). The size check
                                    // avoids dividing by zero before the first layout.
                                    transformOrigin.value = TransformOrigin(
                                        bounds.center.x / size.width,
                                        bounds.center.y / size.height,
                                    )
                                }
                                pendingSelection.value = GardeViaEvent.SelectByItemId(item.id)
                            },
                            onItemPositioned = { item, position, size ->
                                itemBounds[item.id] = Rect(position, size.toSize())
                            },
                        )
                    } else {
                        Box(modifier = Modifier.fillMaxSize()) {
                            ItemPager(
                                items = state.items,
                                onEvent = onEvent,
                                modifier = Modifier.fillMaxSize(),
                                pagerState = pagerState,
                                isTransitioning = isTransitionRunning.value,
                                animateScroll = pendingScroll == true,
                                bottomPadding = bottomPaddingPx,
                            )
                            NavigationArrows(state, onEvent)
                        }
                    }
                }
                // Uses the target viewType rather than the displayed one, so the bottom panel is
                // removed as soon as a switch to the grid begins, not after the cross-fade.
                val isGrid = viewType is GridViewType
                if (!isGrid && !state.isEffectsMode) {
                    // Starts invisible so the panel animates in the first time. Its target is
                    // reassigned on every composition from showBottomBar.
                    val bottomBarVisibility = remember { MutableTransitionState(false) }
                    bottomBarVisibility.targetState = showBottomBar.value
                    LaunchedEffect(bottomBarVisibility) {
                        // VisibilityCollector reports the panel shown once the enter animation has settled with the
                        // panel visible, not when the animation starts.
                        snapshotFlow { bottomBarVisibility.isIdle && bottomBarVisibility.currentState }
                            .collect(VisibilityCollector(onEvent, 0))
                    }
                    AnimatedVisibility(
                        visibleState = bottomBarVisibility,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        enter = BottomBarEnter,
                        exit = BottomBarExit,
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .onGloballyPositioned { bottomColumnHeight.value = it.size.height },
                        ) {
                            ThumbnailCarousel(
                                state = state,
                                lazyListState = lazyListState,
                                onEvent = onEvent,
                                autoScroll = !isTransitionRunning.value,
                            )
                            BottomControls(state, onBottomAction, onEvent)
                        }
                    }
                }
                // In effects mode the effects panel takes the bottom panel's place; its close leaves the mode.
                if (!isGrid && state.isEffectsMode) {
                    Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                        EffectsPanel(state, onEvent) { onEvent(GardeViaEvent.CloseEffects) }
                    }
                }
                AnimatedVisibility(
                    visible = showTopBar.value,
                    modifier = Modifier.align(Alignment.TopStart),
                    enter = TopBarEnter,
                    exit = TopBarExit,
                ) {
                    // The multi-item flag doubles as add-to-cart mode for the top bar.
                    TopBar(itemCount, state, state.isMultiItemMode, state.viewType, onEvent, Modifier)
                }
                AnimatedVisibility(
                    visible = showDialogs.value,
                    enter = DialogEnter,
                ) {
                    Dialogs(state, onAction, onEvent)
                }
                // The boost survey is independent of state.dialog and can appear on top of another
                // dialog.
                if (state.showBoostSurvey) {
                    BoostSurveyDialog(
                        onConfirm = { reason, comment -> onEvent(GardeViaEvent.BoostSurveyAnswered(reason, comment)) },
                        onSkip = { onEvent(GardeViaEvent.BoostSurveySkipped) },
                    )
                }
                val selectedItem = items.firstOrNull { it.isSelected }
                // A selected item whose load failed shows the status dialog. Its OK sends
                // RetryLoadingImage.
                if (selectedItem?.status is FailedStatus) {
                    ItemStatusDialog(onDismiss = { onEvent(GardeViaEvent.RetryLoadingImage) })
                }
            }
        } else {
            // Keyed on closeMode, so closing runs once per distinct mode. Close is sent first, and
            // the action's flag is true only for CloseMode.Simple.
            LaunchedEffect(closeMode) {
                onEvent(GardeViaEvent.Close())
                onAction(GardeViaAction.CloseAction(closeMode == CloseMode.Simple))
            }
        }
        // The sheet sits outside the closeMode branch. It needs both the show flag and a stored
        // item to appear.
        if (showItemSheet.value) {
            val item = sheetItem.value
            if (item != null) {
                val colors = LocalColors.current
                ModalBottomSheet(
                    onDismissRequest = { showItemSheet.value = false },
                    sheetState = sheetState,
                    containerColor = colors.surface,
                    contentColor = colors.onSurface,
                ) {
                    Column(modifier = Modifier.padding(LocalSpacing.current.medium)) {
                        Text(text = item.title)
                        // The sheet animates closed before its flag is cleared, so it is not
                        // removed mid-animation. The product selector's choice is sent right away,
                        // without waiting for the hide.
                        val close = {
                            scope.launch { sheetState.hide() }.invokeOnCompletion {
                                showItemSheet.value = false
                            }
                        }
                        // The first callback receives the chosen product and quantity. It starts
                        // hiding the sheet and sends ChangeItem for this item at once. The second
                        // callback only hides the sheet.
                        ProductSelector(item, { productId, quantity ->
                            close()
                            onEvent(GardeViaEvent.ChangeItem(item.id, productId, quantity))
                        }, { close() })
                    }
                }
            }
        }
    }

    /**
     * Full-size overlay that fades the zoom-and-drag hint text in and out over 600ms near the top.
     */
    @Composable
    fun AnimatedHint(visible: Boolean) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter,
        ) {
            AnimatedVisibility(
                visible = visible,
                modifier = Modifier.padding(top = LocalSpacing.current.medium),
                enter = fadeIn(tween(600)),
                exit = fadeOut(tween(600)),
            ) {
                Text(text = stringResource(R.string.catalog_designer_crop_tip_zoom_and_drag_hint))
            }
        }
    }

    /**
     * Two-column grid of read-only preview CropViews with review chips above it. The shown list is
     * frozen while a transition item is set, so items do not move during the cross-fade. The grid
     * scrolls to the selected item, jumping the first time and animating afterwards only if
     * animateScroll allows it. Preview padding is converted to whole pixels.
     */
    @Composable
    fun ItemGrid(
        state: MultiCropperUiState,
        onEvent: (GardeViaEvent) -> Unit,
        modifier: Modifier,
        gridState: LazyGridState,
        transitionItemId: String?,
        animateScroll: Boolean,
        onItemClick: (MultiCropperItem, Int) -> Unit,
        onItemPositioned: (MultiCropperItem, Offset, IntSize) -> Unit,
    ) {
        val gridItems = state.gridItems
        val density = LocalResources.current.displayMetrics.density
        val spacing = LocalSpacing.current
        // Truncates the dp value before multiplying by density, as ItemPager does. For example,
        // 8dp at density 3 gives 24px.
        val startPaddingPx = (spacing.small.value.toInt() * density).toInt()
        val endPaddingPx = (spacing.small.value.toInt() * density).toInt()
        val topPaddingPx = (spacing.small.value.toInt() * density).toInt()
        val bottomPaddingPx = (spacing.medium.value.toInt() * density).toInt()
        // Starts as the current gridItems. The check below copies new lists in only while no
        // transition is running.
        val displayedItems = remember { mutableStateOf(gridItems) }
        // The list is frozen while an item transition is running
        if (transitionItemId == null) {
            displayedItems.value = gridItems
        }
        val selectedIndex = displayedItems.value.indexOfFirst { it.isSelected }
        // Ids of items whose selection bump has already played. It is remembered for the grid's
        // lifetime and shared with every GridItem.
        val animatedItemIds = remember { LinkedHashSet<String>() }
        val initialScrollDone = remember { mutableStateOf(false) }
        // Keyed only on selectedIndex. A selection change that happens while a transition item is
        // set is skipped and not retried when the transition ends, unless the index changes again.
        LaunchedEffect(selectedIndex) {
            if (selectedIndex >= 0 && transitionItemId == null) {
                if (animateScroll && initialScrollDone.value) {
                    gridState.animateScrollToItem(selectedIndex)
                } else {
                    gridState.scrollToItem(selectedIndex)
                }
                // Set only after a scroll has actually run, so the first real scroll is always an
                // instant jump.
                initialScrollDone.value = true
            }
        }
        // The chips fade out in 150ms during a transition, in step with the non-transition grid
        // items.
        val filterAlpha by animateFloatAsState(
            targetValue = if (transitionItemId != null) 0f else 1f,
            animationSpec = tween(150),
            label = "filterAlpha",
        )
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(LocalColors.current.background, RectangleShape)
                .padding(top = 88.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            FilterChips(
                modifier = Modifier
                    .graphicsLayer { alpha = filterAlpha }
                    .padding(horizontal = spacing.medium, vertical = spacing.small),
                showAll = state.showAllItems,
                toReviewCount = displayedItems.value.count { it.needsReview() },
                onAllClick = { onEvent(GardeViaEvent.ShowAllItems) },
                onToReviewClick = { onEvent(GardeViaEvent.ShowItemsToReview) },
            )
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                state = gridState,
                contentPadding = PaddingValues(spacing.small),
                verticalArrangement = Arrangement.spacedBy(spacing.small),
                horizontalArrangement = Arrangement.spacedBy(spacing.small),
            ) {
                itemsIndexed(displayedItems.value, key = { _, item -> item.id }) { index, item ->
                    GridItem(
                        item = item,
                        onEvent = onEvent,
                        startPadding = startPaddingPx,
                        endPadding = endPaddingPx,
                        topPadding = topPaddingPx,
                        bottomPadding = bottomPaddingPx,
                        index = index,
                        animatedItemIds = animatedItemIds,
                        transitionItemId = transitionItemId,
                        onClick = onItemClick,
                        onPositioned = onItemPositioned,
                        modifier = Modifier,
                    )
                }
            }
        }
    }

    /**
     * One grid cell: a square preview CropView, with a warning icon and the title below it. While
     * a transition is running, every cell except the transition item fades out. The first time an
     * item is selected in this grid, it scales to 1.05. A briefly fading scrim marks a newly
     * selected item. The cell reports its root bounds for the screen's transform origin.
     */
    @Composable
    fun GridItem(
        item: MultiCropperItem,
        onEvent: (GardeViaEvent) -> Unit,
        startPadding: Int,
        endPadding: Int,
        topPadding: Int,
        bottomPadding: Int,
        index: Int,
        animatedItemIds: MutableSet<String>,
        transitionItemId: String?,
        onClick: (MultiCropperItem, Int) -> Unit,
        onPositioned: (MultiCropperItem, Offset, IntSize) -> Unit,
        modifier: Modifier,
    ) {
        // The shown instance changes only when the id or cropSignature changes. Fields read
        // through displayedItem, including isSelected, come from that captured instance. The title
        // and review icon read the live item.
        val displayedItem = remember(item.id, item.cropSignature) { item }
        val alpha by animateFloatAsState(
            targetValue = if (transitionItemId != null && transitionItemId != item.id) 0f else 1f,
            animationSpec = tween(150),
            label = "itemTransitionAlpha",
        )
        val targetScale = remember { mutableFloatStateOf(1f) }
        // The 1.05 scale applies only if this item has not yet been bumped in this grid. Example:
        // selecting A enlarges it. Deselecting returns it to 1. Selecting A again keeps it at 1,
        // because A is already in animatedItemIds.
        LaunchedEffect(displayedItem.isSelected, displayedItem.id) {
            targetScale.floatValue =
                if (displayedItem.isSelected && displayedItem.id !in animatedItemIds) 1.05f else 1f
            if (displayedItem.isSelected) animatedItemIds.add(displayedItem.id)
        }
        // The overlay target is 0 for the selected item and 0.3 otherwise.
        val overlayAlpha by animateFloatAsState(
            targetValue = if (displayedItem.isSelected) 0f else 0.3f,
            animationSpec = tween(300),
            label = "overlayAlpha",
        )
        val scale by animateFloatAsState(
            targetValue = targetScale.floatValue,
            animationSpec = tween(300),
            label = "scale",
        )
        val position = remember { mutableStateOf(Offset.Zero) }
        val haptic = LocalHapticFeedback.current
        val size = remember { mutableStateOf(IntSize.Zero) }
        Column(
            modifier = modifier
                .fillMaxWidth()
                .graphicsLayer { this.alpha = alpha }
                .noRippleClickable {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick(displayedItem, index)
                },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                    }
                    .onGloballyPositioned { coordinates ->
                        position.value = coordinates.positionInRoot()
                        size.value = coordinates.size
                        onPositioned(item, position.value, size.value)
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                // Both factory and update run the preview setup (CropViewFactory). Update repeats it
                // only when displayedItem is another instance than the one last applied.
                AndroidView(
                    factory = CropViewFactory(displayedItem, startPadding, endPadding, topPadding, bottomPadding, 0) as (Context) -> CropView,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                    update = CropViewFactory(displayedItem, startPadding, endPadding, topPadding, bottomPadding, 1) as (CropView) -> Unit,
                )
                // Combined with the alpha targets, the scrim is visible only while a newly
                // selected item's overlay fades from 0.3 to 0 over 300ms. Unselected cells never
                // draw it.
                if (displayedItem.isSelected && overlayAlpha > 0f) {
                    Box(
                        Modifier
                            .matchParentSize()
                            .background(LocalColors.current.scrim.copy(alpha = overlayAlpha), RectangleShape),
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Items flagged for review get a 16dp orange warning icon before the title,
                // consistent with the count shown in the chips.
                if (item.needsReview()) {
                    Image(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(Color(0xFFD76F1B), BlendMode.SrcIn),
                    )
                    Spacer(Modifier.width(LocalSpacing.current.xSmall))
                }
                Text(
                    text = item.title,
                    color = LocalColors.current.textPrimary,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.bodyMedium,
                )
            }
        }
    }

    /**
     * The selected item's title followed by a chevron. The whole row, including the padding, is
     * one tap target with no ripple.
     */
    @Composable
    fun ItemTitle(title: String, onClick: () -> Unit) {
        val spacing = LocalSpacing.current
        Row(
            modifier = Modifier
                .padding(spacing.comfortable)
                .noRippleClickable(onClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                fontWeight = FontWeight.SemiBold,
                style = LocalTypography.current.titleMedium,
            )
            Spacer(Modifier.width(spacing.small))
            Image(
                painter = painterResource(R.drawable.ic_chevron_down_24dp),
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp)
                    .background(LocalColors.current.surfaceVariant, LocalShapes.current.small)
                    .padding(spacing.small),
            )
        }
    }
}
