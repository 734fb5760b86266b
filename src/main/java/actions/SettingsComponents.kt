/*
 * Builds three settings-screen rows: a label/value row with a copy-to-clipboard button, a
 * feature-flag switch row, and a numeric text field with a save button. SettingRow keeps its own
 * short-lived remembered flag that swaps the copy icon for a check mark. The other two rows hold
 * no state of their own. They read the caller's FeatureFlag or TextFieldState and report changes
 * through the onCheckedChange and onSave callbacks. Colours, shapes and spacing come from the app
 * theme and the LocalAppColors/LocalAppDimens composition locals.
 */
package actions

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.debugmenu.FeatureFlag
import app.designsystem.LocalAppColors
import app.designsystem.LocalAppDimens
import app.theme.appColors
import app.theme.appDimens
import app.theme.appShapes
import app.theme.appTypography
import kotlinx.coroutines.delay

/**
 * Settings row, feature-flag toggle and editable text field composables.
 */

@Composable
fun SettingRow(label: String, value: String, contentDescription: String = label) {
    // The context is read during composition because the onClick lambda runs outside composition
    // and cannot read a CompositionLocal itself.
    val context = LocalContext.current
    // Remembered per call site, so the flag survives recomposition but starts again at false if
    // the row leaves and re-enters composition.
    val twentyFourHourFormatEnabled = remember { mutableStateOf(false) }
    // Keyed on the flag's value, so each change from false to true starts the effect: it waits
    // 2000 ms and then sets the flag back to false. That change restarts the effect once more, and
    // the false branch does nothing. A second click while the flag is already true writes the same
    // value, so the key does not change and the 2-second timer is not restarted.
    LaunchedEffect(twentyFourHourFormatEnabled.value) {
        if (twentyFourHourFormatEnabled.value) {
            delay(2000)
            twentyFourHourFormatEnabled.value = false
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                LocalAppColors.current.surfaceVariant,
                RoundedCornerShape(LocalAppDimens.current.medium)
            )
            .padding(horizontal = LocalAppDimens.current.large, vertical = LocalAppDimens.current.small),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is drawn in medium weight, followed by a space and the plain value, for
        // example "Version 1.2". weight(1f) gives the text all the width the icon button does not
        // use.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                    append(label)
                }
                append(" ")
                append(value)
            },
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.onSurfaceVariant
        )
        // The clip is a plain-text ClipData whose label is the row label. The flag is set after
        // the copy call, which switches the icon and starts the reset timer.
        IconButton(onClick = {
            context.getSystemService(ClipboardManager::class.java)
                ?.setPrimaryClip(ClipData.newPlainText(label, value))
            twentyFourHourFormatEnabled.value = true
        }) {
            // Shows the check mark while the flag is true and the copy icon otherwise. The content
            // description defaults to the label.
            Icon(
                imageVector = if (twentyFourHourFormatEnabled.value) Icons.Filled.Check else Icons.Filled.ContentCopy,
                contentDescription = contentDescription
            )
        }
    }
}

/**
 * Renders one feature flag as a title and name on the left, with a switch on the right.
 */
@Composable
fun FeatureFlagToggle(featureFlag: FeatureFlag, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(appColors.surface, appShapes.large)
            .padding(horizontal = appDimens.large, vertical = appDimens.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(appDimens.extraSmall)
        ) {
            // When displayNameResId is null, no localized title is shown and only the flag's name
            // is displayed.
            featureFlag.displayNameResId?.let {
                Text(
                    text = stringResource(it),
                    fontWeight = FontWeight.SemiBold,
                    style = appTypography.bodyMedium
                )
            }
            Text(
                text = featureFlag.name,
                color = appColors.onSurfaceVariant,
                style = appTypography.bodySmall
            )
        }
        // The switch is controlled: its position comes only from featureFlag.enabled. Toggling it
        // calls onCheckedChange with the new value, and the switch moves only once the caller
        // recomposes with a flag whose enabled matches.
        Switch(
            checked = featureFlag.enabled,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = appColors.surface,
                checkedTrackColor = appColors.secondary,
                uncheckedThumbColor = appColors.outline,
                uncheckedTrackColor = appColors.surfaceVariant,
                uncheckedBorderColor = appColors.surfaceVariant
            )
        )
    }
}

/**
 * The caller owns textFieldState. This composable only displays and edits it, and passes its text
 * out through onSave.
 */
@Composable
fun EditableTextField(
    label: String,
    textFieldState: TextFieldState,
    onSave: (String) -> Unit,
    hint: String? = null
) {
    // derivedStateOf makes readers recompose only when the text goes from empty to non-empty or
    // back, not on every keystroke.
    val valueState by remember { derivedStateOf { textFieldState.text.isNotEmpty() } }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, appShapes.large)
            .padding(horizontal = appDimens.large, vertical = appDimens.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Medium,
            style = appTypography.bodyMedium
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(appDimens.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .background(appColors.surfaceVariant, appShapes.medium)
                    .padding(horizontal = appDimens.small, vertical = appDimens.small),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When a hint is given, it appears to the left of the input inside the same
                // rounded background, acting as a prefix.
                if (hint != null) {
                    Text(
                        text = hint,
                        color = appColors.onSurfaceVariant,
                        fontWeight = FontWeight.Normal,
                        style = appTypography.bodyMedium
                    )
                }
                // Remembered so the same transformation instance is reused across recompositions.
                // The field applies it to user edits before they are written to textFieldState.
                val inputTransformation = remember { NumberInputTransformation() }
                // A fixed 48 dp width, a single line and the number keyboard keep the input
                // compact.
                BasicTextField(
                    state = textFieldState,
                    modifier = Modifier.width(48.dp),
                    inputTransformation = inputTransformation,
                    textStyle = appTypography.bodyMedium.copy(
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    lineLimits = TextFieldLineLimits.SingleLine
                )
            }
            // Sends the current text as a String and does not clear the field afterwards. The
            // button is disabled while the text is empty, so a click never passes "" to onSave.
            Button(
                onClick = { onSave(textFieldState.text.toString()) },
                modifier = Modifier.height(32.dp),
                enabled = valueState,
                shape = appShapes.medium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = appColors.primary,
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(horizontal = appDimens.medium, vertical = appDimens.extraSmall)
            ) {
                // The content description is null, so accessibility services announce the button
                // with no label of its own.
                Icon(imageVector = Icons.Filled.Check, contentDescription = null)
            }
        }
    }
}
