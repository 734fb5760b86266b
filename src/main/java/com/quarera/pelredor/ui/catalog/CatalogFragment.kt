package com.quarera.pelredor.ui.catalog

import analytics.renberix.MessageSink
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import binding.CatalogBinding
import app.binding.ToolbarBinding
import com.quarera.pelredor.cvs.R
import app.main.MainViewModel
import org.koin.android.ext.android.inject
import photopicker.SelectedImagesObserver
import app.util.ServiceHolder
import viewbinding.ViewBindingDelegate
import app.feature.CartViewModel as CatalogViewModel
import com.google.android.material.appbar.MaterialToolbar
import app.catalog.CatalogActionHandler
import app.catalog.CatalogFragmentAction

/**
 * Builds the catalog tab from a ConstraintLayout that holds a toolbar and a ComposeView, binding
 * both by hand. onCreateView finds the views, and setupViews wires the toolbar's FAQ click,
 * composes CatalogFrame and creates the picker observer. observeData then feeds the view model's
 * logo LiveData into the toolbar and registers the picker observer with the activity-scoped
 * MainViewModel. Because photoPickerObserver is lateinit and only set in setupViews, setupViews
 * must run before observeData.
 */
class CatalogFragment : BaseFragment() {

    private val bindingDelegate = ViewBindingDelegate<CatalogBinding>()

    private val messageSink: MessageSink by inject()

    /**
     * Sets the toolbar logo from an Int. This assumes the toolbar binding's root is a
     * MaterialToolbar, or the cast throws.
     */
    private val logoObserver = Observer<Int> { logo ->
        (bindingDelegate.requireBinding.toolbar.root as MaterialToolbar).setLogo(logo)
    }

    /** Throws once the view is gone. */
    val binding get() = bindingDelegate.requireBinding

    /** The tab's own navigation (the catalog, a category's product page) while its content is composed. */
    var productPages: NavController? = null

    lateinit var mainViewModel: MainViewModel
    lateinit var serviceHolder: ServiceHolder
    lateinit var photoPickerObserver: SelectedImagesObserver

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity's ViewModelProvider gives this fragment the instance the activity and its
        // other fragments share.
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_catalog, null, false)
        // missingId always names the lookup that was tried last, so the error below reports the
        // view that was absent.
        var missingId = R.id.composeView
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeView)
        if (composeView != null) {
            // Example: the ComposeView is found but the toolbar is not, so missingId is now
            // R.id.materialToolbar and the exception names that resource.
            missingId = R.id.materialToolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.materialToolbar)
            if (toolbarView != null) {
                val toolbar = ToolbarBinding.bind(toolbarView)
                // The inflated root must be a ConstraintLayout, or this cast throws.
                val binding = CatalogBinding(view as ConstraintLayout, composeView, toolbar)
                return bindingDelegate.bind(binding, this, null)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun refreshData() {}

    override fun setupViews() {
        serviceHolder = ServiceHolder(
            fragment = this,
            coroutineScheduler = serviceHub().coroutineScheduler()
        )
        bindingDelegate.requireBinding.toolbar.faqTextView.setOnClickListener {
            // A new action object is created and invoked on each tap.
            CatalogFragmentAction(this, 2).invoke()
        }
        // Throws if the view has already been torn down.
        val binding = bindingDelegate.requireBinding
        with(binding.composeView) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The handler is created inside setContent, so it is a separate instance from the
                // one handed to the picker below.
                CatalogFrame(CatalogActionHandler(this@CatalogFragment, 3), this)
            }
        }
        photoPickerObserver = SelectedImagesObserver(
            requireActivity(),
            serviceHub().galleryRepository(),
            cartManager(),
            "catalogDetailsPhotoPicker",
            "catalogDetailsPhotoPicker",
            "catalog",
            lifecycleScope,
            CatalogActionHandler(this, 3)
        )
    }

    override fun observeData() {
        (viewModel() as CatalogViewModel).logo.run { removeObserver(logoObserver); observe(viewLifecycleOwner, logoObserver) }
        // Registered with the fragment itself as owner, not the view lifecycle.
        mainViewModel.observe(this, photoPickerObserver)
    }
}
