/*
 * Lays out the text-size sheet as one column: a header row with the title and the close button,
 * the current size, a slider, a warning shown only while uiState.layerHasError is true, and the
 * apply button. The slider's position comes from uiState, so it moves only when the caller feeds
 * the new size back into that state.
 */
package sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quarera.pelredor.cvs.R
import textsize.TextSizeUiState
import kotlin.math.roundToInt

/**
 * The text-size sheet: a slider over [TextSizeUiState.RANGE] (whole sizes) that hands each new size on, a
 * warning while the layer's text runs out of bounds, and the apply and close buttons.
 */
@Composable
fun TextSizeSheet(
    uiState: TextSizeUiState,
    onValueChange: (Int) -> Unit,
    onApply: () -> Unit,
    onClose: () -> Unit,
) {
    val range = TextSizeUiState.RANGE
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.text_size_selector_title))
            TextButton(onClick = onClose) { Text(stringResource(R.string.color_selection_close)) }
        }
        Text(uiState.textSize.toString())
        // steps is the number of stops between the two ends, so every whole size is a stop. For
        // example, a range of 10..20 gives 9 steps and positions 10, 11 and so on up to 20.
        // roundToInt still turns the float into the nearest whole size before it is handed on.
        Slider(
            value = uiState.textSize.toFloat(),
            onValueChange = { onValueChange(it.roundToInt()) },
            valueRange = range.first.toFloat()..range.last.toFloat(),
            steps = range.last - range.first - 1,
        )
        if (uiState.layerHasError) {
            Text(stringResource(R.string.text_size_out_of_bounds), color = Color(0xFFC62828))
        }
        Button(onClick = onApply, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.text_tools_apply))
        }
    }
}
