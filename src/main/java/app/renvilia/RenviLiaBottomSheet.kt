/*
 * Hosts a Compose image picker inside a Material bottom sheet dialog. onAttach logs the screen and
 * gets the view model from the parent fragment's store. onCreateView inflates the layout, computes
 * the sizes and installs BottomSheetShowListener, which sizes the sheet once it is shown.
 * onViewCreated wires the Compose content to the view model and to handler objects that read this
 * fragment's fields through owner.
 */
package app.renvilia

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.analytics3.AnalyticsEventLogger
import app.binding.LinearComposeBinding
import app.cart3.CartManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quarera.pelredor.app.PelreDorApp
import com.quarera.pelredor.cvs.R
import dimens.dpToPx
import app.gallery2.GalleryRepository
import kotlin.properties.Delegates
import org.koin.core.context.GlobalContext
import sheet.OutsideTouchBottomSheetDialog

/**
 * Results come back through the constructor callbacks (typed as the functions the designer's
 * DesignerActions and SwitchingFunction1 are). onResult receives a DismissResult on every dismissal.
 */
class RenviLiaBottomSheet(
    private val printProductId: String,
    private val productPageConfigId: String,
    private val numberOfPhotos: Int,
    private val cartService: CartManager,
    private val imagesManager: GalleryRepository,
    val selectedPhotosProvider: () -> Any?,
    val onUriSelected: (Any?) -> Any?,
    val onDismissRequest: () -> Any?,
    private val onResult: (Any?) -> Any?
) : BottomSheetDialogFragment() {

    // The system re-creates a shown sheet through this constructor after a configuration change or
    // process death; the designer's callbacks are gone then, so the sheet closes at once (onCreate).
    constructor() : this("", "", 0, GlobalContext.get().get(), GlobalContext.get().get(), { emptyList<Any>() }, {}, {}, {})

    /**
     * Not-null delegates assigned in onCreateView; reading any of them before that throws
     * IllegalStateException.
     */
    var minSize: Int by Delegates.notNull()
    var maxSize: Int by Delegates.notNull()
    /**
     * Holds defaultSize unconverted, so it is in dp while minSize is in pixels.
     */
    var modalSize: Int by Delegates.notNull()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: LinearComposeBinding? = null
    lateinit var renviLiaBottomSheetViewModel: RenviLiaBottomSheetViewModel
    private var wasDismissedByUser: Boolean = false
    /**
     * Both are set by BottomSheetShowListener when the dialog shows and stay null before that.
     */
    var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    var sheetLayout: FrameLayout? = null

    private var itemsChanged: Boolean = false
    private var cartChanged: Boolean = false
    /**
     * In dp; dpToPx turns 340 into minSize.
     */
    private val defaultSize = 340

    override fun getTheme(): Int = R.style.RoundedCornersBottomSheetDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)

        ((requireActivity().applicationContext as PelreDorApp).tracker as AnalyticsEventLogger)
            .trackScreenEnterWithParameters(
                "RenviLia",
                mapOf(
                    "printProductId" to printProductId,
                    "productPageConfigId" to productPageConfigId,
                    "numberOfPhotos" to numberOfPhotos.toString(),
                )
            )

        // Scoping to the parent fragment's store lets a re-shown sheet get the same view model and
        // its loaded images; requireParentFragment throws IllegalStateException when the sheet is
        // not hosted by a fragment.
        val parentFragment = requireParentFragment()
        renviLiaBottomSheetViewModel = ViewModelProvider(
            parentFragment.viewModelStore,
            RenviLiaViewModelFactory(imagesManager, cartService),
            parentFragment.defaultViewModelCreationExtras
        )[RenviLiaBottomSheetViewModel::class]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.mini_gallery_bottom_sheet_dialog_fragment, container, false)
        // The layout must contain R.id.composeView; otherwise this throws with the resource name
        // in the message.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.composeView)
            )
        val binding =
            LinearComposeBinding(view as LinearLayout, composeView, 2).also { this@RenviLiaBottomSheet.binding = it }

        // maxSize comes from a dimension resource in pixels; minSize is 340 dp converted to
        // pixels.
        maxSize = resources.getDimension(R.dimen.mini_gallery_max_size).toInt()
        minSize = defaultSize.dpToPx()
        modalSize = defaultSize

        // The dialog already exists here because DialogFragment creates it before inflating the
        // view; the listener sizes the sheet only once it is on screen.
        requireNotNull(dialog).setOnShowListener(BottomSheetShowListener(this))

        return binding.root
    }

    override fun onDestroyView() {
        // Drops the view references so the fragment does not hold on to the destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onResult.invoke(
            DismissResult(itemsChanged, cartChanged)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.composeView.setContent {
            // Both ResetAndLoadAction instances share this state, and each sets it back to false.
            val selectionState = remember { mutableStateOf(false) }
            // When numberOfPhotos is 1, a tap forwards the image's Uri to onUriSelected; any other
            // count marks the tapped image for removal in the view model state. Cancel clears
            // every selection flag, while reset passes selectedPhotosProvider's list to
            // loadItemsSortedPreselected on the IO dispatcher. The view model's firstImageEvent
            // serves as dismissSignal.
            RenviLiaBottomSheetContent(
                items = renviLiaBottomSheetViewModel.imagesState,
                maxSheetHeight = maxSize,
                minSheetHeight = minSize,
                selectionState = selectionState,
                onItemTapped = ItemUriDispatcher(
                    onPrimary = UriSelectionHandler(this@RenviLiaBottomSheet, 1),
                    onSecondary = UriSelectionHandler(this@RenviLiaBottomSheet, 2),
                    openExternally = numberOfPhotos == 1
                ),
                dismissSignal = renviLiaBottomSheetViewModel.firstImageEvent,
                initialSelectedPhoto = numberOfPhotos,
                onBackClicked = {
                    dialog?.dismiss()
                },
                onCancelSelectionAction = ResetAndLoadAction(selectionState, this@RenviLiaBottomSheet, 1),
                onResetAndLoadSelectionAction = ResetAndLoadAction(selectionState, this@RenviLiaBottomSheet, 0),
                onDismissRequest = {
                    onDismissRequest.invoke()
                }
            )
        }
    }

    /**
     * Tapping outside the sheet does not close it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        OutsideTouchBottomSheetDialog(requireContext(), requireActivity()).apply {
            this.setCanceledOnTouchOutside(false)
        }
}
