package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The shared pieces that the cart screen (`app.actions2.CartComposablesKt`) calls, written from its calls: the
 * confirmation and illustrated dialogs, the info tooltip around the totals and the screen's snackbar.
 */

/** A yes/no dialog: [onConfirm] for the positive button, [onCancel] for the negative one, [onDismiss] outside. */
@Composable
fun ConfirmationDialog(
    title: String, positive: String, negative: String,
    onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit,
) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { TextButton(onConfirm) { Text(positive) } },
    dismissButton = { TextButton(onCancel) { Text(negative) } },
    title = { Text(title) },
)

/** A dialog with a picture, a title and a subtitle, and two choices. */
@Composable
fun IllustratedDialog(
    illustration: Painter, title: String, subtitle: String, primary: String, secondary: String,
    onPrimary: () -> Unit, onSecondary: () -> Unit, onDismiss: () -> Unit,
) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { TextButton(onPrimary) { Text(primary) } },
    dismissButton = { TextButton(onSecondary) { Text(secondary) } },
    icon = { Image(illustration, null, Modifier.size(96.dp)) },
    title = { Text(title) },
    text = { Text(subtitle) },
)

/** [content], a tap toggling [visible]; while it is true the content is highlighted: on [background], in [contentColor]. */
@Composable
fun InfoTooltip(visible: MutableState<Boolean>, background: Color, contentColor: Color, content: @Composable () -> Unit) {
    Box(Modifier.clickable { visible.value = !visible.value }
        .let { if (visible.value) it.background(background).padding(4.dp) else it }) {
        if (visible.value) CompositionLocalProvider(LocalContentColor provides contentColor) { content() } else content()
    }
}

/** The snackbar the screen shows its messages in; its host state goes to a `SnackbarHost`. */
class SnackbarController(
    val hostState: SnackbarHostState = SnackbarHostState(),
    private val scope: CoroutineScope = MainScope(),
) {
    fun showMessage(message: String) {
        scope.launch(Dispatchers.Main) { hostState.showSnackbar(message) }
    }

    fun dismiss() = hostState.currentSnackbarData?.dismiss()
}

val LocalSnackbarController = staticCompositionLocalOf { SnackbarController() }

/** The app's main button ([components.PrimaryButton]). */
@Composable
fun PrimaryButton(onClick: () -> Unit, text: String) = components.PrimaryButton(onClick, text)
