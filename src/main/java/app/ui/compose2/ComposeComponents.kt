package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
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
}
