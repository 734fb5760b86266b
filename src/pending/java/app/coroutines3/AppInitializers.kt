/*
 * Backs a set of small Function1 bodies: view-model factories built from CreationExtras, Koin
 * module setup, list mapping, key extraction and parent-destination lookup. Each case casts its
 * argument to the type that case expects, so passing any other type throws ClassCastException.
 * Cases 8, 9 and 14, and any caseIndex outside 0 to 28, return Unit.
 */
package app.coroutines3

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.gms.maps.model.CameraPosition

import app.analytics3.AttributionEvents
import app.attribution.AttributionEventsImpl
import app.attribution.AttributionStore
import app.attribution.AttributionTracker
import app.attribution.AttributionUseCase
import app.cart2.CartRepository
import app.cart2.CartRepositoryImpl
import app.checkout.CheckoutRepository
import app.checkout.CheckoutRepositoryImpl
import app.di.ModuleDefinitions
import app.mapping.RemoteItemMapper
import app.mapping.RemoteItemMapping
import app.model.Category
import app.model.ListEntry
import app.orders.OrderRepository
import app.orders.OrderRepositoryImpl
import app.pricing.PricingRepository
import app.pricing.PricingRepositoryImpl
import app.products.ProductRepository
import app.products.ProductRepositoryImpl
import app.remote.RemoteItem
import app.uploads.UploadRepository
import app.uploads.UploadRepositoryImpl

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind

// Several small lambdas share this class; caseIndex selects the body to run.
class AppInitializers(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The mapper argument is ignored. caseIndex is fixed at 16, so mapping goes through
     * RemoteItemMapping.toModel.
     */
    constructor(mapper: RemoteItemMapper) : this(16)

    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            // Cases 0 and 23 both build a SavedStateHandle from the extras; this case wraps it in
            // SaveableStateHolderViewModel.
            0 -> SaveableStateHolderViewModel((arg as CreationExtras).createSavedStateHandle())
            // Cases 1 and 3 make the same call, and so do cases 2 and 4. All four pass 700 as the
            // first argument to z.d_2.t.
            1 -> y.a1_2.e(z.d_2.t(700, 0, null, 6), 2)
            2 -> y.a1_2.f(z.d_2.t(700, 0, null, 6), 2)
            3 -> y.a1_2.e(z.d_2.t(700, 0, null, 6), 2)
            4 -> y.a1_2.f(z.d_2.t(700, 0, null, 6), 2)
            5 -> (arg as j6.l_2).z
            6 -> {
                // The builder is changed in place and Unit is returned, so callers rely on the
                // mutation rather than on the result.
                val builder = arg as b20.i_2
                builder.c = true
                builder.d = true
                builder.a = true
                Unit
            }
            7 -> {
                val config = arg as lw.c_2
                val logger = qw.k_2.a
                config.y.f(vw.e_2.j, d8.i_2(3, null, 3))
                val pipeline = config.z
                val phase = ww.a_2.k
                pipeline.f(phase, l10.m_2(config, null))
                pipeline.f(phase, d8.i_2(3, null, 4))
                Unit
            }
            8 -> Unit
            9 -> Unit
            10 -> {
                val list = arg as List<*>
                m0.v_2.w
                // Elements are taken as Number and narrowed to Int. A list with fewer than two
                // elements throws IndexOutOfBoundsException.
                val intValue = (list[0] as Number).toInt()
                val intValue1 = (list[1] as Number).toInt()
                m0.v_2(intValue, intValue1)
            }
            11 -> {
                m0.x_2.a
                emptyList<Any?>()
            }
            12 -> {
                m0.x_2.a
                -1
            }
            13 -> arg as m8.h_2
            14 -> Unit
            15 -> {
                val module = arg as Module
                // Each single gives one shared instance per Koin container. bind also makes the
                // instance resolvable by its interface. ModuleDefinitions indices 18 to 25 supply
                // the creation lambdas.
                module.single(definition = ModuleDefinitions(18) as Definition<CartRepositoryImpl>) bind CartRepository::class
                module.single(definition = ModuleDefinitions(19) as Definition<CheckoutRepositoryImpl>) bind CheckoutRepository::class
                module.single(definition = ModuleDefinitions(20) as Definition<OrderRepositoryImpl>) bind OrderRepository::class
                module.single(definition = ModuleDefinitions(21) as Definition<ProductRepositoryImpl>) bind ProductRepository::class
                // This is registered without bind, so it resolves only by its own class; the same
                // holds for AttributionTracker.
                module.single(definition = ModuleDefinitions(22) as Definition<AttributionStore>)
                module.single(definition = ModuleDefinitions(23) as Definition<AttributionEventsImpl>) bind AttributionEvents::class
                module.single(definition = ModuleDefinitions(24) as Definition<PricingRepositoryImpl>) bind PricingRepository::class
                module.single(definition = ModuleDefinitions(25) as Definition<AttributionTracker>)
                // As a factory, this builds a new AttributionUseCase on every lookup, unlike the
                // singles above.
                module.factory(definition = ModuleDefinitions(17) as Definition<AttributionUseCase>)
                Unit
            }
            // Order and size are kept, and an empty list maps to an empty list.
            16 -> (arg as List<RemoteItem>).map { RemoteItemMapping.toModel(it) }
            17 -> (arg as Pair<*, *>).first as String
            18 -> n6.f_2.a_2()
            19 -> (arg as Category).ordinal
            20 -> (arg as ListEntry).key
            21 -> {
                val module = arg as Module
                module.single(definition = ModuleDefinitions(26) as Definition<UploadRepositoryImpl>) bind UploadRepository::class
                Unit
            }
            22 -> {
                val list = arg as List<*>
                o0.b_2.J
                // Unlike case 10, these are strict casts: the first element must already be an Int
                // and the second a Float.
                val intValue = list[0] as Int
                val floatValue = list[1] as Float
                o0.b_2(intValue, floatValue, e20.n(1, list))
            }
            23 -> o6.c_2((arg as CreationExtras).createSavedStateHandle())
            24 -> {
                (arg as j6.g0_2).c = true
                Unit
            }
            25 -> {
                val destination = arg as j6.x_2
                val parent = destination.c
                // The parent is returned only when parent.A.b equals the destination's b.c.
                // Otherwise, and for a destination with no parent, the result is null. Case 26
                // repeats this check exactly.
                if (parent != null && parent.A.b == destination.b.c) parent else null
            }
            26 -> {
                val destination = arg as j6.x_2
                val parent = destination.c
                if (parent != null && parent.A.b == destination.b.c) parent else null
            }
            27 -> (arg as j6.x_2).b.c
            28 -> oh.h_2(arg as CameraPosition)
            else -> Unit
        }
    }
}
