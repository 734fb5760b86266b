/*
 * Renders the alignment sheet: a titled column with one filter chip per Alignment entry, then a
 * full-width apply button. A chip is checked when its entry's gravity equals the gravity held by
 * DesignAlignmentUiState. Tapping a chip only reports that entry through onSelect, so the check
 * moves only after the caller passes a new state. onApply is a separate callback that carries no
 * alignment, so the caller must keep the choice it got from onSelect.
 */
package app.design3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quarera.pelredor.cvs.R

/**
 * The alignment sheet's content: one chip per [Alignment] (the one whose gravity [selected] holds is checked),
 * each handing its alignment to [onSelect], and the apply button.
 */
@Composable
internal fun Alignment(
    selected: DesignAlignmentUiState,
    onSelect: (Alignment) -> Unit,
    onApply: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.text_alignment_selector_title))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Entries are walked in declaration order, so the chips read START, CENTER, END,
            // spaced evenly across the row.
            Alignment.entries.forEach { alignment ->
                FilterChip(
                    selected = alignment.value == selected.alignment,
                    onClick = { onSelect(alignment) },
                    label = { Text(stringResource(alignment.label())) },
                )
            }
        }
        Button(onClick = onApply, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.text_tools_apply))
        }
    }
}

/**
 * The when has no else branch, so adding an Alignment entry will not compile until it gets a label
 * string here.
 */
private fun Alignment.label(): Int = when (this) {
    Alignment.START -> R.string.text_alignment_start
    Alignment.CENTER -> R.string.text_alignment_center
    Alignment.END -> R.string.text_alignment_end
}
