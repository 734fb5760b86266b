/*
 * Implements one Function1 whose kind field picks one of four unrelated bodies: creating the
 * verification view model from extras, adding sheet expand, collapse and dismiss semantics
 * actions, handling new text-field coordinates, and filling a grid with a header and list items.
 * The five slots first to fifth carry each kind's arguments, and topPadding is a flag whose
 * meaning depends on the kind. Kinds 0 and 3 have their own constructors, while kinds 1 and 2 need
 * the primary constructor with the slots filled in the order invoke casts them. A slot of the
 * wrong type throws ClassCastException at invoke time. Kind 0 returns whatever
 * VerificationViewModel.create returns, and the other kinds return a0_2.a.
 */
package com.stripe.android.link.ui.verification

import bounds.BoundsLambda
import com.stripe.android.link.injection.NativeLinkComponent
import com.stripe.android.link.model.LinkAccount
import composable.ComposableLambdaHolder
import extras.ViewModelExtras
import h3.e0_2
import header.HeaderLambda
import hy.a_2
import i10.b0_2
import input.ComposableHolder
import items.GridItemLambda
import keys.KeyLambda
import app.ui.actions.IndexLookup
import pelredor.lambdas.h_2
import positioning.Positioning
import pricing.PriceUpdater
import r3.m_2
import rx.a0_2
import app.lambda.x0_2
import semantics.ComposeScope
import semantics.SemanticsAction
import app.support.SharedUtils
import app.ui6.ScrollController
import sheet.SheetActionLambda
import sheet.SheetPosition
import textfield.HandleMode
import app.lambda.ListUtils
import textlayout.ItemKeyLambda
import u3.w0_2
import window.WindowState
import window.WindowStateImpl
import z3.p_2

/**
 * Function object shared by several callbacks; [kind] selects which one [invoke] runs.
 */
