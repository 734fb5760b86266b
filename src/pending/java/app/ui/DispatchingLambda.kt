/*
 * Packs three captured values and an integer kind into one two-argument function object, so many
 * different call sites can share a single class. invoke switches on kind, casts first, second and
 * third to the types that branch expects, and treats p1, and sometimes p2, as call arguments. It
 * then forwards everything to one UI function or handler. Most branches read p1 as composer, pass
 * a value from u1.q_2.N and return Unit, while kind 4 returns the AddressElement.b result. Kinds 5
 * and 8 mutate holder objects captured in first or third, so one instance carries state across
 * repeated calls.
 */
package app.ui

import actions.ActionPair
import actions.ValueSelector
import android.content.Context
import app.analytics3.AttributionEvents
import attributionui.AttributionEventsContent
import cards.CardModel
import catalog.CatalogEntry
import catalog.CatalogState
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.elements.SameAsShippingElement
import components.CardRow
import components.TitledSection
import controls.StateControls
import details.DetailModel
import effects.EntryFilterContent
import effects.LifecycleCallbackEffect
import entries.Entry
import fields.FieldState
import fields.FieldStateContent
import fields.LabeledField
import filters.Filter
import hours.ItemsList
import input.InputField
import options.OptionsState
import optionsui.OptionsContent
import orders.OrderHistoryContent
import orders.OrderHistoryState
import p2.t_2
import panelcontent.PanelContentLambda
import panels.PanelState
import panelui.DetailCard
import panelui.PanelContainer
import picker.ListPicker
import picker.TextAction
import sections.SectionModel
import settings.SettingRow

/**
 * Each instance stays bound to one kind for its whole life. Nothing checks kind here, so any value
 * outside 0 to 28 reaches the final else branch. A mismatch between kind and the captured types
 * only shows up as a ClassCastException when invoke runs.
 */
class DispatchingLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : hy.m_2 {

    /**
     * The fourth Int is accepted and dropped; only the fifth argument, kind, selects the branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, unused: Int, kind: Int) : this(first, second, third, kind)

    /**
     * Arguments are reordered: the value passed first becomes second, the modifier passed second
     * becomes first, and kind is fixed at 13. That matches branch 13, which reads second as the
     * title content and first as the modifier. The Int is ignored.
     */
    constructor(second: c2.h_2, first: i2.s, third: c2.h_2, unused: Int) : this(first, second, third, 13)

