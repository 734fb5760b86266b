/*
 * Acts as a one-argument function whose branch is fixed by kind when the instance is built: invoke
 * casts its argument to the type that kind expects and returns what that branch produces. Several
 * kinds rebuild objects from lists of saved fields, passing each field through a restorer function
 * held on n0_2 or s and throwing NullPointerException when a required field is null or, for some,
 * false. Other kinds fill list or grid scopes with a fixed count of content items, register
 * singleton definitions with a module, reorder an Item's sections, or total item quantities. An
 * argument of the wrong type throws ClassCastException.
 */
package u3

import com.quarera.services.order.OrderServiceImpl
import com.stripe.android.common.analytics.a
import com.stripe.android.model.CardBrand
import data.DataRepository
import data.DataRepositoryImpl
import data.LocalStore
import gridpage.GridPageContent
import gridsections.GridSectionContent
import items.Item
import manager.Manager
import manager.ManagerImpl
import model.OptionEntry
import model.OptionGroupEntry
import orders.OrderService
import rowpage.RowPageContent
import service.ServiceClient
import service.ServiceClientImpl
import state.DataState
import kotlin.jvm.functions.Function1

/**
 * Nothing changes kind after construction, so each instance takes the same branch on every call.
 */
class i0_2(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Any kind not matched below, negative ones included, reaches the final else branch and is
     * treated as a CardBrand call.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val floatValue = value as Float
            // The static call runs first with the same float, and only the object built on the
            // next line is returned.
            f4.f_2.a(floatValue)
            f4.f_2(floatValue)
        }
        1 -> f4.h_2(value as Int)
        2 -> {
            // The list must hold at least five elements in this order: a k_2 type, the saved item,
            // start, end and tag; start, end and tag must be non-null.
            val list = value as List<Any>
            val type = (list[0] as k_2?)!!
            val start = (list[2] as Int?)!!
            val end = (list[3] as Int?)!!
            val tag = (list[4] as String?)!!
            // The type's ordinal picks the restorer, and each ordinal wraps its restored value in
            // e_2 with the same start, end and tag; for example ordinal 6 with "abc" at index 1
            // gives e_2(q0_2("abc"), start, end, tag).
            when (type.ordinal) {
                0 -> {
                    val item = list[1]
                    // An item of false or null leaves restored null, so the !! below throws rather
                    // than building an e_2 without content.
                    val restored = if (item != false && item != null) (n0_2.g.c as Function1<Any?, Any?>).invoke(item) as c0_2 else null
                    e_2(restored!!, start, end, tag)
                }
                1 -> {
                    val item = list[1]
                    val restored = if (item != false && item != null) (n0_2.h.c as Function1<Any?, Any?>).invoke(item) as o0_2 else null
                    e_2(restored!!, start, end, tag)
                }
                2 -> {
                    val item = list[1]
                    val restored = if (item != false && item != null) (n0_2.c.c as Function1<Any?, Any?>).invoke(item) as z0_2 else null
                    e_2(restored!!, start, end, tag)
                }
                3 -> {
                    val item = list[1]
                    val restored = if (item != false && item != null) (n0_2.d.c as Function1<Any?, Any?>).invoke(item) as y0_2 else null
                    e_2(restored!!, start, end, tag)
                }
                4 -> {
                    val item = list[1]
                    val restored = if (item != false && item != null) (n0_2.e.c as Function1<Any?, Any?>).invoke(item) as u_2 else null
                    e_2(restored!!, start, end, tag)
                }
                5 -> {
                    val item = list[1]
                    val restored = if (item != false && item != null) (n0_2.f.c as Function1<Any?, Any?>).invoke(item) as t_2 else null
                    e_2(restored!!, start, end, tag)
                }
                6 -> {
                    // Ordinal 6 stores plain text, so it is taken as is instead of going through a
                    // restorer.
                    val text = (list[1] as String?)!!
                    e_2(q0_2(text), start, end, tag)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        3 -> f4.g_2(value as Int)
        4 -> z0_2((value as String?)!!)
        5 -> y0_2((value as String?)!!)
        6 -> {
            // Nine saved fields are read by position from 0 to 8, and the order must match the
            // argument order of c0_2 at the end of this branch.
            val list = value as List<Any?>
            val alignValue = list[0]
            // Align, direction, line height, line break and hyphens are required: a null there
            // throws, and for line break false also throws.
            val textAlign = (if (alignValue != null) n0_2.q.b.invoke(alignValue) as f4.k_2 else null)!!.a
            val directionValue = list[1]
            val textDirection = (if (directionValue != null) n0_2.r.b.invoke(directionValue) as f4.m_2 else null)!!.a
            val lineHeightValue = list[2]
            val lineHeight = (if (lineHeightValue != null) n0_2.v.b.invoke(lineHeightValue) as i4.o else null)!!.a
            val indentValue = list[3]
            // Optional fields use false or null to mean absent and are passed on as null.
            val textIndent = if (indentValue == false || indentValue == null) null
                else (n0_2.l.c as Function1<Any?, Any?>).invoke(indentValue) as f4.q_2
            val platformValue = list[4]
            val platformStyle = if (platformValue == false || platformValue == null) null
                else (s.b.c as Function1<Any?, Any?>).invoke(platformValue) as f0_2
            val lineHeightStyleValue = list[5]
            val lineHeightStyle = if (lineHeightStyleValue == false || lineHeightStyleValue == null) null
                else (n0_2.A.c as Function1<Any?, Any?>).invoke(lineHeightStyleValue) as f4.i_2
            val lineBreakValue = list[6]
            val lineBreak = (if (lineBreakValue == false || lineBreakValue == null) null
                else (s.d.c as Function1<Any?, Any?>).invoke(lineBreakValue) as f4.e_2)!!.a
            val hyphensValue = list[7]
            val hyphens = (if (hyphensValue != null) n0_2.s.b.invoke(hyphensValue) as f4.d_2 else null)!!.a
            val motionValue = list[8]
            val textMotion = if (motionValue == false || motionValue == null) null
                else (s.e.c as Function1<Any?, Any?>).invoke(motionValue) as f4.s
            c0_2(textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion)
        }
        7 -> {
            // Fields are read by position from 0 to 13, but index 5 is never read and null is
            // passed in the matching sixth slot of o0_2.
            val list = value as List<Any?>
            val colorValue = list[0]
            // false stands for an unspecified color
            val color = (if (colorValue != null) {
                if (colorValue == false) p2.t_2(p2.t_2.l) else p2.t_2(p2.a0_2.c(colorValue as Int))
            } else null)!!.a
            // One restorer serves both font size at index 1 and letter spacing at index 7, so both
            // are saved in the same form.
            val unitRestorer = n0_2.v.b
            val fontSizeValue = list[1]
            val fontSize = (if (fontSizeValue != null) unitRestorer.invoke(fontSizeValue) as i4.o else null)!!.a
            val weightValue = list[2]
            val fontWeight = if (weightValue == false || weightValue == null) null
                else (n0_2.m.c as Function1<Any?, Any?>).invoke(weightValue) as y3.r_2
            val styleValue = list[3]
            val fontStyle = if (styleValue == false || styleValue == null) null
                else (n0_2.t.c as Function1<Any?, Any?>).invoke(styleValue) as y3.n
            val synthesisValue = list[4]
            val fontSynthesis = if (synthesisValue == false || synthesisValue == null) null
                else (n0_2.u.c as Function1<Any?, Any?>).invoke(synthesisValue) as y3.o
            val featureValue = list[6]
            // Font feature settings are stored as a raw String or null, with no restorer and no
            // false check.
            val fontFeatureSettings = if (featureValue != null) featureValue as String else null
            val spacingValue = list[7]
            val letterSpacing = (if (spacingValue != null) unitRestorer.invoke(spacingValue) as i4.o else null)!!.a
            val shiftValue = list[8]
            val baselineShift = if (shiftValue == false || shiftValue == null) null
                else (n0_2.n.c as Function1<Any?, Any?>).invoke(shiftValue) as f4.a_2
            val transformValue = list[9]
            val geometricTransform = if (transformValue == false || transformValue == null) null
                else (n0_2.k.c as Function1<Any?, Any?>).invoke(transformValue) as f4.p_2
            val localesValue = list[10]
            val localeList = if (localesValue == false || localesValue == null) null
                else (n0_2.y.c as Function1<Any?, Any?>).invoke(localesValue) as b4.b_2
            val backgroundValue = list[11]
            // Background follows the same rule as color: false gives p2.t_2.l, an Int is converted
            // through p2.a0_2.c, and null throws.
            val background = (if (backgroundValue != null) {
                if (backgroundValue == false) p2.t_2(p2.t_2.l) else p2.t_2(p2.a0_2.c(backgroundValue as Int))
            } else null)!!.a
            val decorationValue = list[12]
            val textDecoration = if (decorationValue == false || decorationValue == null) null
                else (n0_2.j.c as Function1<Any?, Any?>).invoke(decorationValue) as f4.l_2
            val shadowValue = list[13]
            val shadow = if (shadowValue == false || shadowValue == null) null
                else (n0_2.o.c as Function1<Any?, Any?>).invoke(shadowValue) as p2.q0_2
            o0_2(
                color,
                fontSize,
                fontWeight,
                fontStyle,
                fontSynthesis,
                null,
                fontFeatureSettings,
                letterSpacing,
                baselineShift,
                geometricTransform,
                localeList,
                background,
                textDecoration,
                shadow
            )
        }
        8 -> {
            // Index 0 must be a non-null Boolean, and index 1 must restore to a p_2 whose a value
            // is passed on.
            val list = value as List<Any>
            val includeFontPadding = (list[0] as Boolean?)!!
            val matchValue = list[1]
            val emojiMatch = if (matchValue != false && matchValue != null) (s.c.c as Function1<Any?, Any?>).invoke(matchValue) as p_2 else null
            f0_2(emojiMatch!!.a, includeFontPadding)
        }
        9 -> p_2(value as Int)
        10 -> f4.e_2(value as Int)
        11 -> {
            // Both entries are required: a false or null linearity and a null subpixel flag both
            // throw.
            val list = value as List<Any>
            val linearityValue = list[0]
            val linearity = (if (linearityValue == false || linearityValue == null) null
                else (s.f.c as Function1<Any?, Any?>).invoke(linearityValue) as f4.r_2)!!.a
            val subpixel = (list[1] as Boolean?)!!
            f4.s(linearity, subpixel)
        }
        12 -> f4.r_2(value as Int)
        13 -> {
            // Passes the grid scope, a count of 12 and GridPageContent.gridItem to m0.h_2.u.
            m0.h_2.u(value as m0.h_2, 12, GridPageContent.gridItem)
            Unit
        }
        14 -> {
            val module = value as h30.a_2
            // Builds a singleton definition for OrderServiceImpl with si.o(18) and gets back a
            // factory tied to this module.
            val factory = r9.a_2.b(
                d30.a_2(l30.a_2.e, OrderServiceImpl::class, si.o(18), d30.c_2.Singleton, emptyList()),
                module
            )
            val boundType = OrderService::class
            val definition = factory.a
            // Appends OrderService to the definition's type list, keeping any types already there.
            definition.e = definition.e + boundType
            val scopeQualifier = definition.a
            // Index the singleton under its bound type as well
            val builder = StringBuilder()
            // The key is the bound type's text written between ':' separators, then the scope
            // qualifier and "mapping", so two bindings differ in key whenever the type or the
            // qualifier differs.
            r9.a_2.t(boundType, builder, ':', "", ':')
            val key = r9.a_2.j(builder, scopeQualifier, "mapping")
            // Putting under an existing key replaces the earlier factory in module.c.
            module.c.put(key, factory)
            Unit
        }
        15 -> {
            val entry = value as v20.j_2
            fe.f_2.d(entry.a)
        }
        16 -> {
            // The argument is cast only for its type check; the result is always true.
            value as v20.j_2
            true
        }
        17 -> {
            // Fills the row scope with 4 rowItems entries.
            l0.v_2.b(value as l0.v_2, 4, RowPageContent.rowItems)
            Unit
        }
        18 -> {
            val scope = value as l0.v_2
            // Adds first and second items three each, then three column items, in that order.
            l0.v_2.a(scope, RowPageContent.firstItems, 3)
            l0.v_2.a(scope, RowPageContent.secondItems, 3)
            l0.v_2.b(scope, 3, RowPageContent.columnItems)
            Unit
        }
        // Kinds 19 and 20 return the key of an option entry or of an option group entry.
        19 -> (value as OptionEntry).key
        20 -> (value as OptionGroupEntry).key
        21 -> {
            m0.h_2.u(value as m0.h_2, 12, GridSectionContent.firstGridItem)
            Unit
        }
        22 -> {
            m0.h_2.u(value as m0.h_2, 12, GridSectionContent.secondGridItem)
            Unit
        }
        23 -> {
            value as m0.t_2
            // The scope is cast but unused; the result is built from the count 3 here and 2 in
            // kind 24.
            m0.b_2(jy.a_2.d(3))
        }
        24 -> {
            value as m0.t_2
            m0.b_2(jy.a_2.d(2))
        }
        25 -> {
            val module = value as h30.a_2
            // LocalStore is registered through module.a without the extra type mapping that
            // DataRepositoryImpl gets below.
            val storeDefinition = d30.a_2(l30.a_2.e, LocalStore::class, j0_2(20), d30.c_2.Singleton, emptyList())
            module.a(f30.d_2(storeDefinition))
            val factory = r9.a_2.b(
                d30.a_2(l30.a_2.e, DataRepositoryImpl::class, si.o(19), d30.c_2.Singleton, emptyList()),
                module
            )
            val boundType = DataRepository::class
            val definition = factory.a
            definition.e = definition.e + boundType
            val scopeQualifier = definition.a
            val builder = StringBuilder()
            r9.a_2.t(boundType, builder, ':', "", ':')
            val key = r9.a_2.j(builder, scopeQualifier, "mapping")
            module.c.put(key, factory)
            Unit
        }
        // A null Item returns null; otherwise a copy is returned and the original is left as it
        // was.
        26 -> (value as Item?)?.let { item ->
            val content = item.content
            // Sections are sorted with v20.m_2(7), then each section's entries with v20.m_2(8),
            // and the copies replace the old lists.
            val sections = content.sections.sortedWith(v20.m_2(7)).map { section ->
                section.copy(entries = section.entries.sortedWith(v20.m_2(8)))
            }
            item.copy(content = content.copy(sections = sections))
        }
        27 -> {
            // The state's data must be a List of Item or null.
            val items = (value as DataState).data() as List<Item>?
            var total = 0
            if (items != null) {
                // Sums quantities: items with quantity 2 and 3 give 5, while null data or an empty
                // list gives 0.
                for (item in items) {
                    total += item.quantity
                }
            }
            total
        }
        28 -> {
            val module = value as h30.a_2
            // Registers two singletons in sequence, ServiceClientImpl bound to ServiceClient and
            // then ManagerImpl bound to Manager, both in the same module.c map.
            val clientFactory = r9.a_2.b(
                d30.a_2(l30.a_2.e, ServiceClientImpl::class, si.o(20), d30.c_2.Singleton, emptyList()),
                module
            )
            val clientType = ServiceClient::class
            val clientDefinition = clientFactory.a
            clientDefinition.e = clientDefinition.e + clientType
            val clientQualifier = clientDefinition.a
            val clientBuilder = StringBuilder()
            r9.a_2.t(clientType, clientBuilder, ':', "", ':')
            val clientKey = r9.a_2.j(clientBuilder, clientQualifier, "mapping")
            val mappings = module.c
            mappings.put(clientKey, clientFactory)
            // The manager definition uses si.o(21), while the client above uses si.o(20).
            val managerFactory = r9.a_2.b(
                d30.a_2(l30.a_2.e, ManagerImpl::class, si.o(21), d30.c_2.Singleton, emptyList()),
                module
            )
            val managerType = Manager::class
            val managerDefinition = managerFactory.a
            managerDefinition.e = managerDefinition.e + managerType
            val managerQualifier = managerDefinition.a
            val managerBuilder = StringBuilder()
            r9.a_2.t(managerType, managerBuilder, ':', "", ':')
            val managerKey = managerBuilder.append(managerQualifier).toString()
            mappings.put(managerKey, managerFactory)
            Unit
        }
        else -> a(value as CardBrand)
    }

}