class VerificationScreenLambda(
    @JvmField val first: Any?,
    @JvmField val topPadding: Boolean,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Builds a kind-0 instance, putting account in second, the two callbacks in third and fourth,
     * and resultCallback in fifth, which is the order branch 0 reads them back.
     */
    constructor(
        component: NativeLinkComponent,
        account: LinkAccount,
        topPadding: Boolean,
        primaryCallback: a_2,
        secondaryCallback: a_2,
        resultCallback: Function1<*, *>
    ) : this(component, topPadding, account, primaryCallback, secondaryCallback, resultCallback, 0)

    /**
     * Builds a kind-3 instance with the slots shuffled: secondaryAction goes to second, header to
     * third, tertiaryAction to fourth and primaryAction to fifth. The else branch depends on this
     * exact order, so a change here must also be made there.
     */
    constructor(
        list: List<*>,
        header: a_2,
        topPadding: Boolean,
        primaryAction: Function1<*, *>,
        secondaryAction: Function1<*, *>,
        tertiaryAction: Function1<*, *>
    ) : this(list, topPadding, secondaryAction, header, tertiaryAction, primaryAction, 3)

    /**
     * Any kind other than 0, 1 or 2 falls into the else branch, not only kind 3.
     */
    override fun invoke(arg: Any?): Any? {
        val unit = a0_2.a
        return when (kind) {
            0 -> {
                // Creates the verification view model from the given extras.
                val component = first as NativeLinkComponent
                val account = second as LinkAccount
                val primaryCallback = third as a_2
                val secondaryCallback = fourth as a_2
                val resultCallback = fifth as Function1<*, *>
                val extras = arg as ViewModelExtras
                VerificationViewModel.create(
                    component,
                    account,
                    topPadding,
                    primaryCallback,
                    secondaryCallback,
                    resultCallback,
                    extras
                )
            }
            1 -> {
                // Adds expand, collapse and dismiss actions for the sheet.
                val controller = first as ScrollController
                val expandLabel = second as String
                val collapseLabel = third as String
                val dismissLabel = fourth as String
                val scope = fifth as b0_2
                val receiver = arg as ComposeScope
                // The anchors and the confirmChange predicate both come from the controller's
                // anchor state.
                val state = controller.anchorState
                val anchors = state.g()
                val confirmChange = state.c
                // Actions are added only when there is more than one anchor and the flag is set.
                // With a single anchor, for example, the node gets no sheet actions at all.
                if (anchors.values.size > 1 && topPadding) {
                    val current = controller.currentValue()
                    val partiallyExpanded = SheetPosition.PartiallyExpanded
                    if (current == partiallyExpanded) {
                        // Expand is offered only if confirmChange accepts Expanded. When it
                        // returns false the action is left out.
                        if (confirmChange.invoke(SheetPosition.Expanded) as Boolean) {
                            val action = SheetActionLambda(scope, controller, 1)
                            receiver.set(m_2.t, SemanticsAction(expandLabel, action))
                        }
                    } else if (confirmChange.invoke(partiallyExpanded) as Boolean) {
                        // Collapse is offered from every position other than PartiallyExpanded,
                        // provided confirmChange accepts PartiallyExpanded.
                        val action = SheetActionLambda(scope, controller, 2)
                        receiver.set(m_2.u, SemanticsAction(collapseLabel, action))
                    }
                    // Dismiss does not depend on the current position, only on skipHidden being
                    // false.
                    if (!controller.skipHidden) {
                        val action = SheetActionLambda(scope, controller, 3)
                        receiver.set(m_2.v, SemanticsAction(dismissLabel, action))
                    }
                }
                unit
            }
            2 -> {
                // Stores the new coordinates and, when focused, refreshes handles and the input session.
                val state = first as x0_2
                val handleState = state.o
                val windowState = second as WindowState
                val updater = third as PriceUpdater
                val value = fourth as ComposableHolder
                val offsetMapping = fifth as p_2
                val coordinates = arg as e0_2
                // The coordinates are stored before the flag is checked, so they are kept even
                // when the rest of the branch is skipped.
                state.h = coordinates
                val layoutResult = state.d()
                // When there is no layout result, only state.h is updated here.
                if (layoutResult != null) {
                    layoutResult.textCoordinates = coordinates
                }
                if (topPadding) {
                    if (state.a() == HandleMode.Selection) {
                        // Handles are shown only when state.l is true and the window has focus.
                        // The cast throws if windowState is any other WindowState implementation.
                        if ((state.l.value as Boolean) && (windowState as WindowStateImpl).hasFocus()) {
                            updater.show()
                        } else {
                            updater.hide()
                        }
                        // The start handle is queried with true and the end handle with false, and
                        // each result goes into its own state value.
                        val startShown = SharedUtils.isShown(updater, true)
                        state.m.value = startShown
                        val endShown = SharedUtils.isShown(updater, false)
                        state.n.value = endShown
                        // In Selection mode, handleState comes from the value's range. In Cursor
                        // mode, it comes from whether the start handle is shown.
                        handleState.value = w0_2.d(value.range)
                    } else if (state.a() == HandleMode.Cursor) {
                        handleState.value = SharedUtils.isShown(updater, true)
                    }
                    ListUtils.notifyFocus(state, value, offsetMapping)
                    // The layout result is read again after notifyFocus instead of reusing the
                    // earlier one.
                    val result = state.d()
                    if (result != null) {
                        val session = state.e
                        // Each nested check must pass before the layout update: a session exists,
                        // state.b() is true, the text coordinates are non-null and q() returns
                        // true, and box coordinates exist.
                        if (session != null && state.b()) {
                            val textCoordinates = result.textCoordinates
                            if (textCoordinates != null && textCoordinates.q()) {
                                val boxCoordinates = result.boxCoordinates
                                if (boxCoordinates != null) {
                                    val snapshot = result.snapshot
                                    val boundsLambda = BoundsLambda(textCoordinates, 24)
                                    val windowBounds = Positioning.windowBounds(textCoordinates)
                                    val localBounds = textCoordinates.e(boxCoordinates, false)
                                    // The update is sent only when this session is the service's
                                    // current one, so an old session does not push layout data.
                                    if (session.service.current.get() == session) {
                                        session.platform.updateLayout(
                                            value,
                                            offsetMapping,
                                            snapshot,
                                            boundsLambda,
                                            windowBounds,
                                            localBounds
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                unit
            }
            else -> {
                // Fills the grid with a header item followed by one item per list entry.
                val list = first as List<*>
                val header = third as a_2
                val primaryAction = fifth as Function1<*, *>
                val secondaryAction = second as Function1<*, *>
                val tertiaryAction = fourth as Function1<*, *>
                val scope = arg as h_2
                // The header is added before the items, so it comes first in the grid.
                val headerLambda = HeaderLambda(4, header)
                h_2.s(scope, null, ComposableLambdaHolder(headerLambda, -2138172303, true), 7)
                val itemKeyLambda = ItemKeyLambda(27)
                val size = list.size
                val keyLambda = KeyLambda(7, itemKeyLambda, list)
                val contentType = IndexLookup(1, list)
                val item = GridItemLambda(list, topPadding, primaryAction, secondaryAction, tertiaryAction)
                // Adds list.size items, with keys from keyLambda, content types from IndexLookup
                // and content from GridItemLambda.
                scope.t(size, keyLambda, contentType, ComposableLambdaHolder(item, -1942245546, true))
                unit
            }
        }
    }
}
