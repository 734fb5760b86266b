/*
 * Acts as a one-argument function object whose behaviour is fixed by the constructor that built
 * it. The constructor taking GardeViaSuccessState sets variant 0. In that variant, invoke receives
 * a LazyListScope and adds one tile per success-state item, each drawn by
 * GardeViaComposables.renderItemTile with the stored padding, config, context and click handler.
 * The ObjectRef constructor sets variant 1. In that variant, invoke receives a Long and forwards
 * it, together with the ref's element and the stored values, to z.d_2.m.
 */
package app.gardevia.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import app.cropper.ItemState
import app.cropper.GardeViaSuccessState
import app.tiles.TileConfig
import kotlin.jvm.internal.Ref

class RowItemsLambda : (Any?) -> Unit {
    // Selects what invoke does: 0 fills the lazy row with the cropper items.
    private val variant: Int
    /**
     * The fields are untyped so both constructors can share them. In variant 0 mode holds the
     * success state, and in variant 1 it holds the ObjectRef.
     */
    private val mode: Any
    private val padding: Float
    private val action: Any
    private val state: Any
    private val clickHandler: Function1<*, *>

    constructor(
        mode: Ref.ObjectRef<*>,
        padding: Float,
        action: z.f_2,
        state: z.k_2,
        clickHandler: Function1<*, *>
    ) {
        variant = 1
        this.mode = mode
        this.padding = padding
        this.action = action
        this.state = state
        this.clickHandler = clickHandler
    }

    constructor(
        mode: GardeViaSuccessState,
        padding: Float,
        action: TileConfig,
        clickHandler: Function1<*, *>,
        state: Context
    ) {
        variant = 0
        this.mode = mode
        this.padding = padding
        this.action = action
        this.clickHandler = clickHandler
        // In this variant the Context goes into state and the TileConfig into action, and both
        // reach the tile renderer under those names.
        this.state = state
    }

    override fun invoke(o: Any?) {
        when (variant) {
            0 -> {
                // Items are read when invoke runs, from the state captured at construction.
                val items = (mode as GardeViaSuccessState).items
                val scope = o as LazyListScope

                scope.items(items) { item ->
                    ItemRow(
                        item = item,
                        padding = padding,
                        action = action,
                        state = state,
                        clickHandler = clickHandler
                    )
                }
            }

            else -> {
                val scopeRef = mode as Ref.ObjectRef<*>
                val frameTime = o as Long
                // The !! throws NullPointerException if the ref's element is still null when
                // invoke runs.
                val scope = scopeRef.element!!
                z.d_2.m(scope as z.i_2, frameTime, padding, action as z.f_2, state as z.k_2, clickHandler)
            }
        }
    }

    @Composable
    private fun ItemRow(
        item: ItemState,
        padding: Float,
        action: Any,
        state: Any,
        clickHandler: Any
    ) {
        GardeViaComposables.renderItemTile(
            item = item,
            padding = padding,
            action = action,
            state = state,
            clickHandler = clickHandler
        )
    }
}
