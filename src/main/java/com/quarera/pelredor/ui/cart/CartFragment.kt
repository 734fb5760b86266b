/*
 * Shows the cart as a Compose tree inside an inflated ComposeView and turns photo picker results
 * into a cart refresh. onAttach takes the activity-scoped MainViewModel. setupViews composes
 * RootContent and builds the picker observer and ServiceHolder. observeData then registers that
 * observer with MainViewModel. Because photoPickerObserver is lateinit and assigned only in
 * setupViews, observeData must run after setupViews. Picker and Compose callbacks both reach
 * handleEvent, which re-emits the cart LiveData.
 */
package com.quarera.pelredor.ui.cart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cart2.CartViewModel
import cart2.Content
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.getViewModel
import base.BaseFragment
import app.binding.DualComposeBinding
import com.quarera.pelredor.cvs.R
import app.main.MainViewModel
import photopicker.SelectedImagesObserver
import app.util.ServiceHolder
import viewbinding.ViewBindingDelegate

class CartFragment : BaseFragment() {

    private val bindingDelegate = ViewBindingDelegate<DualComposeBinding>()

    lateinit var serviceHolder: ServiceHolder

    lateinit var mainViewModel: MainViewModel

    lateinit var photoPickerObserver: SelectedImagesObserver

    /** The item the cart list scrolls to next (the cart screen resets it once done). */
    internal val scrollToItemId = MutableStateFlow<String?>(null)

    /** Scrolls the cart list to its first item (MainActivity calls it when the cart tab is reselected). */
    fun executeExistingScroll() {
        // If the state is not Content, or Content has no visible items, this writes null, so no
        // scroll is requested. Otherwise the first visible item's itemId becomes the target.
        scrollToItemId.value = (getViewModel<CartViewModel>().state.value as? Content)?.visibleItems?.firstOrNull()?.itemId
    }

    /** The photo picker's result, on the picker's worker thread: the cart is re-read on the main thread. */
    private fun handleEvent(totalCount: Int, successCount: Int) {
        // When the view is already gone, view is null and the refresh is dropped. Posting also
        // keeps the LiveData write below on the main thread.
        view?.post { refreshData() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so this fragment shares this instance with the activity and its
        // other fragments.
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_cart, null, false)
            ?: throw NullPointerException("rootView")
        // The layout root must itself be a ComposeView, or this cast throws ClassCastException.
        val composeView = view as ComposeView
        // The same ComposeView fills both slots of the binding, so secondComposeView in setupViews
        // is this root view.
        return bindingDelegate.bind(DualComposeBinding(composeView, composeView), this, null)
    }

    override fun refreshData() {
        // Re-emit the current cart items so observers refresh
        val cartItemsState = cartManager().cartItemsState
        // Null is never re-emitted. The cast throws unless the cart manager exposes a
        // MutableLiveData. Assigning the same value still notifies active observers.
        if (cartItemsState.value != null) {
            (cartItemsState as MutableLiveData).value = cartItemsState.value
        }
    }

    override fun observeData() {
        mainViewModel.observe(this, photoPickerObserver)
    }

    override fun setupViews() {
        with(bindingDelegate.requireBinding.secondComposeView) {
            // The composition lives as long as the fragment's view tree, not the fragment, so it
            // is rebuilt with each new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RootContent(this@CartFragment::handleEvent)
            }
        }
        // The same handleEvent reference is the Compose callback above and the picker's result
        // callback.
        photoPickerObserver = SelectedImagesObserver(
            requireActivity(),
            serviceHub().galleryRepository(),
            cartManager(),
            "cartPhotoPicker",
            "cartPhotoPicker",
            "cartItem",
            lifecycleScope,
            ::handleEvent
        )

        serviceHolder = ServiceHolder(
            fragment = this,
            coroutineScheduler = serviceHub().coroutineScheduler()
        )
    }
}
