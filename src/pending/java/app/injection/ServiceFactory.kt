/*
 * Packs many two-argument lambdas into one class whose kind, set at construction, picks the body
 * that invoke runs. Kinds 0 to 5 and 20 to 27 are dependency factories that receive a Scope and
 * resolve their collaborators from it at call time, so the event services, the database and the
 * DAO-backed repositories are built in whatever order those lookups demand. Kinds 6 to 11, 13 and
 * 15 are composable bodies driven by a Composer and a changed bitmask. Kinds 12 and 14 read theme
 * state, 16 to 19 forward to an ObserverDelegate, and the remaining kinds combine coroutine
 * context elements.
 */
package app.injection

import android.content.Context
import app.adapters.ServiceAdapter
import app.cart2.CartRepository
import app.config.InternalConfig
import app.events.scheduler.CoreScheduler
import app.events.scheduler.CrashReporter
import app.events.scheduler.EventFactory
import app.events.scheduler.EllarixService
import app.events.scheduler.RateLimitStore
import app.events.scheduler.RetryHandler
import app.features.FeatureStore
import app.flow5.FlowRepository
import app.orders.OrderLatestRepository
import app.orders.OrderStateRepository
import app.ranges.ModelRanges
import app.ranges.ModelRangesExtra
import app.ui.shop.buildRoomDatabase
import app.util.ComposeNodes
import com.quarera.services.localDatasource.db.AppDatabase
import coroutines.CoroutineElement
import coroutines.FlowCollector
import di.Scope
import graphics.ThemeScope
import kotlin.jvm.functions.Function2
import layout.Arrangements
import layout.Padding
import layout.RowPolicies
import logging.Logger2
import network.HttpClient
import node.NodeSetters
import observers.ObserverDelegate
import parameters.ParametersHolder
import runtime.ComposeHelpers
import runtime.Composer
import runtime.ComposerImpl
import screens.RowContent
import serialization.Json
import app.settings.SettingsAccess
import storage.RaldaVoRepository
import theme.DimensionTokens
import theme.ThemeHolder
import theme.ThemeReader
import theme.ThemeState
import theme.ThemeValue
import theme.ValueObserver
import api.catalog.AlignmentCompanion
import api.catalog.ComposedModifiers
import api.catalog.ModifierCompanion

/**
 * Every branch casts p1 and p2 to the types it expects, so pairing a kind with the wrong arguments
 * throws ClassCastException rather than returning null.
 */
