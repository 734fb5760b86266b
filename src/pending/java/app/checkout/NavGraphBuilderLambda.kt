/*
 * Each of the three constructors fixes kind and packs its ten arguments into the same ten untyped
 * fields. invoke then unpacks them by casting back to exactly the types that constructor stored
 * and applies them to its single argument. The fields therefore mean something different for each
 * kind, and their names often do not match the value held. navigator is the only field that plays
 * the same role, a Function0, in all three kinds. Kinds 0 and 2 build their target in place and
 * return Unit, while kind 1 returns whatever the Link builder returns.
 */
package app.checkout

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.analytics.AnalyticsTracker
import app.cart3.CartManager
import app.checkout.ui.CheckoutCustomerInfoViewModel
import app.compose.ComposableLambdaHolder
import app.home.HomeGridSpan
import app.feed2.HomeSuccessState
import app.home.banner.BannerItemContent
import app.home.carousel.ProductCarouselSection
import app.home.ui.CustomizableSectionContent
import app.home.ui.HomeGridItemContent
import permission.PermissionManager
import app.routing.NavGraphBuilders
import app.tracking.CheckoutTracker
import com.stripe.android.link.LinkScreen
import com.stripe.android.link.ui.LinkContentKt

/**
 * Function object that fills a navigation graph or a lazy grid; [kind] selects which.
 *
 * Kinds:
 *  0 - registers the checkout flow destinations on a NavGraphBuilder.
 *  1 - delegates to the Link content builder for a NavGraphBuilder.
 *  2 - adds the home sections to a LazyGridScope.
 */
class NavGraphBuilderLambda : Function1<Any?, Any?> {

    /**
     * Set once by whichever constructor ran. invoke treats any value other than 0 and 1 as the
     * home grid.
     */
    private val kind: Int
    /**
     * Holds the AnalyticsTracker for kind 0, a Function1 for kind 1 and the HomeSuccessState for
     * kind 2.
     */
    private val state: Any?
    private val viewModel: Any?
    private val navigator: Function0<*>
    /**
     * Holds the NavController for kind 0, a Function1 for kind 1 and a Function2 for kind 2.
     */
    private val store: Any?
    private val onCheckout: Function<*>
    /**
     * Like onCheckout, this holds a Function0 for kinds 0 and 1 and a Function1 for kind 2.
     */
    private val onDismiss: Function<*>
    /**
     * Holds the CheckoutTracker for kind 0, the LinkScreen for kind 1 and a Function1 for kind 2.
     * onAction, activity and onResult are reused the same way: the cart manager, activity and
     * permission manager in kind 0, and the shared transition scope, animated visibility scope and
     * a Function1 in kind 2.
     */
    private val screen: Any?
    private val onAction: Any?
    private val activity: Any?
    private val onResult: Any?

    // kind=0: checkout flow destinations
    constructor(
        tracker: AnalyticsTracker,
        viewModel: CheckoutCustomerInfoViewModel,
        navController: NavController,
        navigator: Function0<*>,
        checkoutTracker: CheckoutTracker,
        cartManager: CartManager,
        activity: Activity,
        permissionManager: PermissionManager,
        onCheckout: Function0<*>,
        onDismiss: Function0<*>,
    ) {
        // These slots must match the casts in the kind 0 branch of invoke: store takes the
        // NavController, screen the CheckoutTracker, onAction the CartManager and onResult the
        // PermissionManager.
        this.kind = 0
        this.state = tracker
        this.viewModel = viewModel
        this.store = navController
        this.navigator = navigator
        this.screen = checkoutTracker
        this.onAction = cartManager
        this.activity = activity
        this.onResult = permissionManager
        this.onCheckout = onCheckout
        this.onDismiss = onDismiss
    }

    // kind=2: home grid sections
    constructor(
        state: HomeSuccessState,
        viewModel: Function1<*, *>,
        navigator: Function0<*>,
        store: Function2<*, *, *>,
        onCheckout: Function1<*, *>,
        onDismiss: Function1<*, *>,
        screen: Function1<*, *>,
        sharedTransitionScope: SharedTransitionScope,
        animatedVisibilityScope: AnimatedVisibilityScope,
        onResult: Function1<*, *>,
    ) {
        // The two animation scopes go into onAction and activity, and invoke reads them back for
        // every product carousel.
        this.kind = 2
        this.state = state
        this.viewModel = viewModel
        this.navigator = navigator
        this.store = store
        this.onCheckout = onCheckout
        this.onDismiss = onDismiss
        this.screen = screen
        this.onAction = sharedTransitionScope
        this.activity = animatedVisibilityScope
        this.onResult = onResult
    }

