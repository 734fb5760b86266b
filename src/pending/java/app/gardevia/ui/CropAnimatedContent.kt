/*
 * Draws one item's editor controls inside an animated-visibility column. When the state is editing
 * with a view type other than PlancheToggle, or has an active boost, the column stays empty;
 * otherwise it shows the editor panel and then the loading indicator.
 */
package app.gardevia.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cropper.GardeViaSuccessState
import app.cropper.PlancheToggle

internal class CropAnimatedContent(
	private val state: GardeViaSuccessState,
	private val index: Int,
	private val onCropChange: (Int) -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {

	@Composable
	override fun invoke(scope: AnimatedVisibilityScope) {
		Column(
			modifier = Modifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			// No controls while editing outside the planche toggle, or while a boost is active
			if ((state.isEditing && state.viewType !is PlancheToggle) || state.hasActiveBoost) {
			} else {
				// The panel is hidden in update mode, and the no-op clickable without indication
				// takes taps on the panel without a ripple.
				GardeViaComposables.renderEditorPanel(
					index = index,
					state = state,
					shouldShow = !state.isUpdateMode,
					viewState2 = state.viewType,
					onCropChange = onCropChange,
					modifier = Modifier.clickable(interactionSource = null, indication = null) {}
				)

				GardeViaComposables.renderLoadingIndicator(state.showToast)
			}
		}

	}
}
