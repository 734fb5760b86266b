/*
 * Draws one icon inside a row and picks its content description, size and tint from variant.
 * Variant 0 gives a 24 dp icon tinted with the primary color resource. Every other value gives a
 * 14 dp icon with a fixed dark tint, and 1 differs from the rest only in its description.
 */
package app.colorselection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quarera.pelredor.cvs.R

class ButtonContent(
  private val modifier: ImageVector,
  private val variant: Int,
) {
  @Composable
    fun RowScope.invoke() {
        // Only 0 and 1 are matched, so negative and larger values all fall to the else branch.
        when (variant) {
            0 -> {
                Icon(
                    imageVector = modifier,
                    contentDescription = stringResource(id = R.string.content_description_mini_gallery_reduce),
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(id = R.color.primary),
                )
            }
      1 -> {
        Icon(
          imageVector = modifier,
          contentDescription = stringResource(id = R.string.color_selection_close),
          modifier = Modifier.size(14.dp),
          tint = Color(0xFF2F4456),
        )
      }
      else -> {
        Icon(
          imageVector = modifier,
          contentDescription = stringResource(id = R.string.content_description_mini_gallery_close),
          modifier = Modifier.size(14.dp),
          tint = Color(0xFF2F4456),
        )
      }
    }
  }
}
