package g1

import androidx.compose.ui.layout.MeasurePolicy

/**
 * A layout's measure policy under the decompiled name (`g1.g0_2.a`, what `AppHelpers.ContentLayout` gives Layout):
 * each child is measured with the incoming constraints and placed at the top start; the layout takes the largest
 * child's size.
 */
object g0_2 {
    @JvmField
    val a: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        layout(placeables.maxOfOrNull { it.width } ?: constraints.minWidth, placeables.maxOfOrNull { it.height } ?: constraints.minHeight) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
