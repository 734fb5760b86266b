/*
 * Supplies the composable content for two checkout screens as a four-argument function object
 * whose integer kind picks the screen. Each call takes the Composer from the third argument and
 * builds or reuses no-argument actions tied to the held navigation controller, attribution events
 * and activity. It then passes them to CheckoutPaymentForm.showCheckoutSummary or
 * ConfirmOrderScreen.confirmOrderScaffold. Actions are cached positionally through rememberedValue
 * and updateRememberedValue, so the reads must happen in the same order on every call for each
 * slot to match its action.
 */
package app.checkout

import android.app.Activity
import androidx.compose.runtime.Composer
import app.analytics3.AttributionEvents
import app.checkout.confirm.ConfirmOrderScreen
import checkout.CheckoutPaymentForm

/**
 * Only the third call argument is read; the other three are ignored, and both branches return
 * Unit.
 */
class CheckoutScreenLambda2 : Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * Kind 0 draws the checkout summary; any other value, negative ones included, takes the
     * confirm-order branch.
     */
    @JvmField
    val kind: Int

    /**
     * The three nullable references are stored as given and serve both as constructor arguments
     * for the cached actions and as the keys that decide when an action is rebuilt.
     */
    @JvmField
    val navController: j6.c0_2?

    @JvmField
    val attributionEvents: AttributionEvents?

    @JvmField
    val activity: Activity?

    constructor(
        navController: j6.c0_2?,
        attributionEvents: AttributionEvents?,
        activity: Activity?,
        kind: Int,
    ) {
        this.kind = kind
        this.navController = navController
        this.attributionEvents = attributionEvents
        this.activity = activity
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // A third argument that is not a Composer throws ClassCastException here, before either
        // branch runs.
        val composer = p3 as Composer
        when (kind) {
            0 -> {
                val empty = Composer.Empty
                // changedInstance compares by reference, so a new but equal controller object
                // still counts as a change and yields a fresh NavigationAction.
                val navChanged = composer.changedInstance(navController)
                // On the first composition this slot holds Composer.Empty, which forces the action
                // to be created and stored.
                var navAction = composer.rememberedValue()
                if (navChanged || navAction === empty) {
                    navAction = NavigationAction(navController, 1)
                    composer.updateRememberedValue(navAction)
                }
                val onNavigate = navAction as Function0<*>
                val eventsChanged = composer.changedInstance(attributionEvents)
                var eventAction = composer.rememberedValue()
                if (eventsChanged || eventAction === empty) {
                    eventAction = AnalyticsAction(attributionEvents, 2)
                    composer.updateRememberedValue(eventAction)
                }
                val onEvent = eventAction as Function0<*>
                val activityChanged = composer.changedInstance(activity)
                var activityAction = composer.rememberedValue()
                if (activityChanged || activityAction === empty) {
                    activityAction = ActivityAction(activity, 0)
                    composer.updateRememberedValue(activityAction)
                }
                CheckoutPaymentForm.showCheckoutSummary(
                    null,
                    null,
                    onNavigate,
                    onEvent,
                    activityAction as Function0<*>,
                    composer,
                    0,
                )
            }

            else -> {
                val empty = Composer.Empty
                val firstChanged = composer.changedInstance(navController)
                var firstAction = composer.rememberedValue()
                if (firstChanged || firstAction === empty) {
                    firstAction = NavigationAction(navController, 2)
                    composer.updateRememberedValue(firstAction)
                }
                val onFirst = firstAction as Function0<*>
                // The controller is checked once per navigation action because each check reads
                // and updates its own slot; dropping one would shift later cached values onto the
                // wrong actions.
                val secondChanged = composer.changedInstance(navController)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === empty) {
                    secondAction = NavigationAction(navController, 4)
                    composer.updateRememberedValue(secondAction)
                }
                val onSecond = secondAction as Function0<*>
                val thirdChanged = composer.changedInstance(navController)
                var thirdAction = composer.rememberedValue()
                if (thirdChanged || thirdAction === empty) {
                    thirdAction = NavigationAction(navController, 5)
                    composer.updateRememberedValue(thirdAction)
                }
                val onThird = thirdAction as Function0<*>
                val eventsChanged = composer.changedInstance(attributionEvents)
                var eventAction = composer.rememberedValue()
                if (eventsChanged || eventAction === empty) {
                    eventAction = AnalyticsAction(attributionEvents, 5)
                    composer.updateRememberedValue(eventAction)
                }
                val onEvent = eventAction as Function0<*>
                val activityChanged = composer.changedInstance(activity)
                var activityAction = composer.rememberedValue()
                if (activityChanged || activityAction === empty) {
                    activityAction = ActivityAction(activity, 1)
                    composer.updateRememberedValue(activityAction)
                }
                // The scaffold receives the three navigation actions built with 2, 4 and 5 in that
                // order, then the events and activity actions; reordering them swaps which
                // callback the screen invokes.
                ConfirmOrderScreen.confirmOrderScaffold(
                    null,
                    null,
                    onFirst,
                    onSecond,
                    onThird,
                    onEvent,
                    activityAction as Function0<*>,
                    composer,
                    0,
                )
            }
        }
        return Unit
    }
}
