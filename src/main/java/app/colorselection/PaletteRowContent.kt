/*
 * Draws one pager page as a row of 40 dp circles, each filled with a palette color. Selected
 * circles get a 4 dp border in selectedColor, and the rest get 1 dp in unselectedColor. A click
 * runs PaletteSelectionAction with onSelect, the color, the coroutine scope, the pager state and
 * the page.
 */
package app.colorselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import kotlinx.coroutines.CoroutineScope

class PaletteRowContent(
  private val state: PalettesSuccess,
  private val width: Dp,
  private val selectedColor: Color,
  private val unselectedColor: Color,
  private val onSelect: (DesignTextColorState) -> Unit,
  private val onColorClick: CoroutineScope,
  private val onLongPress: PagerState,
) {
  @Composable
  fun PagerScope.invoke(page: Int) {
    val horizontalDpPadding = 16.dp
    val circleDiameter = 40.dp
    Row(
      modifier =
        Modifier
          .fillMaxWidth()
          .padding(horizontal = horizontalDpPadding),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // page must be a valid index into state.palettes, because an out-of-range page throws.
      val paletteColors = state.palettes[page].colors
      // Each circle takes its gap as start padding. Example: a width of 360 dp gives (360 - 32 -
      // 240) / 7 ≈ 12.6 dp, and pages with fewer than six colors stay left-aligned. A width under
      // 272 dp makes the padding negative, which padding rejects.
      paletteColors.forEach { color ->
        // Spreads six circles evenly over the row: seven gaps
        Box(
          modifier =
            Modifier
              .padding(start = (width - 2 * horizontalDpPadding - 6 * circleDiameter) / 7),
          propagateMinConstraints = false,
        ) {
          // Clip and border share one CircleShape, so both the fill and the outline stay round.
          val shape = CircleShape
          Box(
            modifier =
              Modifier
                .size(circleDiameter)
                .clip(shape)
                .background(Color(color.textColor))
                .border(
                  width = if (color.isSelected) 4.dp else 1.dp,
                  color = if (color.isSelected) selectedColor else unselectedColor,
                  shape = shape,
                )
                // onSelect runs synchronously, before the scroll to this page is launched.
                .clickable(onClick = PaletteSelectionAction(onSelect, color, onColorClick, onLongPress, page)::invoke),
          )
        }
      }
    }
  }
}
