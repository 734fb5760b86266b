/*
 * Routes the app between screens. Instance methods build argument bundles and hand them to
 * navigateWithTag, which navigates only while the view's stored tag still matches the current
 * destination. Companion helpers start activities directly with intents, or find a controller from
 * the activity's main container and navigate to the cart. The same class also implements several
 * callback and cache interfaces, most of them with fixed or empty results. get() returns one flag
 * value chosen by the variant given to the constructor, and the companion's prebuilt instances
 * each fix one variant, so each reads one value of one type.
 */
package app.navigation4

import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.fragment.app.FragmentActivity
import bundles.bundleOf
import builder.NavOptionsFactory
import cache.FileCache
import callbacks.ActionCallback
import com.bumptech.glide.c_2
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.Key
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.f9_2
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.h9_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.gson.internal.ObjectConstructor
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.features.help.HelpActivity
import com.quarera.pelredor.features.gardevia.GardeViaActivity
import com.quarera.pelredor.ui.main.MainActivity
import compat.ActivityViews
import delegate.NavigationDelegate
import filters.NavigationDestination
import flags.FlagRegistry
import flags.FlagSupplier
import java.io.File
import java.util.TreeMap
import lookup.ChildrenProvider
import navhost.BackStackEntry
import navhost.NavigationController
import navhost.ViewLambdas
import options.NavOptionsBlock
import registry.Registry
import state.ScreenState
import types.TypeKey
import app.log.UiHelpers
import values.ValueConsumer

/**
 * Each instance is fixed to one variant at construction; only get() reads it, and every other
 * interface member behaves the same for all variants.
 */
