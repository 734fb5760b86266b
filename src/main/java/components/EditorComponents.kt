package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import modifiers.noRippleClickable
import theme.LocalAppColors
import theme.LocalAppShapes
import theme.LocalAppSpacing

/*
 * The shared components the GardeVia review screen (app.gardevia.ui.GardeViaComposables) calls, written from its
 * calls: the dialog frame, the count chip, the notification banner and the primary button with rich text.
 */

/** A dialog on the surface colour; back or a tap outside calls [onDismiss]. */
@Composable
fun AppDialog(onDismiss: () -> Unit = {}, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Box(Modifier.background(LocalAppColors.current.surface, LocalAppShapes.current.large)) { content() }
    }
}

/** A selectable chip with [text] and, when given, a [count]. */
@Composable
fun CountChip(text: String, selected: Boolean, onClick: () -> Unit, count: Int? = null) {
    val colors = LocalAppColors.current
    Row(
        Modifier
            .background(if (selected) colors.selectedContainer else colors.unselected, LocalAppShapes.current.pill)
            .noRippleClickable(onClick)
            .padding(horizontal = LocalAppSpacing.current.medium, vertical = LocalAppSpacing.current.xSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val textColor = if (selected) colors.onSelectedContainer else colors.textPrimary
        Text(text, color = textColor)
        if (count != null) {
            Spacer(Modifier.width(LocalAppSpacing.current.xSmall))
            Text(count.toString(), color = textColor)
        }
    }
}

/** A banner with an icon, a text and an optional [message]; a tap calls [onClick]. */
@Composable
fun NotificationCard(iconRes: Int, textRes: Int, onClick: () -> Unit, message: String?, modifier: Modifier?) {
    Row(
        (modifier ?: Modifier)
            .background(LocalAppColors.current.infoContainer, LocalAppShapes.current.medium)
            .noRippleClickable(onClick)
            .padding(LocalAppSpacing.current.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(LocalAppSpacing.current.small))
        Text(message ?: stringResource(textRes))
    }
}

/** The primary button with an annotated [text], optional icons around it and its own padding. */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier,
    loading: Boolean,
    leadingIcon: Painter?,
    trailingIcon: Painter?,
    contentDescription: String?,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    text: AnnotatedString,
    testTag: String?,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = !loading,
        shape = LocalAppShapes.current.medium,
        colors = ButtonDefaults.buttonColors(containerColor = LocalAppColors.current.primary),
    ) {
        leadingIcon?.let { Image(it, contentDescription) }
        Text(text, Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding))
        trailingIcon?.let { Image(it, contentDescription) }
    }
}