class ServiceFactory(private val kind: Int) : Function2<Any?,Any?,Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The settings lookup is wrapped in a synchronized lazy, so the scope is queried
                // only on first use and at most once per store, even if threads race.
                RateLimitStore(
                    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<SettingsAccess>(SettingsAccess::class, null, null) }
                )
            }
            1 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                RetryHandler(scope.get(Logger2::class, null, null))
            }
            2 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // CrashReporter needs RateLimitStore and RetryHandler, the types that kinds 0 and
                // 1 construct, plus an EventFactory, to be resolvable from the same scope right
                // away; only the HTTP client is deferred.
                CrashReporter(
                    scope.get(Logger2::class, null, null),
                    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<HttpClient>(HttpClient::class, null, null) },
                    scope.get(RateLimitStore::class, null, null),
                    scope.get(RetryHandler::class, null, null),
                    scope.get(EventFactory::class, null, null)
                )
            }
            3 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Resolving CrashReporter here pulls in its own rate limit store, retry handler
                // and event factory as well, while the HTTP client again stays lazy until first
                // read.
                EllarixService(
                    scope.get(Logger2::class, null, null),
                    scope.get(CoreScheduler::class, null, null),
                    scope.get(CrashReporter::class, null, null),
                    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<HttpClient>(HttpClient::class, null, null) },
                    scope.get(RateLimitStore::class, null, null),
                    scope.get(EventFactory::class, null, null),
                    scope.get(RetryHandler::class, null, null),
                    scope.get(InternalConfig::class, null, null)
                )
            }
            4 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                InternalConfig()
            }
            5 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                Json.DEFAULT
            }
            // Kinds 6 to 11 share one body that emits nothing: it only runs or skips the group and
            // returns Unit either way.
            6, 7, 8, 9, 10, 11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                // With changed = 2 the call receives 0 and false, while changed = 3 passes 1 and
                // true; when shouldExecute returns false the group is jumped over with
                // skipToGroupEnd.
                if (!composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composerImpl.skipToGroupEnd()
                }
                unit
            }
            14 -> {
                val scope = p1 as ThemeScope
                val state = p2 as ThemeHolder
                // Returns the value currently held by the target's state, cast to ThemeState.
                state.target.valueState.value as ThemeState
            }
            12 -> {
                val scope = p1 as ThemeScope
                val state = p2 as ThemeReader
                // Returns the value currently held by the source's state, cast to ThemeValue.
                state.source.valueState.value as ThemeValue
            }
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val baseSpacing = DimensionTokens.baseSpacing
                val childChanged = 0
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // emits a horizontally padded layout node, then runs its content
                    val spacing = DimensionTokens.horizontalSpacing
                    val modifier = Padding.padding(ModifierCompanion.INSTANCE, spacing, 0f, spacing, 0f, 10)
                    val alignment = AlignmentCompanion.VERTICAL
                    val measurePolicy = RowPolicies.measurePolicy(Arrangements.HORIZONTAL, alignment, composerImpl, 48)
                    val compoundKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentLocals()
                    val materialized = ComposedModifiers.materialize(modifier, composerImpl)
                    val factory = NodeSetters.constructor
                    // Node emission keeps this order: open a reusable node, create it while
                    // inserting or reuse the existing one on recomposition, and only then apply
                    // the setters, since each update writes to the node that is current.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.update(NodeSetters.setMeasurePolicy, measurePolicy, composerImpl)
                    ComposeHelpers.update(NodeSetters.setLocals, locals, composerImpl)
                    val setHash = NodeSetters.setCompositeKeyHash
                    // The composite key hash is written only when inserting or when the remembered
                    // hash differs, so an unchanged hash costs no node update on recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                        ComposeNodes.updateHash(compoundKeyHash, composerImpl, compoundKeyHash, setHash)
                    }
                    ComposeHelpers.update(NodeSetters.setModifier, materialized, composerImpl)
                    // An empty replace group is opened and closed at once before the row content
                    // runs with 0 as its changed mask, and end(true) then closes the node opened
                    // above.
                    composerImpl.startReplaceGroup(177573899)
                    composerImpl.end(false)
                    RowContent.lambda.invoke(composerImpl, childChanged)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                unit
            }
            // Kinds 16 to 19 each forward the Int argument to one ObserverDelegate method and
            // return its result as is.
            16 -> (p1 as ObserverDelegate).convert(p2 as Int)
            17 -> (p1 as ObserverDelegate).transform(p2 as Int)
            18 -> (p1 as ObserverDelegate).resolve(p2 as Int)
            19 -> (p1 as ObserverDelegate).lookup(p2 as Int)
            15 -> {
                // The content lambda is read from ValueObserver each time this body runs rather
                // than captured at construction.
                val lambda = ValueObserver.content
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // the content takes no argument here, so null is passed through
                    val argument: Any? = null
                    lambda.invoke(argument, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                unit
            }
            20 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Builds the app database and registers its migrations as one unbroken chain of
                // steps, from 1 to 2 up to 40 to 41, which the builder applies in sequence; a new
                // schema version needs its next step appended here to keep the chain continuous.
                buildRoomDatabase(
                    scope.get(Context::class, null, null),
                    AppDatabase::class.java,
                    "quarera_db"
                ).addMigrations(
                    ModelRanges.RANGE_1_2, ModelRanges.RANGE_2_3, ModelRangesExtra.RANGE_3_4,
                    ModelRangesExtra.RANGE_4_5, ModelRangesExtra.RANGE_5_6, ModelRangesExtra.RANGE_6_7,
                    ModelRangesExtra.RANGE_7_8, ModelRangesExtra.RANGE_8_9, ModelRangesExtra.RANGE_9_10,
                    ModelRanges.RANGE_10_11, ModelRanges.RANGE_11_12, ModelRanges.RANGE_12_13,
                    ModelRanges.RANGE_13_14, ModelRanges.RANGE_14_15, ModelRanges.RANGE_15_16,
                    ModelRanges.RANGE_16_17, ModelRanges.RANGE_17_18, ModelRanges.RANGE_18_19,
                    ModelRanges.RANGE_19_20, ModelRanges.RANGE_20_21, ModelRanges.RANGE_21_22,
                    ModelRanges.RANGE_22_23, ModelRanges.RANGE_23_24, ModelRanges.RANGE_24_25,
                    ModelRanges.RANGE_25_26, ModelRanges.RANGE_26_27, ModelRanges.RANGE_27_28,
                    ModelRanges.RANGE_28_29, ModelRanges.RANGE_29_30, ModelRanges.RANGE_30_31,
                    ModelRanges.RANGE_31_32, ModelRanges.RANGE_32_33, ModelRanges.RANGE_33_34,
                    ModelRanges.RANGE_34_35, ModelRanges.RANGE_35_36, ModelRanges.RANGE_36_37,
                    ModelRanges.RANGE_37_38, ModelRangesExtra.RANGE_38_39, ModelRangesExtra.RANGE_39_40,
                    ModelRangesExtra.RANGE_40_41
                ).build()
            }
            21 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Kinds 21 to 27 follow one pattern: resolve the AppDatabase that kind 20 builds
                // from the scope and hand one of its DAOs to a repository, so all of them share
                // whichever database instance the scope supplies.
                CartRepository((scope.get(AppDatabase::class, null, null) as AppDatabase).cartDao())
            }
            22 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                FeatureStore((scope.get(AppDatabase::class, null, null) as AppDatabase).featureDao())
            }
            23 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                ServiceAdapter((scope.get(AppDatabase::class, null, null) as AppDatabase).serviceDao())
            }
            24 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                RaldaVoRepository((scope.get(AppDatabase::class, null, null) as AppDatabase).discountRuleDao())
            }
            25 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                OrderLatestRepository((scope.get(AppDatabase::class, null, null) as AppDatabase).orderLatestDao())
            }
            26 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                OrderStateRepository((scope.get(AppDatabase::class, null, null) as AppDatabase).orderStateDao())
            }
            27 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                FlowRepository((scope.get(AppDatabase::class, null, null) as AppDatabase).flowDao())
            }
            28 -> {
                // Returns the Boolean unchanged; the cast of p2 acts only as a type check and
                // throws if the value is not a CoroutineElement. Any kind not listed, such as 29
                // or a negative value, reaches the final branch, which joins the collector and the
                // element with plus.
                val flag = p1 as Boolean
                p2 as CoroutineElement
                flag
            }
            else -> (p1 as FlowCollector).plus(p2 as CoroutineElement)
        }
    }
}
