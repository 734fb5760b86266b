/*
 * Places two items in a row when mode is 0 and in a column otherwise, gap pixels apart; with a
 * start item 40 wide and a gap of 8, end sits at x 48.
 */
package app.ui.compose2

import androidx.compose.ui.layout.Placeable

class ThumbLayoutLambda(
    private val gap: Int,
    private val mode: Int,
    private val start: Placeable,
    private val end: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (mode) {
                0 -> {
                    start.place(0, 0)
                    end.place(start.width + gap, 0)
                }
                else -> {
                    start.place(0, 0)
                    end.place(0, start.height + gap)
                }
            }
        }
    }
}
