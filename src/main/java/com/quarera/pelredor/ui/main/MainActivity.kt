/*
 * Runs the main screen: a navigation host with a bottom tab bar for cart, catalog, gallery and
 * order history, whose badges follow the cart item count and the latest-order query. onCreate sets
 * things up in a fixed order. It inflates the binding, takes the NavController, builds the survey
 * and main view models, then reads the launching intent for notification data, a stored or direct
 * deep link, and shared images, all of which navigate through navController, so that must exist
 * first. The update manager holds this activity from the end of onCreate until onDestroy. Tab
 * taps, deep links and the photo picker all end in the navigateTo… and launchMediaPicker methods.
 */
package com.quarera.pelredor.ui.main

import analytics.FirebaseManagerImpl
import android.Manifest
import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import app.backpress.DelegatingBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.o1_2
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import appinfo.getAppVersionCode
import base.BaseNavHostActivity
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.renberix.analytics.Renberix
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.cart.CartFragment
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import com.quarera.services.order.OrderServiceImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import config.ConfigRepositoryImpl
import coroutines.launchSafely
import databinding.ActivityMainBinding
import deeplink.DeeplinkStorageProvider
import errors.logError
import extensions.observeWith
import featureflags.FeatureFlag
import flags.FeatureFlagsProvider
import flags.FeatureFlagsProviderImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logs.Logger
import mainscreen.ConnectivityListener
import mainscreen.FlowProvider
import app.main.KoinServiceProvider
import app.main.MainActivityResultHandler
import app.main.MainViewModel
import app.navigation2.NavBarDestinationListener
import androidx.fragment.app.DialogFragment
import mainscreen.NavigationViewModel
import media.imagePickRequest
import navigation.navigateSafely
import org.koin.android.ext.android.inject
import com.quarera.services.order.OrderLocalSourceImpl
import permissions.PermissionState
import products.ProductsServiceImpl
import push.PushHandler
import storage.PreferencesKeyValueStorage
import survey.SurveyViewModel
import survey.SurveyViewModelFactory
import surveydata.SurveyRepository
import surveyhost.SharedSurveyManager
import delegate.NavigationDelegate
import update.InAppUpdateManager
import update.InAppUpdateManagerImpl
import util.launchIn
import util.reportError

/**
 * Serves as the host behind several delegate interfaces; connectivity changes and photo picker
 * requests arrive through onConnectivityChanged and openPhotoPicker.
 */
