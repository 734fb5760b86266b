/*
 * Case 0 builds the transition for one AnimatedContent change between back stack entries. It keeps
 * a z-index per entry key, so the target draws one level above the initial entry on forward
 * navigation and one level below during a pop or when popState is true. Any other case registers
 * the OrderSummary, OrderDetails and OrderItems routes on the graph builder, each with content
 * wrapped by c2.h_2.
 */
package app.coroutines3

import app.analytics3.AttributionEvents
import orders2.OrderDetails
import orders2.OrderItems
import app.routes.OrderSummary
import app.checkout.CheckoutScreenLambda
import app.screens.ItemsLambda
import app.ui.common.PhotobookSection

import u1.r2_2
import u1.x0_2

import w.e0_2

import y.f1_2
import y.h1_2
import y.p0_2
import y.v2_2
import y.z_2

class NavHostContentLambda(
    val navigatorState: Any?,
    val navigatorStates: Any?,
    val animationProvider: Any?,
    val destinationTracker: Any?,
    val visibilityProvider: Any?,
    val listState: Any?,
    val popStateHolder: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(andThenChoice: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val zIndices = navigatorState as e0_2<String>
                val navigator = navigatorStates as ComposeNavigator
                val enterTransition = animationProvider as Function1<Any?, Any?>
                val exitTransition = destinationTracker as Function1<Any?, Any?>
                val sizeTransform = visibilityProvider as Function1<Any?, Any?>
                val visibleEntries = listState as r2_2<*>
                val popState = popStateHolder as x0_2<*>
                val scope = andThenChoice as z_2<*>
                val value = visibleEntries.value as List<Any?>
                // Only an initial entry that is still in visibleEntries gets the full transition.
                // Otherwise the fixed y.n.d(f1_2.a, h1_2.a) value is returned.
                if (value.contains(scope.b())) {
                    val lastEntryId = (scope.b() as j6.l_2).z
                    // A negative index means no z-index is stored for this key yet, so 0 is stored
                    // and used.
                    val entryIndex = zIndices.b(lastEntryId)
                    var initialElevation: Float
                    when {
                        entryIndex >= 0 -> {
                            initialElevation = zIndices.c[entryIndex]
                        }
                        else -> {
                            zIndices.d(lastEntryId, 0.0f)
                            initialElevation = 0.0f
                        }
                    }
                    // Example: with the initial entry stored at 2.0, forward navigation gives the
                    // target 3.0 and a pop gives 1.0. If both entries share one key, the value
                    // stays 2.0.
                    if ((scope.e() as j6.l_2).z != (scope.b() as j6.l_2).z) {
                        when {
                            (navigator.transitionInProgress.value || (popState.value as Boolean)) -> {
                                initialElevation = (initialElevation - 1.0f)
                            }
                            else -> {
                                initialElevation = (initialElevation + 1.0f)
                            }
                        }
                    }
                    // This is stored under the target's key, so the next transition that starts
                    // from that entry reads this value.
                    zIndices.d((scope.e() as j6.l_2).z, initialElevation)
                    return p0_2(
                        enterTransition.invoke(scope) as f1_2,
                        exitTransition.invoke(scope) as h1_2,
                        initialElevation,
                        sizeTransform.invoke(scope) as v2_2
                    )
                } else {
                    return y.n.d(f1_2.a, h1_2.a)
                }
            }
            else -> {
                val firstCallback = navigatorState as () -> Unit
                val secondCallback = navigatorStates as () -> Unit
                val navController = animationProvider as j6.c0_2
                val attributionEvents = destinationTracker as AttributionEvents
                val photobookSection = visibilityProvider as PhotobookSection
                val firstContent = listState as Function3<*, *, *, *>
                val secondContent = popStateHolder as Function3<*, *, *, *>
                val builder = andThenChoice as j6.a0_2
                val summaryContent = CheckoutScreenLambda(
                    firstCallback,
                    secondCallback,
                    navController,
                    attributionEvents
                )
                le.b_2.l(builder, OrderSummary::class, c2.h_2(summaryContent, 1416224660, true))
                // Both CheckoutScreenLambda instances get the same navController. firstContent is
                // shared by the details route and the items route.
                val detailsContent = CheckoutScreenLambda(
                    photobookSection,
                    firstContent,
                    secondContent,
                    navController, 6
                )
                le.b_2.l(builder, OrderDetails::class, c2.h_2(detailsContent, -1026836853, true))
                val itemsContent = ItemsLambda(firstContent, 1)
                le.b_2.l(builder, OrderItems::class, c2.h_2(itemsContent, 16951116, true))
            }
        }
        return Unit
    }
}
