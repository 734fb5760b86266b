/*
 * Shows a bottom sheet whose Compose content reads and sets the alignment held by an
 * AlignmentViewModel taken from the parent fragment's ViewModel store, so the choice outlives the
 * sheet and is shared with that parent. onAttach must run before onViewCreated because the content
 * reads viewModel, and onCreateView builds the binding that its return value and onViewCreated
 * rely on, which onDestroyView clears again.
 */
package app.design3

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.o1_2
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quarera.pelredor.cvs.R

import app.binding.LinearComposeBinding
import sheet.OutsideTouchBottomSheetDialog

internal class AlignmentBottomSheetFragment(
	private val arguments: (Any?) -> Any?,
) : BottomSheetDialogFragment() {
    private var binding: LinearComposeBinding? = null
	private lateinit var viewModel: AlignmentViewModel

	override fun getTheme(): Int = R.style.RoundedCornersBottomSheetDialog

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Throws IllegalStateException if the sheet is not hosted by a fragment, because the
		// ViewModel is scoped to that parent.
		val parent = requireParentFragment()
		val factory = o1_2(3)
		viewModel = ViewModelProvider(
			parent.viewModelStore,
			factory,
			parent.defaultViewModelCreationExtras,
		)[AlignmentViewModel::class]
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
			R.layout.fragment_bottom_sheet_dialog_alignment,
			container,
			false,
        )
		val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeView)
			?: throw NullPointerException(
				"Missing required view with ID: ".plus(view.resources.getResourceName(R.id.composeView))
			)
        // The cast throws ClassCastException if the inflated layout root is not a LinearLayout.
        binding = LinearComposeBinding(view as LinearLayout, composeView, 0)

		// The dialog from onCreateDialog already exists at this point; the listener runs each time
		// the sheet is shown.
		requireNotNull(dialog).setOnShowListener(BottomSheetExpander())

        return binding!!.layout
    }

	override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding!!.composeView.setContent {
			Alignment(
				selected = viewModel.alignmentStateCopy.collectAsState().value,
				onSelect = viewModel::setAlignment,
				onApply = ::dismiss,
			)
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Taps outside the sheet do not cancel it, so the apply callback's dismiss is what closes
		// it from the content.
		return OutsideTouchBottomSheetDialog(requireContext(), requireActivity())
			.also { dialog ->
				dialog.setCanceledOnTouchOutside(false)
			}
	}
}