    // kind=1: Link content
    constructor(
        state: Function1<*, *>,
        viewModel: Function1<*, *>,
        store: Function1<*, *>,
        navigator: Function0<*>,
        screen: LinkScreen,
        onCheckout: Function0<*>,
        onDismiss: Function0<*>,
        onAction: Function1<*, *>,
        activity: Function1<*, *>,
        onResult: Function0<*>,
    ) {
        // Every argument is stored untouched, so invoke can pass all ten to the Link builder in
        // the order received here.
        this.kind = 1
        this.state = state
        this.viewModel = viewModel
        this.store = store
        this.navigator = navigator
        this.screen = screen
        this.onCheckout = onCheckout
        this.onDismiss = onDismiss
        this.onAction = onAction
        this.activity = activity
        this.onResult = onResult
    }

    /**
     * A constructor and kind that do not match show up as a ClassCastException here, on the first
     * invoke.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val tracker = state as AnalyticsTracker
                val viewModel = this.viewModel as CheckoutCustomerInfoViewModel
                val navController = store as NavController
                val checkoutTracker = screen as CheckoutTracker
                val cartManager = onAction as CartManager
                val activity = this.activity as Activity
                val permissionManager = onResult as PermissionManager
                val onCheckout = this.onCheckout as Function0<*>
                val onDismiss = this.onDismiss as Function0<*>
                // Each destination is added to builder under its route class, with its content
                // wrapped in a ComposableLambdaHolder that carries a fixed integer key.
                val builder = p as NavGraphBuilder

                // StoresSelection, CustomerInformation and ThankYou all use CheckoutRouteContent,
                // told apart only by which arguments are passed and in what order.
                NavGraphBuilders.addComposable(
                    builder,
                    StoresSelection::class,
                    ComposableLambdaHolder(CheckoutRouteContent(tracker, viewModel, navController, navigator), -1548348460, true),
                )
                NavGraphBuilders.addComposable(
                    builder,
                    OrderRecap::class,
                    ComposableLambdaHolder(
                        OrderRecapRouteContent(viewModel, checkoutTracker, cartManager, navController, tracker),
                        -392154947,
                        true,
                    ),
                )
                NavGraphBuilders.addComposable(
                    builder,
                    PaymentRecap::class,
                    ComposableLambdaHolder(PaymentRecapRouteContent(navController, viewModel, activity, 0), 367979292, true),
                )
                NavGraphBuilders.addComposable(
                    builder,
                    FastCheckoutMissingInfo::class,
                    ComposableLambdaHolder(FastCheckoutRouteContent(navController, 0), 1128113531, true),
                )
                NavGraphBuilders.addComposable(
                    builder,
                    CustomerInformation::class,
                    ComposableLambdaHolder(CheckoutRouteContent(viewModel, navController, tracker, activity), 1888247770, true),
                )
                // PaymentMethod2 and ConfirmOrder share PaymentRouteContent and differ only in its
                // last argument, 0 or 1.
                NavGraphBuilders.addComposable(
                    builder,
                    PaymentMethod2::class,
                    ComposableLambdaHolder(PaymentRouteContent(navController, tracker, activity, 0), -1646585287, true),
                )
                NavGraphBuilders.addComposable(
                    builder,
                    ConfirmOrder::class,
                    ComposableLambdaHolder(PaymentRouteContent(navController, tracker, activity, 1), -886451048, true),
                )
                NavGraphBuilders.addComposable(
                    builder,
                    UploadAndOrder::class,
                    ComposableLambdaHolder(UploadRouteContent(0, navController, activity), -126316809, true),
                )
                NavGraphBuilders.addComposable(
                    builder,
                    ThankYou::class,
                    ComposableLambdaHolder(CheckoutRouteContent(tracker, permissionManager, onCheckout, onDismiss, 2), 633817430, true),
                )
                // The graph is built in place on builder, so nothing but Unit is returned.
                return Unit
            }

            1 -> {
                val state = this.state as Function1<*, *>
                val viewModel = this.viewModel as Function1<*, *>
                val store = this.store as Function1<*, *>
                val screen = this.screen as LinkScreen
                val onCheckout = this.onCheckout as Function0<*>
                val onDismiss = this.onDismiss as Function0<*>
                val onAction = this.onAction as Function1<*, *>
                val activity = this.activity as Function1<*, *>
                val onResult = this.onResult as Function0<*>
                val builder = p as NavGraphBuilder
                // Unlike kinds 0 and 2, the builder's return value is passed back to the caller.
                return LinkContentKt.c(
                    state, viewModel, store, navigator, screen, onCheckout, onDismiss, onAction, activity, onResult, builder,
                )
            }

            else -> {
                val homeState = state as HomeSuccessState
                val viewModel = this.viewModel as Function1<*, *>
                val store = this.store as Function2<*, *, *>
                val onCheckout = this.onCheckout as Function1<*, *>
                val onDismiss = this.onDismiss as Function1<*, *>
                val screen = this.screen as Function1<*, *>
                val sharedTransitionScope = onAction as SharedTransitionScope
                val animatedVisibilityScope = activity as AnimatedVisibilityScope
                val onResult = this.onResult as Function1<*, *>
                val gridScope = p as LazyGridScope

                // Only one of the leading sections is shown, in this order of preference
                val welcomeSection = homeState.welcomeSection
                // Example: with no welcome section or secondary banner, a present primary banner
                // is shown and the product section is skipped even when set. The product section
                // appears only when all three before it are null. The welcome item receives
                // viewModel, and the product item receives navigator.
                if (welcomeSection != null) {
                    gridScope.item(
                        span = HomeGridSpan(21),
                        content = ComposableLambdaHolder(HomeGridItemContent(12, welcomeSection, viewModel), 1625061288, true),
                    )
                } else if (homeState.secondaryBanner != null) {
                    gridScope.item(
                        span = HomeGridSpan(24),
                        content = ComposableLambdaHolder(BannerItemContent(homeState, 1), 688654471, true),
                    )
                } else if (homeState.primaryBanner != null) {
                    gridScope.item(
                        span = HomeGridSpan(18),
                        content = ComposableLambdaHolder(BannerItemContent(homeState, 0), -1621916816, true),
                    )
                } else {
                    val productSection = homeState.productSection
                    if (productSection != null) {
                        gridScope.item(
                            span = HomeGridSpan(19),
                            content = ComposableLambdaHolder(HomeGridItemContent(9, productSection, navigator), 1797428140, true),
                        )
                    }
                }

                // The remaining sections do not exclude each other. Each is added when non-null,
                // and the grid shows them in the order of these calls.
                val topCustomizableSection = homeState.topCustomizableSection
                if (topCustomizableSection != null) {
                    // The top section receives both store and onCheckout, while the bottom section
                    // below receives only store.
                    gridScope.item(
                        span = HomeGridSpan(20),
                        content = ComposableLambdaHolder(
                            CustomizableSectionContent(topCustomizableSection, store, onCheckout, 9),
                            438108673,
                            true,
                        ),
                    )
                }

                val bottomCustomizableSection = homeState.bottomCustomizableSection
                if (bottomCustomizableSection != null) {
                    gridScope.item(
                        span = HomeGridSpan(22),
                        content = ComposableLambdaHolder(HomeGridItemContent(10, bottomCustomizableSection, store), 2009343456, true),
                    )
                }

                val firstCarousel = homeState.firstCarousel
                // All three carousels share the 40 dp top padding, the onDismiss and screen
                // callbacks and both animation scopes; only header and items differ.
                if (firstCarousel != null) {
                    ProductCarouselSection.addProductCarousel(
                        gridScope,
                        Modifier.padding(top = 40.dp),
                        firstCarousel.header,
                        firstCarousel.items,
                        onDismiss,
                        screen,
                        sharedTransitionScope,
                        animatedVisibilityScope,
                    )
                }

                val orderProgress = homeState.orderProgress
                // Order progress sits between the first and second carousels and receives
                // onResult.
                if (orderProgress != null) {
                    gridScope.item(
                        span = HomeGridSpan(23),
                        content = ComposableLambdaHolder(HomeGridItemContent(11, orderProgress, onResult), 49873295, true),
                    )
                }

                val secondCarousel = homeState.secondCarousel
                if (secondCarousel != null) {
                    ProductCarouselSection.addProductCarousel(
                        gridScope,
                        Modifier.padding(top = 40.dp),
                        secondCarousel.header,
                        secondCarousel.items,
                        onDismiss,
                        screen,
                        sharedTransitionScope,
                        animatedVisibilityScope,
                    )
                }

                val thirdCarousel = homeState.thirdCarousel
                if (thirdCarousel != null) {
                    ProductCarouselSection.addProductCarousel(
                        gridScope,
                        Modifier.padding(top = 40.dp),
                        thirdCarousel.header,
                        thirdCarousel.items,
                        onDismiss,
                        screen,
                        sharedTransitionScope,
                        animatedVisibilityScope,
                    )
                }
                // When every section is null, this call adds no items to the grid.
                return Unit
            }
        }
    }
}
