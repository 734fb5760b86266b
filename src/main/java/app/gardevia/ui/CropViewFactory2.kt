package app.gardevia.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quarera.crop_imageview.cropview.CropView
import com.quarera.pelredor.features.gardevia.GardeViaEvent
import model.MultiCropperItem

/**
 * One object serves as both the create and update callback of a hosted view; mode picks which one
 * this instance is. The pager page's view: the editable setup of [cropInfo], its events to [onUpdate].
 */
internal class CropViewFactory2(
	private val cropInfo: MultiCropperItem,
	private val frameWidth: Int,
	private val frameHeight: Int,
	private val offsetX: Int,
	private val offsetY: Int,
	private val onUpdate: (GardeViaEvent) -> Unit,
	private val pageIndex: Int,
	private val selectedIndex: Int,
	private val viewState: MutableState<CropView?>,
	private val mode: Int, // 0 = create the view from a Context; otherwise update an existing view
) : (Any?) -> Any? {

	override fun invoke(p1: Any?): Any? {

		when (mode) {
			0 -> {
				// In create mode the argument must be a Context; any other type throws
				// ClassCastException.
				val view = CropView(p1 as Context)
				view.let { cropView ->
					GardeViaComposables.setupEditableCropView(
						cropView,
						cropInfo,
						frameWidth,
						frameHeight,
						offsetX,
						offsetY,
						onUpdate
					)
					// Only the selected page publishes its view, so viewState holds the current
					// page's CropView.
					if (pageIndex == selectedIndex) viewState.value = cropView
				}
				return view
			}

			else -> {
				// In update mode the argument must be the existing CropView, which is bound again
				// on every update.
				val view = p1 as CropView
				view.let { cropView ->
					GardeViaComposables.setupEditableCropView(
						cropView,
						cropInfo,
						frameWidth,
						frameHeight,
						offsetX,
						offsetY,
						onUpdate
					)
					if (pageIndex == selectedIndex) viewState.value = cropView
				}
				// The update path returns Unit, not the view.
				return Unit
			}
		}

	}

}
