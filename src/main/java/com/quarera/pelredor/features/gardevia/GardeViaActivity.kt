/*
 * Hosts the GardeVia editor screen. It inflates a layout holding one ComposeView, reads the launch
 * extras, builds the view model from them and hands rendering to GardeViaScreenContent. The
 * openFrom extra is required and must name a NavigationDestination constant, while productId and
 * cartItemId may be absent and reach the view model as null. onResume logs a screen-enter event
 * that includes openFrom, so onCreate must have set it first.
 */
package com.quarera.pelredor.features.gardevia

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics3.AnalyticsEventLogger
import app.analytics3.AttributionEvents
import app.binding.ComposeLayoutBinding
import app.compose.CompositionStrategyHolder
import app.cropper.GardeViaScreenContent
import app.cropper.GardeViaViewModel
import app.host.MainScreenHost
import app.view.ViewLookup
import com.quarera.pelredor.cvs.R
import filters.NavigationDestination
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class GardeViaActivity : MainScreenHost() {
    lateinit var viewModel: GardeViaViewModel
    private var binding: ComposeLayoutBinding? = null
    /**
     * Set in onCreate and read again by onResume's analytics call.
     */
    lateinit var openFrom: NavigationDestination

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_gardevia, null, false)
        // The lookup result is cast to ComposeView, and a missing view fails at once with the
        // resource name in the message.
        val composeView = ViewLookup.findChildViewById(view, R.id.composeView) as ComposeView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.composeView))
        val layout = view as ConstraintLayout
        binding = ComposeLayoutBinding(layout, composeView, 0)
        setContentView(layout)

        // An extra that exactly matches a constant's name maps to that constant. An unknown name
        // makes valueOf throw IllegalArgumentException, and a missing extra or missing extras
        // bundle throws as well.
        openFrom = intent.extras?.getString("openFrom")?.let { NavigationDestination.valueOf(it) } ?: throw IllegalArgumentException("Required value was null.")

        val productId = intent.extras?.getString("productId")
        val cartItemId = intent.extras?.getString("cartItemId")
        viewModel = getViewModel { parametersOf(openFrom, productId, cartItemId) }

        binding?.composeView?.apply {
            setViewCompositionStrategy(CompositionStrategyHolder.STRATEGY)
            // The smart crop's loading screen while the items load, then the review screen.
            setContent { GardeViaScreenContent(this@GardeViaActivity) }
        }
    }

    override fun onResume() {
        super.onResume()
        (get<AttributionEvents>() as AnalyticsEventLogger).trackScreenEnterWithParameters(
            "GardeVia",
            mapOf(
                "openFrom" to openFrom.name,
            ),
        )
    }

}
