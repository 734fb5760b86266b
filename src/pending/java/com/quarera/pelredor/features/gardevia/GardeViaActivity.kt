package com.quarera.pelredor.features.gardevia

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics3.AnalyticsEventLoggerImpl
import app.binding.ComposeLayoutBinding
import app.callbacks.DispatchingLambda
import app.compose.CompositionStrategyHolder
import app.concurrent.LazyMode
import app.cropper.GardeViaScreenContent
import app.cropper.GardeViaViewModel
import app.di.Resolvers
import app.host.MainScreenHost
import app.providers.Processor
import app.ui.screens2.getKoinScope
import app.view.ViewLookup
import com.quarera.pelredor.cvs.R
import filters.NavigationDestination

class GardeViaActivity : MainScreenHost() {
    private lateinit var viewModel: GardeViaViewModel
    private var binding: ComposeLayoutBinding? = null
    private lateinit var openFrom: NavigationDestination
    val lazyDependency: Any = Resolvers.createLazy(LazyMode.SYNCHRONIZED, Processor(this, 12))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_gardevia, null, false)
        val composeView = ViewLookup.findChildViewById(view, R.id.composeView) as ComposeView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.composeView))
        val layout = view as ConstraintLayout
        binding = ComposeLayoutBinding(layout, composeView, 0)
        setContentView(layout)

        // Required: a missing extra throws, and a name matching no NavigationDestination entry
        // makes valueOf throw. onResume reads openFrom, so it must be set here.
        openFrom = intent.extras?.getString("openFrom")?.let { NavigationDestination.valueOf(it) } ?: throw IllegalArgumentException("Required value was null.")

        // productId and cartItemId are optional; either may reach the view model as null.
        val productId = intent.extras?.getString("productId")
        val cartItemId = intent.extras?.getString("cartItemId")
        // Resolved after the extras are read, since productId and cartItemId are passed into its
        // creation.
        viewModel = Resolvers.resolveViewModel(
            GardeViaViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            getKoinScope(this),
            DispatchingLambda(this, productId, cartItemId, 28),
        ) as GardeViaViewModel

        binding?.composeView?.apply {
            setViewCompositionStrategy(CompositionStrategyHolder.STRATEGY)
            setContent { GardeViaScreenContent() }
        }
    }

    override fun onResume() {
        // Runs on every resume, so returning to this screen logs the screen entry again.
        super.onResume()
        (attributionEvents() as AnalyticsEventLoggerImpl).trackScreenEnterWithParameters(
            "GardeVia",
            mapOf(
                "openFrom" to openFrom.name,
            ),
        )
    }

}
