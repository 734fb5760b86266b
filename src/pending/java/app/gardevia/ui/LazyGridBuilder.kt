/*
 * Builds the grid content when invoked with an m0.h_2. It reads the current item list from
 * itemsState and calls t with four arguments: the item count, two SwitchLambda values built over
 * that list (one wrapping ValueDecoder(0)), and c2.h_2 wrapping a CropItemContent that receives
 * the list and every constructor setting.
 */
package app.gardevia.ui

import app.result.SwitchLambda
import app.config4.SwitchFunction
import app.cropper.GardeViaSuccessState
import u1.x0_2

class LazyGridBuilder(
    val itemsState: x0_2,
    val config: GardeViaSuccessState,
    val itemContent: Function1<Any?, Any?>,
    val columnCount: Int,
    val horizontalSpacing: Int,
    val verticalSpacing: Int,
    val flags: Int,
    val keys: Set<Any?>,
    val key: String,
    val itemProvider: hy.m_2,
    val itemFactory: hy.n
) : (m0.h_2) -> Unit {

    override fun invoke(lazyGrid: m0.h_2) {
        // The unchecked cast expects itemsState.value to hold a List; any other value throws
        // ClassCastException when invoke runs.
        val items = itemsState.value as List<Any>

        lazyGrid.t(
            items.size,
            SwitchLambda(27, SwitchFunction(29), items),
            SwitchLambda(28, ValueDecoder(0), items),
            c2.h_2(
                CropItemContent(
                    items,
                    config,
                    itemsState,
                    itemContent,
                    columnCount,
                    horizontalSpacing,
                    verticalSpacing,
                    flags,
                    keys,
                    key,
                    itemProvider,
                    itemFactory
                ),
                -1117249557,
                true
            )
        )
    }
}