    /**
     * p1 and p2 mean different things per branch: p1 may be composer, a String, a Float, an Int or
     * a drag change, and p2 may be a List, a drag amount, a changed Int or a String. Branches that
     * do not need p2 ignore it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(this.kind) {
            0 -> {
                // The captures must match this branch's types exactly, or these casts throw before
                // renderOpeningHoursSection is reached; the same holds for every branch below.
                val modifier = first as i2.s
                val itemsList = second as ItemsList
                val entries = third as List<*>
                val composer = p1 as u1.l_2
                renderOpeningHoursSection(modifier, itemsList, entries, composer, u1.q_2.N(7))
                return Unit
            }
            1 -> {
                val title = first as String
                val subtitle = second as String
                val value = third as String
                val composer = p1 as u1.l_2
                SettingRow(title, subtitle, value, composer, u1.q_2.N(1))
                return Unit
            }
            2 -> {
                val events = first as AttributionEvents
                val historyState = second as OrderHistoryState
                val onEvent = third as Function1<*, *>
                val composer = p1 as u1.l_2
                OrderHistoryContent(events, historyState, onEvent, composer, u1.q_2.N(1))
                return Unit
            }
            3 -> {
                val events = first as AttributionEvents
                val onDismiss = second as hy.a_2
                val onEvent = third as Function1<*, *>
                val composer = p1 as u1.l_2
                AttributionEventsContent(events, onDismiss, onEvent, composer, u1.q_2.N(1))
                return Unit
            }
            4 -> {
                // This is the only branch whose result is not Unit. Whatever AddressElement.b
                // returns for the captured elements, the map, the String in p1 and the List in p2
                // goes straight back to the caller.
                return AddressElement.b(
                    first as AddressElement,
                    second as SameAsShippingElement,
                    third as Map<*, *>,
                    p1 as String,
                    p2 as List<*>
                )
            }
            5 -> {
                val dragTotal = first as kotlin.jvm.internal.z_2
                val selectionManager = second as d1.c0_2
                val dragStart = third as kotlin.jvm.internal.z_2
                val change = p1 as d3.u_2
                val dragAmount = p2 as o2.b_2
                // dragTotal is updated in place from its own value and dragAmount.a, so it keeps a
                // running value across every call on this instance. dragStart is never written and
                // is combined with that running value to give the position passed with Cursor.
                dragTotal.a = o2.b_2.h(dragTotal.a, dragAmount.a)
                selectionManager.z(s0.k0_2.Cursor, o2.b_2.h(dragStart.a, dragTotal.a))
                // Only when u returns true for the result of n() are change.a() and j (if j is
                // non-null) called with 9; otherwise change is left untouched.
                if (selectionManager.u(selectionManager.n())) {
                    change.a()
                    selectionManager.j?.a(9)
                }
                return Unit
            }
            6 -> {
                val event = first as androidx.lifecycle.s
                val owner = second as androidx.lifecycle.d0_2
                val onEvent = third as hy.a_2
                val composer = p1 as u1.l_2
                LifecycleCallbackEffect(event, owner, onEvent, composer, u1.q_2.N(7))
                return Unit
            }
            7 -> {
                val modifier = first as i2.s
                val state = second as o0.z_2
                val scope = third as i10.b0_2
                val composer = p1 as u1.l_2
                StateControls(modifier, state, scope, composer, u1.q_2.N(1))
                return Unit
            }
            8 -> {
                val consumedTotal = first as kotlin.jvm.internal.x_2
                val scrollingLogic = second as f0.q2_2
                val scrollScope = third as f0.o2_2
                val value = p1 as Float
                // value minus consumedTotal.a is the part not yet accounted for. For example,
                // value 10f with consumedTotal.a at 4f sends 6f through d and h. If the call on
                // logic reports all 6f consumed, consumedTotal reaches 10f and a later call with
                // value 10f passes 0f.
                val delta = scrollingLogic.h(scrollingLogic.d(value - consumedTotal.a))
                val logic = scrollScope.a
                val consumed = scrollingLogic.d(scrollingLogic.g(logic.c(logic.k, delta, 1)))
                consumedTotal.a += consumed
                return Unit
            }
            9 -> {
                val modifier = first as i2.s
                val fieldState = second as FieldState
                val text = third as String
                val composer = p1 as u1.l_2
                FieldStateContent(modifier, fieldState, text, composer, u1.q_2.N(1))
                return Unit
            }
            10 -> {
                val label = first as String
                val value = second as String
                val onValueChange = third as Function1<*, *>
                val composer = p1 as u1.l_2
                LabeledField(label, value, onValueChange, composer, u1.q_2.N(1))
                return Unit
            }
            11 -> {
                val optionsState = first as OptionsState
                val onSelect = second as Function1<*, *>
                val onToggle = third as Function1<*, *>
                val composer = p1 as u1.l_2
                val flags = u1.q_2.N(1)
                // No modifier is captured for this kind, so i2.p_2.a is passed in its place.
                OptionsContent(i2.p_2.a, optionsState, onSelect, onToggle, composer, flags)
                return Unit
            }
            12 -> {
                val leading = first as hy.m_2?
                val trailing = second as hy.m_2?
                val content = third as c2.h_2
                // changed comes from p2. For example, changed 2 gives changed and 1 equal to 0 and
                // changed and 3 equal to 2, so T receives 0 and false, while changed 3 gives 1 and
                // true. When T returns false only W runs, and no node, slot or content is emitted.
                val changed = p2 as Int
                val composer = p1 as u1.p_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Emits a column layout node holding the optional slots followed by the content
                    val measurePolicy = j0.u_2.a(j0.h_2.c, i2.d_2.G, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val nodeModifier = i2.a_2.c(i2.p_2.a, composer)
                    val factory = j3.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    u1.q_2.J(j3.g_2.f, measurePolicy, composer)
                    u1.q_2.J(j3.g_2.e, localMap, composer)
                    val setKeyHash = j3.g_2.g
                    // The key hash is handed to fg.d_2.t when S is set or when Q() no longer
                    // matches it.
                    if (composer.S || composer.Q() != keyHash) {
                        fg.d_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    u1.q_2.J(j3.g_2.d, nodeModifier, composer)
                    var trailingContent: c2.h_2? = null
                    val leadingContent: c2.h_2?
                    if (leading == null) {
                        composer.c0(-97968969)
                        composer.q(false)
                        leadingContent = null
                    } else {
                        composer.c0(-97968968)
                        leadingContent = c2.m_2.c(1737550099, f2.a_2(leading, 1, 0.toByte()), composer)
                        composer.q(false)
                    }
                    // Unlike leading, both trailing arms share the single q(false) after the if,
                    // so each path still makes exactly one c0 and one q call.
                    if (trailing == null) {
                        composer.c0(-97547524)
                    } else {
                        composer.c0(-97547523)
                        trailingContent = c2.m_2.c(1265552690, f2.a_2(trailing, 2, 0.toByte()), composer)
                    }
                    composer.q(false)
                    // Either slot may be null at this point. content is emitted only after both
                    // slots have been passed on.
                    h1.i_2.a(leadingContent, trailingContent, composer, 6)
                    fg.d_2.q(0, content, composer, true)
                } else {
                    composer.W()
                }
                return Unit
            }
            13 -> {
                val title = second as c2.h_2
                val modifier = first as i2.s
                val content = third as c2.h_2
                val composer = p1 as u1.l_2
                h1.i0_2.a(title, modifier, content, composer, u1.q_2.N(391))
                return Unit
            }
            14 -> {
                // The captured value is cast to u1.x0_2 but held as u1.r2_2. Its getValue() result
                // must be a t_2, or the cast inside the call throws.
                val colorState: u1.r2_2 = first as u1.x0_2
                val insets = second as j0.o1_2
                val content = third as hy.n
                val changed = p2 as Int
                val composer = p1 as u1.p_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    u1.q_2.a(
                        h1.t0_2.a.b(t_2.d((colorState.getValue() as t_2).a)),
                        c2.m_2.c(-869936862, h1.m0_2(insets, content, 0), composer),
                        composer,
                        56
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            15 -> {
                val modifier = first as i2.s
                val scrollState = second as b0.f2_2
                val content = third as c2.h_2
                val changed = p2 as Int
                val composer = p1 as u1.p_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The scroll modifier is built from the captured modifier before any node
                    // setup, and it is the value later given to i2.a_2.c for the node.
                    val scrollModifier = b0.q_2.v(
                        j0.c_2.J(j0.c_2.D(modifier, 0.0f, h1.n2_2.c, 1), j0.c1_2.Max),
                        scrollState,
                        true
                    )
                    // Emits a scrollable column layout node and composes the content inside it
                    val measurePolicy = j0.u_2.a(j0.h_2.c, i2.d_2.G, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val nodeModifier = i2.a_2.c(scrollModifier, composer)
                    val factory = j3.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    u1.q_2.J(j3.g_2.f, measurePolicy, composer)
                    u1.q_2.J(j3.g_2.e, localMap, composer)
                    val setKeyHash = j3.g_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        fg.d_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    u1.q_2.J(j3.g_2.d, nodeModifier, composer)
                    // content runs only after the measure policy, locals, key hash and modifier
                    // have been set, and before q(true).
                    content.invoke(j0.x_2.a, composer, 6)
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            16 -> {
                val modifier = first as i2.s
                val values = second as ArrayList<*>
                val onSelect = third as Function1<*, *>
                val composer = p1 as u1.l_2
                ListPicker(modifier, values, onSelect, composer, u1.q_2.N(1))
                return Unit
            }
            17 -> {
                val modifier = first as i2.s
                val text = second as String
                val onClick = third as hy.a_2
                val composer = p1 as u1.l_2
                TextAction(modifier, text, onClick, composer, u1.q_2.N(1))
                return Unit
            }
            18 -> {
                val modifier = first as i2.s
                val onPrimary = second as hy.a_2
                val onSecondary = third as hy.a_2
                val composer = p1 as u1.l_2
                ActionPair(modifier, onPrimary, onSecondary, composer, u1.q_2.N(1))
                return Unit
            }
            19 -> {
                val modifier = first as i2.s
                val value = second as n2.m_2
                val onValueChange = third as Function1<*, *>
                val composer = p1 as u1.l_2
                ValueSelector(modifier, value, onValueChange, composer, u1.q_2.N(1))
                return Unit
            }
            20 -> {
                val modifier = first as i2.s
                val card = second as CardModel
                val onClick = third as hy.a_2
                val composer = p1 as u1.l_2
                CardRow(modifier, card, onClick, composer, u1.q_2.N(1))
                return Unit
            }
            21 -> {
                val navController = first as j6.l_2
                val holder = second as f2.c_2
                val content = third as c2.h_2
                val composer = p1 as u1.l_2
                // This branch and branch 26 pass u1.q_2.N(385) rather than the N(1) used by most
                // branches.
                jy.a_2.e(navController, holder, content, composer, u1.q_2.N(385))
                return Unit
            }
            22 -> {
                val scope = first as i10.b0_2
                val transition = second as z.x0_2
                val navController = third as j6.l_2
                val progress = p1 as Float
                // progress is captured into a new l6.v_2 together with transition and
                // navController. That object is handed to i10.e0_2.z with scope, two nulls and 3.
                i10.e0_2.z(scope, null, null, l6.v_2(progress, transition, navController, null), 3)
                return Unit
            }
            23 -> {
                val onSelect = first as hy.n
                val catalogState = second as CatalogState
                val selectedIndex = third as u1.w0_2
                val position = p1 as Int
                val catalogId = p2 as String
                // The id comes from the entry at the current value of selectedIndex, not from
                // position; position and catalogId are passed through unchanged. selectedIndex is
                // captured as u1.w0_2 but must also be a u1.e1_2 for this cast to succeed.
                onSelect.invoke(
                    (catalogState.entries.get((selectedIndex as u1.e1_2).h()) as CatalogEntry).id,
                    position,
                    catalogId
                )
                return Unit
            }
            24 -> {
                val modifier = first as i2.s
                val onValueChange = second as Function1<*, *>
                val onSubmit = third as hy.a_2
                val composer = p1 as u1.l_2
                InputField(modifier, onValueChange, onSubmit, composer, u1.q_2.N(1))
                return Unit
            }
            25 -> {
                val panelState = first as PanelState
                val context = second as Context
                val items = third as List<*>
                val changed = p2 as Int
                val composer = p1 as u1.p_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // PanelContentLambda receives kind 4 together with context, panelState and
                    // items. c2.m_2.c wraps it under a fixed key before PanelContainer receives
                    // it, and this only happens when T passes.
                    PanelContainer(
                        panelState,
                        j0.z1_2.d(y.l0_2.a(i2.p_2.a, null, 3), 1.0f),
                        c2.m_2.c(217130857, PanelContentLambda(context, panelState, items, 4), composer),
                        composer,
                        384
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            26 -> {
                val modifier = first as i2.s
                val colors = second as g1.r0_2
                val content = third as c2.h_2
                val composer = p1 as u1.l_2
                s0.s0_2.i(modifier, colors, content, composer, u1.q_2.N(385))
                return Unit
            }
            27 -> {
                val entry = first as Entry
                val filter = second as Filter
                val onChange = third as Function1<*, *>
                val composer = p1 as u1.l_2

                // entry, filter and onChange are forwarded unchanged; nothing captured here is
                // read or modified by this branch.
                EntryFilterContent(entry, filter, onChange, composer, u1.q_2.N(1))
                return Unit
            }
            28 -> {
                val modifier = first as i2.s
                val detail = second as DetailModel
                val onClick = third as hy.a_2
                val composer = p1 as u1.l_2
                DetailCard(modifier, detail, onClick, composer, u1.q_2.N(1))
                return Unit
            }
            else -> {
                // Every kind not matched above lands here, including negative values, so a wrong
                // kind shows up as a cast failure on these captures.
                val title = first as String
                val section = second as SectionModel
                val onChange = third as Function1<*, *>
                val composer = p1 as u1.l_2

                TitledSection(title, section, onChange, composer, u1.q_2.N(1))
                return Unit
            }
        }
    }
}
