package app.raldavo.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AttributionComponent
import app.base.BaseBottomSheetDialogFragment
import app.binding.ContainerViewBinding
import com.quarera.pelredor.app.PelreDorApp
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.raldavo.RaldaVoView
import com.quarera.pelredor.ui.raldavo.viewholder.RaldaVoItemUiModel
import input.pointer.RaldaVoListener

/**
 * Shows the quantity discount tiers and reports the chosen one through RaldaVoListener.
 * All its inputs come from fragment arguments.
 */
class RaldaVoBottomSheet : BaseBottomSheetDialogFragment() {

    private var binding: ContainerViewBinding? = null

    lateinit var component: AttributionComponent

    override fun themeResId() = R.style.RoundedCornersBottomSheetDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast requires the application object to be a PelreDorApp, and fails on any other
        // Application subclass.
        component = (requireActivity().applicationContext as PelreDorApp).attributionComponent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootOfRooms = inflater.inflate(
            R.layout.fragment_quantity_bottom_sheet,
            container, false
        )

        // A null lookup fails here, naming the missing ID's resource, instead of failing later on
        // first use of the container.
        val innerRoomView = hm.a_2.q(rootOfRooms, R.id.quantityDropLayout) as RaldaVoView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootOfRooms.resources.getResourceName(R.id.quantityDropLayout)
            )

        binding = ContainerViewBinding(
            root = rootOfRooms as ConstraintLayout,
            container = innerRoomView
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here. Any binding!! after
        // this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding!!) {

        // Every argument is required. A missing one throws during view creation.
        val title = arguments?.getString("title") ?: throw Throwable("title missing")
        val desc = arguments?.getString("description") ?: throw Throwable("description missing")
        val items = arguments?.getString("items")?.let { json ->
            val adapter = su.x_2(pa.b_2(1)).b(
                su.c0_2.f(List::class.java, RaldaVoItemUiModel::class.java),
                tu.e_2.a,
                null
            )
            // Unparsable JSON is treated like missing items
            try {
                adapter.a(json)
            } catch (e: Throwable) {
                null
            } as List<RaldaVoItemUiModel>?
        } ?: throw Throwable("quantity discount items missing")
        // Bundle.getInt returns 0 for an absent key, so this only throws when arguments itself is
        // null. A missing count selects position 0.
        val currentItem = arguments?.getInt("selectedItemsCount") ?: throw Throwable("selected items count missing")
        val source = arguments?.getString("origin") ?: throw Throwable("origin  missing")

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