class NavigationHelper(@JvmField val variant: Int) :
    NavigationActions,
    MenuPresenter.Callback,
    FileCache,
    ObjectConstructor<Any>,
    ValueConsumer,
    AnalyticsLogger,
    ActionCallback,
    ChildrenProvider,
    FlagSupplier {

    /**
     * Returning false tells the menu framework that this callback did not handle the submenu
     * opening.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean = false

    /**
     * Writes are discarded and get(key) below returns null for every key, so this cache always
     * misses.
     */
    override fun put(key: Key, writer: DiskCache.Writer) {}

    /**
     * Each call returns a new, empty TreeMap that orders keys by natural ordering, so keys later
     * put into it must be mutually comparable.
     */
    override fun construct(): Any = TreeMap<Any, Any>()

    override fun get(key: Key): File? = null

    /**
     * The cast is the only effect: a value that is not a ScreenState, including null, makes it
     * throw, and any ScreenState is accepted with nothing else done.
     */
    override fun accept(value: Any?) {
        value as ScreenState
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {}

    /**
     * The item must be a non-null TypeKey or the cast throws; the result is whatever
     * Registry.entries holds for that key, cast to Iterable, so an absent key yields null.
     */
    override fun childrenOf(item: Any?): Iterable<*>? = Registry.entries.get(item as TypeKey) as Iterable<*>?

    override fun logEvent(params: Bundle?) {
        // params is ignored and nothing is sent; a debug line is written only when DEBUG logging
        // is enabled for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    fun openCatalog(view: View, catalogId: String) {
        // The catalog id is passed under the key openFromCrossSell, not under a key named for the
        // id.
        val args = bundleOf("openFromCrossSell" to catalogId)
        navigateWithTag(this, view, R.id.catalogFragment, args)
    }

    fun openCustomProductsList(view: View, productName: String) {
        val args = bundleOf("productName" to productName)
        navigateWithTag(this, view, R.id.customProductsListFragment, args)
    }

    fun openCustomProducts(view: View, categoryId: String, productName: String) {
        val args = bundleOf("categoryId" to categoryId, "productName" to productName)
        navigateWithTag(this, view, R.id.customProductsFragment, args)
    }

    /**
     * Builds the designer's arguments in tiers: the four required values are always present,
     * cartItemId is added only when non-null, and the three upgrade values are added only as a
     * group.
     */
    fun openDesigner(
        view: View,
        productId: String,
        designId: String,
        productPageId: String,
        minValidDpiForPrint: Int,
        priceAlternativeProductId: String?,
        priceUpgradeAmount: Float?,
        currencyCode: String?,
        cartItemId: String?
    ) {
        val args = bundleOf(
            "productId" to productId,
            "designId" to designId,
            "productPageId" to productPageId,
            "minDpi" to minValidDpiForPrint
        ).also { bundle ->
            cartItemId?.let { bundle.putString("cartItemId", it) }

            // All-or-nothing: with priceUpgradeAmount 2.5f and currencyCode "EUR" but
            // priceAlternativeProductId null, none of the three upgrade keys is written, so the
            // bundle never holds a price without its product and currency.
            if (priceAlternativeProductId != null && priceUpgradeAmount != null && currencyCode != null) {
                bundle.putFloat(
                    "offsetPriceForUpgradeToPremiumProduct",
                    priceUpgradeAmount,
                )
                bundle.putString("premiumProductId", priceAlternativeProductId)
                bundle.putString("currency", currencyCode)
            }
        }

        navigateWithTag(
            this,
            view,
            R.id.designerFragment,
            args
        )
    }

    /**
     * Picks one value by variant. Every branch first reads FlagRegistry.all, then reaches one
     * holder object, then reads one value and casts it. A stored value of another type makes the
     * cast throw, and so does a null in a Long or Boolean branch.
     */
    override fun get(): Any? {
        return when (variant) {
            12 -> {
                val flagList = FlagRegistry.all
                n8_2.b.get()
                p8_2.c.b() as Boolean
            }
            13 -> {
                val flagList = FlagRegistry.all
                a7_2.b.get()
                c7_2.M.b() as String?
            }
            14 -> {
                val flagList = FlagRegistry.all
                a7_2.b.get()
                c7_2.I.b() as Long
            }
            15 -> {
                val flagList = FlagRegistry.all
                a7_2.b.get()
                c7_2.t0.b() as Long
            }
            // The Long is narrowed with toInt(), which keeps only the low 32 bits: 4294967297L
            // becomes 1.
            16 -> {
                val flagList = FlagRegistry.all
                k8_2.b.get()
                (m8_2.d.b() as Long).toInt()
            }
            17 -> {
                val flagList = FlagRegistry.all
                a7_2.b.get()
                c7_2.a0.b() as String?
            }
            18 -> {
                val flagList = FlagRegistry.all
                a7_2.b.get()
                c7_2.C.b() as Boolean
            }
            19 -> {
                val flagList = FlagRegistry.all
                // This branch reaches its holder through a field chain cast to g9_2 instead of
                // calling get(); the cast throws if that field holds another type.
                val flagValues = f9_2.b.a.a as g9_2
                h9_2.a.b() as Boolean
            }
            else -> {
                val flagList = FlagRegistry.all
                a7_2.b.get()
                (c7_2.n0.b() as Long).toInt()
            }
        }
    }

    /**
     * Shared instances, one per variant, each named for the type its get() returns; for example,
     * SECOND_INT_FLAG has variant 20, reaches the else branch and yields an Int.
     */
    companion object {
        @JvmField val FIRST_BOOLEAN_FLAG = NavigationHelper(12)
        @JvmField val FIRST_STRING_FLAG = NavigationHelper(13)
        @JvmField val FIRST_LONG_FLAG = NavigationHelper(14)
        @JvmField val SECOND_LONG_FLAG = NavigationHelper(15)
        @JvmField val FIRST_INT_FLAG = NavigationHelper(16)
        @JvmField val SECOND_STRING_FLAG = NavigationHelper(17)
        @JvmField val SECOND_BOOLEAN_FLAG = NavigationHelper(18)
        @JvmField val THIRD_BOOLEAN_FLAG = NavigationHelper(19)
        @JvmField val SECOND_INT_FLAG = NavigationHelper(20)

        // Navigates only while the view's stored destination tag matches the current destination.
        @JvmStatic
        fun navigateWithTag(helper: NavigationHelper, view: View, destinationId: Int, arguments: Bundle?) {
            // The current entry comes from the object c_2.q returns for this view; with no entry,
            // currentId is null.
            val entry: BackStackEntry? = c_2.q(view).state.currentEntry()
            val currentId: Int? = entry?.destination?.id

            // The tag is stored on the view with the destination id as its key, and with no stored
            // tag the current id is used, so the first call passes. For example, on destination 5,
            // navigating to 7 stores 5 under key 7 and navigates. A second tap after the move sees
            // stored 5 against current 7 and is refused until the user is back on 5.
            val tag = view.getTag(destinationId) ?: currentId
            if (currentId == tag) {
                view.setTag(destinationId, tag)
                c_2.q(view).navigate(destinationId, arguments, null)
                return
            }
            // A refused navigation goes to UiHelpers.logAndReport instead of navigating.
            UiHelpers.logAndReport("May not navigate: error", true)
        }

        @JvmStatic
        fun startActivityInNewTask(context: Context, clazz: Class<*>) {
            Intent(context, clazz)
                .apply {
                    // NEW_TASK together with CLEAR_TASK clears any existing task for the activity
                    // before starting it, so the new activity starts a fresh back stack; NEW_TASK
                    // also lets a non-activity context start it.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }.let { context.startActivity(it) }
        }

        @JvmStatic
        fun FragmentActivity.navigateToCart() {
            // On API 28 and up the container comes from ActivityViews.requireMainContainer; older
            // versions look it up by id and throw IllegalArgumentException when it is missing.
            val view: View = if (Build.VERSION.SDK_INT >= 28) {
                ActivityViews.requireMainContainer(this)
            } else {
                findViewById<View>(R.id.mainFragmentContainerView)
                    ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
            }
            // Starts at the container, gets each next view from ViewLambdas(2), maps each with
            // ViewLambdas(3) and keeps the first non-null result. With no result it throws
            // IllegalStateException, and a non-null result of another type makes the cast throw.
            val navController = generateSequence(view, ViewLambdas(2))
                .mapNotNull(ViewLambdas(3))
                .firstOrNull() as NavigationController?
                ?: throw IllegalStateException("Activity $this does not have a NavController set on 2131296750")
            // The options are built with NavOptionsBlock and 0, while navigateWithBundle passes 1
            // to the same factory.
            navController.navigate(R.id.cartFragment, null, NavOptionsFactory.create(NavOptionsBlock(navController, 0)))
        }

        @JvmStatic
        fun openHelpWithRefund(activity: FragmentActivity, withRefund: Boolean, orderId: String?, refundUrl: String?) {
            // Only FLAG_ACTIVITY_NEW_TASK is set, so the existing task is not cleared; orderId and
            // refundUrl are put even when null, so both keys exist with null values.
            Intent(activity, HelpActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("withRefund", withRefund)
                    putExtra("orderId", orderId)
                    putExtra("refundUrl", refundUrl)
                }.also { activity.startActivity(it) }
        }

        @JvmStatic
        fun openHelp(activity: FragmentActivity) {
            // Opens the same help screen with refund off and no order id or URL.
            openHelpWithRefund(activity, false, null, null)
        }

        @JvmStatic
        fun FragmentActivity.openGardeVia(
            openFrom: NavigationDestination,
            productId: String?,
            cartItemId: String?,
        ) {
            // A NavigationDelegate is then cast to MainActivity, so a delegate of another class
            // throws ClassCastException; an activity that is not a delegate only reports through
            // UiHelpers.logAndReport and launches nothing.
            val delegate = this as? NavigationDelegate
            if (delegate != null) {
                val activity = delegate as MainActivity
                val intent = Intent(activity, GardeViaActivity::class.java).apply {
                    // Unlike in openHelpWithRefund, a null productId or cartItemId is left out of
                    // the intent instead of being put as null.
                    putExtra("openFrom", openFrom.name)
                    productId?.let { putExtra("productId", it) }
                    cartItemId?.let { putExtra("cartItemId", it) }
                }
                // The intent goes through MainActivity's startActivityLauncher instead of
                // startActivity, with null as the second argument.
                activity.startActivityLauncher.launch(intent, null)
                return
            }
            UiHelpers.logAndReport("goToGardeVia: activity is not NavigationDelegate", true)
        }

        @JvmStatic
        fun navigateWithBundle(destinationId: Int, navController: NavigationController, bundle: Bundle?) {
            // Navigates at once, with no tag check unlike navigateWithTag, using options built
            // from NavOptionsBlock and 1.
            navController.navigate(
                destinationId,
                bundle,
                NavOptionsFactory.create(
                    NavOptionsBlock(navController, 1),
                ),
            )
        }
    }
}
