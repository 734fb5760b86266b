/*
 * Holds the selected alignment as a state flow that starts at START; setAlignment wraps the given
 * value in a new state, and the read-only property exposes the very same flow.
 */
package app.design3

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class AlignmentViewModel: ViewModel() {
	val alignmentState = MutableStateFlow(DesignAlignmentUiState(Alignment.START.value))
	val alignmentStateCopy: StateFlow<DesignAlignmentUiState> = alignmentState

	fun setAlignment(
		alignment: Alignment,
	) {
		alignmentState.value = DesignAlignmentUiState(alignment.value)
	}
}
