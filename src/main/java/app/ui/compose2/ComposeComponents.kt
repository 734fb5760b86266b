package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.quarera.pelredor.cvs.R
import theme.LocalAppColors
import theme.LocalAppShapes
import theme.LocalAppSpacing
import theme.LocalAppTypography

/** The app's shared buttons and small components, drawn with the app theme. */
object ComposeComponents {

    /** The filled main action of a screen. */
    @Composable
    fun primaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String, enabled: Boolean = true) {
        val colors = LocalAppColors.current
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = LocalAppShapes.current.pill,
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.primary,
                contentColor = colors.onPrimary,
                disabledContainerColor = colors.muted,
                disabledContentColor = colors.mutedForeground,
            ),
        ) {
            Text(text = text, style = LocalAppTypography.current.label)
        }
    }

    /** A second action beside the main one: outlined, in the primary colour. */
    @Composable
    fun outlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String, enabled: Boolean = true) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = LocalAppShapes.current.pill,
            colors = ButtonDefaults.outlinedButtonColors(contentColor = LocalAppColors.current.primary),
        ) {
            Text(text = text, style = LocalAppTypography.current.label)
        }
    }

    /** A text-only action. */
    @Composable
    fun textButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String, enabled: Boolean = true) {
        TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = ButtonDefaults.textButtonColors(contentColor = LocalAppColors.current.primary),
        ) {
            Text(text = text, style = LocalAppTypography.current.label)
        }
    }

    /** Up to three small square previews of an order's items, side by side. */
    @Composable
    fun itemPreviews(previewUrls: List<String>, modifier: Modifier = Modifier) {
        Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xSmall)) {
            previewUrls.take(3).forEach { url ->
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(LocalAppShapes.current.thumbnail)
                        .background(LocalAppColors.current.surfaceVariant),
                )
            }
        }
    }

    /**
     * A quantity with a minus and a plus button: [decreaseAction] and [increaseAction]. While [isLoading] a
     * small progress indicator stands for the quantity and the buttons are disabled; minus is disabled at 1.
     */
    @Composable
    fun QuantityStepper(
        increaseAction: () -> Unit,
        decreaseAction: () -> Unit,
        quantity: Int,
        isLoading: Boolean,
        modifier: Modifier = Modifier,
    ) {
        val colors = LocalAppColors.current
        Row(
            modifier = modifier
                .clip(LocalAppShapes.current.pill)
                .background(colors.surfaceVariant),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(
                onClick = decreaseAction,
                enabled = !isLoading && quantity > 1,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colors.primary,
                    disabledContentColor = colors.outline,
                ),
            ) {
                Text(text = "−", style = LocalAppTypography.current.title)
            }
            Box(modifier = Modifier.widthIn(min = 24.dp), contentAlignment = Alignment.Center) {
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), color = colors.primary, strokeWidth = 2.dp)
                } else {
                    Text(
                        text = quantity.toString(),
                        color = colors.textPrimary,
                        style = LocalAppTypography.current.label,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            TextButton(
                onClick = increaseAction,
                enabled = !isLoading,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colors.primary,
                    disabledContentColor = colors.outline,
                ),
            ) {
                Text(text = "+", style = LocalAppTypography.current.title)
            }
        }
    }

    /** An icon with its label beside it, in the secondary text colour. */
    @JvmStatic
    @Composable
    fun IconWithLabel(modifier: Modifier, label: String, icon: Painter) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painter = icon, contentDescription = null, tint = LocalAppColors.current.textSecondary)
            Text(text = label, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.bodySmall)
        }
    }

    /** The image at [model] (a URL or path), across the width, with rounded corners. */
    @JvmStatic
    @Composable
    fun ImagePreview(model: String) {
        AsyncImage(
            model = model,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxWidth()
                .clip(LocalAppShapes.current.medium)
                .background(LocalAppColors.current.surfaceVariant),
        )
    }

    /**
     * The horizontal strip of the editor's pages: a LazyRow on [state] that snaps with [flingBehavior], its items
     * centred by [contentPadding] (`PagerIndicator(Modifier.fillMaxWidth(), scrollState, contentPadding, null, null,
     * snapFling, false, null, rowContent)`). null arrangement and alignment are the LazyRow defaults.
     */
    @Composable
    fun PagerIndicator(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: FlingBehavior,
        reverseLayout: Boolean,
        userScrollEnabled: Boolean?,
        content: LazyListScope.() -> Unit,
    ) {
        LazyRow(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            horizontalArrangement = horizontalArrangement ?: Arrangement.Start,
            verticalAlignment = verticalAlignment ?: Alignment.Top,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled ?: true,
            content = content,
        )
    }

    /**
     * The app's button with an optional leading icon, for Java and decompiled callers that hold the composer:
     * IconTextButton(onClick, modifier, enabled, colors, border, contentPadding, icon, iconSize, iconSpacing, text,
     * textStyle, composer, changed, defaults) (`IconTextButton(onSelect, modifier, false, null, null, null,
     * checkIcon, 0.0f, 0.0f, label, null, composer, 48, 23548)`). null and 0 stand for "not given": the app's
     * primary colours, the default padding, an 18 dp icon 8 dp from the text, the label style. enabled is true when
     * its default bit (4) is set, as every such caller that passes false sets it.
     */
    @JvmStatic
    fun IconTextButton(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, colors: ButtonColors?, border: BorderStroke?,
        contentPadding: PaddingValues?, icon: ImageVector?, iconSize: Float, iconSpacing: Float, text: String,
        textStyle: TextStyle?, composer: Composer, changed: Int, defaults: Int,
    ) = button(onClick, modifier, enabled || (defaults and 4) != 0, colors, border, contentPadding, icon, iconSize,
        iconSpacing, text, textStyle, 0L, composer)

    /**
     * The shorter IconTextButton: (onClick, modifier, enabled, colors, contentPadding, text, icon, contentColor,
     * composer, changed, defaults) (`IconTextButton(onPrimary, weight, false, buttonColors, padding, primaryText,
     * null, 0L, composer, 0, 396)`); contentColor 0 keeps the colours' own.
     */
    @JvmStatic
    fun IconTextButton(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, colors: ButtonColors?,
        contentPadding: PaddingValues?, text: String, icon: ImageVector?, contentColor: Long, composer: Composer,
        changed: Int, defaults: Int,
    ) = button(onClick, modifier, enabled || (defaults and 4) != 0, colors, null, contentPadding, icon, 0f, 0f, text,
        null, contentColor, composer)

    /** IconTextButton across its modifier's width, under the name of the order confirmation's main action. */
    @JvmStatic
    fun WideIconTextButton(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, colors: ButtonColors?, border: BorderStroke?,
        contentPadding: PaddingValues?, icon: ImageVector?, iconSize: Float, iconSpacing: Float, text: String,
        textStyle: TextStyle?, composer: Composer, changed: Int, defaults: Int,
    ) = IconTextButton(onClick, modifier, enabled, colors, border, contentPadding, icon, iconSize, iconSpacing, text,
        textStyle, composer, changed, defaults)

    /** IconTextButton under the name the payment verification screen gives it. */
    @JvmStatic
    fun ActionButton(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, colors: ButtonColors?, border: BorderStroke?,
        contentPadding: PaddingValues?, icon: ImageVector?, iconSize: Float, iconSpacing: Float, text: String,
        textStyle: TextStyle?, composer: Composer, changed: Int, defaults: Int,
    ) = IconTextButton(onClick, modifier, enabled, colors, border, contentPadding, icon, iconSize, iconSpacing, text,
        textStyle, composer, changed, defaults)

    /**
     * A text-only button (onClick, modifier, enabled, colors, border, contentPadding, iconSize, iconSpacing, text,
     * textStyle, composer, changed): the order confirmation's second action. Its caller passes no default mask and
     * false for enabled, so the button is always enabled.
     */
    @JvmStatic
    fun SmallTextButton(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, colors: ButtonColors?, border: BorderStroke?,
        contentPadding: PaddingValues?, iconSize: Float, iconSpacing: Float, text: String, textStyle: TextStyle?,
        composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            TextButton(
                onClick = onClick,
                modifier = modifier ?: Modifier,
                border = border,
                contentPadding = contentPadding ?: ButtonDefaults.TextButtonContentPadding,
                colors = ButtonDefaults.textButtonColors(contentColor = LocalAppColors.current.primary),
            ) {
                Text(text = text, style = textStyle ?: LocalAppTypography.current.label)
            }
        }
        runComposable(content, composer)
    }

    /**
     * The editor's note that changes are kept without a save action (AutoSaveHint(modifier, composer, changed):
     * `AutoSaveHint(null, composer, 6)` in an AnimatedVisibility, `AutoSaveHint(modifier, composer, 7)`); a null
     * modifier is Modifier.
     */
    @JvmStatic
    fun AutoSaveHint(modifier: Modifier?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.auto_save_hint),
                modifier = modifier ?: Modifier,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.bodySmall,
            )
        }
        runComposable(content, composer)
    }

    /**
     * The low-quality mark drawn over a photo thumbnail, after the thumbnail in the same box
     * (`ComposeComponents.WarningBanner(composer, 6)`, shown where an item is low resolution): the crop warning icon
     * on a strip of the warning colour across the top.
     */
    @JvmStatic
    fun WarningBanner(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(
                modifier = Modifier.fillMaxWidth().background(LocalAppColors.current.warning.copy(alpha = 0.85f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_crop_warning_24dp),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.size(16.dp),
                )
            }
        }
        runComposable(content, composer)
    }

    /**
     * Fades at both horizontal edges of [scope] (the box around the editor's page strip), each [width] by [height] dp
     * and vertically centred, from [color] (a packed colour, the card colour) at the edge to transparent inwards
     * (`HorizontalEdgeFadeSized(scope, 40, 20, colors.card, composer, changed)`); on recomposition the restart
     * group replays it through SizedContentLambda.
     */
    @JvmStatic
    fun HorizontalEdgeFadeSized(scope: BoxScope, width: Float, height: Float, color: Long, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1497542133)
        val content: @Composable () -> Unit = {
            val edge = Color(color.toULong())
            with(scope) {
                Box(
                    Modifier.align(Alignment.CenterStart).size(width.dp, height.dp)
                        .background(Brush.horizontalGradient(listOf(edge, Color.Transparent))),
                )
                Box(
                    Modifier.align(Alignment.CenterEnd).size(width.dp, height.dp)
                        .background(Brush.horizontalGradient(listOf(Color.Transparent, edge))),
                )
            }
        }
        runComposable(content, composer)
        composer.endRestartGroup()?.updateScope(SizedContentLambda(scope, width, height, color, changed) as (Composer, Int) -> Unit)
    }

    /**
     * The app's button under the names of the restart lambdas that replay it, each with the composer and its masks
     * (the names say text field, but each takes a click action, button colours and padding): FilledTextField and
     * UnderlinedTextField (onClick, modifier, enabled, shape, colors, contentPadding, icon, iconSize, iconSpacing,
     * text, textStyle, composer, changed, defaults), replayed by TextFieldLambda kind 1 and 0, and OutlinedTextField
     * (.., colors, border, contentPadding, ..), replayed by FormFieldLambda. Filled is a filled button, Underlined
     * a text button with underlined text, Outlined an outlined button; null and 0 mean as in IconTextButton.
     */
    @JvmStatic
    fun FilledTextField(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        contentPadding: PaddingValues?, icon: ImageVector?, iconSize: Float, iconSpacing: Float, text: String,
        textStyle: TextStyle?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.startRestartGroup(-1120467343)
        button(onClick, modifier, enabled || (defaults and 4) != 0, colors, null, contentPadding, icon, iconSize,
            iconSpacing, text, textStyle, 0L, composer, shape)
        composer.endRestartGroup()?.updateScope(TextFieldLambda(onClick, modifier, enabled, shape, colors,
            contentPadding, icon, iconSize, iconSpacing, text, textStyle, changed, defaults, 1) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun UnderlinedTextField(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        contentPadding: PaddingValues?, icon: ImageVector?, iconSize: Float, iconSpacing: Float, text: String,
        textStyle: TextStyle?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.startRestartGroup(1405623120)
        button(onClick, modifier, enabled || (defaults and 4) != 0, colors, null, contentPadding, icon, iconSize,
            iconSpacing, text, textStyle, 0L, composer, shape, kind = 2, underline = true)
        composer.endRestartGroup()?.updateScope(TextFieldLambda(onClick, modifier, enabled, shape, colors,
            contentPadding, icon, iconSize, iconSpacing, text, textStyle, changed, defaults, 0) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun OutlinedTextField(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        border: BorderStroke?, contentPadding: PaddingValues?, icon: ImageVector?, iconSize: Float, iconSpacing: Float,
        text: String, textStyle: TextStyle?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.startRestartGroup(-372311207)
        button(onClick, modifier, enabled || (defaults and 4) != 0, colors, border, contentPadding, icon, iconSize,
            iconSpacing, text, textStyle, 0L, composer, shape, kind = 1)
        composer.endRestartGroup()?.updateScope(FormFieldLambda(onClick, modifier, enabled, shape, colors, border,
            contentPadding, icon, iconSize, iconSpacing, text, textStyle, changed, defaults) as (Composer, Int) -> Unit)
    }

    /**
     * A text button without icon, at least [minWidth] by [minHeight] dp (TextButtonWithIcon(onClick, modifier,
     * enabled, shape, colors, contentPadding, minWidth, minHeight, text, textStyle, composer, changed)), replayed by
     * ButtonLambda.
     */
    @JvmStatic
    fun TextButtonWithIcon(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        contentPadding: PaddingValues?, minWidth: Float, minHeight: Float, text: String, textStyle: TextStyle?,
        composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(614052367)
        button(onClick, (modifier ?: Modifier).defaultMinSize(minWidth.dp, minHeight.dp), enabled, colors, null,
            contentPadding, null, 0f, 0f, text, textStyle, 0L, composer, shape, kind = 2)
        composer.endRestartGroup()?.updateScope(ButtonLambda(onClick, modifier, enabled, shape, colors, contentPadding,
            minWidth, minHeight, text, textStyle, changed) as (Composer, Int) -> Unit)
    }

    /**
     * The filled main action with a styled label, at least [minWidth] by [minHeight] dp (PrimaryButton(onClick,
     * modifier, enabled, shape, colors, contentPadding, minWidth, minHeight, text, textStyle, composer, changed)),
     * replayed by CardLambda.
     */
    @JvmStatic
    fun PrimaryButton(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        contentPadding: PaddingValues?, minWidth: Float, minHeight: Float, text: AnnotatedString, textStyle: TextStyle?,
        composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(-1750093442)
        button(onClick, (modifier ?: Modifier).defaultMinSize(minWidth.dp, minHeight.dp), enabled, colors, null,
            contentPadding, null, 0f, 0f, text.text, textStyle, 0L,
            composer, shape, annotatedText = text)
        composer.endRestartGroup()?.updateScope(CardLambda(onClick, modifier, enabled, shape, colors, contentPadding,
            minWidth, minHeight, text, textStyle, changed) as (Composer, Int) -> Unit)
    }

    /**
     * A fade at the start edge of [scope] over its full height, [width] dp wide, from [color] (packed) to transparent
     * (HorizontalEdgeFadeStart(scope, width, color, composer, changed)), replayed by SpacedContentLambda.
     */
    @JvmStatic
    fun HorizontalEdgeFadeStart(scope: BoxScope, width: Float, color: Long, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1931560745)
        val content: @Composable () -> Unit = {
            with(scope) {
                Box(
                    Modifier.align(Alignment.CenterStart).width(width.dp).fillMaxHeight()
                        .background(Brush.horizontalGradient(listOf(Color(color.toULong()), Color.Transparent))),
                )
            }
        }
        runComposable(content, composer)
        composer.endRestartGroup()?.updateScope(SpacedContentLambda(scope, width, color, changed) as (Composer, Int) -> Unit)
    }

    /**
     * A small bordered label: [icon] before [text], in [contentColor] on [containerColor] (both packed colours; 0
     * keeps the theme's), LeadingIconText(modifier, border, containerColor, contentColor, icon, text, composer,
     * changed), replayed by LabelWrapper.
     */
    @JvmStatic
    fun LeadingIconText(
        modifier: Modifier?, border: BorderStroke?, containerColor: Long, contentColor: Long, icon: ImageVector?,
        text: String, composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(1290834711)
        val content: @Composable () -> Unit = {
            val appColors = LocalAppColors.current
            val tint = if (contentColor == 0L) appColors.textSecondary else Color(contentColor.toULong())
            val shape = LocalAppShapes.current.pill
            var boxModifier = (modifier ?: Modifier).clip(shape)
                .background(if (containerColor == 0L) Color.Transparent else Color(containerColor.toULong()))
            if (border != null) boxModifier = boxModifier.border(border, shape)
            Row(boxModifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(imageVector = icon, contentDescription = null, tint = tint, modifier = Modifier.size(16.dp))
                    Spacer(Modifier.width(4.dp))
                }
                Text(text = text, color = tint, style = LocalAppTypography.current.bodySmall)
            }
        }
        runComposable(content, composer)
        composer.endRestartGroup()?.updateScope(LabelWrapper(modifier, border, containerColor, contentColor, icon, text,
            changed) as (Composer, Int) -> Unit)
    }

    private fun button(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, colors: ButtonColors?, border: BorderStroke?,
        contentPadding: PaddingValues?, icon: ImageVector?, iconSize: Float, iconSpacing: Float, text: String,
        textStyle: TextStyle?, contentColor: Long, composer: Composer, shape: Shape? = null, kind: Int = 0,
        underline: Boolean = false, annotatedText: AnnotatedString? = null,
    ) {
        val content: @Composable () -> Unit = {
            val appColors = LocalAppColors.current
            val buttonColors = colors ?: ButtonDefaults.buttonColors(
                containerColor = appColors.primary,
                contentColor = appColors.onPrimary,
                disabledContainerColor = appColors.muted,
                disabledContentColor = appColors.mutedForeground,
            )
            val label: @Composable RowScope.() -> Unit = {
                if (icon != null) {
                    Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(if (iconSize > 0f) iconSize.dp else 18.dp))
                    Spacer(Modifier.width(if (iconSpacing > 0f) iconSpacing.dp else 8.dp))
                }
                val style = textStyle ?: LocalAppTypography.current.label
                Text(text = annotatedText ?: AnnotatedString(text), style = if (underline) style.copy(textDecoration = TextDecoration.Underline) else style)
            }
            val buttonShape = shape ?: LocalAppShapes.current.pill
            val finalColors = if (contentColor == 0L) buttonColors else buttonColors.copy(contentColor = Color(contentColor.toULong()))
            val padding = contentPadding ?: ButtonDefaults.ContentPadding
            when (kind) {
                1 -> OutlinedButton(onClick, modifier ?: Modifier, enabled, buttonShape, finalColors, null, border, padding, content = label)
                2 -> TextButton(onClick, modifier ?: Modifier, enabled, buttonShape, finalColors, null, border, padding, content = label)
                else -> Button(onClick, modifier ?: Modifier, enabled, buttonShape, finalColors, null, border, padding, content = label)
            }
        }
        runComposable(content, composer)
    }

    /**
     * The selected photos as a row of overlapping square thumbnails (StarRow(modifier, items, size, extras, composer,
     * changed), replayed by ListItemsLambda; the mini catalog's header calls it with its photo list and the thumbnail
     * size): each item (an image address or Uri) is drawn [size] dp wide, a quarter over the one before; [extras] are
     * drawn the same way after them. Written from those callers.
     */
    @JvmStatic
    fun StarRow(modifier: Modifier?, items: List<*>, size: Float, extras: List<*>?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(modifier = modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy((-size / 4).dp)) {
                (items + extras.orEmpty()).forEach { item -> thumbnail(item, size) }
            }
        }
        runComposable(content, composer)
    }

    /**
     * Photo thumbnails [size] dp wide, [spacing] dp apart, [items] then [extraItems] (ListContent(modifier, items,
     * spacing, size, extraItems, composer, changed), replayed by ListContentLambda). Written from that caller.
     */
    @JvmStatic
    fun ListContent(modifier: Modifier?, items: List<*>, spacing: Float, size: Float, extraItems: List<*>?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(modifier = modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
                (items + extraItems.orEmpty()).forEach { item -> thumbnail(item, size) }
            }
        }
        runComposable(content, composer)
    }

    @Composable
    private fun thumbnail(model: Any?, size: Float) {
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier.size(size.dp).clip(LocalAppShapes.current.thumbnail).background(LocalAppColors.current.surfaceVariant),
            contentScale = ContentScale.Crop,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun runComposable(content: @Composable () -> Unit, composer: Composer) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