class MainActivity :
    BaseNavHostActivity(),
    NavigationViewModel,
    SharedSurveyManager,
    ConnectivityListener,
    FlowProvider,
    BottomNavigationDelegate,
    PhotoPickerDelegate,
    NavigationDelegate {

    private val inAppUpdateManager: InAppUpdateManager by inject()
    private val featureFlagsProvider: FeatureFlagsProvider by inject()
    private val pushHandler: PushHandler by inject()
    // The survey's API (Koin's ApiCall), resolved through KoinServiceProvider (its index names the service).
    private val surveyRepository by lazy { KoinServiceProvider(this, 3).invoke() as SurveyRepository }
    private val deeplinkStorageProvider: DeeplinkStorageProvider by inject()

    /**
     * Set in onCreate; the observers and listeners reach views only through ?., so they do nothing
     * while it is null.
     */
    override var binding: ActivityMainBinding? = null

    /** The tracker and services that the tab bar's destination listener (NavBarDestinationListener kind 1) reports to. */
    val analytics: FirebaseManagerImpl get() = firebaseManager
    val appContainer = AppContainer
    /**
     * Assigned in onCreate before any navigation; onRestoreInstanceState, onSaveInstanceState and
     * every navigateTo… method read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    private lateinit var sharedSurveyViewModel: SurveyViewModel

    lateinit var mainViewModel: MainViewModel

    /**
     * onResume runs on every return to the foreground, so this flag keeps the immediate-update
     * observer to one registration per activity instance; without it each resume would add another
     * observer and repeat checkForImmediateUpdate on every config emission.
     */
    private var immediateUpdateObserved = false

    /**
     * Both are registered in onCreate, and launchMediaPicker uses ?. on them, so a picker request
     * made before that is silently dropped.
     */
    private var singleMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var multipleMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    /**
     * Its results go to the handler built with mode 2.
     */
    val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), resultHandler<ActivityResult>(2),
    )

    /**
     * Results of a flexible update flow are ignored; completion is offered later through
     * showUpdateDownloadedSnackbar.
     */
    private val flexibleResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { }

    /**
     * Passed to both checkForUpdate and checkForImmediateUpdate, so results of either path reach
     * handler mode 3.
     */
    private val immediateResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), resultHandler<ActivityResult>(3),
    )

    /** The activity's result callbacks (MainActivityResultHandler: 0 one picked photo, 1 several, 2 GardeVia, 3 an immediate update). */
    @Suppress("UNCHECKED_CAST")
    private fun <O> resultHandler(mode: Int) = MainActivityResultHandler(this, mode) as ActivityResultCallback<O>

    /** Closes the sheets and dialogs shown over the current screen (before GardeVia's result opens the cart). */
    fun closeOverlay() = getNavHostFragment().childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }

    /** Back follows the current destination (DelegatingBackPressedCallback's kind 2). */
    private val backPressedCallback = DelegatingBackPressedCallback(this, 2)

    /**
     * A null count is treated as zero, so null or 0 hides the badge and 3 shows it.
     */
    private val cartCountObserver: (Int?) -> Unit = { count ->
        binding?.animatedCartBadge?.visibility =
            if ((count ?: 0) > 0) View.VISIBLE else View.GONE
    }

    /**
     * With a null list the text becomes null and the view is hidden; an empty list sets the text
     * to "0" but still hides the view, and two orders show "2".
     */
    private val orderLatestObserver: (List<Any>?) -> Unit = { orders ->
        binding?.recentOrdersQuantityTextView?.apply {
            text = orders?.size?.toString()
            visibility = if (orders.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The cast throws ClassCastException if the container does not hold a NavHostFragment;
     * closeOverlay and the tab reselect branches read its child fragments.
     */
    fun getNavHostFragment() =
        supportFragmentManager.findFragmentById(R.id.mainFragmentContainerView) as NavHostFragment

    /**
     * findViewById with !! throws if the container is missing, so call this only after
     * setContentView; LENGTH_INDEFINITE keeps the prompt up until the user taps the action or it
     * is dismissed.
     */
    fun showUpdateDownloadedSnackbar() {
        Snackbar.make(
            findViewById<View>(R.id.mainFragmentContainerView)!!,
            getString(R.string.update_download_success),
            Snackbar.LENGTH_INDEFINITE,
        ).setAction(getString(R.string.update_download_success_btn)) {
            (inAppUpdateManager as InAppUpdateManagerImpl).appUpdateManager.completeUpdate()
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        // The binding must exist before setContentView and before any observer below touches its
        // views.
        setContentView(binding!!.root)

        // Recording starts only when the flag's value is exactly "ON".
        if (services.featureFlags.hasValue(FeatureFlag.SCREEN_RECORDING, "ON")) {
            services.screenRecorder.start()
        }

        // The first listener hides the tab bar on the survey destination and shows it on every
        // other one, so reaching surveyFragment from surveyFlowState also hides the bar.
        navController = getNavHostFragment().navController.apply {
            addOnDestinationChangedListener { _, destination, _ ->
                binding?.bottomNavigation?.visibility =
                    if (destination.id == R.id.surveyFragment) View.GONE else View.VISIBLE
            }
            // Each tab's screen entry is tracked and its icon and label highlighted.
            addOnDestinationChangedListener(NavBarDestinationListener(this@MainActivity, 1))
        }

        binding?.apply {
            cartLayout.setOnClickListener { navigateToCart() }
            catalogLayout.setOnClickListener { navigateToCatalog() }
            galleryLayout.setOnClickListener { navigateToGallery() }
            orderLayout.setOnClickListener { navigateToOrderHistory() }
        }

        // Created on the activity's own store, so the instance survives configuration changes and
        // is shared with anything asking the activity's store for SurveyViewModel.
        sharedSurveyViewModel = ViewModelProvider(
            viewModelStore,
            SurveyViewModelFactory(surveyRepository),
            defaultViewModelCreationExtras,
        )[SurveyViewModel::class.java]

        mainViewModel = ViewModelProvider(
            viewModelStore,
            o1_2(1),
            defaultViewModelCreationExtras,
        )[MainViewModel::class.java]

        // ACCESS_MEDIA_LOCATION exists only from API 29 (Q); it is requested when the permission
        // manager's status, checked without prompting, is not DENIED and the media-location
        // permission is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val locationPermissionState = permissionsManager.getPermissionStatus(shouldRequest = false).state
            if (locationPermissionState != PermissionState.DENIED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_MEDIA_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_MEDIA_LOCATION),
                    10000,
                )
            }
        }

        // Both observers are bound to this activity's lifecycle, so they stop when it is
        // destroyed.
        observeWith(cartViewModel.cartItemCount, this, cartCountObserver)
        // The casts reach the order DAO through the concrete implementations and throw
        // ClassCastException if other implementations are injected.
        val orderService = services.orderService as OrderServiceImpl
        observeWith(
            (orderService.localSource as OrderLocalSourceImpl).database.orderDao().getLatestOrder(),
            this,
            orderLatestObserver,
        )

        // Handles an activity started from a notification; the payload arrives as a JSON string of
        // string keys and string values.
        if (intent.getBooleanExtra("notification_source", false)) {
            val notificationData = intent.getStringExtra("notification_data")
            val dataMap: Map<String, String>? = if (notificationData != null) {
                val adapter = Moshi.Builder().build().adapter<Map<String, String>>(
                    Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
                )
                // Malformed JSON, or a value that is not a string, makes the map null instead of
                // crashing onCreate, and then nothing below navigates.
                try {
                    adapter.fromJson(notificationData)
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }
            val pushType = dataMap?.get("push_type")

            var screen = ""
            // Only "order_status" navigates; a payload without orderIdentifier passes "" as
            // orderId, and any other type leaves screen as "".
            if (pushType == "order_status") {
                prepareForNavigation()
                navController.navigate(
                    R.id.orderHistoryFragment,
                    bundleOf("orderId" to (dataMap?.get("orderIdentifier") ?: "")),
                    null,
                )
                screen = "OrderDetail"
            }
            val systemVersion = Build.VERSION.RELEASE
            val sdkVersion = Build.VERSION.SDK_INT.toString()
            // A missing or unparsable payload is logged as an empty map, so the event is still
            // sent.
            val payload = dataMap.orEmpty()
            (firebaseManager as FirebaseManagerImpl).eventLogger.logEvent(
                "app_notifications_opened",
                linkedMapOf<String, Any>(
                    "systemVersion" to systemVersion,
                    "sdkVersion" to sdkVersion,
                    "screen" to screen,
                    "notificationPayload" to payload,
                ),
            )
        }

        // Watches the update configuration to start an immediate or flexible update
        val updateManager = inAppUpdateManager as InAppUpdateManagerImpl
        // The observer reruns checkForUpdate on every updateConfig emission while the activity is
        // started, comparing the config against this installed version code.
        val appVersionCode = getAppVersionCode(this)
        (updateManager.configRepository as ConfigRepositoryImpl).updateConfig.observe(this) { config ->
            updateManager.checkForUpdate(
                config,
                appVersionCode,
                immediateResultLauncher,
                flexibleResultLauncher,
            )
        }

        val flagsProvider = featureFlagsProvider as FeatureFlagsProviderImpl
        // Fetched flags are applied only from the fetch callback, so flag reads before it
        // completes see the earlier values.
        flagsProvider.remoteSource.fetch { flagsProvider.applyFetchedFlags() }

        with(pushHandler) {
            // A failure in Renberix.handlePush is reported and not rethrown, so the rest of
            // onCreate still runs.
            runCatching { Renberix.handlePush(intent) }
                .exceptionOrNull()
                ?.let { reportError(it) }
        }

        // A stored deferred link takes priority over the intent's data; it is removed before
        // handling, so it is acted on only once even if onCreate runs again.
        val pendingDeeplink = (deeplinkStorageProvider.storage as PreferencesKeyValueStorage)
            .get("pending_deferred_deeplink", null, String::class) as String?
        if (!pendingDeeplink.isNullOrBlank()) {
            (deeplinkStorageProvider.storage as PreferencesKeyValueStorage)
                .remove("pending_deferred_deeplink", String::class)
            // A link ending in ?screen=orderDetail&id=42 gives screenName "orderDetail" and
            // resourceName "42"; a missing parameter gives null.
            val deepLinkUri = pendingDeeplink.toUri()
            val screenName = deepLinkUri.getQueryParameter("screen")
            val resourceName = deepLinkUri.getQueryParameter("id")
            (firebaseManager as FirebaseManagerImpl).eventLogger.logEvent(
                "app_deeplink_received",
                mapOf("url" to pendingDeeplink),
            )
            handleDeeplink(screenName, resourceName)
        } else {
            // Reached only when no stored link exists; an intent without data does nothing.
            intent.data?.let { uri ->
                val screenName = uri.getQueryParameter("screen")
                val resourceName = uri.getQueryParameter("id")
                (firebaseManager as FirebaseManagerImpl).eventLogger.logEvent(
                    "app_deeplink_received",
                    mapOf("url" to uri.toString()),
                )
                handleDeeplink(screenName, resourceName)
            }
        }

        // All screen flags are false because the check runs from the main screen, not from
        // checkout or an order result.
        launchIn(sharedSurveyViewModel) {
            sharedSurveyViewModel.checkSurveyConditions(
                productIsMoreThanFiveDaysOld = false,
                isInCheckoutScreen = false,
                isInCheckoutReviewOrPaymentSelectionScreen = false,
                isInOrderSuccessfulScreen = false,
            )
        }
        // Each true emission opens the survey, so the state must turn false once it has been
        // shown, or the survey is opened again on the next true value.
        sharedSurveyViewModel.surveyFlowState.observe(this) { shouldShowSurvey ->
            if (shouldShowSurvey) {
                navController.navigate(
                    R.id.surveyFragment,
                    null,
                    null,
                )
            }
        }

        launchSafely(this@MainActivity) { mainViewModel.loadInitialData() }

        val fileUri: Uri?

        val intent = intent
        // Only intents whose MIME type starts with "image/" are imported, and only the SEND and
        // SEND_MULTIPLE actions; other actions are ignored.
        if (intent.type?.startsWith("image/") == true) {
            when (intent?.action) {
                Intent.ACTION_SEND -> {
                    // API 33 (TIRAMISU) adds the typed getParcelableExtra overload, and older
                    // releases use the untyped one.
                    fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                    } else {
                        intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                    }
                    // listOfNotNull turns a missing stream into an empty list; invokeOnCompletion
                    // runs whether the import finishes, fails or is cancelled, and runOnUiThread
                    // moves the gallery navigation onto the main thread.
                    launchSafely(this@MainActivity) { mainViewModel.importPhotos(listOfNotNull(fileUri)) }
                        .invokeOnCompletion { runOnUiThread { navigateToGallery() } }
                }
                Intent.ACTION_SEND_MULTIPLE -> {
                    val fileUriList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)
                    } else {
                        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                    }
                    // A missing list becomes empty, so the import still completes and the gallery
                    // still opens.
                    launchSafely(this@MainActivity) { mainViewModel.importPhotos(fileUriList.orEmpty()) }
                        .invokeOnCompletion { runOnUiThread { navigateToGallery() } }
                }
            }
        }

        // Registration must happen before the activity reaches STARTED, which holds in onCreate;
        // mode 0 handles one picked photo and mode 1 several.
        singleMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), resultHandler(0))

        multipleMediaLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(), resultHandler(1))

        // Tied to this lifecycle, the callback is active only while the activity is at least
        // started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback,
        )

        (inAppUpdateManager as InAppUpdateManagerImpl).activity = this
    }

    /**
     * Clears the manager's activity reference and its install listener before super.onDestroy, so
     * the manager keeps no reference to a destroyed activity.
     */
    override fun onDestroy() {
        val updateManager = inAppUpdateManager as InAppUpdateManagerImpl
        updateManager.activity = null
        updateManager.appUpdateManager.unregisterListener(updateManager.installStateListener)
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // navController is already set because onCreate runs before onRestoreInstanceState; the
        // bundle is the one filled in onSaveInstanceState.
        navController.restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Here the status call may prompt the user (shouldRequest = true), unlike the silent check
        // in onCreate.
        permissionsManager.getPermissionStatus(shouldRequest = true)
        val updateManager = inAppUpdateManager as InAppUpdateManagerImpl
        // On every resume the latest update info is fetched and handed to resumeStalledUpdate.
        updateManager.appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            updateManager.resumeStalledUpdate(appUpdateInfo)
        }
        val appVersionCode = getAppVersionCode(this)
        if (!immediateUpdateObserved) {
            immediateUpdateObserved = true
            (updateManager.configRepository as ConfigRepositoryImpl).updateConfig.observe(this) { config ->
                updateManager.checkForImmediateUpdate(config, appVersionCode, immediateResultLauncher)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The navigation state's keys are merged into outState; a null saveState adds nothing.
        navController.saveState()?.let { outState.putAll(it) }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_MODERATE -> {
                Glide.with(this)
            }
            // At this level Glide's memory cache is cleared; levels not listed do nothing.
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> {
                Glide.get(this).clearMemory()
            }
        }
    }

    override fun onConnectivityChanged(isConnected: Boolean) {
        Logger.debug("onConnectivityChanged: isConnected $isConnected")
        // Work runs only on reconnect, and a disconnect is only logged: products refresh on the
        // main dispatcher inside the products service's scope, pending analytics events are
        // flushed, then the view model is told.
        if (isConnected) {
            val productsServiceImpl = productsService as ProductsServiceImpl
            productsServiceImpl.scope.launch(Dispatchers.Main) {
                productsServiceImpl.refreshProducts()
            }
            try {
                (firebaseManager as FirebaseManagerImpl).sendPendingEvents()
            } catch (e: Throwable) {
                // A failure to flush events is logged and not rethrown, so onConnectionRestored
                // still runs.
                logError("safeExecute : ", e, true)
            }
            launchSafely(this@MainActivity) { mainViewModel.onConnectionRestored() }
        }
    }

    /**
     * Dispatches on the link's screen value; null or unknown screens do nothing, and orderDetail
     * and productDetails do nothing without a resource name.
     */
    fun handleDeeplink(screen: String?, resourceName: String?) {
        when (screen) {
            "gallery" -> navigateToGallery()
            "catalog" -> navigateToCatalog()
            "cart" -> navigateToCart()
            "orderHistory" -> navigateToOrderHistory()
            "orderDetail" -> if (resourceName != null) {
                prepareForNavigation()
                navController.navigate(
                    R.id.orderHistoryFragment,
                    bundleOf("orderId" to resourceName),
                    null,
                )
            }
            "productDetails" -> if (resourceName != null) {
                // Product links open the catalog with the id as its deeplinkProductId argument,
                // not a product screen directly.
                val bundle = bundleOf("deeplinkProductId" to resourceName)
                navController.navigate(R.id.catalogFragment, bundle, null)
            }
            "checkout" -> {
                // Checkout opens only when the count is known and non-zero, the status reports no
                // errors, and the quantity is within the limit; every other case falls through to
                // the cart.
                val cartSize = cartViewModel.cartItemCount.value
                if (cartSize != null && cartSize != 0 &&
                    cartViewModel.cartStatus.value?.hasErrors() == false
                ) {
                    // Checkout is only allowed while the quantity stays within the limit (0 means no limit)
                    val exceedsMaxQuantity = cartViewModel.cartStatus.value?.let {
                        // With maxQuantity 5, a quantity of 6 gives true and falls back to the
                        // cart; with maxQuantity 0, a quantity of 50 gives false and checkout
                        // opens.
                        it.maxQuantity != 0 && it.quantity > it.maxQuantity
                    }
                    // A null cart status gives null here, which fails this test, so a missing
                    // status also goes to the cart.
                    if (exceedsMaxQuantity == false) {
                        prepareForNavigation()
                        val intent = Intent(this, CheckoutActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        // The return skips the navigateToCart fallback below.
                        return
                    }
                }
                navigateToCart()
            }
        }
    }

    fun applyTertiaryColor(textView: MaterialTextView) {
        textView.setTextColor(getColor(R.color.tertiary))
    }

    override fun openPhotoPicker(isMultipleSelection: Boolean) = launchMediaPicker(isMultipleSelection)

    /**
     * imagePickRequest builds the request for either picker; results come back through
     * resultHandler modes 0 and 1.
     */
    fun launchMediaPicker(isMultiple: Boolean) {
        if (isMultiple) {
            multipleMediaLauncher?.launch(imagePickRequest(), null)
        } else {
            singleMediaLauncher?.launch(imagePickRequest(), null)
        }
    }

    /**
     * logTabSelected gets true only when the tab was not already showing; reselecting the cart
     * does not navigate again.
     */
    fun navigateToCart() {
        navController.apply {
            val isCartScreenDisplayed = currentDestination?.id == R.id.cartFragment
            firebaseManager.logTabSelected("Cart", !isCartScreenDisplayed)
            if (!isCartScreenDisplayed) {
                prepareForNavigation()
                navigateSafely(
                    R.id.cartFragment,
                    this,
                    null,
                )
            } else {
                // lastOrNull gives null when the host has no child fragments, which falls into the
                // else branch; only a CartFragment on top is asked to scroll.
                getNavHostFragment().childFragmentManager.fragments.lastOrNull()
                    .let {
                        when (it) {
                            is CartFragment -> it.executeExistingScroll()
                            else -> Unit
                        }
                    }
            }
        }
    }

    /**
     * Catalog version of the tab pattern: it logs the selection and navigates only when the
     * catalog is not the current destination.
     */
    fun navigateToCatalog() {
        navController.apply {
            val isCatalogScreenDisplayed = currentDestination?.id == R.id.catalogFragment
            firebaseManager.logTabSelected("Catalog", !isCatalogScreenDisplayed)
            if (!isCatalogScreenDisplayed) {
                prepareForNavigation()
                navigateSafely(
                    R.id.catalogFragment,
                    this,
                    null,
                )
            } else {
                getNavHostFragment().childFragmentManager.fragments.lastOrNull()
                    .let {
                        when (it) {
                            is CartFragment -> it.executeExistingScroll()
                            else -> Unit
                        }
                    }
            }
        }
    }

    /**
     * Also reached after a shared-image import and from "gallery" deep links; it navigates only
     * when the gallery tab is not the current destination.
     */
    fun navigateToGallery() {
        navController.apply {
            val isTabGalleryScreenDisplayed =
                currentDestination?.id == R.id.tabGalleryFragment
            firebaseManager.logTabSelected("PhotoGallery", !isTabGalleryScreenDisplayed)
            if (!isTabGalleryScreenDisplayed) {
                prepareForNavigation()
                navigateSafely(
                    R.id.tabGalleryFragment,
                    this@MainActivity.navController,
                    null,
                )
            } else {
                getNavHostFragment().childFragmentManager.fragments.lastOrNull()
                    .let {
                        when (it) {
                            is CartFragment -> it.executeExistingScroll()
                            else -> Unit
                        }
                    }
            }
        }
    }

    /**
     * Tab navigation carries no arguments; notification and orderDetail links instead navigate to
     * the same destination with an orderId.
     */
    fun navigateToOrderHistory() {
        navController.apply {
            val isOrderHistoryScreenDisplayed =
                currentDestination?.id == R.id.orderHistoryFragment
            firebaseManager.logTabSelected("OrderHistory", !isOrderHistoryScreenDisplayed)
            if (!isOrderHistoryScreenDisplayed) {
                prepareForNavigation()
                navigateSafely(
                    R.id.orderHistoryFragment,
                    this,
                    null,
                )
            } else {
                getNavHostFragment().childFragmentManager.fragments.lastOrNull()
                    .let {
                        when (it) {
                            is CartFragment -> it.executeExistingScroll()
                            else -> Unit
                        }
                    }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
