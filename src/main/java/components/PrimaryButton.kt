package components

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors
import theme.LocalAppShapes

/** The app's main call-to-action button: a filled button in the theme's primary colour with [text]. */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = LocalAppShapes.current.medium,
        colors = ButtonDefaults.buttonColors(containerColor = LocalAppColors.current.primary),
    ) {
        Text(text)
    }
}
