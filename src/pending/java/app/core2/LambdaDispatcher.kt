/*
 * A single Function1 whose integer kind picks what invoke does with its argument. Some kinds step
 * to the parent of a navigation destination or view, or read a state object from a view tag.
 * Others register Koin singletons into a Module. Kind 12 assembles the full module list, filling
 * two fresh modules by running kinds 13 and 14 on them. Kind 15 nests dispatchers of kinds 16 and
 * 17. The secondary constructors discard their arguments and fix the kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core2

import android.view.View
import app.data.DataDefinitions
import app.data.DataSource
import app.data.DataStore
import app.definitions.DefinitionHelpers
import crop.ItemInfo
import app.gateway.Gateway
import app.grid.GridContent
import app.primary.PrimaryService
import app.primary.PrimaryServiceImpl
import app.secondary.SecondaryServiceImpl
import app.secondaryapi.SecondaryService
import app.handlers.ServiceDefinitions
import app.theme.GradientColors
import com.quarera.crop_imageview.cropview.CropView
import com.quarera.pelredor.cvs.R
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1
import app.ui5.h1_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import p2.u0_2
import y.a1_2

/**
 * The kind set at construction selects one branch of invoke; any kind without its own branch
 * returns Unit.
 */
class LambdaDispatcher(
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Both arguments are ignored; the instance always behaves as kind 28.
     */
    constructor(index: Int, state: l0.s) : this(28)

    /**
     * Both arguments are ignored; the instance always behaves as kind 11.
     */
    constructor(item: ItemInfo, view: CropView) : this(11)

    /**
     * Each branch casts p to the type it expects and throws ClassCastException otherwise; kinds 6,
     * 9 to 11 and 16 to 26 never read p.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val d = p as NavDestination
            d.parent
        }

        1 -> {
            val d = p as NavDestination
            // Only an ObserverDelegate yields a value. Any other NavDestination gives null.
            if (d !is ObserverDelegate) null
            else {
                val graph = d.delegate
                graph.f(graph.b)
            }
        }

        2 -> {
            val v = p as View
            // The safe cast turns a parent that is not itself a View into null rather than an
            // exception.
            v.parent as? View
        }

        3 -> {
            val v = p as View
            // The tag may hold the state directly or inside a WeakReference; a missing tag or a
            // cleared reference yields null.
            val tag = v.getTag(R.id.nav_controller_view_tag)
            if (tag is WeakReference<*>) tag.get() as MagnifierState?
            else tag as? MagnifierState
        }

        4 -> {
            val n = p as LegacyAdaptingPlatformTextInputModifierNode
            // Mutates the node in place; the branch returns Unit, not the node.
            n.enabled = true
            Unit
        }

        5 -> {
            val moduleBuilder = p as Module
            // Registers PrimaryServiceImpl as a root-scope singleton through the module.
            val def = DefinitionHelpers.singleFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PrimaryServiceImpl::class,
                    definition = ServiceDefinitions(0xe), kind = Kind.Singleton,
                    secondaryTypes = emptyList()), moduleBuilder)
            val boundType = PrimaryService::class
            val definition = def.beanDefinition
            // Adding PrimaryService to the secondary types and storing the same factory under a
            // key derived from it lets lookups by the interface reach this singleton.
            definition.secondaryTypes = definition.secondaryTypes + boundType
            val scopeQualifier = definition.scopeQualifier
            val key = StringBuilder()
            DefinitionHelpers.appendIndexKey(boundType, key, ':', "", ':')
            val mapping = DefinitionHelpers.completeIndexKey(key, scopeQualifier, "mapping")
            moduleBuilder.mappings[mapping] = def
            Unit
        }

        // Ignores p; kinds 16 to 24 make the same call.
        6 -> m0.b_2(jy.a_2.d(2))

        7 -> {
            val d = p as r2.d_2
            val ox = d.C0()
            val oy = o2.e_2.c(d.d()) / 2f
            val bg = listOf(
                p2.t_2(GradientColors.start), p2.t_2(GradientColors.middle),
                p2.t_2(GradientColors.end), p2.t_2(GradientColors.start))
            // Four colors that end on the start color again, so the first gradient returns to
            // where it began.
            d.g0(u0_2(ox, bg), oy, ox, 0x3)
            val stops = arrayOf(0.0f to p2.t_2(p2.t_2.k), 0.5f to p2.t_2(p2.t_2.k),
                                 1.0f to p2.t_2(p2.t_2.b))
            // The three (offset, color) pairs are split into parallel lists, so colors[i] goes
            // with offsets[i]: offsets 0.0 and 0.5 share one color, and 1.0 takes another.
            val colors = stops.mapTo(ArrayList(3)) { p2.t_2(it.second.a) }
            val offsets = stops.mapTo(ArrayList(3)) { it.first }
            d.g0(p2.m0_2(colors, offsets, ox, oy), oy, ox, 0x8)
            Unit
        }

        8 -> {
            val dim = p as Int
            // Integer division truncates toward zero: 7 gives 3, and -7 gives -3.
            dim / 2
        }

        9 -> {
            // Ignores p and builds a new value on each call.
            val items = y.n.d(
                a1_2.e(z.d_2.t(300, 0, null, 6), 2),
                a1_2.f(z.d_2.t(300, 0, null, 6), 2)
            )
            items
        }

        // Kinds 10 and 25 do nothing and return Unit, while kind 26 returns null.
        10 -> Unit

        11 -> {
            // the value is not used
            CropView.DEFAULT_MODE
            Unit
        }

        12 -> {
            val moduleBuilder = p as Module
            // Two entries are fresh modules filled on the spot by kinds 13 and 14, so each run of
            // kind 12 builds new instances of them.
            moduleBuilder.includedModules.addAll(
                arrayOf(
                    Module().also { LambdaDispatcher(0xd).invoke(it) },
                    app.modules.alpha.alphaModule,
                    app.modules.bravo.bravoModule,
                    Module().also { LambdaDispatcher(0xe).invoke(it) },
                    app.modules.charlie.charlieModule,
                    app.modules.delta.deltaModule,
                    app.modules.echo.echoModule,
                    app.modules.foxtrot.foxtrotModule,
                    app.services.servicesModule,
                    app.modules.golf.golfModule,
                    app.modules.hotel.hotelModule,
                    app.modules.india.indiaModule,
                    app.modules.juliett.juliettModule,
                    app.modules.kilo.kiloModule,
                    app.modules.lima.limaModule,
                    app.modules.mike.mikeModule,
                    app.modules.november.novemberModule,
                    app.modules.oscar.oscarModule,
                    app.modules.papa.papaModule,
                    app.modules.quebec.quebecModule,
                    app.modules.romeo.romeoModule,
                    app.modules.sierra.sierraModule,
                    app.primary.primaryModule,
                    app.modules.tango.tangoModule,
                    app.modules.uniform.uniformModule,
                    app.modules.victor.victorModule,
                    app.modules.whiskey.whiskeyModule,
                    app.modules.xray.xrayModule
                ))
            Unit
        }

        13 -> {
            val moduleBuilder = p as Module
            // Three root-scope singletons are indexed only under their own types, unlike kinds 5
            // and 14, which also bind an interface.
            val def1 = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DataStore::class,
                    definition = DataDefinitions(0xe), kind = Kind.Singleton,
                    secondaryTypes = emptyList()))
            val def2 = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DataSource::class,
                    definition = DataDefinitions(0xf), kind = Kind.Singleton,
                    secondaryTypes = emptyList()))
            val def3 = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, Gateway::class,
                    definition = ServiceDefinitions(0xf), kind = Kind.Singleton,
                    secondaryTypes = emptyList()))
            moduleBuilder.indexPrimaryType(def1)
            moduleBuilder.indexPrimaryType(def2)
            moduleBuilder.indexPrimaryType(def3)
            Unit
        }

        14 -> {
            val moduleBuilder = p as Module
            // Same steps as kind 5, for SecondaryServiceImpl bound to SecondaryService.
            val def = DefinitionHelpers.singleFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SecondaryServiceImpl::class,
                    definition = ServiceDefinitions(0x10), kind = Kind.Singleton,
                    secondaryTypes = emptyList()), moduleBuilder)
            val boundType = SecondaryService::class
            val definition = def.beanDefinition
            definition.secondaryTypes = definition.secondaryTypes + boundType
            val scopeQualifier = definition.scopeQualifier
            val key = StringBuilder()
            DefinitionHelpers.appendIndexKey(boundType, key, ':', "", ':')
            val mapping = DefinitionHelpers.completeIndexKey(key, scopeQualifier, "mapping")
            moduleBuilder.mappings[mapping] = def
            Unit
        }

        15 -> {
            val empty = p as m0.h_2
            // The nested dispatchers of kinds 16 and 17 ignore their input and make the same call
            // as kind 6.
            m0.h_2.s(empty, LambdaDispatcher(0x10), GridContent.firstItem, 0x5)
            m0.h_2.s(empty, LambdaDispatcher(0x11), GridContent.secondItem, 0x5)
            m0.h_2.u(empty, 0x6, GridContent.cellItem)
            Unit
        }

        16, 17, 18, 19, 20, 21, 22, 23, 24 -> {
            m0.b_2(jy.a_2.d(2))
        }

        25 -> Unit

        26 -> null

        27 -> {
            // Needs at least two numeric elements, or an exception is thrown. toInt truncates
            // toward zero, so [2.9, -1.5] gives (2, -1).
            val coords = p as List<*>
            val cx = (coords[0] as Number).toInt()
            val cy = (coords[1] as Number).toInt()
            l0.d0_2(cx, cy)
        }

        28 -> {
            // Throws ClassCastException unless p is an h1_2; otherwise it returns Unit.
            val encoder = p as h1_2
            Unit
        }

        else -> Unit
    }
}
