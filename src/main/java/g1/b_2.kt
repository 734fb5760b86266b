package g1

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.quarera.pelredor.cvs.R

/**
 * Composable content by kind: 1, the actions of app.gallery5.GallerySelectionTopBar (`g1.b_2(onSelectAllOrDeselectAll,
 * allSelected, 1)`): a text button reading "Deselect all" when every photo is selected, else "Select all".
 */
class b_2(private val onClick: () -> Unit, private val allSelected: Boolean, private val kind: Int) :
    Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            TextButton(onClick) {
                Text(stringResource(if (allSelected) R.string.gallery_deselect_all else R.string.gallery_select_all))
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
