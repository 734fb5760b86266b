/*
 * Forwarders from named holder methods to foundation-layout: the padding and size helpers chain
 * onto the modifier passed in, and none keep state.
 */
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * foundation-layout under ScreensKt's names: Paddings.paddingAll / paddingSymmetric / paddingValues = padding(all),
 * padding(horizontal, vertical), padding(values); Sizes.fillSize / fillWidth = fillMaxSize / fillMaxWidth;
 * FixedInsets(0) = WindowInsets(0, 0, 0, 0).
 */
object Paddings {
    fun paddingAll(modifier: Modifier, all: Dp) = modifier.padding(all)
    /**
     * Horizontal pads start and end, vertical pads top and bottom: 8 and 4 give 8 dp on each side
     * and 4 dp above and below.
     */
    fun paddingSymmetric(modifier: Modifier, horizontal: Dp, vertical: Dp) = modifier.padding(horizontal, vertical)
    fun paddingValues(modifier: Modifier, values: PaddingValues) = modifier.padding(values)
}

object Sizes {
    /**
     * A fraction of 0.5 fills half of the incoming maximum width and height.
     */
    fun fillSize(modifier: Modifier, fraction: Float) = modifier.fillMaxSize(fraction)
    fun fillWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
}

/**
 * The same pixel count goes on every side, so FixedInsets(0) adds no inset.
 */
fun FixedInsets(all: Int) = WindowInsets(all, all, all, all)
