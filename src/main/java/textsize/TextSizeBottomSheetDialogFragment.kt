/*
 * Hosts Compose content in a SheetDialog that p() builds and that cannot be closed by touching
 * outside. onAttach fetches the SectionEntry view model from the parent fragment's store before
 * any view exists. onCreateView inflates the layout into binding and sets a show listener, and
 * onViewCreated then fills the binding's compose view, so binding must be set by then. A sheet
 * restored from saved state dismisses itself in onCreate. onDestroy clears binding and calls
 * onDismiss.
 */
package textsize

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.o1_2

import binding.ComposeViewBinding

import callback.SheetCallback

import com.quarera.pelredor.cvs.R

import dialog.SheetDialog

import androidx.lifecycle.ViewModelProvider as q_2

import nd.f_2

import app.dispatch3.l0_2

import sheet.SheetContent
import sheet.SheetShowListener

class TextSizeBottomSheetDialogFragment(
    val content: l0_2 = l0_2(0, null, null),
    val onConfirm: SheetCallback = {},
    val onDismiss: SheetCallback = {},
) : f_2() {
    var binding: ComposeViewBinding? = null
    var viewModel: SectionEntry? = null

    override fun o() = R.style.RoundedCornersBottomSheetDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is shared with the parent fragment
        val parent = requireParentFragment()
        val provider =
            q_2(
                parent.viewModelStore,
                o1_2(5),
                parent.defaultViewModelCreationExtras,
            )
        // The key uses ViewModelProvider's default-key prefix plus the qualified name, so it
        // matches the instance a default get for this class returns from the parent's store. Local
        // and anonymous classes have no qualified name and fail here.
        val modelClass = bc.a_2.x(SectionEntry::class.java)
        val className =
            modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel =
            provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
                modelClass,
            ) as SectionEntry
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the fragment manager recreates (after a rotation or a restore) has lost the
        // designer's callbacks, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.text_size_bottom_sheet_dialog_fragment, container, false)
        // A missing composeView fails with a NullPointerException naming the resource. The root
        // must be a LinearLayout, or the cast below throws ClassCastException.
        val composeView =
            hm.a_2.q<ComposeView>(view, R.id.composeView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.composeView),
                )
        binding =
            ComposeViewBinding(
                view as LinearLayout,
                composeView,
                4,
            )
        // requireNotNull throws IllegalArgumentException if F is still null at this point.
        val sheetDialog = requireNotNull(F)
        sheetDialog.setOnShowListener(
            SheetShowListener(2),
        )
        return binding!!.root
    }

    // onDismiss runs from onDestroy, so it fires whenever the fragment is destroyed, not only when
    // the user closes the sheet.
    override fun onDestroy() {
        binding = null
        onDismiss.invoke()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // binding!! relies on onCreateView having set binding. SheetContent receives this fragment
        // itself and 18.
        binding!!.composeView.setContent { SheetContent(this, 18) }
    }

    override fun p(): Dialog {
        // requireContext and requireActivity throw IllegalStateException if the fragment is not
        // attached.
        val dialog = SheetDialog(requireContext(), requireActivity())
        // Prevent to close the sheet when clicking outside
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
