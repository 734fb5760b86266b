/*
 * Shows the color selection sheet. onAttach gets a ColorSelectionViewModel from the parent
 * fragment's view model store, onCreateView inflates a layout that holds a ComposeView, and
 * onViewCreated fills it with ColorSelectionContent and passes dismiss and the callback. Without a
 * designerCapabilitiesService the view model stays unset, and the sheet dismisses itself before
 * anything reads it.
 */
package app.colorselection

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.binding.LinearComposeBinding
import bottomsheet.SheetDialogFragment
import com.quarera.pelredor.cvs.R
import sheet.OutsideTouchBottomSheetDialog

class ColorSelectionBottomSheetDialogFragment(
  private val index: Int = 0,
  private val designerCapabilitiesService: DesignerCapabilitiesService? = null,
  private val callback: (Any?) -> Any? = { null },
) : SheetDialogFragment() {

  override fun getTheme(): Int = R.style.RoundedCornersBottomSheetDialog

  private var binding: LinearComposeBinding? = null
  /**
   * Set in onAttach, which runs before any view callback reads it. A sheet that the fragment
   * manager recreates (after a rotation or a restore) has no designer, leaves it unset and closes.
   */
  private lateinit var viewModel: ColorSelectionViewModel

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Returning here skips the view model, and onViewCreated repeats this null check so the unset
    // lateinit is never read.
    val designerCapabilitiesService = designerCapabilitiesService ?: return
    // The view model is scoped to the parent fragment
    val hostingFragment = requireParentFragment()
    // The factory runs only when the parent's store has no instance under this key yet. Otherwise
    // the existing view model is returned, and this index and service are ignored.
    val factory =
      ColorSelectionViewModelFactory(
        index = index,
        designerCapabilitiesService = designerCapabilitiesService,
      )
    val viewModelClass = ColorSelectionViewModel::class
    val qualifiedName =
      viewModelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

    // This is the key ViewModelProvider builds for a plain get of this class, so default lookups
    // in the parent fragment share this instance.
    viewModel =
      ViewModelProvider(hostingFragment.viewModelStore, factory, hostingFragment.defaultViewModelCreationExtras)
        .get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", viewModelClass)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = inflater.inflate(R.layout.text_color_selection_bottom_sheet_dialog_fragment, container, false)
    val composeView =
      view.findViewById<ComposeView>(R.id.composeView)
        ?: throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(R.id.composeView),
        )
    binding = LinearComposeBinding(view as LinearLayout, composeView, 3)
    return view
  }

  override fun onDestroy() {
    binding = null
    super.onDestroy()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    // This check must run before the binding and viewModel are touched. dismiss returns Unit, so
    // the return just ends the method.
    if (designerCapabilitiesService == null) return dismiss()
    binding!!.composeView.setContent {
      ColorSelectionContent(
        viewModel = viewModel,
        closeBottomSheetDialog = ::dismiss,
        applyColorToSelection = callback,
      )
    }
  }

  override fun onCreateDialog(): Dialog {
    return OutsideTouchBottomSheetDialog(requireContext(), requireActivity()).apply {
      setCanceledOnTouchOutside(false)
    }
  }
}
