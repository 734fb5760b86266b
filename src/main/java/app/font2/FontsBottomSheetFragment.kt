/*
 * Shows a bottom sheet whose Compose content lists fonts from a FontsViewModel held in the parent
 * fragment's ViewModelStore, so the sheet and its parent share one font state. onAttach fetches
 * that view model before any view exists, and the content set up in onViewCreated reads it. The
 * binding lives only from onCreateView to onDestroyView. A sheet restored from saved state closes
 * itself at once, and touches outside the dialog do not cancel it.
 */
package app.font2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.o1_2
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.binding.LinearComposeBinding
import app.design3.BottomSheetExpander
import bottomsheet.BottomSheetFragment
import com.quarera.pelredor.cvs.R
import sheet.OutsideTouchBottomSheetDialog

internal class FontsBottomSheetFragment(
    private val designerActions: (Any?) -> Any? = { null },
    @JvmField val actionHandler: () -> Any? = { null },
    private val onDestroyCallback: () -> Any? = { null }
) : BottomSheetFragment() {

    private val peekHeight = 340

    private lateinit var viewModel: FontsViewModel

    // Set in onCreateView and cleared in onDestroyView, so the fragment holds no view while none
    // is shown; the non-null assertions rely on that order.
    private var binding: LinearComposeBinding? = null

    //region LIFECYCLE
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The view model is shared with the parent fragment.
        val parentFragment = requireParentFragment()
        // Using the parent's store and creation extras returns the same FontsViewModel instance to
        // every caller of that parent, and it outlives this sheet.
        val provider = ViewModelProvider.create(
            parentFragment.viewModelStore,
            o1_2(4),
            parentFragment.defaultViewModelCreationExtras
        )
        viewModel = provider[FontsViewModel::class]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the fragment manager recreates (after a rotation or a restore) has lost the
        // designer's callbacks, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fonts_bottom_sheet_dialog_fragment, container, false)
        // Returns null when the inflated layout has no composeView, which ends creation with an
        // exception naming the missing resource ID.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.composeView)
            )
        binding = LinearComposeBinding(view as LinearLayout, composeView, 0)

        // Throws if the fragment has no dialog yet.
        requireNotNull(dialog).setOnShowListener(BottomSheetExpander(1))

        return binding!!.layout
    }

    override fun onDestroyView() {
        // Runs each time the view is torn down, before the binding is cleared.
        onDestroyCallback.invoke()
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // viewModel is already set here because onAttach runs before any view callback; the
        // dismiss reference lets the content close the sheet even after state has been saved.
        binding!!.composeView.setContent {
            FontsBottomSheetContent(viewModel, designerActions, ActionTask(this, 0), ActionTask(this, 1)::invoke, this::dismissAllowingStateLoss)
        }
    }
    //endregion

    //region THEME
    override fun getTheme(): Int {
        return R.style.RoundedCornersBottomSheetDialog
    }
    //endregion

    //region DIALOG
    override fun createDialog(): Dialog {
        return OutsideTouchBottomSheetDialog(requireContext(), requireActivity())
            .apply {
                // Outside taps leave the sheet open.
                setCanceledOnTouchOutside(false)
            }
    }
    //endregion
}
