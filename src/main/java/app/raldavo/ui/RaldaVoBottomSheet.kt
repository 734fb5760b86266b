/*
 * Builds the sheet's view by hand and fills it from fragment arguments. onCreateView inflates the
 * layout, finds the RaldaVoView child and wraps both in a binding that lives only until
 * onDestroyView. onViewCreated then reads the title, description, items JSON, selected count and
 * origin, failing with a Throwable if one is missing. It hands them to the view along with a
 * listener bound to this fragment.
 */
package app.raldavo.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics3.AnalyticsEventLogger
import app.base.BaseBottomSheetDialogFragment
import app.binding.ContainerViewBinding
import androidx.viewbinding.ViewBindings
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.raldavo.RaldaVoView
import com.quarera.pelredor.ui.raldavo.viewholder.RaldaVoItemUiModel
import input.pointer.RaldaVoListener
import org.koin.android.ext.android.inject

/**
 * Shows the quantity discount tiers and reports the chosen one through RaldaVoListener.
 * All its inputs come from fragment arguments.
 */
class RaldaVoBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it with !!,
     * so it relies on onCreateView having run first.
     */
    private var binding: ContainerViewBinding? = null

    val tracker: AnalyticsEventLogger by inject()

    override fun themeResId() = R.style.RoundedCornersBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootOfRooms = inflater.inflate(
            R.layout.fragment_quantity_bottom_sheet,
            container, false
        )

        // The found child is cast to RaldaVoView, and a missing child fails at once with the id's
        // resource name in the message.
        val innerRoomView = ViewBindings.findChildViewById<View>(rootOfRooms, R.id.quantityDropLayout) as RaldaVoView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootOfRooms.resources.getResourceName(R.id.quantityDropLayout)
            )

        binding = ContainerViewBinding(rootOfRooms as ConstraintLayout, innerRoomView, 2)

        // Non-null here because it was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared once the view is torn down, so the fragment keeps no reference to views it no
        // longer shows.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding!!) {

        val title = arguments?.getString("title") ?: throw Throwable("title missing")
        val desc = arguments?.getString("description") ?: throw Throwable("description missing")
        // The element type is given through Types.newParameterizedType because List's type
        // argument is erased at runtime.
        val items = arguments?.getString("items")?.let { json ->
            val adapter = Moshi.Builder().build().adapter<List<RaldaVoItemUiModel>>(
                Types.newParameterizedType(List::class.java, RaldaVoItemUiModel::class.java)
            )
            // Unparsable JSON is treated like missing items
            try {
                adapter.fromJson(json)
            } catch (e: Throwable) {
                null
            } as List<RaldaVoItemUiModel>?
        } ?: throw Throwable("quantity discount items missing")
        val currentItem = arguments?.getInt("selectedItemsCount") ?: throw Throwable("selected items count missing")
        val source = arguments?.getString("origin") ?: throw Throwable("origin  missing")

        // Inside with(binding!!) the right-hand container is the binding's property; this cast
        // local shadows it for the calls below.
        val container = container as RaldaVoView
        container.setTitle(title)
        container.setDescription(desc)
        container.setItems(items)
        container.setRaldaVoListener(RaldaVoListener(
            origin = source,
            fragment = this@RaldaVoBottomSheet,
            selectedPosition = currentItem,
        ))
    }
}
