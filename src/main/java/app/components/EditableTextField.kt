package app.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quarera.pelredor.cvs.R
import app.ui3.LocalColorScheme
import app.ui3.LocalShapes

/**
 * A labelled one-line field on [state] with a save button that hands the field's text to [onSave]; [suffix] (a unit
 * such as "$" or "%") follows the field. Written from its calls in the debug menu (DebugMenuSliderItem).
 */
@Composable
fun EditableTextField(label: String, state: TextFieldState, onSave: (String) -> Unit, suffix: String? = null) {
    Text(label)
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        BasicTextField(
            state,
            Modifier.weight(1f).border(1.dp, LocalColorScheme.current.mutedForeground, LocalShapes.current.small).padding(8.dp),
        )
        if (suffix != null) Text(suffix, Modifier.padding(horizontal = 8.dp))
        TextButton({ onSave(state.text.toString()) }) { Text(stringResource(R.string.debug_menu_save_label)) }
    }
}
